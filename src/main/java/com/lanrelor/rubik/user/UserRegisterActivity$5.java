/*
 * Click listener that asks the register screen for a fresh image captcha through
 * fetchImageValidCode.
 */
package com.lanrelor.rubik.user;

import android.view.View;

public class UserRegisterActivity$5 implements View.OnClickListener {
    final UserRegisterActivity activity;

    public UserRegisterActivity$5(UserRegisterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.fetchImageValidCode();
    }
}
