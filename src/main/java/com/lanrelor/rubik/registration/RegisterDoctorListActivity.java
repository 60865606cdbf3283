/*
 * Doctor list for one department. onCreate starts a ListRegisterSchedulesTask with the department
 * code, and the loaded list goes through onLoadFinish to showDoctors, which keeps it in the static
 * doctorList and shows it. Searches from the CustomSearchView come to onSearch and filter that
 * stored list by doctor name without sending a new request. Tapping a row opens
 * RegisterDoctorScheduleActivity with that doctor's id, name and position plus the department
 * name.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.registration.adapter.ListItemRegisterScheduleAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;
import com.lanrelor.rubik.registration.model.RegisterInfoModel;
import com.lanrelor.rubik.registration.task.ListRegisterSchedulesTask;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.CustomSearchView$OnSearchListener;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

/**
 * 科室医生列表
 */
public class RegisterDoctorListActivity extends BaseLoadViewActivity implements
		AdapterView.OnItemClickListener, CustomSearchView$OnSearchListener{

	/**
	 * Static, so the full list outlives this activity instance and is shared with filterByName;
	 * each load replaces it.
	 */
	private static ArrayList doctorList;
	private ListItemRegisterScheduleAdapter adapter;
	private CustomSearchView searchView;
	ListView listView;
	TextView emptyView;
	
	RegisterInfoModel registerInfo;
	String deptCode;
	String deptName;
	String searchText;

	@Override
	public final void onLoadFinish(Object obj) {
		showDoctors((ArrayList) obj);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_register_doctor);
		listView = BK.findById(this, R.id.list_view);
		emptyView = BK.findById(this, R.id.emptyview);
		if (savedInstanceState == null) {
			deptCode = getIntent().getStringExtra("dept_code");
			deptName = getIntent().getStringExtra("dept_name");
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
		emptyView.setText(R.string.tip_no_searh_result);
		listView.setOnItemClickListener(this);
		new HeaderView(this).setTitle(deptName);
		// The request is sent on every onCreate, including after recreation, using the restored
		// deptCode.
		ListRegisterSchedulesTask task = new ListRegisterSchedulesTask(this, this);
		task.request.add("dept_id", deptCode);
		task.request.request();
		searchView = new CustomSearchView(this);
		searchView.localFilter = true;
		CustomSearchView shownView = searchView.setup(true);
		shownView.listener = this;
		shownView.setHint(R.string.doctor_search_tip);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected final int getLoadingViewId() {
		return R.id.register_doctor_loading;
	}

	@Override
	protected final int getContentViewId() {
		return R.id.list_view;
	}

	public final void showDoctors(ArrayList result) {
		doctorList = result;
		adapter = new ListItemRegisterScheduleAdapter(this, result);
		listView.setAdapter(adapter);
		if (result == null || result.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The row is cast to ListItemRegisterDoctorModel, the type the loaded list is expected to
		// hold.
		ListItemRegisterDoctorModel item = (ListItemRegisterDoctorModel) listView
				.getItemAtPosition(position);
		Intent intent = new Intent(this, RegisterDoctorScheduleActivity.class);
		intent.putExtra("doctorId", item.doctorId);
		intent.putExtra("doctorName", item.doctorName);
		intent.putExtra("deptName", deptName);
		intent.putExtra("doctorPosition", item.doctorPosition);
		startActivity(intent);
	}

	@Override
	public final void onSearch(String key) {

		// Each search builds a fresh adapter over a filtered copy, so the full list in doctorList
		// is never altered.
		adapter = new ListItemRegisterScheduleAdapter(this, filterByName(key));
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		if (adapter.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}

	}

	/**
	 * Keeps doctors whose name contains key, ignoring case: key "ab" matches name "xAbc". An empty
	 * key keeps every doctor, and before any load, with doctorList null, the result is empty.
	 */
	private static ArrayList filterByName(String key) {
		ArrayList result = new ArrayList();
		if (doctorList != null) {
			for (ListItemRegisterDoctorModel item : (ArrayList<ListItemRegisterDoctorModel>) doctorList) {
				if (item.doctorName.toLowerCase().contains(key.toLowerCase())) {
					result.add(item);
				}
			}
		}
		return result;

	}

}
