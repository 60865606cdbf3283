/*
 * Login screen where the phone and password fields drive three buttons; the captcha fields are
 * public so LoginActivity$8 and LoginActivity$9 can read and fill them. Register opens
 * UserRegisterActivity at once. Forget and submit first need a valid phone; forget then requests
 * an image code, and submit sends LoginTask with the phone and password. saveLoginAndFinish stores
 * the login in AppConfig, publishes the user through AppContext.loginUser and closes the screen.
 */
package com.lanrelor.rubik.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.model.UserModel;
import com.lanrelor.rubik.user.task.ImageValidTask;
import com.lanrelor.rubik.user.task.LoginTask;
import com.yaming.valid.ValidUtils;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Toaster;

/**
 * Login by phone and password. A forgotten password is sent anew after the image code (see
 * LoginActivity$9).
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public EditText phoneEdit;
    EditText passwordEdit;

    public String captchaUuid;
    public String captchaUrl;
    public AlertDialog captchaDialog;
    public EditText captchaEdit;
    public NetworkedCacheableImageView captchaImage;
    public String captchaText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login);
        new HeaderView(this).setTitle(R.string.user_login_title);

        phoneEdit = BK.findById(this, R.id.login_phone);
        passwordEdit = BK.findById(this, R.id.login_password);
        // Prefills the phone from the "phone" extra when the caller passes one.
        phoneEdit.setText(getIntent().getStringExtra("phone"));
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.login_register).setOnClickListener(this);
        findViewById(R.id.login_forget).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Register is tested first, so it works even with an empty or invalid phone field.
        if (v.getId() == R.id.login_register) {
            startActivity(new Intent(this, UserRegisterActivity.class));
        } else if (!ValidUtils.isPhone(phoneEdit.getText().toString())) {
            Toaster.show(this, R.string.valid_phone);
        } else if (v.getId() == R.id.login_forget) {
            new ImageValidTask(this, this).request.request();
        } else {
            new LoginTask(this, this).setCredentials(phoneEdit.getText().toString(),
                    passwordEdit.getText().toString()).request.request();
        }
    }

    /**
     * Stores what the home screen needs to log in by itself next time, then closes.
     */
    public final void saveLoginAndFinish(UserModel model) {
        // The values are read from the fields again here, so the fields must still hold what was
        // sent with LoginTask.
        AppConfig config = AppConfig.getInstance(this);
        config.save("user_name", phoneEdit.getText().toString());
        config.save("pass_word", passwordEdit.getText().toString());
        config.save("auto_login", "1");
        config.save("re_pass", "1");
        // Set after the AppConfig writes and before finish, so code that reads
        // AppContext.loginUser after this screen closes finds the model.
        AppContext.loginUser = model;
        finish();
    }
}
