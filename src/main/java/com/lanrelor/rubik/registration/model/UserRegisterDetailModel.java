/*
 * Holds one booking's details copied from a JSON reply object, one public string field per
 * snake_case key. UserBookHistoryDetailTask builds it from the whole U001014 reply and hands it to
 * the detail screen.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * One booking in full. statusFlag "Y" or "0" means it can still be cancelled.
 */
public class UserRegisterDetailModel {

    public String statusFlag;
    public String deptName;
    public String doctorName;
    public String visitTime;
    public String fee;
    public String sequenceCode;
    public String patientName;
    public String treateCard;
    public String idCard;
    public String phone;
    public String status;

    /**
     * optString gives an empty string for a missing key, so no field is ever null after this
     * constructor. A null json throws a NullPointerException on the first read.
     */
    public UserRegisterDetailModel(JSONObject json) {
        statusFlag = json.optString("status_flag");
        deptName = json.optString("dept_name");
        doctorName = json.optString("doctor_name");
        visitTime = json.optString("visit_time");
        fee = json.optString("fee");
        sequenceCode = json.optString("sequence_code");
        patientName = json.optString("patient_name");
        treateCard = json.optString("treate_card");
        idCard = json.optString("id_card");
        phone = json.optString("phone");
        status = json.optString("status");
    }
}
