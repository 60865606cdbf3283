/*
 * Parses the code and name from a JSON object; missing keys become empty strings instead of
 * throwing exceptions.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * A department that takes bookings: its code and name.
 */
public class ListItemRegisterDepartModel {

    public String code;
    public String name;

    public ListItemRegisterDepartModel(JSONObject json) {
        code = json.optString("code");
        name = json.optString("name");
    }
}
