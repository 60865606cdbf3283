/*
 * Parsed from a schedule JSON object, then handed between activities as a Parcelable intent extra.
 * The five strings use optString, so they are empty rather than null when missing. The time pairs
 * come from the "time_pairs" array through ParseUtil.parseList. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them: five strings, then the typed list.
 */
package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONObject;

import zj.health.patient.utils.ParseUtil;

/**
 * One schedule of a doctor: day, period, fees and the numbers still free.
 */
public class ListItemRegisterDoctorSchedule implements Parcelable {

    public String id;
    public String fee;
    public String serviceFee;
    public String date;
    public String period;
    /**
     * RegisterActivity$2 indexes this list with the tapped position among the time choices, so the
     * displayed order must match it.
     */
    public List<DoctorScheduleTimePair> timePairs;

    public ListItemRegisterDoctorSchedule(JSONObject json) {
        id = json.optString("id");
        fee = json.optString("fee");
        serviceFee = json.optString("service_fee");
        date = json.optString("date");
        period = json.optString("period");
        timePairs = ParseUtil.parseList(null, json.optJSONArray("time_pairs"), DoctorScheduleTimePair.class);
    }

    private ListItemRegisterDoctorSchedule(Parcel in) {
        id = in.readString();
        fee = in.readString();
        serviceFee = in.readString();
        date = in.readString();
        period = in.readString();
        timePairs = in.createTypedArrayList(DoctorScheduleTimePair.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(fee);
        out.writeString(serviceFee);
        out.writeString(date);
        out.writeString(period);
        // A null list is written as a marker, and createTypedArrayList reads it back as null, so
        // an absent list survives the trip.
        out.writeTypedList(timePairs);
    }

    public static final Creator<ListItemRegisterDoctorSchedule> CREATOR = new Creator<ListItemRegisterDoctorSchedule>() {
        @Override
        public ListItemRegisterDoctorSchedule createFromParcel(Parcel in) {
            return new ListItemRegisterDoctorSchedule(in);
        }

        @Override
        public ListItemRegisterDoctorSchedule[] newArray(int size) {
            return new ListItemRegisterDoctorSchedule[size];
        }
    };
}
