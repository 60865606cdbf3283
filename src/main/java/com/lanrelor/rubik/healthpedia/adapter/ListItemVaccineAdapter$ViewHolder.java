/*
 * Row holder for the vaccine list: it finds the name view once and, on bind, shows the vaccine's
 * name. Items must be ListItemVaccineModel or the cast fails.
 */
package com.lanrelor.rubik.healthpedia.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.model.ListItemVaccineModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class ListItemVaccineAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {
    TextView nameView;

    ListItemVaccineAdapter$ViewHolder(View view) {
        nameView = BK.findById(view, R.id.list_item_single_key_text);
    }

    @Override
    public final void bind(Object item) {
        nameView.setText(((ListItemVaccineModel) item).name);
    }
}
