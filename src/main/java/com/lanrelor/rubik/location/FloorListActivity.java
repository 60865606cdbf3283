/*
 * Floor list for one building of the hospital map. It parses the map XML named by the hospital_xml
 * theme attribute and collects the floors of every area whose id equals the id extra. That extra
 * defaults to -1, so nothing matches unless an area uses -1. The screen is titled with the keywrod
 * extra.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.yaming.widget.imagemap.ParseMap;
import com.yaming.widget.imagemap.PolyArea;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Utils;

/**
 * The floors of one building of the floor map, and what is on each.
 */
public class FloorListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_floor_list);
        new HeaderView(this).setTitle(getIntent().getStringExtra("keywrod"));
        int id = getIntent().getIntExtra("id", -1);
        List<String> floors = new ArrayList<String>();
        for (PolyArea area : ParseMap.parse(this, Utils.resolveAttr(this, R.attr.hospital_xml))) {
            // Every area sharing the id contributes its floors, in map order.
            if (area.id == id) {
                floors.addAll(area.floors);
            }
        }
        ListView listView = BK.findById(this, R.id.list_view);
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_text, floors));
    }
}
