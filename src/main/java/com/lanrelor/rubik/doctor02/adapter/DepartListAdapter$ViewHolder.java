/*
 * Holds the one text view of a department row and fills it with the key of the bound item, which
 * must implement FactoryAdapter$AdapterSingleKeyListener, as ListItemDepartModel does.
 */
package com.lanrelor.rubik.doctor02.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.doctor02.R;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class DepartListAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {
    TextView nameText;

    @Override
    public final void bind(Object model) {
        // Any other model type throws ClassCastException here.
        final FactoryAdapter$AdapterSingleKeyListener item = (FactoryAdapter$AdapterSingleKeyListener) model;
        nameText.setText(item.getKey());
    }

    public DepartListAdapter$ViewHolder(View view) {
        nameText = BK.findById(view, R.id.list_item_single_key_text);
    }
}
