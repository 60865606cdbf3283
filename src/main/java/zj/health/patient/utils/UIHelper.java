/*
 * Builds, without showing, a titled confirm dialog whose OK and Cancel buttons share one listener.
 * The listener tells them apart by its which argument, DialogInterface.BUTTON_POSITIVE or
 * BUTTON_NEGATIVE.
 */
package zj.health.patient.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lanrelor.yongkangrenyi.R;

public final class UIHelper {

    private UIHelper() {
    }

    /** A dialog asking to confirm; both buttons go to the listener. */
    public static AlertDialog createConfirmDialog(Context context, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.tip)
                .setMessage(R.string.tip_confirm)
                .setPositiveButton(R.string.tip_ok, listener)
                .setNegativeButton(R.string.tip_cancel, listener)
                .create();
    }
}
