/*
 * Built from a JSON object: a missing id reads as 0 and a missing name as an empty string.
 */
package com.lanrelor.rubik.healthpedia.model;

import org.json.JSONObject;

/**
 * A vaccine of the search list.
 */
public class ListItemVaccineModel {

    public long id;
    public String name;

    public ListItemVaccineModel(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
    }
}
