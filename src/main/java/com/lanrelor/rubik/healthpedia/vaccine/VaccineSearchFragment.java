/*
 * A paged list fragment that searches vaccines by keyword and opens a detail screen for the tapped
 * entry. On a fresh start the keyword comes from the arguments set by newInstance; on recreation
 * it comes from the saved bundle. It is handed to the search task built in createRequest, and
 * results are shown through a ListItemVaccineAdapter over a plain ArrayList.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.adapter.ListItemVaccineAdapter;
import com.lanrelor.rubik.healthpedia.model.ListItemVaccineModel;
import com.lanrelor.rubik.healthpedia.vaccine.task.VaccineSearchListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class VaccineSearchFragment extends PagedItemFragment {
	String keyword;

	/**
	 * Use this factory rather than the constructor, so that the keyword travels in the arguments
	 * bundle that onCreate reads on first creation.
	 */
	public static VaccineSearchFragment newInstance(String keyword) {
		VaccineSearchFragment fragment = new VaccineSearchFragment();
		Bundle data = new Bundle();
		data.putString("keyword", keyword);
		fragment.setArguments(data);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On recreation the arguments are skipped and the saved state restores the fields instead;
		// with no arguments at all, keyword stays null.
		if (savedInstanceState == null){
			Bundle data = getArguments();
			if (data != null) {
				keyword = data.getString("keyword");
			}
		}else{
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setEmptyText(R.string.vaccine_search_nodata);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	public final int getLoadMoreText() {
		return R.string.vaccine_load_more;
	}

    @Override
	public final void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The item is cast to ListItemVaccineModel, so the adapter must only hold that type.
		if (isItemClickable()) {
			ListItemVaccineModel model = (ListItemVaccineModel) l.getItemAtPosition(position);
			Intent intent = new Intent(getActivity(), VaccineDetailActivity.class);
			// The vaccine's id and name are passed as the class_id and class_name extras.
			intent.putExtra("class_id", model.id);
			intent.putExtra("class_name", model.name);
			startActivity(intent);
		}
	}

	@Override
	protected final ListPagerRequestListener createRequest() {
		// The task takes the keyword current at this call, so a restored or argument keyword has
		// to be in place before the first request.
		return new VaccineSearchListTask(getActivity(), this).setKeyword(keyword);
	}

	@Override
	protected final List createList() {
		return new ArrayList();
	}

	@Override
	protected final FactoryAdapter createAdapter(List data) {
		return new ListItemVaccineAdapter(getActivity(), data);
	}
}
