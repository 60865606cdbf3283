/*
 * Row holder for the department list. It finds the single text view of list_item_singel_key once,
 * and each bind writes the department's name there; the code is not shown.
 */
package com.lanrelor.rubik.registration.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class ListItemRegisterDapartListAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {
    TextView nameView;

    ListItemRegisterDapartListAdapter$ViewHolder(View view) {
        nameView = BK.findById(view, R.id.list_item_single_key_text);
    }

    @Override
    public final void bind(Object item) {
        ListItemRegisterDepartModel model = (ListItemRegisterDepartModel) item;
        nameView.setText(model.name);
    }
}
