/*
 * Lists the departments that take bookings for AppConfig.hospitalId. onCreate wires up the list
 * and a local search box, then starts ListRegisterDepartsTask. The task's result arrives in
 * onLoadFinish, which builds the adapter. Search text goes to the adapter's filter, and a tap
 * starts RegisterDoctorListActivity with the department's code and name.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.adapter.ListItemRegisterDapartListAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;
import com.lanrelor.rubik.registration.task.ListRegisterDepartsTask;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.CustomSearchView$OnSearchListener;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

/**
 * The departments that take bookings, filtered by name; a tap opens the department's doctors.
 */
public class RegisterDepartListActivity extends BaseLoadViewActivity implements
        AdapterView.OnItemClickListener, CustomSearchView$OnSearchListener {

    private ListView listView;
    private ListItemRegisterDapartListAdapter adapter;

    @Override
    public final void onLoadFinish(Object result) {
        // The cast is unchecked. The task must deliver ListItemRegisterDepartModel items, or
        // binding a row fails later with a ClassCastException.
        adapter = new ListItemRegisterDapartListAdapter(this, (List<ListItemRegisterDepartModel>) result);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_local_search_list);
        new HeaderView(this).setTitle(R.string.register_depart_title);
        listView = BK.findById(this, R.id.list_view);
        listView.setEmptyView(findViewById(R.id.emptyview));
        listView.setOnItemClickListener(this);
        CustomSearchView searchView = new CustomSearchView(this);
        searchView.localFilter = true;
        searchView.setup(true).setHint(R.string.depart_search_tip).listener = this;

        ListRegisterDepartsTask task = new ListRegisterDepartsTask(this, this);
        task.request.add("hospital_id", AppConfig.hospitalId);
        task.request.request();
    }

    @Override
    public final void onSearch(String text) {
        // Typing can happen before the list arrives. Until onLoadFinish runs the adapter is null,
        // so the search is dropped instead of crashing.
        if (adapter != null) {
            adapter.getFilter().filter(text);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is always set by now, because rows exist only after onLoadFinish.
        ListItemRegisterDepartModel model = adapter.getItem(position);
        Intent intent = new Intent(this, RegisterDoctorListActivity.class);
        // Only the code and name travel, so the doctor list must read them under exactly these
        // keys.
        intent.putExtra("dept_code", model.code);
        intent.putExtra("dept_name", model.name);
        startActivity(intent);
    }

    /**
     * Both ids below point into layout_local_search_list, the layout set in onCreate. list_view
     * serves as both the content view and the list.
     */
    @Override
    protected final int getLoadingViewId() {
        return R.id.list_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.list_view;
    }
}
