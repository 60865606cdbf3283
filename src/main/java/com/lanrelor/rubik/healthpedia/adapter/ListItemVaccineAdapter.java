/*
 * FactoryAdapter for vaccine rows: it supplies the list_item_singel_key row layout and, for each
 * inflated row, a ListItemVaccineAdapter$ViewHolder, which finds list_item_single_key_text inside
 * that layout and binds the vaccine name.
 */
package com.lanrelor.rubik.healthpedia.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.model.ListItemVaccineModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * Vaccine rows: the vaccine's name.
 */
public class ListItemVaccineAdapter extends FactoryAdapter<ListItemVaccineModel> {

    public ListItemVaccineAdapter(Context context, List<ListItemVaccineModel> items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_singel_key;
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new ListItemVaccineAdapter$ViewHolder(view);
    }
}
