/*
 * Filters the adapter's diseases on a worker thread by a case-insensitive substring of the name,
 * then swaps the visible list on the UI thread. The first run copies the current items into
 * originalList, so every later filter works from that full copy rather than from an already
 * narrowed list. The adapter's lock guards each copy.
 */
package com.lanrelor.rubik.disease.adapter;

import android.annotation.SuppressLint;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.model.Disease;

@SuppressLint("DefaultLocale")
class DiseaseLetterAdapter$DiseaseLetterFilter extends Filter {

    final DiseaseLetterAdapter adapter;

    protected FilterResults performFiltering(CharSequence prefix)
    {
        FilterResults results = new FilterResults();
        if(adapter.originalList == null)
        {
            synchronized (adapter.lock)
            {
                adapter.originalList = new ArrayList(adapter.items);
            }
        }
        // A null or empty constraint restores a copy of the full list.
        if(prefix == null || prefix.length() == 0)
        {
            ArrayList allValues;
            synchronized (adapter.lock)
            {
                allValues = new ArrayList(adapter.originalList);
            }
            results.values = allValues;
            results.count = allValues.size();
        } else
        {
            String prefixString = prefix.toString().toLowerCase();
            ArrayList values;
            synchronized (adapter.lock)
            {
                values = new ArrayList(adapter.originalList);
            }

            int count = values.size();
            ArrayList newValues = new ArrayList();
            for(int i = 0; i < count; i++)
            {
                Disease disease = (Disease)values.get(i);
                // This is a substring match, not a prefix match: "fe" matches both "Fever" and
                // "Yellow fever".
                if(disease.name.toLowerCase().contains(prefixString))
                    newValues.add(disease);
            }

            results.values = newValues;
            results.count = newValues.size();
        }
        return results;
    }

    protected void publishResults(CharSequence constraint, FilterResults results)
    {
        adapter.items = (List) results.values;
        // Only this branch goes through the adapter's notifyDataSetChanged override, which
        // recomputes the section positions for the new items.
        if(results.count > 0)
            adapter.notifyDataSetChanged();
        else
            adapter.notifyDataSetInvalidated();
    }

    DiseaseLetterAdapter$DiseaseLetterFilter(DiseaseLetterAdapter letterAdapter)
    {
        super();
        adapter = letterAdapter;
    }

}
