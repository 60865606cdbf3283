/*
 * Click listener that sends a new ImageValidTask request, with the LoginActivity as both its
 * context and its listener.
 */
package com.lanrelor.rubik.user;

import android.view.View;

import com.lanrelor.rubik.user.task.ImageValidTask;

public class LoginActivity$8 implements View.OnClickListener {
    final LoginActivity activity;

    public LoginActivity$8(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    /**
     * Each click requests a fresh image code.
     */
    public void onClick(View v) {
        new ImageValidTask(activity, activity).request.request();
    }
}
