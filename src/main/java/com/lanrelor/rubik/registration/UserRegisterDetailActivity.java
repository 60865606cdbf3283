/*
 * Shows one registration's details, fetched by registerId, with a single button whose job depends
 * on type. In type 0 the button opens a confirm dialog that can send a cancel request; in type 1
 * it returns to the main screen. onCreate takes type and registerId from the intent or from saved
 * state, sets up the header and button, then starts the detail request. The loaded model reaches
 * showDetail through onLoadFinish and fills the key-value list. This class listens for both the
 * view clicks and the dialog clicks.
 */
package com.lanrelor.rubik.registration;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.adapter.RegisterDetailKeyValueAdapter;
import com.lanrelor.rubik.registration.model.UserRegisterDetailModel;
import com.lanrelor.rubik.registration.task.CancelRegisterTask;
import com.lanrelor.rubik.registration.task.UserBookHistoryDetailTask;
import com.yaming.utils.ActivityUtils;
import com.yaming.widget.LinearListView;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.KeyValueModel;
import zj.health.patient.utils.UIHelper;

public class UserRegisterDetailActivity extends BaseLoadViewActivity implements DialogInterface.OnClickListener,
        View.OnClickListener {
    Button submitButton;
    TextView tipView;
    LinearListView listView;

    /**
     * Mode switch: 0 gives a cancellable view with a back button, 1 a view without one. Any other
     * value creates no header and shows no details.
     */
    int type;
    int registerId;
    public String phone;
    public String orderId;

    private final String yesCode = "Y";
    private final String noCode = "0";

    @Override
    public final void onLoadFinish(Object o) {
        // The cast assumes the loaded result is a UserRegisterDetailModel.
        this.showDetail((UserRegisterDetailModel) o);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_detail);
        submitButton = BK.findById(this, R.id.submit);
        tipView = BK.findById(this, R.id.register_tip);
        listView = BK.findById(this, R.id.list_view);
        submitButton.setOnClickListener(this);
        // Only a fresh start reads the intent. On recreation, type, registerId, phone and orderId
        // all come from the saved Bundle and the intent extras are ignored.
        if (savedInstanceState == null) {
            // A missing extra yields 0, so type falls back to the cancellable mode.
            type = getIntent().getIntExtra("type", 0);
            registerId = getIntent().getIntExtra("id", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        switch (type) {
            case 0:
                new HeaderView(this).setTitle(R.string.register_info);
                submitButton.setText(R.string.register_cancle);
                break;
            case 1:
                new HeaderView(this).hideBackButton().setTitle(R.string.register_info);
                submitButton.setText(R.string.back_home);
                break;
        }

        tipView.setText(R.string.register_detail_tag);
        UserBookHistoryDetailTask task = new UserBookHistoryDetailTask(this, this);
        // registerId is widened to long before it is added as the "id" parameter.
        long id = registerId;
        task.request.add("id", id);
        task.request.request();
    }

    @Override
    public void onBackPressed() {
        // In both modes, Back starts the main screen and finishes this activity rather than
        // returning to the previous screen.
        goBack();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.register_detail_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.register_detail_content;
    }

    public final void showDetail(UserRegisterDetailModel result) {
        // The list is filled only for types 0 and 1; any other type leaves it empty.
        switch (type) {
            case 0:
                fillList(result);
                // only registrations in state "Y" or "0" can still be cancelled
                if (!yesCode.equals(result.statusFlag) && !noCode.equals(result.statusFlag)) {
                    submitButton.setVisibility(View.GONE);
                }
                break;
            case 1:
                fillList(result);
                break;
        }
    }

    private void fillList(UserRegisterDetailModel result) {
        // Rows appear in this fixed order, each pairing a label string with one model field.
        List<KeyValueModel> models = new ArrayList<>();
        KeyValueModel.add(models, getString(R.string.register_doctor_dept), result.deptName);
        KeyValueModel.add(models, getString(R.string.register_doctor_name), result.doctorName);
        KeyValueModel.add(models, getString(R.string.register_doctor_look_time), result.visitTime);
        // The fee row is dropped when fee is null or empty; otherwise a fixed unit suffix is
        // appended to the amount.
        if (!TextUtils.isEmpty(result.fee)) {
            KeyValueModel.add(models, getString(R.string.register_patient_fee), result.fee + "元");
        }
        KeyValueModel.add(models, getString(R.string.register_seq_code), result.sequenceCode);
        KeyValueModel.add(models, getString(R.string.register_patient_name) + "  ", result.patientName);
        KeyValueModel.add(models, getString(R.string.register_treate_card_text), result.treateCard);
        KeyValueModel.add(models, getString(R.string.register_patient_idcard), result.idCard);
        KeyValueModel.add(models, getString(R.string.register_patient_phone), result.phone);
        KeyValueModel.add(models, getString(R.string.register_status) + "  ", result.status);
        // A new adapter replaces any previous one, so a repeated load redraws the list instead of
        // appending to it.
        listView.setAdapter(new RegisterDetailKeyValueAdapter(this, models));
    }

    public void onClick(DialogInterface dialog, int which) {
        // Only mode 0 ever shows the confirm dialog, so only that mode reacts to its buttons.
        switch (type) {
            case 0:
                // Any other button closes the dialog without cancelling.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    CancelRegisterTask task = new CancelRegisterTask(this, this);
                    int id = registerId;
                    // The cancel request sends registerId under the same "id" key as the detail
                    // request, here as an int.
                    task.request.add("id", id);
                    task.request.request();
                }
                break;
        }
    }

    private void goBack() {
        // Starts whichever main activity AppContext names, then finishes this one so it leaves the
        // back stack.
        AppContext context = AppContext.getInstance();
        ActivityUtils.startActivity(this, context.getMainActivityClass());
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled; onCreate registered this activity as its click
        // listener.
        if (v.getId() == R.id.submit) {
            switch (type) {
                case 0:
                    // This activity, which implements DialogInterface.OnClickListener, is passed
                    // in so the dialog's choice can reach onClick(DialogInterface, int).
                    UIHelper.createConfirmDialog(this, this).show();
                    break;
                case 1:
                    goBack();
                    break;
            }
        }
    }
}
