/*
 * Carries a location (two coordinates plus a name and an address) between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor must handle the four fields in the
 * same order, doubles first. CREATOR is the static field Android looks up to rebuild instances.
 */
package com.lanrelor.rubik.location.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where the hospital is: its coordinates, name and address.
 */
public class HospitalLocationModel implements Parcelable {

    public double latitude;
    public double longitude;
    public String name;
    public String address;

    /**
     * Empty constructor for code that fills the public fields directly; the doubles start at 0.0
     * and the strings at null.
     */
    public HospitalLocationModel() {
    }

    private HospitalLocationModel(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        name = in.readString();
        address = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeString(name);
        out.writeString(address);
    }

    public static final Creator<HospitalLocationModel> CREATOR = new Creator<HospitalLocationModel>() {
        @Override
        public HospitalLocationModel createFromParcel(Parcel in) {
            return new HospitalLocationModel(in);
        }

        @Override
        public HospitalLocationModel[] newArray(int size) {
            return new HospitalLocationModel[size];
        }
    };
}
