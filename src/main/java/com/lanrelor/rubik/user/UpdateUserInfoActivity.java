/*
 * Lets a logged-in user edit their name, treatment card, ID card, address and sex, and send the
 * changes to the server. On create it starts a task that loads the current user info and binds the
 * form. It also attaches one shared text watcher to the four inputs, so the submit button is
 * enabled only while isFormValid holds. Submitting checks the ID card and sends an update request.
 * When a RegisterSuccessEvent arrives on the bus, the entered values are saved into AppConfig and
 * the screen closes; the bus subscription exists only between onResume and onPause.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.lanrelor.rubik.user.task.GetUserInfoTask;
import com.lanrelor.rubik.user.task.UpdateUserInfoTask;
import com.yaming.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;

public class UpdateUserInfoActivity extends BaseLoadViewActivity {
    Button submitButton;
    public AppConfig appConfig;
    public EditText nameInput;
    public EditText treateCardInput;
    public EditText idCardInput;
    public EditText addressInput;
    public RadioButton maleRadio;
    public RadioButton femaleRadio;

    /**
     * Value of the "from" intent extra; 0 means none was given, and any non-zero value makes
     * success() set result code 1003 before finishing.
     */
    int sourceFrom;

    /**
     * One watcher shared by the name, ID card, treatment card and address inputs; after any edit
     * it recomputes whether the submit button is enabled.
     */
    private TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            submitButton.setEnabled(isFormValid());
        }
    };

    @Override
    public final void onLoadFinish(Object result) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_user_change_info);

        // Starts loading the current user info; the request is sent at once, before the inputs
        // below are looked up.
        new GetUserInfoTask(this, this).request.request();

        // The treatment-card marker is shown only when UserCenterActivity.showTreateSign is on;
        // the same flag makes that card required in isFormValid.
        if (UserCenterActivity.showTreateSign) {
            findViewById(R.id.treate_sign).setVisibility(View.VISIBLE);
        }

        submitButton = BK.findById(this, R.id.submit);
        nameInput = BK.findById(this, R.id.user_update_name);
        treateCardInput = BK.findById(this, R.id.user_update_treate);
        idCardInput = BK.findById(this, R.id.user_update_idcard);
        addressInput = BK.findById(this, R.id.user_update_address);
        maleRadio = BK.findById(this, R.id.user_update_sex);
        femaleRadio = BK.findById(this, R.id.user_update_sex_1);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the ID card format is validated here; the other fields are only checked for
                // emptiness by isFormValid, which decides whether this button can be pressed at
                // all.
                if (!ValidUtils.isIdCard(idCardInput)) {
                    Toaster.show(UpdateUserInfoActivity.this, R.string.valid_idcard);
                } else {
                    UpdateUserInfoTask task = new UpdateUserInfoTask(UpdateUserInfoActivity.this, UpdateUserInfoActivity.this);
                    String name = nameInput.getText().toString();
                    String cardNo = treateCardInput.getText().toString();
                    String idcard = idCardInput.getText().toString();
                    // Sex is sent as "1" when the male radio is checked and "2" otherwise,
                    // including when neither radio is checked.
                    String sex = maleRadio.isChecked() ? "1" : "2";
                    String addressStr = addressInput.getText().toString();
                    task.request.add("name", name);
                    task.request.add("treate_card", cardNo);
                    task.request.add("id_card", idcard);
                    task.request.add("sex", sex);
                    task.request.add("address", addressStr);
                    task.request.request();
                }
            }
        });

        new HeaderView(this).setTitle(R.string.user_change_info_title);
        appConfig = AppConfig.getInstance(this);
        // The "from" extra is read only on first creation; on re-creation the intent is not
        // consulted and state comes back through Bundles instead.
        if (savedInstanceState == null) {
            sourceFrom = getIntent().getIntExtra("from", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        // No text change has fired yet when the watchers are attached, so onResume sets the
        // initial button state.
        nameInput.addTextChangedListener(textWatcher);
        idCardInput.addTextChangedListener(textWatcher);
        treateCardInput.addTextChangedListener(textWatcher);
        addressInput.addTextChangedListener(textWatcher);
    }

    /**
     * True only when name, ID card and address are non-empty and, if showTreateSign is on, the
     * treatment card is non-empty too. Example: with showTreateSign false, a form with name, ID
     * card and address filled but no treatment card is valid.
     */
    final boolean isFormValid() {
        return !TextUtils.isEmpty(nameInput.getText()) &&
                !TextUtils.isEmpty(idCardInput.getText()) &&
                !TextUtils.isEmpty(addressInput.getText()) &&
                !(UserCenterActivity.showTreateSign && TextUtils.isEmpty(treateCardInput.getText()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so a RegisterSuccessEvent posted while this screen is
        // paused is not delivered here.
        BusProvider.getInstance().register(this);

        submitButton.setEnabled(isFormValid());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void success(RegisterSuccessEvent event) {
        // Reads the inputs again rather than the sent request values, so it stores whatever the
        // fields hold now. The real_name saved here is what UserCenterActivity shows after login.
        appConfig.put("real_name", nameInput.getText().toString());
        appConfig.put("id_card", idCardInput.getText().toString());
        appConfig.put("treate_card", treateCardInput.getText().toString());
        appConfig.put("addresss", addressInput.getText().toString());
        appConfig.save("user_sex",
                maleRadio.isChecked() ? "1" : "2");
        // Result code 1003 is set only when the screen was opened with a non-zero "from" extra;
        // otherwise the caller gets the default result.
        if (sourceFrom != 0) {
            setResult(1003);
        }
        finish();
    }

	@Override
	protected final int getLoadingViewId() {
		return R.id.load_view;
	}

	@Override
	protected final int getContentViewId() {
		return R.id.content_view;
	}
}
