/*
 * Click listener that reads the more_callphone_phone string from the activity's resources and
 * hands it, with the activity, to Utils.callPhone.
 */
package zj.health.patient.activitys;

import com.lanrelor.yongkangrenyi.R;
import com.yaming.utils.Utils;

/* package */ final class HomeActivity$$ViewInjector$21 implements android.view.View.OnClickListener {

  private final zj.health.patient.activitys.HomeActivity activity;

  HomeActivity$$ViewInjector$21(zj.health.patient.activitys.HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(android.view.View view) {
    Utils.callPhone(activity, activity.getString(R.string.more_callphone_phone));
  }


}
