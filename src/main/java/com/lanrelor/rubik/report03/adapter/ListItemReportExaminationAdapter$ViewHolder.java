/*
 * Fills one examination-report row with an ExaminationListItemMode's item name and entry date.
 * Both TextViews are found once, when the holder is built, and bind then sets only their text.
 */
package com.lanrelor.rubik.report03.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.report03.R;
import com.lanrelor.rubik.report03.model.ExaminationListItemMode;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class ListItemReportExaminationAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {

    final ListItemReportExaminationAdapter adapter;
    TextView nameView;
    TextView dateView;

    public ListItemReportExaminationAdapter$ViewHolder(ListItemReportExaminationAdapter adapter, View view) {
        this.adapter = adapter;
        nameView = BK.findById(view, R.id.report_item_name);
        dateView = BK.findById(view, R.id.report_item_date);
    }

    @Override
    public final void bind(Object object) {
        // Any other item type fails this cast. A null item leaves the row's earlier text
        // unchanged.
        ExaminationListItemMode mode = (ExaminationListItemMode) object;
        if (mode != null) {
            nameView.setText(mode.itemName);
            dateView.setText(mode.entryDate);
        }
    }
}
