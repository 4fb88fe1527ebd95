/*
 * Holds composition home data parsed with Gson: a list of book kinds and a list of menu units.
 * Each field is mapped from the snake_case JSON key named in its SerializedName annotation.
 */
package com.evbedor.baby.yuwen.position.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CnCompositionHome {

    @SerializedName("kind_list")
    public List<KindListBean> kindList;
    @SerializedName("menu_list")
    public List<MenuListBean> menuList;


    /**
     * Only this nested type is Parcelable, so it alone can go into a Bundle or Intent. Fields are
     * written and read in the order bookId, bookName, select, length, and both sides must change
     * together.
     */
    public static class KindListBean implements Parcelable {

        public static final Creator<KindListBean> CREATOR = new Creator<KindListBean>() {
            @Override
            public KindListBean createFromParcel(Parcel in) {
                return new KindListBean(in);
            }

            @Override
            public KindListBean[] newArray(int size) {
                return new KindListBean[size];
            }
        };
        @SerializedName("book_id")
        public int bookId;
        @SerializedName("book_name")
        public String bookName;
        @SerializedName("select")
        public int select;
        @SerializedName("length")
        public int length;

        /**
         * Reads back in the same order writeToParcel uses; a mismatch shifts every later value.
         */
        protected KindListBean(Parcel in) {
            bookId = in.readInt();
            bookName = in.readString();
            select = in.readInt();
            length = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(bookId);
            parcel.writeString(bookName);
            parcel.writeInt(select);
            parcel.writeInt(length);
        }
    }

    /**
     * A Gson-mapped menu unit. Unlike KindListBean it cannot be written to a Parcel, and child
     * holds its nested UnitChild entries.
     */
    public static class MenuListBean {

        @SerializedName("book_id")
        public int bookId;
        @SerializedName("unit_id")
        public int unitId;
        @SerializedName("title")
        public String title;
        @SerializedName("child")
        public List<UnitChild> child;


    }
}
