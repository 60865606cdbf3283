/*
 * List adapter for report rows. It only supplies the row layout and a view holder factory; the
 * list handling comes from FactoryAdapter, which is given the context and items.
 */
package com.lanrelor.rubik.report03.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.report03.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

public class ListItemReportAssayAdapter extends
		FactoryAdapter {

	public ListItemReportAssayAdapter(Context context, List items) {
		super(context, items);
	}

	public String treateCard;

	@Override
	protected final int getLayoutId() {
		return R.layout.list_item_report_examination;
	}

	@Override
	protected final FactoryAdapter$ViewHolderFactory createViewHolder(View root) {
		return new ListItemReportAssayAdapter$ViewHolder(this, root);
	}

}
