/*
 * Click listener gated on AppContext.isLogin. A logged-in user goes to TreateCardManagerActivity,
 * while anyone else sees the login prompt toast and is sent to LoginActivity instead.
 */
package zj.health.patient.activitys;

import android.content.Intent;

import com.lanrelor.rubik.AppContext;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.TreateCardManagerActivity;
import com.lanrelor.yongkangrenyi.R;

import zj.health.patient.utils.Toaster;

/* package */ final class HomeActivity$$ViewInjector$8 implements android.view.View.OnClickListener {

  private final zj.health.patient.activitys.HomeActivity activity;

  HomeActivity$$ViewInjector$8(zj.health.patient.activitys.HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(android.view.View view) {
    // The static flag is read on each click, not at binding time. So once logout clears it, the
    // very next click takes the else branch.
    if (AppContext.isLogin) {
          activity.startActivity(new Intent(activity, TreateCardManagerActivity.class));
        } else {
          Toaster.show(activity, R.string.register_doctor_schedul_login_msg_1);
          activity.startActivity(new Intent(activity, LoginActivity.class));
        }
  }


}
