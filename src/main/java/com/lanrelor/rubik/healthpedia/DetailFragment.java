/*
 * List fragment showing one vaccine's detail rows. newInstance stores the vaccine id in the
 * arguments. onActivityCreated hides the list and starts a VaccineDetailTask for that id, passing
 * this fragment in. setDetails later installs an adapter that colors each row by its type;
 * ListFragment shows the list again once an adapter is set.
 */
package com.lanrelor.rubik.healthpedia;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanrelor.rubik.healthpedia.model.DetailModel;
import com.lanrelor.rubik.healthpedia.vaccine.task.VaccineDetailTask;

import java.util.ArrayList;

/**
 * The detail of one vaccine: its title and value rows.
 */
public class DetailFragment extends ListFragment {

    public static DetailFragment newInstance(long id) {
        DetailFragment fragment = new DetailFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("id", id);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListShown(false);
        VaccineDetailTask task = new VaccineDetailTask(getActivity(), this);
        task.request.add("id", getArguments().getLong("id"));
        task.request.request();
    }

    public void setDetails(ArrayList<DetailModel> details) {
        // Results that arrive after the fragment's view is gone are dropped, since there is no
        // list left to fill.
        if (getView() == null) {
            return;
        }
        setListAdapter(new ArrayAdapter<DetailModel>(getActivity(), R.layout.list_item_text, details) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Relies on list_item_text being a bare TextView, as the plain ArrayAdapter
                // requires; the text is then replaced with model.text instead of the model's
                // toString.
                TextView row = (TextView) super.getView(position, convertView, parent);
                DetailModel model = getItem(position);
                row.setText(model.text);
                row.setTextColor(getContext().getResources().getColor(model.type == 0 ? R.color.text_gray : R.color.text_dark));
                return row;
            }
        });
    }
}
