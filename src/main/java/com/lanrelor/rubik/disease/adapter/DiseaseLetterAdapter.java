/*
 * Backs a sticky-header, fast-scroll list of diseases grouped by the first character of each
 * sortKey, and filters it through the companion filter class. The section arrays are derived from
 * the current items in the constructor and again after every notifyDataSetChanged, so they follow
 * whatever list is visible, filtered or not. Items are expected to be ordered by sortKey already;
 * a letter that reappears later starts a new section. Once a filter has run, addAll writes into
 * originalList, the full unfiltered copy, instead of the shown items.
 */
package com.lanrelor.rubik.disease.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;

import com.lanrelor.rubik.disease.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;
import zj.health.patient.model.Disease;

@SuppressLint("DefaultLocale")
@SuppressWarnings({ "unchecked" ,"rawtypes", "unused"})
public class DiseaseLetterAdapter extends FactoryAdapter<Disease> implements Filterable,
        SectionIndexer,
        StickyListHeadersAdapter {

    private DiseaseLetterAdapter$DiseaseLetterFilter filter;
    private Character[] sectionLetters;
    private int[] sectionPositions;
    // Guards originalList, which the filter copies on a worker thread.
    final Object lock = new Object();
    // Null until the first filter run; after that it holds the full list.
    ArrayList originalList;
    // Set by the first notifyDataSetChanged; addAll refreshes only after that has happened.
    private boolean dataChanged;

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_singel_key;
    }

    public DiseaseLetterAdapter(Context context, List<Disease> list) {
        super(context, list);
        this.sectionPositions=computeSectionPositions();
    }

    // For sortKeys "apple", "ant", "bee", "cat", the positions become [0, 2, 3] and the letters
    // [a, b, c]. Each sortKey needs at least one character.
    private int[] computeSectionPositions() {
        ArrayList<Integer> sectionPositions = new ArrayList<Integer>();
        ArrayList<Character> sectionLetters = new ArrayList<Character>();
        char lastLetter = 0;

        if(items == null || items.isEmpty()) {
            return new int[0];
        }

        lastLetter = items.get(0).sortKey.charAt(0);
        sectionPositions.add(0);
        sectionLetters.add(lastLetter);

        for(int i = 1; i < items.size(); i++) {
            char letter = items.get(i).sortKey.charAt(0);
            if(letter != lastLetter) {
                lastLetter = letter;
                sectionLetters.add(lastLetter);
                sectionPositions.add(i);
            }
        }
        int[] numbers = new int[sectionPositions.size()];
        for(int i = 0; i < sectionPositions.size(); i++) {
            numbers[i] = sectionPositions.get(i);
        }

        this.sectionLetters = new Character[sectionLetters.size()];
        for(int i = 0; i < sectionLetters.size(); i++) {
            this.sectionLetters[i] = sectionLetters.get(i);
        }

        return numbers;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        dataChanged = true;
        this.sectionPositions=computeSectionPositions();
    }

    @Override
    public final void addAll(Collection<Disease> diseases) {
        synchronized (this.lock) {
            if (this.originalList != null) {
                this.originalList.addAll(diseases);
                // The new diseases go only to the full list; they reach the shown items when a
                // filter next publishes.
                if (this.dataChanged) {
                    notifyDataSetChanged();
                }
            } else {
                super.addAll(diseases);
            }
        }
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new DiseaseLetterAdapter$ViewHolder(this, view);
    }

    @Override
    public final View getHeaderView(int position, View header, ViewGroup parent) {
        DiseaseLetterAdapter$HeaderViewHolder holder;
        if (header == null) {
            header = inflater.inflate(R.layout.list_item_sticky_header, parent, false);
            holder = new DiseaseLetterAdapter$HeaderViewHolder(header);
            header.setTag(holder);
        } else {
            holder = (DiseaseLetterAdapter$HeaderViewHolder) header.getTag();
        }
        Disease item = getItem(position);
        holder.text.setText(item.headerText);
        return header;
    }

    @Override
    public final long getHeaderId(int position) {
        Disease item = getItem(position);
        // The header id is the char code of the sortKey's first character, for example 97 for 'a',
        // so every row in a section shares one header.
        return item.sortKey.charAt(0);
    }

    @Override
    public Object[] getSections() {
        return sectionLetters;
    }


    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections are clamped: with positions [0, 2, 3], section 5 becomes 2 and
        // returns 3.
        if (section >= sectionPositions.length) {
            section = sectionPositions.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return sectionPositions[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the section just before the first start that lies beyond the position: with [0,
        // 2, 3], position 2 gives 1 and position 7 gives 2.
        for (int i = 0; i < sectionPositions.length; i++) {
            if (position < sectionPositions[i]) {
                return i - 1;
            }
        }
        return sectionPositions.length - 1;
    }

    @Override
    public Filter getFilter() {
        // The adapter creates one filter on first request, so all searches share the same
        // originalList state.
        if (filter == null)
            filter = new DiseaseLetterAdapter$DiseaseLetterFilter(this);
        return filter;
    }

}
