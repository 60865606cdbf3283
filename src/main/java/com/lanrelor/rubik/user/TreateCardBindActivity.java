/*
 * Form that binds a treatment card. Submit checks that the name and card number are filled and
 * that the ID card passes ValidUtils.isIdCard. It then builds TreateCardBindTask, lets addParams
 * fill it and sends it; subclasses extend addParams to send more fields. onBindSuccess ends the
 * screen with RESULT_OK, the result TreateCardManagerActivity waits for before it reloads its
 * list.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanrelor.rubik.user.task.TreateCardBindTask;
import com.yaming.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Toaster;

/**
 * Binds a treatment card to the account: the patient's name, card number and ID card.
 */
public class TreateCardBindActivity extends BaseActivity {

    EditText nameEdit;
    EditText cardNoEdit;
    EditText idCardEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_treate_card_bind);
        new HeaderView(this).setTitle(R.string.treate_card_bind_title);
        nameEdit = BK.findById(this, R.id.name);
        cardNoEdit = BK.findById(this, R.id.treate_card);
        idCardEdit = BK.findById(this, R.id.id_card);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // length counts characters as typed, so a field holding only spaces passes this
                // check.
                if (nameEdit.length() == 0 || cardNoEdit.length() == 0) {
                    Toaster.show(TreateCardBindActivity.this, R.string.treate_card_bind_empty);
                } else if (!ValidUtils.isIdCard(idCardEdit)) {
                    Toaster.show(TreateCardBindActivity.this, R.string.valid_idcard);
                } else {
                    TreateCardBindTask task = new TreateCardBindTask(TreateCardBindActivity.this,
                            TreateCardBindActivity.this);
                    addParams(task);
                    task.request.request();
                }
            }
        });
    }

    /**
     * Override point for TreateCardBindWithPhoneActivity. The ID card is trimmed here just as
     * isIdCard trims it, so the value sent is the one that was validated.
     */
    protected void addParams(TreateCardBindTask task) {
        task.addParam("name", nameEdit.getText().toString());
        task.addParam("card_no", cardNoEdit.getText().toString());
        task.addParam("id_card", idCardEdit.getText().toString().trim());
    }

    public void onBindSuccess() {
        Toaster.show(this, R.string.tip_bind_success);
        setResult(RESULT_OK);
        finish();
    }
}
