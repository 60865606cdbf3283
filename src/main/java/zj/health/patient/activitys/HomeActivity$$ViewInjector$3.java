/*
 * Click listener that starts UserRegisterActivity from the given HomeActivity. It checks no login
 * state and passes no extras.
 */
package zj.health.patient.activitys;

import android.content.Intent;

import com.lanrelor.rubik.user.UserRegisterActivity;

/* package */ final class HomeActivity$$ViewInjector$3 implements android.view.View.OnClickListener {

  private final zj.health.patient.activitys.HomeActivity activity;

  HomeActivity$$ViewInjector$3(zj.health.patient.activitys.HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(android.view.View view) {
    activity.startActivity(new Intent(activity, UserRegisterActivity.class));
  }


}
