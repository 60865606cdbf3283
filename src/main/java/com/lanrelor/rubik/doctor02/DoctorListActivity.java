/*
 * Lists the doctors of one department and filters them locally by name. The department id and name
 * come from the intent's class_id and class_name, or from saved state. The id is sent as
 * faculty_id and the name becomes the title. Loaded doctors arrive in onLoadFinish and are kept in
 * doctors, which every search filters from scratch into a new adapter. Two paths open
 * DoctorDetailActivity with a doctor's id and name: a row tap, and a DoctorEvent posted on the bus
 * while the activity is resumed.
 */
package com.lanrelor.rubik.doctor02;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.doctor02.adapter.ListItemDoctorAdapter;
import com.lanrelor.rubik.doctor02.event.DoctorEvent;
import com.lanrelor.rubik.doctor02.model.ListItemDoctor;
import com.lanrelor.rubik.doctor02.task.DoctorListTask;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.CustomSearchView$OnSearchListener;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.utils.Toaster;

public class DoctorListActivity extends BaseLoadViewActivity implements
        AdapterView.OnItemClickListener,
        CustomSearchView$OnSearchListener {

    /**
     * The department id from the caller; 0 if class_id is missing.
     */
    long classId;
    String className;

    private HeaderView header;
    private ListView listView;
    private ListItemDoctorAdapter adapter;
    private CustomSearchView searchView;
    private TextView emptyView;
    /**
     * The full loaded list. Searches never replace it, so clearing the search brings every doctor
     * back.
     */
    private ArrayList doctors;

    @Override
    public final void onLoadFinish(Object obj) {
        showDoctors((ArrayList) obj);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_local_search_list);

        if (savedInstanceState == null) {
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else
            Bundles.restoreInstanceState(this, savedInstanceState);

        this.listView = BK.findById(this, R.id.list_view);
        emptyView = BK.findById(this, R.id.emptyview);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(this);

        // The request is issued before the header and search view are built, and each creation,
        // including after rotation, sends it again.
        DoctorListTask task = new DoctorListTask(this, this);
        task.request.add("faculty_id", classId);
        task.request.request();
        header = new HeaderView(this);
        header.setTitle(className);

        searchView = new CustomSearchView(this);
        searchView.localFilter = true;
        CustomSearchView search = searchView.setup(true);
        search.hintRes = R.string.doctor_search_tip;
        search.listener = this;
        search.setHint(R.string.doctor_search_tip);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bus delivers DoctorEvent to onItemOnClick only between onResume and onPause.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);

    }

    @Subscribe
    public void onItemOnClick(DoctorEvent e) {

        Intent intent = new Intent(DoctorListActivity.this,
                DoctorDetailActivity.class);

        // These are the same extras onItemClick sends; DoctorDetailActivity reads them as its
        // doctor id and title.
        intent.putExtra("class_id", e.eventId);
        intent.putExtra("class_name", e.eventText);
        startActivity(intent);

    }

    @Override
    public final void onSearch(String text) {
        adapter = new ListItemDoctorAdapter(DoctorListActivity.this, filterDoctors(text));
        listView.setAdapter(adapter);
        // Sets the same listener again alongside the new adapter.
        listView.setOnItemClickListener(this);
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The position indexes the current adapter, which holds only the matching doctors after a
        // search.
        ListItemDoctor model = (ListItemDoctor) adapter.getItem(position);

        Intent intent = new Intent(DoctorListActivity.this,
                DoctorDetailActivity.class);
        intent.putExtra("class_id", model.id);
        intent.putExtra("class_name", model.name);
        startActivity(intent);

    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.list_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.list_view;
    }

    public final void showDoctors(ArrayList doctorList) {
        this.doctors = doctorList;
        adapter = new ListItemDoctorAdapter(DoctorListActivity.this, this.doctors);
        listView.setAdapter(adapter);
        // An empty or null result still installs the adapter and also shows a no-data toast.
        if (doctorList == null || doctorList.size() == 0) {
            Toaster.show(DoctorListActivity.this, R.string.tip_no_data);
        }

    }

    /**
     * Matches a case-insensitive substring of the name, so "AN" matches any name containing "an"
     * in any case. Before any load this returns an empty list.
     */
    private ArrayList filterDoctors(String text) {
        ArrayList matches = new ArrayList();
        if (this.doctors != null) {

            for (ListItemDoctor doctor : (ArrayList<ListItemDoctor>) this.doctors) {
                if (doctor.name.toLowerCase().contains(text.toLowerCase()))
                    matches.add(doctor);
            }
        }
        return matches;
    }

}
