/*
 * Lists the hospital's departments and narrows them locally as the user types. onCreate sets up
 * the header, search box and list, then requests departments for AppConfig.hospitalId. Results
 * delivered to onLoadFinish are shown by showDepartments, which keeps the full list in
 * departments. Each search builds a fresh adapter from that kept list, so one search never narrows
 * the result of another. Tapping a department opens DoctorListActivity with its id and name as
 * class_id and class_name.
 */
package com.lanrelor.rubik.doctor02;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.doctor02.adapter.DepartListAdapter;
import com.lanrelor.rubik.doctor02.model.ListItemDepartModel;
import com.lanrelor.rubik.doctor02.task.HospitalDepartListTask;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.CustomSearchView$OnSearchListener;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.utils.Toaster;

public class DepartmentListActivity extends BaseLoadViewActivity implements
        AdapterView.OnItemClickListener,
        CustomSearchView$OnSearchListener {

    /**
     * The full, unfiltered result of the last load; null until it arrives.
     */
    private ArrayList departments;

    private ListView listView;
    private DepartListAdapter adapter;
    private CustomSearchView searchView;
    private TextView emptyView;


    @Override
    public final void onLoadFinish(Object objs) {
        showDepartments((ArrayList) objs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_local_search_list);
        new HeaderView(this).setTitle(R.string.depart_list_title);

        searchView = new CustomSearchView(this);
        searchView.localFilter = true;
        CustomSearchView search = searchView.setup(true);
        search.hintRes = R.string.depart_search_tip;
        search.listener = this;
        search.setHint(R.string.depart_search_tip);

        listView = BK.findById(this, R.id.list_view);
        emptyView = BK.findById(this, R.id.emptyview);

        listView.setOnItemClickListener(this);
        listView.setEmptyView(emptyView);
        HospitalDepartListTask task = new HospitalDepartListTask(this, this);
        task.request.add("hospital_id", AppConfig.hospitalId);
        task.request.request();
    }

    @Override
    public final void onSearch(String text) {

        // Filtering always starts from departments, not from the current adapter's items.
        adapter = new DepartListAdapter(DepartmentListActivity.this, filterDepartments(text));
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration lasts only while the activity is resumed and is undone in onPause.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);

    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.list_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.list_view;
    }

    public final void showDepartments(ArrayList departList) {
        this.departments = departList;
        adapter = new DepartListAdapter(DepartmentListActivity.this, this.departments);
        listView.setAdapter(adapter);


        // An empty result still replaces the adapter and also shows a no-data toast.
        if (departList == null || departList.size() == 0) {
            Toaster.show(DepartmentListActivity.this, R.string.tip_no_data);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The position indexes the current adapter, which holds only the matching items after a
        // search.
        ListItemDepartModel model = (ListItemDepartModel) adapter.getItem(position);

        Intent intent = new Intent(DepartmentListActivity.this,
                DoctorListActivity.class);
        // DoctorListActivity reads these two extras when it starts fresh.
        intent.putExtra("class_id", model.id);
        intent.putExtra("class_name", model.name);
        startActivity(intent);


    }


    /**
     * Matches a case-insensitive substring of the name, so "card" matches "Cardiology". Before any
     * load this returns an empty list, and empty text matches every department.
     */
    private ArrayList filterDepartments(String text) {
        ArrayList departs = new ArrayList();
        if (this.departments != null) {
            for (ListItemDepartModel depart : (ArrayList<ListItemDepartModel>) this.departments) {
                if (depart.name.toLowerCase().contains(text.toLowerCase()))
                    departs.add(depart);
            }
        }
        return departs;
    }

}
