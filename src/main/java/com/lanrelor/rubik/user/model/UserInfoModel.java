package com.lanrelor.rubik.user.model;

import org.json.JSONObject;

/**
 * The profile as the server answers it.
 */
public class UserInfoModel {

    public String id;
    public String sex;
    public String realName;
    public String idCard;
    public String treateCard;
    public String phone;
    public String address;

    public UserInfoModel(JSONObject json) {
        id = json.optString("id");
        sex = json.optString("sex");
        realName = json.optString("name");
        idCard = json.optString("id_card");
        treateCard = json.optString("treate_card");
        phone = json.optString("phone");
        address = json.optString("address");
    }
}
