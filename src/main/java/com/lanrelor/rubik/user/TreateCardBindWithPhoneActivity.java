/*
 * The same bind form with a phone field made visible; its value is sent as "phone" after the name,
 * card number and ID card of the base form.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanrelor.rubik.user.task.TreateCardBindTask;

import zj.health.patient.BK;

/**
 * Binds a treatment card together with the patient's phone.
 */
public class TreateCardBindWithPhoneActivity extends TreateCardBindActivity {

    EditText phoneEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate, which sets the layout that holds this field.
        phoneEdit = BK.findById(this, R.id.phone);
        phoneEdit.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addParams(TreateCardBindTask task) {
        super.addParams(task);
        task.addParam("phone", phoneEdit.getText().toString());
    }
}
