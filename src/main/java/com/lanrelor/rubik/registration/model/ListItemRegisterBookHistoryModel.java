/*
 * One JSON booking record. optInt gives 0 for a missing or non-numeric id, and optString gives an
 * empty string for missing text, so no field is left null.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * One booking of the user's history.
 */
public class ListItemRegisterBookHistoryModel {

    public int id;
    public String deptName;
    public String doctorName;
    public String visitTime;
    public String status;

    public ListItemRegisterBookHistoryModel(JSONObject json) {
        id = json.optInt("id");
        deptName = json.optString("dept_name");
        doctorName = json.optString("doctor_name");
        visitTime = json.optString("visit_time");
        status = json.optString("status");
    }
}
