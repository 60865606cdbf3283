/*
 * Row holder for a department's doctors. bind writes the doctor's name and position into the two
 * text views, and the doctor id stays only in the model. Binding any type other than
 * ListItemRegisterDoctorModel throws ClassCastException.
 */
package com.lanrelor.rubik.registration.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class ListItemRegisterScheduleAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {
    TextView nameView;
    TextView positionView;

    ListItemRegisterScheduleAdapter$ViewHolder(View view) {
        nameView = BK.findById(view, R.id.register_doctor_name);
        positionView = BK.findById(view, R.id.register_doctor_position);
    }

    @Override
    public final void bind(Object item) {
        ListItemRegisterDoctorModel model = (ListItemRegisterDoctorModel) item;
        nameView.setText(model.doctorName);
        positionView.setText(model.doctorPosition);
    }
}
