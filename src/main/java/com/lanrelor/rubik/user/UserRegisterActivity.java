/*
 * Registers a new account by phone number. Sending an SMS code is a chain: the send button checks
 * the phone, then fetchImageValidCode requests an image captcha. The UserRegisterActivity$6
 * listener then reads the typed captcha and requests the code, and onLoadFinish starts the
 * 60-second TimeCount that locks the send button. Submit validates the phone and passwords,
 * encrypts the password and sends the register request. A RegisterSuccessEvent on the bus opens
 * LoginActivity with the phone and closes this screen.
 */
package com.lanrelor.rubik.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.lanrelor.rubik.user.task.ImageValidTask;
import com.lanrelor.rubik.user.task.UserRegisterTask;
import com.yaming.utils.ActivityUtils;
import com.yaming.utils.AesUtils;
import com.yaming.valid.ValidUtils;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.TextWatcherFactory;
import zj.health.patient.utils.Toaster;

public class UserRegisterActivity extends BaseLoadingActivity {
    EditText phoneInput;
    EditText passwordInput;
    EditText validCodeInput;
    Button sendCodeButton;
    EditText confirmPasswordInput;
    Button submitButton;
    /**
     * Public so UserRegisterActivity$6 can read the uuid and the typed text and dismiss the
     * dialog.
     */
    public String captchaUuid;
    public String captchaUrl;
    public EditText captchaEdit;
    public NetworkedCacheableImageView captchaImage;
    public AlertDialog captchaDialog;
    public String captchaText;

    EditText docCodeInput;
    LinearLayout docCodeArea;

    private TextWatcherFactory textWatcherFactory;
    String timeTipFormat;
    private UserRegisterActivity$TimeCount countDownTimer;

    /**
     * True while the countdown runs; it is set by TimeCount and saved through
     * UserRegisterActivity$$Icicle. While it is true, neither the phone watcher nor onResume
     * touches the send button.
     */
    boolean isCounting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_user_register);
        docCodeArea = BK.findById(this, R.id.area_doc_code);
        docCodeInput = BK.findById(this, R.id.user_doctor_code);

        // The doctor-code row and the "doctor" request field both depend on
        // UserCenterActivity.showDocCode.
        if (UserCenterActivity.showDocCode) {
            docCodeArea.setVisibility(View.VISIBLE);
        }

        sendCodeButton = BK.findById(this, R.id.user_config_num);
        phoneInput = BK.findById(this, R.id.user_phone);
        passwordInput = BK.findById(this, R.id.user_pass);
        validCodeInput = BK.findById(this, R.id.user_ver);
        confirmPasswordInput = BK.findById(this, R.id.user_config_pass);
        submitButton = BK.findById(this, R.id.submit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: phone, then password format,
                // then password match. The SMS code itself is sent without a local check.
                if (!ValidUtils.isPhone(phoneInput.getText().toString())) {
                    Toaster.show(UserRegisterActivity.this, R.string.valid_phone);
                } else if (!ValidUtils.isPassword(passwordInput.getText().toString())) {
                    Toaster.show(UserRegisterActivity.this, R.string.valid_pass);
                } else if (!ValidUtils.isSame(passwordInput.getText().toString(), confirmPasswordInput.getText().toString())) {
                    Toaster.show(UserRegisterActivity.this, R.string.valid_pass_same);
                } else {
                    UserRegisterTask task = new UserRegisterTask(UserRegisterActivity.this, UserRegisterActivity.this);
                    String phone = phoneInput.getText().toString();
                    String password = passwordInput.getText().toString();
                    String valid = validCodeInput.getText().toString();
                    task.request.add("phone", phone);
                    // Only the AesUtils-encrypted password goes into the request.
                    task.request.add("password", AesUtils.encrypt(password));
                    task.request.add("valid", valid);
                    if (UserCenterActivity.showDocCode) {
                        String docCode = docCodeInput.getText().toString();
                        task.request.add("doctor", docCode);
                    }

                    task.request.request();
                }
            }
        });

        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ValidUtils.isPhone(phoneInput.getText().toString())) {
                    Toaster.show(UserRegisterActivity.this, R.string.valid_phone);
                } else {
                    fetchImageValidCode();
                }
            }
        });

        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(R.string.user_register_title);

        textWatcherFactory = new TextWatcherFactory();
        timeTipFormat = getString(R.string.user_next_times);
        // The factory holds the four inputs and the submit button; onResume calls its update().
        textWatcherFactory.add(phoneInput)
                .add(validCodeInput)
                .add(passwordInput)
                .add(confirmPasswordInput);
        textWatcherFactory.button = submitButton;

        // Only the phone input drives the send button, through phoneTextWatcher.
        phoneInput.addTextChangedListener(phoneTextWatcher);
    }

    /**
     * Declared after onCreate, but field initializers run at construction, so this watcher already
     * exists when onCreate attaches it.
     */
    private TextWatcher phoneTextWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (!isCounting) {
                updateSendButton();
            }
        }
    };

    final void updateSendButton() {
        // The button is enabled exactly when the phone field is non-empty; the phone format is
        // checked only on click.
        sendCodeButton.setEnabled(!TextUtils.isEmpty(phoneInput.getText()));
    }

    public final void fetchImageValidCode() {
        new ImageValidTask(this, this).request.request();
    }

    @Override
    protected void onDestroy() {
        // A running CountDownTimer keeps calling back after the activity is gone, so it is
        // cancelled here; the field is null if no countdown was ever started.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        textWatcherFactory.update();

        // On return, a running countdown keeps the button disabled; otherwise the button follows
        // the phone field.
        if (!isCounting) {
            updateSendButton();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void success(RegisterSuccessEvent event) {
        // The phone is passed as the "phone" extra to LoginActivity; finish then removes the
        // register screen.
        ActivityUtils.startWithExtras(this, LoginActivity.class, new ActivityUtils.OnIntentPutListener() {
            @Override
            public final void onIntentPut(Intent intent) {
                intent.putExtra("phone", phoneInput.getText().toString());
            }
        });
        finish();
    }

    public final void startCountDown() {
        // Each call creates and starts a new 60-second timer and keeps it in countDownTimer so
        // onDestroy can cancel it.
        countDownTimer = new UserRegisterActivity$TimeCount(this);
        countDownTimer.start();
    }

    @Override
    public final void onLoadFinish(Object result) {
        // Every load finish starts the countdown, whatever result it carries.
        startCountDown();
    }
}
