/*
 * Shows a registration form for one doctor schedule slot, filled from intent extras on first
 * creation or from saved state afterwards, then requests the patient's treatment card, passing the
 * last-used card number from preferences if there is one. Card data reaches onGetTreateCard either
 * from the event bus, which is registered only between onResume and onPause, or from a
 * card-manager activity started for result. Submitting checks the phone number and sends a
 * RegisterTask with the schedule id, the card fields and the chosen source. onLoadFinish casts its
 * result to RegisterResult, stores the card number as last used and opens the registration detail.
 * Back and the header button both ask for confirmation before finishing.
 */
package com.lanrelor.rubik.registration;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.registration.model.DoctorScheduleTimePair;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.lanrelor.rubik.registration.task.RegisterTask;
import com.yaming.valid.ValidUtils;
import com.yaming.widget.titlepup.TitlePopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.event.TaskFailEvent;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.tasks.GetTreateCardListTask;
import zj.health.patient.utils.Toaster;

public class RegisterWithBoundTreatecardActivity extends BaseLoadingActivity implements View.OnClickListener {
    /**
     * These final fields are set only here: requestCode is matched in onActivityResult, cardAction
     * is the action of the card-manager intent, and mediCardKey names the preferences file.
     */
    public RegisterWithBoundTreatecardActivity() {
	this.requestCode = 10;
	this.cardAction = "select_treate_card";
	this.mediCardKey = "medi_card";
    }
    
    private TextView departText;
    private TextView doctorNameText;
    private TextView doctorTypeText;
    private TextView priceText;
    private TextView timeText;
    private TextView visitTimeText;
    Button admitDateButton;
    private RelativeLayout addCardLayout;
    private RelativeLayout selectCardLayout;
    private TextView nameText;
    EditText phoneEdit;
    private TextView cardNoText;
    private TextView idCardText;
    Button submitButton;

    /**
     * schedule and the three strings below have package access so the $$Icicle helper can read and
     * write them during save and restore.
     */
    ListItemRegisterDoctorSchedule schedule;

    String doctorName;

    String deptName;

    String doctorPosition;

    private SharedPreferences preferences;
    private final int requestCode;
    private final String cardAction;
    private final String mediCardKey;
    private TitlePopup timePopup;
    /**
     * Source of the chosen time pair, sent as "source" on submit; it stays null when the schedule
     * has no time pairs.
     */
    String source;

    @Override
    public final void onLoadFinish(Object result) {
	// A result that is not a RegisterResult throws ClassCastException here.
	RegisterResult data = (RegisterResult) result;
	goToRegisterDetail(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.layout_register_auto_treate);
	new HeaderView(this).setTitle(R.string.register_top_title2);
	// On first creation the intent must carry extras; only the schedule read is guarded, so
	// missing extras would throw at the string reads.
	if (savedInstanceState == null) {
	    try {
		schedule = getIntent().getExtras().getParcelable("schedule");
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	    doctorName = getIntent().getExtras().getString("doctorName");
	    doctorPosition = getIntent().getExtras().getString("doctorPosition");
	    deptName = getIntent().getExtras().getString("deptName");
	} else {
	    // Restores the fields the $$Icicle helper saved in onSaveInstanceState.
	    Bundles.restoreInstanceState(this, savedInstanceState);
	}
	preferences = getSharedPreferences(mediCardKey, MODE_PRIVATE);
	findViewById(R.id.header_left_small).setOnClickListener(this);
	departText = BK.findById(this, R.id.register_submit_doctor_depart);
	doctorNameText = BK.findById(this, R.id.register_submit_doctor_name);
	doctorTypeText = BK.findById(this, R.id.register_submit_doctor_type);
	priceText = BK.findById(this, R.id.register_submit_doctor_price);
	timeText = BK.findById(this, R.id.register_submit_doctor_time);
	visitTimeText = BK.findById(this, R.id.register_serial);
	admitDateButton = BK.findById(this, R.id.register_submit_doctor_admit_date);
	findViewById(R.id.register_submit_doctor_admit_date).setOnClickListener(this);
	addCardLayout = BK.findById(this, R.id.add_treate_card);
	selectCardLayout = BK.findById(this, R.id.select_treate_card);
	addCardLayout.setOnClickListener(this);
	selectCardLayout.setOnClickListener(this);
	nameText = BK.findById(this, R.id.name);
	phoneEdit = BK.findById(this, R.id.phone);
	cardNoText = BK.findById(this, R.id.treate_card);
	idCardText = BK.findById(this, R.id.id_card);
	submitButton = BK.findById(this, R.id.submit);
	submitButton.setOnClickListener(this);
	// Submit is enabled only while the phone field is non-empty, so filling or clearing the phone
	// from card events also toggles the button.
	phoneEdit.addTextChangedListener(new TextWatcher() {
	    @Override
	    public void afterTextChanged(Editable editable) {
		submitButton.setEnabled(!TextUtils.isEmpty(editable));
	    }

	    @Override
	    public void beforeTextChanged(CharSequence text, int start,
		    int count, int after) {
	    }

	    @Override
	    public void onTextChanged(CharSequence text, int start, int before,
		    int count) {
	    }
	});
	departText.setText(deptName);
	doctorNameText.setText(doctorName);
	doctorTypeText.setText(doctorPosition);
	// schedule must be non-null here. The fee and the service fee are summed, and an unparsable or
	// null value counts as 0; for example "15" and "3.5" give 18.5.
	double doctorPrice = parseFee(schedule.fee);
	double diagPrice = parseFee(schedule.serviceFee);
	doctorPrice += diagPrice;
	priceText.setText(getString(R.string.fee, Double.toString(doctorPrice)));
	timeText.setText(schedule.date + "   " + schedule.period);
	List<DoctorScheduleTimePair> tpList = schedule.timePairs;
	if (tpList != null) {
	    // With more than one pair, a popup lists them and the first is preselected. With exactly
	    // one pair, plain text replaces the button. With a null or empty list neither is shown,
	    // and source stays null.
	    if (tpList.size() > 1) {
		timePopup = new TitlePopup(this, R.layout.layout_register_time);
		timePopup.mode = 4;
		timePopup.listViewId = R.id.list_view;
		timePopup.itemLayoutId = R.layout.list_item_symptom_age;
		timePopup.itemTextId = R.id.symptom_list_item_age;
		timePopup.callback = new TitlePopup.Callback() {
		    @Override
		    public void OnLoad(View controller) {
			// Hides the icon of the reused list item layout in each row the list has laid out.
			int len = ((ListView) controller).getChildCount();
			for (int i = 0; i < len; i++) {
			    View item = ((ListView) controller).getChildAt(i);
			    item.findViewById(R.id.symptom_list_item_img).setVisibility(View.GONE);
			}
		    }

		    // position indexes schedule.timePairs in the same order used to build timeList, so the
		    // shown label and the stored source refer to the same pair.
		    public boolean onClick(final AdapterView<?> parent, final View view, final int position) {
			admitDateButton.setText(((TextView) view).getText().toString());
			source = schedule.timePairs.get(position).source;
			timePopup.dismiss();
			return false;
		    }
		};
		String[] timeList = new String[tpList.size()];
		for (int i = 0; i < tpList.size(); i++) {
		    DoctorScheduleTimePair tp = tpList.get(i);

		    // show only the HH:mm part of the time
		    String vt = tp.time;
		    // Times longer than four characters are cut to five, e.g. "08:00:00" becomes "08:00"
		    // and the row reads "12  08:00" for source "12". Shorter times are kept whole, and an
		    // empty time leaves only the source.
		    if (!TextUtils.isEmpty(vt)) {
			if (vt.length() > 4) {
			    vt = vt.substring(0, 5);
			}
			timeList[i] = tp.source + "  " + vt;
		    } else {
			timeList[i] = tp.source;
		    }
		}
		timePopup.setItems(timeList);

		// The first pair is formatted the same way as the popup rows, so the button's initial text
		// matches the first row.
		String vt = tpList.get(0).time;
		String text;
		if (!TextUtils.isEmpty(vt)) {
		    if (vt.length() > 4) {
			vt = vt.substring(0, 5);
		    }
		    text = tpList.get(0).source + "  " + vt;
		} else {
		    text = tpList.get(0).source;
		}
		admitDateButton.setText(text);
		source = tpList.get(0).source;
	    } else if (tpList.size() == 1) {
		visitTimeText.setVisibility(View.VISIBLE);
		admitDateButton.setVisibility(View.GONE);

		String vt = tpList.get(0).time;
		// A single pair shows only its shortened time, or its source when the time is empty,
		// without the source prefix used in the popup.
		visitTimeText.setText(TextUtils.isEmpty(vt) ? tpList.get(0).source : (vt.length() > 4 ? vt.substring(0, 5) : vt));
		source = tpList.get(0).source;
	    }
	}

	// prefer the card used for the last registration
	String card = preferences.getString("mediCard", "");
	// An empty stored value requests cards without a card number; otherwise the last-used number
	// is set on the task before requesting.
	if ("".equals(card)) {
	    new GetTreateCardListTask(this, this).request.request();
	} else {
	    GetTreateCardListTask task = new GetTreateCardListTask(this, this);
	    task.cardNo = card;
	    task.request.request();
	}
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
	super.onSaveInstanceState(savedInstanceState);
	Bundles.saveInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Cancelled or foreign results are ignored.
	if (requestCode == this.requestCode && resultCode == RESULT_OK) {
	    try {
		// A null intent or missing "data" extra leads to a NullPointerException, which is caught
		// here, so the form stays unchanged.
		onGetTreateCard(data.getParcelableExtra("data"));
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
    }

    @Subscribe
    public void onGetTreateCard(TreateCardModel treateCard) {
	// A card without a number leaves the form untouched. Setting the phone text here runs the
	// watcher, which enables submit if the phone is non-empty.
	if (treateCard.cardNo != null) {
	    selectCardLayout.setVisibility(View.VISIBLE);
	    addCardLayout.setVisibility(View.GONE);
	    nameText.setText(treateCard.name);
	    phoneEdit.setText(treateCard.phone);
	    cardNoText.setText(treateCard.cardNo);
	    idCardText.setText(treateCard.idCard);
	}
    }

    @Subscribe
    public void onGetTreateCardFail(TaskFailEvent event) {
	// Any TaskFailEvent received while registered switches to the add-card layout and clears the
	// phone, which disables submit through the watcher.
	selectCardLayout.setVisibility(View.GONE);
	addCardLayout.setVisibility(View.VISIBLE);
	phoneEdit.setText("");
    }

    @Override
    protected void onResume() {
	super.onResume();
	// Registering only while resumed means events posted while the activity is paused are not
	// delivered to it.
	BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
	super.onPause();
	BusProvider.getInstance().unregister(this);
    }

    public final void goToRegisterDetail(RegisterResult result) {
	// The card number on screen is saved synchronously as the last-used card before the detail
	// screen opens; this activity is not finished.
	SharedPreferences.Editor editor = preferences.edit();
	editor.putString("mediCard", cardNoText.getText().toString());
	editor.commit();
	Intent intent = new Intent(RegisterWithBoundTreatecardActivity.this, UserRegisterDetailActivity.class);
	intent.putExtra("type", 1);
	intent.putExtra("id", result.id);
	startActivity(intent);
    }

    @Override
    public void onBackPressed() {
	showQuitDialog();
    }

    @Override
    public void onClick(View v) {
	// The popup exists only when there are several time pairs, so with one pair or none this click
	// does nothing.
	if (v.getId() == R.id.register_submit_doctor_admit_date && timePopup != null) {
	    timePopup.setWidth(120);
	    timePopup.show(v, v);
	} else if (v.getId() == R.id.header_left_small) {
	    showQuitDialog();
	} else if (v.getId() == R.id.submit) {
	    // An invalid phone number only shows a toast, and no request is sent.
	    if (!ValidUtils.isPhone(phoneEdit.getText().toString())) {
		Toaster.show(this, R.string.valid_phone);
	    } else {
		RegisterTask task = new RegisterTask(this, this);
		Map<String, Object> mapData = new HashMap<String, Object>();
		mapData.put("id", schedule.id);
		mapData.put("name", nameText.getText().toString());
		mapData.put("phone", phoneEdit.getText().toString());
		mapData.put("id_card", idCardText.getText().toString());
		mapData.put("card_no", cardNoText.getText().toString());
		// source may be null if the schedule had no time pairs.
		mapData.put("source", source);
		task.setParams(mapData);
		task.request.request();
	    }
	} else if (v.getId() == R.id.select_treate_card || v.getId() == R.id.add_treate_card) {
	    // Both card layouts open the card manager by class name, and its result returns through
	    // onActivityResult under requestCode.
	    Intent intent = new Intent();
	    intent.setAction(this.cardAction);
	    intent.setComponent(new ComponentName(this, "com.lanrelor.rubik.user.TreateCardManagerActivity"));
	    startActivityForResult(intent, this.requestCode);
	}
    }

    /**
     * A null or non-numeric value makes parseDouble throw; the exception is printed and 0 is
     * returned.
     */
    private static double parseFee(String value) {
	double fee = 0;
	try {
	    fee = Double.parseDouble(value);
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return fee;
    }

    /**
     * Cancel only dismisses the dialog; OK finishes the activity without registering.
     */
    private void showQuitDialog() {
	AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
	alertDialog.setTitle(R.string.tip);
	alertDialog.setMessage(R.string.tip_registion_quit);
	alertDialog.setNegativeButton(R.string.tip_cancel, new DialogInterface.OnClickListener() {
	    @Override
	    public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	    }
	});
	alertDialog.setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener() {
	    @Override
	    public void onClick(DialogInterface dialog, int which) {
		finish();
	    }
	});
	alertDialog.create().show();
    }
}
