/*
 * View holder for a disease row: it looks up the name view once and, on bind, shows the item's
 * name. The item must be a Disease or the cast fails. It also keeps a reference to its adapter.
 */
package com.lanrelor.rubik.disease.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.disease.R;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;
import zj.health.patient.model.Disease;

class DiseaseLetterAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {
    final DiseaseLetterAdapter adapter;
    TextView nameView;

    DiseaseLetterAdapter$ViewHolder(DiseaseLetterAdapter adapter, View view) {
        this.adapter = adapter;
        nameView = BK.findById(view, R.id.list_item_single_key_text);
    }

    @Override
    public final void bind(Object item) {
        nameView.setText(((Disease) item).name);
    }
}
