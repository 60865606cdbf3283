/*
 * Adapter for the schedule list in RegisterDoctorScheduleActivity. Its getItem results there are
 * the ListItemRegisterDoctorSchedule objects passed on as the "schedule" extra. It inflates
 * list_item_register_doctor, the layout the doctor list adapter also uses, and
 * ListItemDoctorScheduleAdapter$ViewHolder binds each row.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * A doctor's schedules: the day and period, and the fee.
 */
public class ListItemDoctorScheduleAdapter extends FactoryAdapter<ListItemRegisterDoctorSchedule> {

    public ListItemDoctorScheduleAdapter(Context context, List<ListItemRegisterDoctorSchedule> items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_register_doctor;
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new ListItemDoctorScheduleAdapter$ViewHolder(view);
    }
}
