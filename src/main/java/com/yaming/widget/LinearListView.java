/*
 * Builds one child view per adapter row inside a vertical LinearLayout, and rebuilds all of them
 * whenever the adapter reports a change or a new adapter is set. Rows are never recycled, so it
 * suits short lists only.
 */
package com.yaming.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A vertical list that holds one view per row of its adapter, for lists inside a scroll view.
 */
public class LinearListView extends LinearLayout {

    private ListAdapter adapter;

    /**
     * A change and an invalidation both rebuild every row from scratch.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public LinearListView(Context context) {
        this(context, null);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ListAdapter listAdapter) {
        // The old adapter is unregistered first, so its later changes no longer refill this view.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = listAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    private void fill() {
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // A null convertView makes the adapter create a fresh view for every row on every
                // fill.
                addView(adapter.getView(i, null, this));
            }
        }
    }
}
