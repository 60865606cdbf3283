/*
 * Click listener that calls UpdateUitl.checkUpdate with true. HomeActivity.onCreate makes the same
 * call with false at startup.
 */
package zj.health.patient.activitys;

/* package */ final class HomeActivity$$ViewInjector$19 implements android.view.View.OnClickListener {

  private final zj.health.patient.activitys.HomeActivity activity;

  HomeActivity$$ViewInjector$19(zj.health.patient.activitys.HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(android.view.View view) {
    UpdateUitl.checkUpdate(activity, true);
  }


}
