/*
 * Password change form. Submit checks the new password's format and that the confirmation matches.
 * It then sends the old and new passwords through UpdatePassTask, each AES-encrypted to hex by
 * AesUtils. The screen listens on the bus only while resumed, and a RegisterSuccessEvent sends the
 * user to LoginActivity and closes this screen.
 */
package com.lanrelor.rubik.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.lanrelor.rubik.user.task.UpdatePassTask;
import com.squareup.otto.Subscribe;
import com.yaming.utils.AesUtils;
import com.yaming.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Toaster;

/**
 * Changes the password; the user is then logged out and logs in again.
 */
public class UpdatePassActivity extends BaseActivity {

    EditText oldPassEdit;
    EditText newPassEdit;
    EditText confirmPassEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update_pass);
        new HeaderView(this).setTitle(R.string.user_change_pass_title);
        oldPassEdit = BK.findById(this, R.id.user_old_pass);
        newPassEdit = BK.findById(this, R.id.user_pass);
        confirmPassEdit = BK.findById(this, R.id.user_config_pass);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = newPassEdit.getText().toString();
                // Only the new password is format-checked; the old one is sent as typed.
                if (!ValidUtils.isPassword(password)) {
                    Toaster.show(UpdatePassActivity.this, R.string.valid_pass);
                } else if (!ValidUtils.isSame(password, confirmPassEdit.getText().toString())) {
                    Toaster.show(UpdatePassActivity.this, R.string.valid_pass_same);
                } else {
                    UpdatePassTask task = new UpdatePassTask(UpdatePassActivity.this, UpdatePassActivity.this);
                    task.request.add("old_password", AesUtils.encrypt(oldPassEdit.getText().toString()));
                    task.request.add("new_password", AesUtils.encrypt(password));
                    task.request.request();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so an event posted while the screen
        // is paused does not reach it.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Any RegisterSuccessEvent triggers this while the screen is resumed, including the one
     * UserRegisterTask posts.
     */
    @Subscribe
    public void success(RegisterSuccessEvent event) {
        // No "phone" extra is passed, so the login form opens with an empty phone field.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
