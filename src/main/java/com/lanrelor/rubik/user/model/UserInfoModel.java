/*
 * Profile built from a server answer exactly as UserModel reads it, with no fields added.
 */
package com.lanrelor.rubik.user.model;

import org.json.JSONObject;

/**
 * The profile as the server answers it, read by the same keys as the logged-in user's.
 */
public class UserInfoModel extends UserModel {

    public UserInfoModel(JSONObject json) {
        super(json);
    }
}
