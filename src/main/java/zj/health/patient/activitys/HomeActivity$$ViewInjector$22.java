/*
 * Click listener gated on the static AppContext.isLogin flag, which is read on every click. A
 * logged-in user gets only the function_tip toast. Anyone else gets the login prompt toast and is
 * sent to LoginActivity. After the logout button clears the flag, the next click takes the login
 * branch.
 */
package zj.health.patient.activitys;

import android.content.Intent;

import com.lanrelor.rubik.AppContext;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.yongkangrenyi.R;

import zj.health.patient.utils.Toaster;

/* package */ final class HomeActivity$$ViewInjector$22 implements android.view.View.OnClickListener {

  private final zj.health.patient.activitys.HomeActivity activity;

  HomeActivity$$ViewInjector$22(zj.health.patient.activitys.HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(android.view.View view) {
    if (AppContext.isLogin) {
          Toaster.show(activity,R.string.function_tip);
        } else {
          Toaster.show(activity,R.string.register_doctor_schedul_login_msg_1);
          activity.startActivity(new Intent(activity, LoginActivity.class));
        }
  }


}
