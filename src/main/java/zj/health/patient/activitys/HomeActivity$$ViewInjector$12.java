/*
 * Click listener that only shows a long Toast with the function_tip_online string over the given
 * HomeActivity. It opens no screen and changes no state.
 */
package zj.health.patient.activitys;

import android.widget.Toast;

import com.lanrelor.yongkangrenyi.R;

/* package */ final class HomeActivity$$ViewInjector$12 implements android.view.View.OnClickListener {

  private final zj.health.patient.activitys.HomeActivity activity;

  HomeActivity$$ViewInjector$12(zj.health.patient.activitys.HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(android.view.View view) {
    Toast.makeText(activity, R.string.function_tip_online, Toast.LENGTH_LONG).show();
  }


}
