/*
 * Click listener for the image-code dialog. It copies the typed code onto LoginActivity and checks
 * that the code is present and the phone is valid. It then sends PhoneValidTask with the dialog's
 * uuid and code.
 */
package com.lanrelor.rubik.user;

import android.text.TextUtils;
import android.view.View;

import com.lanrelor.rubik.user.task.PhoneValidTask;
import com.yaming.valid.ValidUtils;

import zj.health.patient.utils.Toaster;

public class LoginActivity$9 implements View.OnClickListener {
    final LoginActivity activity;

    public LoginActivity$9(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    /**
     * With the image code checked, the server is asked for a new password (type "1").
     */
    public void onClick(View v) {
        activity.captchaText = activity.captchaEdit.getText().toString();
        if (TextUtils.isEmpty(activity.captchaText)) {
            Toaster.show(activity, "请输入图片验证码");
        } else {
            if (!ValidUtils.isPhone(activity.phoneEdit.getText().toString())) {
                Toaster.show(activity, R.string.valid_phone);
            } else {
                new PhoneValidTask(activity, activity).setVerifyParams(activity.phoneEdit.getText().toString(), "1",
                        activity.captchaUuid, activity.captchaText).request.request();
            }
            // The dialog closes after any phone check, passed or failed, but stays open when the
            // code is empty so it can still be typed.
            activity.captchaDialog.dismiss();
        }
    }
}
