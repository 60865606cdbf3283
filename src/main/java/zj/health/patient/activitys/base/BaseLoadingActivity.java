/*
 * Shows one reused, non-cancelable progress dialog while work runs, and dismisses it on
 * hideLoading or when the activity is destroyed.
 */
package zj.health.patient.activitys.base;

import android.app.ProgressDialog;

import com.lanrelor.yongkangrenyi.R;

/**
 * A screen that shows a progress dialog while its request runs.
 */
public abstract class BaseLoadingActivity<T> extends BaseActivity {

    private ProgressDialog dialog;

    public abstract void onLoadFinish(T result);

    public void showLoading() {
        // Created on first use and reused after that.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage(getString(R.string.tip_loading));
            // Back presses can't close it, so only hideLoading ends it.
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so no dialog stays attached to a finished activity.
        hideLoading();
        super.onDestroy();
    }
}
