package zj.health.patient.activitys;

/* package */ final class HomeActivity$$ViewInjector$4 implements android.view.View.OnClickListener {

  private final zj.health.patient.activitys.HomeActivity activity;

  HomeActivity$$ViewInjector$4(zj.health.patient.activitys.HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(android.view.View view) {
    // Logout here is local only: it resets the flag and the layouts and clears the stored
    // auto-login, with no request sent.
    activity.logout();
    com.lanrelor.resource.AppConfig.getInstance(activity).save("auto_login", "0");
  }


}
