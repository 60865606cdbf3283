/*
 * Search form for one kind of report: the type passed to newInstance picks whether submit opens
 * the assay list (0) or the examination list (1). The submit button is enabled only while the
 * patient code field is non-empty; this is re-checked by a text watcher and again after the date
 * dialog closes. On submit the code may first be checked as a medical card number, depending on
 * ReportSearchActivity.validateCard, and is then forwarded as the patientCode extra. The date area
 * opens a picker whose chosen day is kept in calendar and shown in startDateView.
 */
package com.lanrelor.rubik.report03;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report03.R;
import com.yaming.valid.ValidUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import zj.health.patient.BK;
import zj.health.patient.activitys.base.BaseFragment;
import zj.health.patient.utils.DateUtils;
import zj.health.patient.utils.Toaster;

public class ReportSearchFragment extends BaseFragment implements View.OnClickListener {
    String number;
    int type;
    private LinearLayout dateArea;
    Button submitButton;
    TextView startDateView;
    private EditText patientCodeEdit;
    private EditText patientNameEdit;

    /**
     * Holds the last picked day and seeds the date picker each time it opens; it starts at the
     * moment the fragment is built.
     */
    Calendar calendar = Calendar.getInstance();
    String selectedDate = null;

    public static ReportSearchFragment newInstance(int type) {
        ReportSearchFragment fragment = new ReportSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on a fresh create; after recreation the saved type is used
        // instead.
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                type = arguments.getInt("type");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_report, container, false);
        submitButton = BK.findById(view, R.id.submit);
        submitButton.setOnClickListener(this);
        dateArea = BK.findById(view, R.id.date_area);
        dateArea.setOnClickListener(this);
        startDateView = BK.findById(view, R.id.start_date);
        patientCodeEdit = BK.findById(view, R.id.patient_code);
        patientNameEdit = BK.findById(view, R.id.patient_name);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BK.inject(this, view);
        // Sets the starting state before any watcher exists, since the watchers fire only on later
        // edits.
        submitButton.setEnabled(isInputValid());

        TextWatcher mWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                submitButton.setEnabled(isInputValid());
            }
        };
        // One watcher serves both fields; edits to the name re-run the check but cannot change its
        // result.
        patientCodeEdit.addTextChangedListener(mWatcher);
        patientNameEdit.addTextChangedListener(mWatcher);
    }

    final boolean isInputValid() {
        // Only the patient code counts, and neither a name nor a date is required: an empty code
        // field disables submit, and a single typed character enables it.
        return !TextUtils.isEmpty(patientCodeEdit.getText());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // With validateCard false the check short-circuits and any non-empty code passes; with
            // it true, the code must pass ValidUtils.isMediCard.
            boolean isValidMediCard = !ReportSearchActivity.validateCard || ValidUtils.isMediCard(patientCodeEdit.getText().toString());
            if (isValidMediCard) {
                final Intent intent = new Intent();
                switch (type) {
                    case 0:
                        intent.setClass(getActivity(), ReportAssayListActivity.class);
                        break;
                    case 1:
                        intent.setClass(getActivity(), ReportExaminationListActivity.class);
                        break;
                }
                // Only the code is forwarded; the typed name and the picked date are not put in
                // the intent.
                intent.putExtra("patientCode", patientCodeEdit.getText().toString());
                startActivity(intent);
            } else {
                Toaster.show(getActivity(), R.string.valid_medi_card);
            }
        } else if (v.getId() == R.id.date_area) {
            OnDateSetListener dateSetListener = new OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // The chosen day keeps the time of day already held in calendar, and the
                    // comparison below uses that time.
                    calendar.set(year, monthOfYear, dayOfMonth);
                    // Dates in the future are reset to today
                    if (calendar.after(Calendar.getInstance())) {
                        // Replacing the object rather than setting its fields also makes the next
                        // dialog open on today.
                        calendar = Calendar.getInstance();
                    }
                    selectedDate = DateUtils.format(calendar.getTime(), new SimpleDateFormat("yyy-MM-dd"));
                    startDateView.setText(getString(R.string.report_date_text, selectedDate));
                    submitButton.setEnabled(isInputValid());
                }
            };
            // The empty onStop replaces DatePickerDialog's own stop handling, so the platform's
            // stop-time behaviour is skipped; cancelling is handled by the listener below.
            DatePickerDialog dateDialog = new DatePickerDialog(getActivity(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) {
                @Override
                protected void onStop() {
                }
            };
            dateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Re-checks the submit state after the dialog is cancelled; the result still
                    // depends only on the code.
                    submitButton.setEnabled(isInputValid());
                }
            });
            dateDialog.setTitle(R.string.report_date_picker_title);
            dateDialog.show();
        }
    }
}
