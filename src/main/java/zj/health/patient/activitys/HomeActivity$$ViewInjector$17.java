/*
 * Click listener that opens the right drawer of the given HomeActivity, the mirror of the
 * left-drawer listener. It reads drawerLayout only at click time.
 */
package zj.health.patient.activitys;

import android.view.Gravity;

/* package */ final class HomeActivity$$ViewInjector$17 implements android.view.View.OnClickListener {

  private final zj.health.patient.activitys.HomeActivity activity;

  HomeActivity$$ViewInjector$17(zj.health.patient.activitys.HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(android.view.View view) {
    activity.drawerLayout.openDrawer(Gravity.RIGHT);
  }


}
