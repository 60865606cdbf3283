/*
 * Binds a list of assay result rows. getLayoutId names the row layout, and createViewHolder gives
 * each row a holder that also receives this adapter.
 */
package com.lanrelor.rubik.report03.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.report03.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * Result rows of one assay report.
 */
public class ListItemAssayItemAdapter extends FactoryAdapter {

    public ListItemAssayItemAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_assay_item;
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View root) {
        // The holder is given the adapter as well as the row's root view.
        return new ListItemAssayItemAdapter$ViewHolder(this, root);
    }
}
