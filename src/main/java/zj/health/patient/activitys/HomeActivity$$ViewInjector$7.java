/*
 * Click listener gated on AppContext.isLogin. A logged-in user opens UserRegisterHistoryActivity
 * with an int extra, while anyone else sees the login prompt toast and is sent to LoginActivity.
 */
package zj.health.patient.activitys;

import android.content.Intent;

import com.lanrelor.rubik.AppContext;
import com.lanrelor.rubik.registration.UserRegisterHistoryActivity;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.yongkangrenyi.R;

import zj.health.patient.utils.Toaster;

/* package */ final class HomeActivity$$ViewInjector$7 implements android.view.View.OnClickListener {

  private final zj.health.patient.activitys.HomeActivity activity;

  HomeActivity$$ViewInjector$7(zj.health.patient.activitys.HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(android.view.View view) {
    if (AppContext.isLogin) {
          Intent intent = new Intent(activity, UserRegisterHistoryActivity.class);
          // The extra is put as an int, so the receiver must read "type" with getIntExtra. Here it
          // is 0.
          intent.putExtra("type", 0);
          activity.startActivity(intent);
        } else {
          Toaster.show(activity,R.string.register_doctor_schedul_login_msg_1);
          activity.startActivity(new Intent(activity, LoginActivity.class));
        }
  }


}
