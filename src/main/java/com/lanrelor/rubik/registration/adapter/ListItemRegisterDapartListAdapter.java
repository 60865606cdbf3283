/*
 * Department list adapter that inflates list_item_singel_key rows and offers a Filter for the
 * search box in RegisterDepartListActivity.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * The departments that take bookings, filtered by name.
 */
public class ListItemRegisterDapartListAdapter extends FactoryAdapter<ListItemRegisterDepartModel> implements Filterable {

    final Object lock = new Object();
    List<ListItemRegisterDepartModel> originalItems;
    private Filter filter;

    public ListItemRegisterDapartListAdapter(Context context, List<ListItemRegisterDepartModel> items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_singel_key;
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new ListItemRegisterDapartListAdapter$ViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // The filter is created on the first request and then cached, so every search uses the
        // same Filter. android.widget.Filter drops a queued request when a newer one arrives on
        // the same instance, so fast typing filters only for the latest text.
        if (filter == null) {
            filter = new ListItemRegisterDapartListAdapter$DiseaseLetterFilter(this);
        }
        return filter;
    }
}
