/*
 * Extends the list doctor record with sex, place, time and register fee, all read from the same
 * JSON object; a missing key becomes an empty string.
 */
package com.lanrelor.rubik.doctor02.model;

import org.json.JSONObject;

public class DoctorDetail extends ListItemDoctor {

    public String sex;
    public String place;
    public String time;
    public String registerFee;

    /**
     * json must not be null, because the super constructor calls optLong on it.
     */
    public DoctorDetail(JSONObject json) {
        super(json);
        sex = json.optString("sex");
        place = json.optString("place");
        // The JSON key here is timeStr.
        time = json.optString("timeStr");
        registerFee = json.optString("register_fee");
    }
}
