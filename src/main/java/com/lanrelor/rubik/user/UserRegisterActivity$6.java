/*
 * Click handler for the captcha dialog: with a non-empty captcha and a valid phone it requests an
 * SMS code through PhoneValidTask, passing the phone, "0", captchaUuid and the typed captcha.
 */
package com.lanrelor.rubik.user;

import android.text.TextUtils;
import android.view.View;

import com.lanrelor.rubik.user.task.PhoneValidTask;
import com.yaming.valid.ValidUtils;

import zj.health.patient.utils.Toaster;

public class UserRegisterActivity$6 implements View.OnClickListener {
	final UserRegisterActivity activity;

	public UserRegisterActivity$6(UserRegisterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.captchaText = activity.captchaEdit.getText().toString();

		if (TextUtils.isEmpty(activity.captchaText)) {
			Toaster.show(activity, "请输入图片验证码");
		}
		else {
			if (!ValidUtils.isPhone(activity.phoneInput.getText().toString())) {
				Toaster.show(activity, R.string.valid_phone);
			}
			else {
				new PhoneValidTask(activity, activity).setVerifyParams(activity.phoneInput.getText().toString(), "0", activity.captchaUuid, activity.captchaEdit.getText().toString()).request.request();
			}
			// Reached whenever a captcha was typed, so the dialog closes even when the phone check
			// fails; an empty captcha keeps it open.
			activity.captchaDialog.dismiss();
		}
	}
}
