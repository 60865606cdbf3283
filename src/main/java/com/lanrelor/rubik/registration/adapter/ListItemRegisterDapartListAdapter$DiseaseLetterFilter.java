/*
 * Narrows the department adapter's items to those whose name contains the typed text, ignoring
 * case. On Filter's worker thread, performFiltering snapshots the full list once into
 * originalItems and builds a fresh result from copies taken under the adapter's lock. On the UI
 * thread, publishResults swaps that result into adapter.items and notifies the adapter.
 */
package com.lanrelor.rubik.registration.adapter;

import android.annotation.SuppressLint;
import android.widget.Filter;

import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
class ListItemRegisterDapartListAdapter$DiseaseLetterFilter extends Filter {
	final ListItemRegisterDapartListAdapter adapter;

	ListItemRegisterDapartListAdapter$DiseaseLetterFilter(
			ListItemRegisterDapartListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence prefix) {
		FilterResults results = new FilterResults();
		// The first call saves the unfiltered items. Every later filter starts from this snapshot,
		// not from the already narrowed list.
		if (adapter.originalItems == null) {
			synchronized (adapter.lock) {
				adapter.originalItems = new ArrayList<ListItemRegisterDepartModel>(
						adapter.items);
			}
		}
		// A null or empty constraint restores a full copy of the original items.
		if (prefix == null || prefix.length() == 0) {
			List<ListItemRegisterDepartModel> list;
			synchronized (adapter.lock) {
				list = new ArrayList<ListItemRegisterDepartModel>(
						adapter.originalItems);
			}
			results.values = list;
			results.count = list.size();
		} else {
			// Both sides are lower-cased with the default locale. Matching uses contains, not
			// startsWith: "ear" keeps both "Inner Ear" and "Ear Clinic".
			String prefixString = prefix.toString().toLowerCase();
			List<ListItemRegisterDepartModel> values;
			synchronized (adapter.lock) {
				values = new ArrayList<ListItemRegisterDepartModel>(
						adapter.originalItems);
			}

			final int count = values.size();
			final List<ListItemRegisterDepartModel> newValues = new ArrayList<ListItemRegisterDepartModel>();
			for (int i = 0; i < count; i++) {
				final ListItemRegisterDepartModel value = values.get(i);
				final String valueText = value.name.toLowerCase();
				if (valueText.contains((prefixString))) {
					newValues.add(value);
				}
			}
			results.values = newValues;
			results.count = newValues.size();
		}
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		// Only items is replaced; originalItems stays whole for the next filter.
		adapter.items = (List<ListItemRegisterDepartModel>) results.values;
        if (results.count >= 0) {
        	adapter.notifyDataSetChanged();
        } else {
        	adapter.notifyDataSetInvalidated();
        }
	}
}
