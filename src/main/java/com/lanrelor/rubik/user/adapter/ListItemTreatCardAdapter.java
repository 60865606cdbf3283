/*
 * FactoryAdapter for TreateCardModel rows. It names the row layout and wraps each inflated row in
 * ListItemTreatCardAdapter$ViewHolder, which receives the adapter and the view; both card screens
 * list their cards with it.
 */
package com.lanrelor.rubik.user.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.user.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;
import zj.health.patient.model.TreateCardModel;

/**
 * Rows of treatment cards.
 */
public class ListItemTreatCardAdapter extends FactoryAdapter<TreateCardModel> {

    public ListItemTreatCardAdapter(Context context, List<TreateCardModel> items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_treate_card;
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new ListItemTreatCardAdapter$ViewHolder(this, view);
    }
}
