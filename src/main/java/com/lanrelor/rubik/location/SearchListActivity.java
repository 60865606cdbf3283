/*
 * Search over the hospital map: every area contributes its name plus one "name floor" entry per
 * floor, and onSearch shows the entries containing the typed text. texts and owners are parallel
 * lists built once. shown is rebuilt along with the adapter on each search, so a tapped position
 * finds its area. That area then opens FloorListActivity with its id and name.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.yaming.widget.imagemap.ParseMap;
import com.yaming.widget.imagemap.PolyArea;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.CustomSearchView$OnSearchListener;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Utils;

/**
 * Finds a building or a room of the floor map by typing; a tap opens the building's floors.
 */
public class SearchListActivity extends BaseActivity implements CustomSearchView$OnSearchListener {

    private final List<String> texts = new ArrayList<String>();
    private final List<PolyArea> owners = new ArrayList<PolyArea>();
    private final List<PolyArea> shown = new ArrayList<PolyArea>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_floor_search);
        new HeaderView(this).setTitle(R.string.hospital_search_title);
        for (PolyArea area : ParseMap.parse(this, Utils.resolveAttr(this, R.attr.hospital_xml))) {
            texts.add(area.name);
            owners.add(area);
            // Example: area "Block A" with floors 1F and 2F adds "Block A", "Block A 1F" and
            // "Block A 2F", all owned by that area.
            for (String floor : area.floors) {
                texts.add(area.name + " " + floor);
                owners.add(area);
            }
        }
        adapter = new ArrayAdapter<String>(this, R.layout.list_item_text, new ArrayList<String>());
        ListView listView = BK.findById(this, R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PolyArea area = shown.get(position);
                Intent intent = new Intent(SearchListActivity.this, FloorListActivity.class);
                intent.putExtra("id", area.id);
                intent.putExtra("keywrod", area.name);
                startActivity(intent);
            }
        });
        CustomSearchView searchView = new CustomSearchView(this);
        searchView.setup(true).setHint(R.string.hospital_search_tip).listener = this;
        // An empty text matches every entry, so this call fills the list before anything is typed.
        onSearch("");
    }

    @Override
    public final void onSearch(String text) {
        adapter.clear();
        shown.clear();
        for (int i = 0; i < texts.size(); i++) {
            // A case-sensitive substring match; the adapter and shown are cleared and refilled
            // together, so their positions always line up.
            if (texts.get(i).contains(text)) {
                adapter.add(texts.get(i));
                shown.add(owners.get(i));
            }
        }
    }
}
