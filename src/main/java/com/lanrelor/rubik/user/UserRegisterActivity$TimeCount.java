/*
 * A 60-second countdown that ticks every second; it disables the send-code button and shows the
 * remaining seconds, then re-enables the button and clears isCounting when done.
 */
package com.lanrelor.rubik.user;

import android.os.CountDownTimer;

class UserRegisterActivity$TimeCount extends CountDownTimer {
	final UserRegisterActivity activity;

	public UserRegisterActivity$TimeCount(UserRegisterActivity activity) {
		super(60000L, 1000L);
		this.activity = activity;
	}

	public void onFinish() {
		activity.sendCodeButton.setEnabled(true);
		activity.sendCodeButton.setText(R.string.user_ver_tip);
		activity.isCounting = false;
	}

	public void onTick(long millisUntilFinished) {
		activity.sendCodeButton.setEnabled(false);
		activity.isCounting = true;
		// The seconds left are millisUntilFinished / 1000, truncated: 45500 ms shows 45.
		activity.sendCodeButton.setText(String.format(activity.timeTipFormat, String.valueOf(millisUntilFinished / 1000L)));
	}
}
