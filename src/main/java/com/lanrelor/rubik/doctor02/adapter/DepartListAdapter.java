/*
 * Adapter for department rows: it names the list_item_singel_key layout for each row and wraps
 * each row view in a DepartListAdapter$ViewHolder, which shows the item's key.
 */
package com.lanrelor.rubik.doctor02.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.doctor02.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

public class DepartListAdapter extends FactoryAdapter {

    /**
     * The list is expected to hold models that implement the single-key interface.
     */
    public DepartListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View v) {
        return new DepartListAdapter$ViewHolder(v);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_singel_key;
    }
}
