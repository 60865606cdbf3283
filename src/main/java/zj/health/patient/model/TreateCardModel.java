/*
 * Holds a bound treatment card read from a server JSON object and passes it between components as
 * a Parcelable. The JSON constructor is also reached reflectively through ParseUtil.parseList when
 * GetTreateCardListTask parses its reply.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A treatment card bound to the account: the patient's name, phone, ID card and card number.
 */
public class TreateCardModel implements Parcelable {

    public String name;
    public String phone;
    public String idCard;
    public String cardNo;

    public TreateCardModel(JSONObject json) {
        name = json.optString("name");
        phone = json.optString("phone");
        idCard = json.optString("id_card");
        // Unlike the other fields, a missing card_no stays null rather than becoming an empty
        // string, and GetTreateCardListTask checks for that null before comparing numbers.
        cardNo = json.optString("card_no", null);
    }

    /**
     * Reads in the same order writeToParcel writes: name, phone, idCard, cardNo.
     */
    private TreateCardModel(Parcel in) {
        name = in.readString();
        phone = in.readString();
        idCard = in.readString();
        cardNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(phone);
        out.writeString(idCard);
        out.writeString(cardNo);
    }

    public static final Creator<TreateCardModel> CREATOR = new Creator<TreateCardModel>() {
        @Override
        public TreateCardModel createFromParcel(Parcel in) {
            return new TreateCardModel(in);
        }

        @Override
        public TreateCardModel[] newArray(int size) {
            return new TreateCardModel[size];
        }
    };
}
