/*
 * Adapter for the queue list that SequenceListFragment builds. It reuses list_item_book_history,
 * so a change to that layout also changes this list. Each row is bound with
 * ListItemSequenceNumAdapter$ViewHolder.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.SequenceNumModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * The queues of the doctors on duty.
 */
public class ListItemSequenceNumAdapter extends FactoryAdapter<SequenceNumModel> {

    public ListItemSequenceNumAdapter(Context context, List<SequenceNumModel> items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_book_history;
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new ListItemSequenceNumAdapter$ViewHolder(view);
    }
}
