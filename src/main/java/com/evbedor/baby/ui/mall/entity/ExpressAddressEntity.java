/*
 * Holds a delivery address: contact, three region ids and titles, street address and zip code. It
 * also holds the chosen position at each region level, and can be written to a Parcel and rebuilt
 * from it. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order.
 */
package com.evbedor.baby.ui.mall.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressAddressEntity implements Parcelable {

    public String name;
    public String mobile;
    public int id;
    public int two_id;
    public int three_id;
    public String title;
    public String two_title;
    public String three_title;
    public String address;
    public String zip_code;

    /**
     * Positions of the chosen entries at each region level; they are parceled together with the
     * address fields.
     */
    public int provinceCheckPosition;
    public int cityCheckPosition;
    public int regionCheckPosition;

    public ExpressAddressEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeInt(id);
        dest.writeInt(two_id);
        dest.writeInt(three_id);
        dest.writeString(title);
        dest.writeString(two_title);
        dest.writeString(three_title);
        dest.writeString(address);
        dest.writeString(zip_code);
        dest.writeInt(provinceCheckPosition);
        dest.writeInt(cityCheckPosition);
        // The constructor reads in exactly this sequence. Adding a field means adding it at the
        // same place in both methods; otherwise every later value is read into the wrong field.
        dest.writeInt(regionCheckPosition);
    }

    protected ExpressAddressEntity(Parcel in) {
        name = in.readString();
        mobile = in.readString();
        id = in.readInt();
        two_id = in.readInt();
        three_id = in.readInt();
        title = in.readString();
        two_title = in.readString();
        three_title = in.readString();
        address = in.readString();
        zip_code = in.readString();
        provinceCheckPosition = in.readInt();
        cityCheckPosition = in.readInt();
        regionCheckPosition = in.readInt();

    }

    /**
     * Used by the Parcelable mechanism to rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Creator<ExpressAddressEntity> CREATOR = new Creator<ExpressAddressEntity>() {
        @Override
        public ExpressAddressEntity createFromParcel(Parcel source) {
            return new ExpressAddressEntity(source);
        }

        @Override
        public ExpressAddressEntity[] newArray(int size) {
            return new ExpressAddressEntity[size];
        }
    };
}
