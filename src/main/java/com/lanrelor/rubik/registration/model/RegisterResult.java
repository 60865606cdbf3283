/*
 * Reads the booking id from the reply; optInt yields 0 when the id is missing.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * The answer to a booking: the booking's id.
 */
public class RegisterResult {

    public int id;

    public RegisterResult(JSONObject json) {
        id = json.optInt("id");
    }
}
