/*
 * Click listener that passes the click and its view to HomeActivity.selftest, which then opens the
 * symptom check screen.
 */
package zj.health.patient.activitys;

/* package */ final class HomeActivity$$ViewInjector$11 implements android.view.View.OnClickListener {

  private final zj.health.patient.activitys.HomeActivity activity;

  HomeActivity$$ViewInjector$11(zj.health.patient.activitys.HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(android.view.View view) {
    activity.selftest(view);
  }


}
