/*
 * Despite its name, this adapter lists doctors as ListItemRegisterDoctorModel items, not
 * schedules. It shares list_item_register_doctor with ListItemDoctorScheduleAdapter, and the two
 * differ only in which model their view holder reads.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * The doctors of a department who take bookings.
 */
public class ListItemRegisterScheduleAdapter extends FactoryAdapter<ListItemRegisterDoctorModel> {

    public ListItemRegisterScheduleAdapter(Context context, List<ListItemRegisterDoctorModel> items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_register_doctor;
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new ListItemRegisterScheduleAdapter$ViewHolder(view);
    }
}
