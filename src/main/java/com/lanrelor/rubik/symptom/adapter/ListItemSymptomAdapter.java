/*
 * Binds the self-check's symptoms to rows inflated from list_item_symptom. Each row gets a holder
 * built from its view alone.
 */
package com.lanrelor.rubik.symptom.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.symptom.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;
import zj.health.patient.model.ListItemPossibleSymptomModel;

/**
 * The symptoms of the self-check; a row's delete button posts its symptom on the bus.
 */
public class ListItemSymptomAdapter extends FactoryAdapter<ListItemPossibleSymptomModel> {

    public ListItemSymptomAdapter(Context context, List<ListItemPossibleSymptomModel> items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_symptom;
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        // Unlike the report adapters, this holder is not given a reference to the adapter.
        return new ListItemSymptomAdapter$ViewHolder(view);
    }
}
