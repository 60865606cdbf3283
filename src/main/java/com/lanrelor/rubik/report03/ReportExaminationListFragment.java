/*
 * Paged list of examination reports for one treatment card. The card arrives through newInstance
 * arguments or saved state and is sent as "patient_id" by the ExaminationListTask that
 * createRequest builds. Each load goes through onItemsLoaded, which puts the first item's patient
 * name into the host activity's header and then defers to the paging base class. Selecting a row
 * opens ReportPhysicalExaminationActivity for that item.
 */
package com.lanrelor.rubik.report03;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report03.R;
import com.lanrelor.rubik.report03.adapter.ListItemReportExaminationAdapter;
import com.lanrelor.rubik.report03.model.ExaminationListItemMode;
import com.lanrelor.rubik.report03.task.ExaminationListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class ReportExaminationListFragment extends PagedItemFragment {

    /**
     * Assigned in onCreate; createRequest reads it at the moment the request is built.
     */
    String treateCard;

    /**
     * Creates a new instance for the given treatment card.
     *
     * @param treateCard The treatment card.
     * @return A new instance of the fragment.
     */
    public static ReportExaminationListFragment newInstance(String treateCard) {
        ReportExaminationListFragment fragment = new ReportExaminationListFragment();
        // Storing the card in arguments lets it survive the framework recreating the fragment
        // through its no-argument constructor.
        Bundle args = new Bundle();
        args.putString("treateCard", treateCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments apply only on first creation; after recreation the saved value is restored
        // instead.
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
        // Unchecked cast: the result is assumed to be a list of ExaminationListItemMode.
        List<ExaminationListItemMode> list = (List<ExaminationListItemMode>) result;
        onItemsLoaded(list);
    }

    @Override
    protected List createList() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        ExaminationListTask task = new ExaminationListTask(getActivity(), this);
        task.request.add("patient_id", treateCard);
        return task;
    }

    @Override
    protected FactoryAdapter createAdapter(List list) {
        // Unlike the assay list, this adapter is not given the treatment card.
        return new ListItemReportExaminationAdapter(getActivity(), list);
    }

    @Override
    public void onItemsLoaded(List list) {
        // A non-empty list fills the header; null or empty shows the no-result text instead.
        if (list != null && list.size() != 0) {
            // The cast requires the host to be ReportExaminationListActivity; any other host
            // throws ClassCastException.
            ReportExaminationListActivity activity = (ReportExaminationListActivity) getActivity();
            // Only the first item's patientName is used. For a load of five rows, row 0 sets the
            // header.
            String medicardName = ((ExaminationListItemMode) list.get(0)).patientName;
            activity.topTip.setVisibility(View.VISIBLE);
            activity.nameView.setText(medicardName);
        } else {
            setEmptyText(R.string.tip_no_searh_result);
        }
        // The base class always receives the list, including null or empty, after the header work.
        super.onItemsLoaded(list);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The base class decides clickability; when it reports false, the tap does nothing.
        if (this.isItemClickable()) {
            ExaminationListItemMode model = (ExaminationListItemMode) l.getItemAtPosition(position);
            Intent intent = new Intent(this.getActivity(), ReportPhysicalExaminationActivity.class);
            // The item's itemId is sent as "patientCode" and its patientName as "patientName".
            intent.putExtra("patientCode", model.itemId);
            intent.putExtra("patientName", model.patientName);
            this.startActivity(intent);
        }
    }

}
