/*
 * Reads a queue record from JSON. Every field, counts included, stays a String through optString,
 * so missing keys show as empty text.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * The queue of one doctor: the number called now and how many wait.
 */
public class SequenceNumModel {

    public String deptName;
    public String doctorName;
    public String currentNo;
    public String waitCount;

    public SequenceNumModel(JSONObject json) {
        deptName = json.optString("dept_name");
        doctorName = json.optString("doctor_name");
        currentNo = json.optString("current_no");
        waitCount = json.optString("wait_count");
    }
}
