/*
 * Click listener that always starts LoginActivity from the given HomeActivity. Unlike the
 * user-action listeners, it does not check AppContext.isLogin first.
 */
package zj.health.patient.activitys;

import android.content.Intent;

import com.lanrelor.rubik.user.LoginActivity;

/* package */ final class HomeActivity$$ViewInjector$2 implements android.view.View.OnClickListener {

  private final zj.health.patient.activitys.HomeActivity activity;

  HomeActivity$$ViewInjector$2(zj.health.patient.activitys.HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(android.view.View view) {
    activity.startActivity(new Intent(activity, LoginActivity.class));
  }


}
