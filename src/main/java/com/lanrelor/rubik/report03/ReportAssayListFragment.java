/*
 * Paged list of assay reports for one treatment card. The card comes from newInstance's arguments
 * or from saved state, is sent as "patient_id" by the AssayListTask built in createRequest, and is
 * also given to the adapter. Each load passes through onItemsLoaded, which fills the host
 * activity's header from the first item before the paging base class takes the data. Tapping a row
 * opens ReportPhysicalAssayActivity for that item.
 */
package com.lanrelor.rubik.report03;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report03.R;
import com.lanrelor.rubik.report03.adapter.ListItemReportAssayAdapter;
import com.lanrelor.rubik.report03.model.AssayListItemMode;
import com.lanrelor.rubik.report03.task.AssayListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class ReportAssayListFragment extends PagedItemFragment {

    /**
     * Set in onCreate; createRequest and createAdapter read it at the moment they run.
     */
    String treateCard;

    /**
     * Creates a new instance for the given treatment card.
     *
     * @param treateCard The treatment card.
     * @return A new instance of the fragment.
     */
    public static ReportAssayListFragment newInstance(String treateCard) {
        ReportAssayListFragment fragment = new ReportAssayListFragment();
        // Keeping the card in the arguments Bundle lets it survive the framework recreating the
        // fragment through its no-argument constructor.
        Bundle args = new Bundle();
        args.putString("treateCard", treateCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation; after recreation the saved treateCard wins.
        if (savedInstanceState == null) {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                treateCard = bundle.getString("treateCard");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onLoadFinish(Object result) {
        // Unchecked cast: the result is assumed to be a list of AssayListItemMode.
        List<AssayListItemMode> list = (List<AssayListItemMode>) result;
        onItemsLoaded(list);
    }

    @Override
    protected List createList() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        AssayListTask task = new AssayListTask(getActivity(), this);
        task.request.add("patient_id", treateCard);
        return task;
    }

    @Override
    protected FactoryAdapter createAdapter(List list) {
        ListItemReportAssayAdapter adapter = new ListItemReportAssayAdapter(getActivity(), list);
        // The adapter receives the same card value that the request sends.
        adapter.treateCard = treateCard;
        return adapter;
    }

    @Override
    public void onItemsLoaded(List data) {
        // Null and empty both show the no-result text and leave the header as the layout set it.
        if (data == null || data.size() == 0) {
            setEmptyText(R.string.tip_no_searh_result);
        } else {
            // This cast ties the fragment to ReportAssayListActivity; in any other host it throws
            // ClassCastException.
            ReportAssayListActivity activity = (ReportAssayListActivity) getActivity();
            // The header shows only the first item's name. For a load of three rows, row 0's name
            // is displayed.
            String medicardName = ((AssayListItemMode) data.get(0)).name;
            activity.topTip.setVisibility(View.VISIBLE);
            activity.nameView.setText(medicardName);
        }
        // The base class always gets the data afterwards, even when it is null or empty.
        super.onItemsLoaded(data);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The base class decides clickability; when it reports false, the tap opens nothing.
        if (this.isItemClickable()) {
            AssayListItemMode model = (AssayListItemMode) l.getItemAtPosition(position);
            Intent intent = new Intent(this.getActivity(), ReportPhysicalAssayActivity.class);
            // The item's itemId travels under the "patientCode" key and its name under
            // "patientName".
            intent.putExtra("patientCode", model.itemId);
            intent.putExtra("patientName", model.name);
            this.startActivity(intent);
        }
    }

}
