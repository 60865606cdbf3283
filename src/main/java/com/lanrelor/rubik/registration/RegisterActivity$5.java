/*
 * Dialog button listener for RegisterActivity that only dismisses the dialog, leaving the activity
 * and anything typed into it as it was.
 */
package com.lanrelor.rubik.registration;

import android.content.DialogInterface;

class RegisterActivity$5 implements DialogInterface.OnClickListener {
    final RegisterActivity activity;

    RegisterActivity$5(RegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancel: the form stays.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
