/*
 * Doctor row record filled from a JSON object with optLong and optString, so an absent key gives 0
 * or an empty string; goodAt is read from especial_skill.
 */
package com.lanrelor.rubik.doctor02.model;

import org.json.JSONObject;

public class ListItemDoctor {
    public long id;
    public String name, photo, position, goodAt;

    public ListItemDoctor(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
        photo = json.optString("photo");
        position = json.optString("position");
        goodAt = json.optString("especial_skill");
    }
}
