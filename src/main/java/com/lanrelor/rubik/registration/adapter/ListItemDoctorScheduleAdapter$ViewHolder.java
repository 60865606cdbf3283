/*
 * Row holder for a schedule. The first line joins the date and the period with three spaces. The
 * second shows the fee with 元 appended, so a fee of "12" becomes "12元".
 */
package com.lanrelor.rubik.registration.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class ListItemDoctorScheduleAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {
    TextView nameView;
    TextView positionView;

    ListItemDoctorScheduleAdapter$ViewHolder(View view) {
        // These ids are the doctor name and position fields of list_item_register_doctor, reused
        // here for schedule text.
        nameView = BK.findById(view, R.id.register_doctor_name);
        positionView = BK.findById(view, R.id.register_doctor_position);
    }

    @Override
    public final void bind(Object item) {
        ListItemRegisterDoctorSchedule model = (ListItemRegisterDoctorSchedule) item;
        nameView.setText(model.date + "   " + model.period);
        positionView.setText(model.fee + "元");
    }
}
