/*
 * Row holder for the booking history. The four TextViews are looked up once per row view, and bind
 * copies a booking's department, doctor, visit time and status into them.
 */
package com.lanrelor.rubik.registration.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class ListItemBookHistoryAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {
    TextView deptView;
    TextView doctorView;
    TextView timeView;
    TextView statusView;

    ListItemBookHistoryAdapter$ViewHolder(View view) {
        deptView = BK.findById(view, R.id.register_doctor_dept);
        doctorView = BK.findById(view, R.id.register_doctor_name);
        timeView = BK.findById(view, R.id.register_visit_time);
        statusView = BK.findById(view, R.id.register_status);
    }

    @Override
    public final void bind(Object item) {
        // Throws ClassCastException if the adapter holds anything other than
        // ListItemRegisterBookHistoryModel. All four values are Strings, so setText shows them as
        // text.
        ListItemRegisterBookHistoryModel model = (ListItemRegisterBookHistoryModel) item;
        deptView.setText(model.deptName);
        doctorView.setText(model.doctorName);
        timeView.setText(model.visitTime);
        statusView.setText(model.status);
    }
}
