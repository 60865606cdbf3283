/*
 * Built either from a JSON object or from a Parcel. optString returns an empty string for a
 * missing key, so parsed fields are never null. The Parcel side writes time and then source, and
 * reads them back in that order.
 */
package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One bookable number of a schedule: its time ("08:30:00", may be empty) and the source the
 * booking sends.
 */
public class DoctorScheduleTimePair implements Parcelable {

    public String time;
    public String source;

    public DoctorScheduleTimePair(JSONObject json) {
        time = json.optString("time");
        source = json.optString("source");
    }

    private DoctorScheduleTimePair(Parcel in) {
        time = in.readString();
        source = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(time);
        out.writeString(source);
    }

    /**
     * ListItemRegisterDoctorSchedule's Parcel constructor passes this to createTypedArrayList to
     * rebuild its list of pairs.
     */
    public static final Creator<DoctorScheduleTimePair> CREATOR = new Creator<DoctorScheduleTimePair>() {
        @Override
        public DoctorScheduleTimePair createFromParcel(Parcel in) {
            return new DoctorScheduleTimePair(in);
        }

        @Override
        public DoctorScheduleTimePair[] newArray(int size) {
            return new DoctorScheduleTimePair[size];
        }
    };
}
