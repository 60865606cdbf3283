/*
 * Adapter for the doctor rows that DoctorSearchFragment uses: it names the list_item_doctor layout
 * and wraps each row view in a ListItemDoctorAdapter$ViewHolder that binds ListItemDoctor models.
 */
package com.lanrelor.rubik.doctor02.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.doctor02.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

public class ListItemDoctorAdapter extends FactoryAdapter {

    public ListItemDoctorAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View convertView) {
        return new ListItemDoctorAdapter$ViewHolder(convertView);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_doctor;
    }
}
