/*
 * Registration form for one doctor schedule. onCreate takes the schedule and doctor details from
 * the intent extras, or from the saved Bundle after recreation, binds the views, prefills patient
 * data from AppConfig and then builds the time-slot choice. A submit click validates the ID card
 * and phone and sends a RegisterTask with the schedule id, the patient fields and the slot source.
 * The loaded RegisterResult arrives in onLoadFinish, which opens its detail page. The source field
 * links setupTimeChoices to that request.
 */
package com.lanrelor.rubik.registration;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.model.DoctorScheduleTimePair;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.lanrelor.rubik.registration.task.RegisterTask;
import com.yaming.valid.ValidUtils;
import com.yaming.widget.fonts.FontCheckbox;
import com.yaming.widget.titlepup.TitlePopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.utils.Toaster;

public class RegisterActivity extends BaseLoadingActivity implements View.OnClickListener {

    EditText nameEdit;
    EditText idCardEdit;
    EditText phoneEdit;
    EditText treatCardEdit;
    FontCheckbox maleCheckbox;
    FontCheckbox femaleCheckbox;
    Button admitDateButton;
    Button submitButton;
    private TextView serialView;
    private LinearLayout genderArea;
    /**
     * Package-private so RegisterActivity$$Icicle can save and restore doctorName, doctorPosition,
     * deptName and schedule directly.
     */
    String doctorName;
    String doctorPosition;
    String deptName;
    ListItemRegisterDoctorSchedule schedule;
    /**
     * Slot source sent as the "source" parameter; setupTimeChoices sets it from the first time
     * pair and leaves it untouched when the schedule has no pairs.
     */
    String source;

    private AppConfig appConfig;
    private TitlePopup titlePopup;

    /**
     * One watcher instance serves all four edit fields, since the enable check reads every field
     * no matter which one changed.
     */
    private TextWatcher textWatcher = new RegisterActivity$1(this);
    private TextView departView;
    private TextView nameView;
    private TextView priceView;
    private TextView timeView;

    @Override
    public final void onLoadFinish(Object obj) {
        openDetail((RegisterResult) obj);
    }

    /**
     * Shows the time slots in one of three ways: with two or more pairs a popup list plus a button
     * showing the first pair, with one pair a plain text view in place of the button, and with
     * none or null nothing changes. Each label is the pair's source, then two spaces and the time
     * cut to five characters, unless hideTimeDetail is set or the time is empty; time "08:30:00"
     * becomes "08:30", while a four-character time is kept whole.
     */
    private void setupTimeChoices() {
        List<DoctorScheduleTimePair> choices = schedule.timePairs;

        if (choices != null && choices.size() > 1) {
            titlePopup = new TitlePopup(this, R.layout.layout_register_time);
            titlePopup.mode = 4;

            titlePopup.listViewId = R.id.list_view;
            titlePopup.itemLayoutId = R.layout.list_item_symptom_age;
            titlePopup.itemTextId = R.id.symptom_list_item_age;
            titlePopup.onItemClickListener = new RegisterActivity$2(this);
            // One label per pair in list order, so each popup row has the same index as its pair
            // in choices.
            String[] timeStrs = new String[choices.size()];
            for (int i = 0; i < choices.size(); i++) {
                DoctorScheduleTimePair pair = choices.get(i);
                String time = pair.time;

                if (RegisterNoteActivity.hideTimeDetail
                        || TextUtils.isEmpty(pair.time)) {
                    timeStrs[i] = pair.source;
                } else {
                    if (time.length() > 4) {
                        time = time.substring(0, 5);
                    }
                    timeStrs[i] = pair.source + "  " + time;
                }

            }
            titlePopup.setItems(timeStrs);

            // The button starts on the first pair, formatted the same way as the list labels.
            String time = choices.get(0).time;

            String buttonTime = "";
            if (RegisterNoteActivity.hideTimeDetail
                    || TextUtils.isEmpty(time)) {
                buttonTime =  choices.get(0).source;
            } else {
                if (time.length() > 4) {
                    time = time.substring(0, 5);
                }
                buttonTime = choices.get(0).source + "  " + time;
            }

            admitDateButton.setText(buttonTime);
            source = choices.get(0).source;
        } else if (choices != null && choices.size() == 1) {
            // A single slot needs no picker, so the serial text replaces the button.
            serialView.setVisibility(View.VISIBLE);
            admitDateButton.setVisibility(View.GONE);
            String time = choices.get(0).time;

            String buttonTime = "";
            if (RegisterNoteActivity.hideTimeDetail
                    || TextUtils.isEmpty(time)) {
                buttonTime =  choices.get(0).source;
            } else {
                if (time.length() > 4) {
                    time = time.substring(0, 5);
                }
                buttonTime = choices.get(0).source + "  " + time;
            }

            serialView.setText(buttonTime);
            source = choices.get(0).source;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register);
        new HeaderView(this).setTitle(R.string.register_top_title2);
        // Only a fresh start reads the extras; after recreation the values come from the saved
        // Bundle.
        if (savedInstanceState == null) {

            // A failure reading the schedule parcelable is only printed, leaving schedule as it
            // was.
            try {
                schedule = getIntent().getExtras().getParcelable("schedule");
            } catch (Exception e) {
                e.printStackTrace();
            }
            doctorName = getIntent().getExtras().getString("doctorName");
            doctorPosition = getIntent().getExtras().getString("doctorPosition");
            deptName = getIntent().getExtras().getString("deptName");

        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        appConfig = AppConfig.getInstance(this);

        findViewById(R.id.header_left_small).setOnClickListener(this);

        departView = BK.findById(this, R.id.register_submit_doctor_depart);
        nameView = BK.findById(this, R.id.register_submit_doctor_name);
        priceView = BK.findById(this, R.id.register_submit_doctor_price);
        timeView = BK.findById(this, R.id.register_submit_doctor_time);

        admitDateButton = BK.findById(this, R.id.register_submit_doctor_admit_date);
        nameEdit = BK.findById(this, R.id.register_submit_name);
        maleCheckbox = BK.findById(this, R.id.check_male);
        femaleCheckbox = BK.findById(this, R.id.check_femal);
        genderArea = BK.findById(this, R.id.gender_area);

        if (RegisterNoteActivity.showGender) {
            genderArea.setVisibility(View.VISIBLE);
        } else {
            genderArea.setVisibility(View.GONE);
        }

        maleCheckbox.setOnCheckedChangeListener(new RegisterActivity$3(this));

        femaleCheckbox.setOnCheckedChangeListener(new RegisterActivity$4(this));

        treatCardEdit = BK.findById(this, R.id.register_submit_treat_card);
        idCardEdit = BK.findById(this, R.id.register_submit_idcard);
        phoneEdit = BK.findById(this, R.id.register_submit_phone);
        serialView = BK.findById(this, R.id.register_serial);
        submitButton = BK.findById(this, R.id.submit);
        BK.findById(this, R.id.register_submit_doctor_admit_date).setOnClickListener(this);
        BK.findById(this, R.id.submit).setOnClickListener(this);

        departView.setText(deptName);
        nameView.setText(doctorName);
        // Total price is fee plus service fee, each parsed by parseAmount so a missing or
        // non-numeric amount counts as 0; fee "10" and service fee "2.5" show 12.5.
        double fee = parseAmount(schedule.fee)
                + parseAmount(schedule.serviceFee);

        priceView.setText(getString(R.string.fee, Double.toString(fee)));
        timeView.setText(schedule.date + "   " + schedule.period);

        // Watchers are attached before the prefilled values are set, so the last setText on phone
        // runs the enable check with all four fields already filled.
        nameEdit.addTextChangedListener(textWatcher);
        nameEdit.setText(appConfig.get("real_name"));
        treatCardEdit.setText(appConfig.get("treate_card"));
        treatCardEdit.addTextChangedListener(textWatcher);
        idCardEdit.addTextChangedListener(textWatcher);
        idCardEdit.setText(appConfig.get("id_card"));
        phoneEdit.addTextChangedListener(textWatcher);
        phoneEdit.setText(appConfig.getPhone());

        String sex = AppConfig.getStoredValue("user_sex");
        // Only the stored value "1" selects male; any other value or none clears the male box, and
        // its listener then checks female when the state actually changes.
        if ("1".equals(sex)) {
            maleCheckbox.setChecked(true);
        } else {
            maleCheckbox.setChecked(false);
        }

        if (RegisterNoteActivity.needTreatCard) {
            findViewById(R.id.treate_card_note).setVisibility(View.VISIBLE);
        }

        // Runs last because it needs schedule, admitDateButton and serialView to be set.
        setupTimeChoices();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    public final void openDetail(RegisterResult result) {
        Intent intent = new Intent(this, UserRegisterDetailActivity.class);
        // Passes type 1 and the result's id as extras to the detail page.
        intent.putExtra("type", 1);
        intent.putExtra("id", result.id);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The time button opens the popup only when setupTimeChoices built one, that is with two
        // or more slots.
        if (v.getId() == R.id.register_submit_doctor_admit_date && titlePopup != null) {

            titlePopup.setWidth(120);
            titlePopup.show(v, v);

        } else if (v.getId() == R.id.submit) {
            // Without a schedule there is no id to submit, so the click does nothing.
            if (schedule == null)
                return;
            // Checks run ID card first, then phone; the first failure shows its message and stops
            // the submission.
            if (!ValidUtils.isIdCard(idCardEdit)) {
                Toaster.show(this, R.string.valid_idcard);
                return;
            }
            if (!ValidUtils.isPhone(phoneEdit.getText().toString())) {
                Toaster.show(this, R.string.valid_phone);
                return;
            }

            RegisterTask task = new RegisterTask(this, this);
            Map<String, Object> params = new HashMap<String, Object>();

            params.put("id", schedule.id);
            params.put("name", nameEdit.getText().toString());
            params.put("phone", phoneEdit.getText().toString());
            params.put("id_card", idCardEdit.getText().toString());
            params.put("card_no", treatCardEdit.getText().toString());
            // source is null here when the schedule has no time pairs.
            params.put("source", source);
            task.setParams(params);
            task.request.request();

        } else if (v.getId() == R.id.header_left_small) {
            showQuitDialog();
        }
    }

    @Override
    public void onBackPressed() {

        showQuitDialog();
    }

    /**
     * Returns the parsed value, or 0.0 when str is null or not a number, since Double.parseDouble
     * throws in both cases and the exception is caught.
     */
    private static double parseAmount(String str) {
        double fee = 0.0;
        try {
            fee = Double.parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fee;
    }

    private void showQuitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.tip);
        builder.setMessage(R.string.register_quit);
        builder.setNegativeButton(R.string.tip_cancel, new RegisterActivity$5(this));
        builder.setPositiveButton(R.string.tip_ok, new RegisterActivity$6(this));

        AlertDialog dialog = builder.create();

        dialog.show();
    }

}
