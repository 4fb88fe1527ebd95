/*
 * Parcelable Gson model of an entry with an id, a sortname, a count and a total, which may nest
 * child entries of the same type in list, forming a tree. writeToParcel and the Parcel constructor
 * must use the same field order.
 */
package com.evbedor.baby.ui.book.junior.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ErrorTypeEntity implements Parcelable {
    public static final Creator<ErrorTypeEntity> CREATOR = new Creator<ErrorTypeEntity>() {
        @Override
        public ErrorTypeEntity createFromParcel(Parcel source) {
            return new ErrorTypeEntity(source);
        }

        @Override
        public ErrorTypeEntity[] newArray(int size) {
            return new ErrorTypeEntity[size];
        }
    };
    @SerializedName("id")
    public int id;
    @SerializedName("sortname")
    public String sortname;
    @SerializedName("count")
    public int count;
    @SerializedName("total")
    public int total;
    @SerializedName("list")
    public ArrayList<ErrorTypeEntity> list;

    public ErrorTypeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.sortname);
        dest.writeInt(this.count);
        dest.writeInt(this.total);
        // writeList writes each element together with its class, so nested ErrorTypeEntity items
        // go through their own writeToParcel, down the whole tree.
        dest.writeList(this.list);
    }

    protected ErrorTypeEntity(Parcel in) {
        this.id = in.readInt();
        this.sortname = in.readString();
        this.count = in.readInt();
        this.total = in.readInt();
        // readList adds into an existing list, so one must be created first; the class loader lets
        // nested ErrorTypeEntity items be rebuilt through CREATOR.
        this.list = new ArrayList<>();
        in.readList(this.list, ErrorTypeEntity.class.getClassLoader());
    }
}
