/*
 * Parsed from JSON with optString, so a missing doctor_id, doctor_name or doctor_position becomes
 * an empty string. The adapter shows only the name and position.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * A doctor who takes bookings in a department.
 */
public class ListItemRegisterDoctorModel {

    public String doctorId;
    public String doctorName;
    public String doctorPosition;

    public ListItemRegisterDoctorModel(JSONObject json) {
        doctorId = json.optString("doctor_id");
        doctorName = json.optString("doctor_name");
        doctorPosition = json.optString("doctor_position");
    }
}
