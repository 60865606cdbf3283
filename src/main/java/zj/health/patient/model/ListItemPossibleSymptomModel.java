/*
 * Carries one answered self-check symptom between components as a Parcelable. equals and hashCode
 * both use only id, so collections treat two answers for the same symptom as one item, whatever
 * their names or chosen options.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A symptom of the self-check with the options answered for it. Two are equal when their ids are.
 */
public class ListItemPossibleSymptomModel implements Parcelable {

    public long id;
    public String name;
    /** The chosen options' ids, comma-separated. */
    public String optionIds;

    public ListItemPossibleSymptomModel(long id, String name, String optionIds) {
        this.id = id;
        this.name = name;
        this.optionIds = optionIds;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListItemPossibleSymptomModel && ((ListItemPossibleSymptomModel) other).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the same way Long.hashCode does, so equal ids give equal
        // hashes, as equals requires.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order long, string, string must match the reads in CREATOR.createFromParcel, which
        // pass them straight into the constructor in that order.
        out.writeLong(id);
        out.writeString(name);
        out.writeString(optionIds);
    }

    public static final Creator<ListItemPossibleSymptomModel> CREATOR = new Creator<ListItemPossibleSymptomModel>() {
        @Override
        public ListItemPossibleSymptomModel createFromParcel(Parcel in) {
            return new ListItemPossibleSymptomModel(in.readLong(), in.readString(), in.readString());
        }

        @Override
        public ListItemPossibleSymptomModel[] newArray(int size) {
            return new ListItemPossibleSymptomModel[size];
        }
    };
}
