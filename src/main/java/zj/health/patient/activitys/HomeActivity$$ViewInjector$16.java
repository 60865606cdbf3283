/*
 * Click listener that starts HealthCategoryActivity from the given HomeActivity. The activity is
 * both the Intent's context and the caller, and no extras are passed.
 */
package zj.health.patient.activitys;

import android.content.Intent;

import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;

/* package */ final class HomeActivity$$ViewInjector$16 implements android.view.View.OnClickListener {

  private final zj.health.patient.activitys.HomeActivity activity;

  HomeActivity$$ViewInjector$16(zj.health.patient.activitys.HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(android.view.View view) {
    activity.startActivity(new Intent(activity, HealthCategoryActivity.class));
  }


}
