/*
 * Shows one symptom of the self-check in a row with a delete button. The row never changes the
 * list itself; the button only posts its symptom on the shared bus for whoever handles removal.
 */
package com.lanrelor.rubik.symptom.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.symptom.R;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;
import zj.health.patient.model.ListItemPossibleSymptomModel;

class ListItemSymptomAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {
    TextView nameView;
    View deleteButton;

    ListItemSymptomAdapter$ViewHolder(View view) {
        nameView = BK.findById(view, R.id.symptom_list_item_name);
        deleteButton = BK.findById(view, R.id.symptom_list_item_delete);
    }

    @Override
    public final void bind(Object item) {
        // The item is final so the click listener can capture it. Because the listener is replaced
        // on every bind, a reused row posts the symptom it currently shows.
        final ListItemPossibleSymptomModel model = (ListItemPossibleSymptomModel) item;
        nameView.setText(model.name);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model object itself is the event that gets posted.
                BusProvider.getInstance().post(model);
            }
        });
    }
}
