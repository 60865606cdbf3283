/*
 * Click listener that starts WebClientActivity, which lives in this same package and so needs no
 * import. The HomeActivity is both the context and the caller.
 */
package zj.health.patient.activitys;

import android.content.Intent;

/* package */ final class HomeActivity$$ViewInjector$18 implements android.view.View.OnClickListener {

  private final zj.health.patient.activitys.HomeActivity activity;

  HomeActivity$$ViewInjector$18(zj.health.patient.activitys.HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(android.view.View view) {
    activity.startActivity(new Intent(activity, WebClientActivity.class));
  }


}
