/*
 * Click listener that starts ReportSearchActivity from the given HomeActivity. The activity serves
 * as both the Intent's context and the caller of startActivity, and no extras are added.
 */
package zj.health.patient.activitys;

import android.content.Intent;

import com.lanrelor.rubik.report03.ReportSearchActivity;

/* package */ final class HomeActivity$$ViewInjector$10 implements android.view.View.OnClickListener {

  private final zj.health.patient.activitys.HomeActivity activity;

  HomeActivity$$ViewInjector$10(zj.health.patient.activitys.HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(android.view.View view) {
    activity.startActivity(new Intent(activity, ReportSearchActivity.class));
  }


}
