/*
 * Binds one lab-assay result row: the constructor looks up five views in the row once, and bind
 * fills them from a PhysicalAssayDetailMode. The text fields are copied as they are, with fixed
 * prefixes on the range and unit lines. The state string selects the icon by matching both letter
 * codes and Chinese labels.
 */
package com.lanrelor.rubik.report03.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.report03.R;
import com.lanrelor.rubik.report03.model.PhysicalAssayDetailMode;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class ListItemAssayItemAdapter$ViewHolder implements
		FactoryAdapter$ViewHolderFactory {

	final ListItemAssayItemAdapter adapter;

	TextView nameView;
	TextView rangeView;
	TextView resultView;
	TextView unitView;
	ImageView stateView;

	/**
	 * All five views are looked up once here, so bind only sets their contents; each id must exist
	 * in the row layout.
	 */
	public ListItemAssayItemAdapter$ViewHolder(ListItemAssayItemAdapter adapter, View view) {
		this.adapter = adapter;
		nameView = BK.findById(view, R.id.item_name);
		rangeView = BK.findById(view, R.id.item_range);
		resultView = BK.findById(view, R.id.item_result);
		unitView = BK.findById(view, R.id.item_unit);
		stateView = BK.findById(view, R.id.item_state);
	}

	@Override
	public final void bind(Object object) {
		// A null item leaves every view as it was; an object of any other type makes this cast
		// throw.
		PhysicalAssayDetailMode mode = (PhysicalAssayDetailMode) object;
		if (mode != null) {
			nameView.setText(mode.itemName);
			// Only rangeLow is shown after the prefix; rangeHigh is not used, so a low of "3.5"
			// shows as the prefix followed by "3.5".
			rangeView.setText(rangeLabel + mode.rangeLow);
			resultView.setText(mode.result);
			unitView.setText(unitLabel + mode.unit);
			// Each check calls equals on the constant, so a null state matches nothing and cannot
			// throw; "CH", "H" and the high label all get the same up-arrow icon.
			if (highLabel.equals(mode.state) || highCode.equals(mode.state)
					|| criticalHighCode.equals(mode.state)) {
				stateView.setImageResource(R.drawable.ico_report_height);
			} else if (normalCode.equals(mode.state)) {
				// Normal state clears the icon, so a recycled row does not keep an arrow from an
				// earlier item.
				stateView.setImageDrawable(null);
			} else if (lowLabel.equals(mode.state) || lowCode.equals(mode.state)
					|| criticalLowCode.equals(mode.state)) {
				stateView.setImageResource(R.drawable.ico_report_lower);
			} else if (negativeLabel.equals(mode.state)) {
				stateView.setImageResource(R.drawable.ico_report_negative);
			} else if (positiveLabel.equals(mode.state)) {
				// A state that matches none of these branches makes no icon call, so the view
				// keeps whatever image it already had.
				stateView.setImageResource(R.drawable.ico_report_positive);
			}
		}
	}

	/**
	 * These instance fields are set before the constructor body runs, so they are ready when bind
	 * is called.
	 */
	private final String rangeLabel = "参考范围：";
	private final String unitLabel = "单位：";
	private final String criticalHighCode = "CH";
	private final String highCode = "H";
	private final String highLabel = "高";
	private final String normalCode = "N";
	private final String lowCode = "L";
	private final String lowLabel = "低";
	private final String criticalLowCode = "CL";
	private final String negativeLabel = "阴";
	private final String positiveLabel = "阳";

}
