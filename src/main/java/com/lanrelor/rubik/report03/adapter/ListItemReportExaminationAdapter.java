/*
 * Binds examination report items to rows inflated from list_item_report_examination. Each row gets
 * a holder built with this adapter and the row's root view.
 */
package com.lanrelor.rubik.report03.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.report03.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * Rows of the examination report list: the item and its date.
 */
public class ListItemReportExaminationAdapter extends FactoryAdapter {

    public ListItemReportExaminationAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_report_examination;
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View root) {
        // The holder receives this adapter along with the inflated row view.
        return new ListItemReportExaminationAdapter$ViewHolder(this, root);
    }
}
