/*
 * Department list entry parsed from JSON; its name is the single key that
 * DepartListAdapter$ViewHolder shows.
 */
package com.lanrelor.rubik.doctor02.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;

public class ListItemDepartModel implements FactoryAdapter$AdapterSingleKeyListener {

    public long id;
    public String name;

    public ListItemDepartModel(JSONObject jsonObject) {
        // A missing id parses as 0 and a missing name as an empty string.
        id = jsonObject.optLong("id");
        name = jsonObject.optString("name");
        // "class_name", when present, takes precedence over "name"
        if (jsonObject.has("class_name")) {
            // For example, an object with name A and class_name B ends up with name B.
            name = jsonObject.optString("class_name");
        }
    }

    @Override
    public final String getKey() {
        return name;
    }
}
