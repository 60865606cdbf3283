/*
 * Shows a paged list of doctors that match a search keyword. The keyword comes from the creation
 * arguments on a fresh start, or from saved state after recreation, and is written back whenever
 * state is saved. createRequest builds a DoctorSearchListTask that carries the keyword, createList
 * supplies an empty backing list, and createAdapter supplies the doctor row adapter. Tapping a row
 * opens DoctorDetailActivity for that doctor.
 */
package com.lanrelor.rubik.doctor02;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.doctor02.adapter.ListItemDoctorAdapter;
import com.lanrelor.rubik.doctor02.model.ListItemDoctor;
import com.lanrelor.rubik.doctor02.task.DoctorSearchListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DoctorSearchFragment extends PagedItemFragment {

    /**
     * Package-private, and read and written by DoctorSearchFragment$$Icicle; it stays null when
     * there are no arguments and no saved state.
     */
    String keyword;

    public static DoctorSearchFragment newInstance(String keyword) {
        DoctorSearchFragment fragment = new DoctorSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on a fresh start; after recreation the saved keyword is used,
        // and the arguments are not read again.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                keyword = bundle.getString("keyword");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.doctor_search_nodata);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final ListPagerRequestListener createRequest() {
        // The keyword is copied into the request as it is built, so a later change to the field
        // does not reach a task that already exists.
        return new DoctorSearchListTask(getActivity(), this).setKeyword(keyword);
    }

    @Override
    protected final List createList() {
        return new ArrayList();
    }

    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        // The base class's own click handling has already run before this check returns.
        if (!isItemClickable()) {
            return;
        }
        ListItemDoctor doctor = (ListItemDoctor) listView.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), DoctorDetailActivity.class);
        // The detail screen receives the doctor's id and name under the class_id and class_name
        // extras.
        intent.putExtra("class_id", doctor.id);
        intent.putExtra("class_name", doctor.name);
        startActivity(intent);

    }

    @Override
    protected final FactoryAdapter createAdapter(List list) {
        return new ListItemDoctorAdapter(getActivity(), list);
    }

    @Override
    public final int getLoadMoreText() {
        return R.string.doctor_load_more;
    }
}
