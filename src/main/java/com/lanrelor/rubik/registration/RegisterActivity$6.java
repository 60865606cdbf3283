/*
 * Dialog button listener that calls finish() on the RegisterActivity it holds, dropping whatever
 * the form held and returning to the previous screen.
 */
package com.lanrelor.rubik.registration;

import android.content.DialogInterface;

class RegisterActivity$6 implements DialogInterface.OnClickListener {
    final RegisterActivity activity;

    RegisterActivity$6(RegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * OK: the form closes without booking.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
