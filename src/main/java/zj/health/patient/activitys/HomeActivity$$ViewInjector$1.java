/*
 * Click listener that opens the left drawer of the given HomeActivity. It reads drawerLayout only
 * when clicked, so that field must already be bound.
 */
package zj.health.patient.activitys;

import android.view.Gravity;

/* package */ final class HomeActivity$$ViewInjector$1 implements android.view.View.OnClickListener {

  private final zj.health.patient.activitys.HomeActivity activity;

  HomeActivity$$ViewInjector$1(zj.health.patient.activitys.HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(android.view.View view) {
    activity.drawerLayout.openDrawer(Gravity.LEFT);
  }


}
