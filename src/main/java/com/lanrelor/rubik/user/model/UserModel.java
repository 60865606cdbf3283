/*
 * Holds the profile fields; the JSON constructor fills them, and save writes all but id to
 * AppConfig.
 */
package com.lanrelor.rubik.user.model;

import android.content.Context;

import com.lanrelor.resource.AppConfig;

import org.json.JSONObject;

/**
 * The logged-in user's profile. save keeps it in AppConfig under the keys the screens read.
 */
public class UserModel {

    public String id;
    public String sex;
    public String realName;
    public String idCard;
    public String treateCard;
    public String phone;
    public String address;

    public UserModel() {
    }

    public UserModel(JSONObject json) {
        // optString gives an empty string for a missing key, so no field is null after this
        // constructor; the real name comes from the key "name".
        id = json.optString("id");
        sex = json.optString("sex");
        realName = json.optString("name");
        idCard = json.optString("id_card");
        treateCard = json.optString("treate_card");
        phone = json.optString("phone");
        address = json.optString("address");
    }

    /**
     * With the no-argument constructor every field is still null when it reaches these writes.
     */
    public void save(Context context) {
        AppConfig config = AppConfig.getInstance(context);
        config.save("real_name", realName);
        config.save("id_card", idCard);
        config.save("treate_card", treateCard);
        config.save("addresss", address);
        config.save("user_sex", sex);
        config.save("phone", phone);
    }
}
