/*
 * Gson model of a unit listing. It holds a list type, menu groups that each have a title and child
 * TextChildUnits (the rows shown by ReadUnitOuterAdapter), a list of books with a select value and
 * a length, and a flat list of TextChildUnits. KindListBean can be parcelled. MenuListBean
 * implements StrokeBase and reports the same stroke type for every instance.
 */
package com.evbedor.baby.ui.readaloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.yuwen.strokes.entity.StrokeBase;

import java.util.List;

public class ReadUnitOuter {

    @SerializedName("list_type")
    public int listType;
    @SerializedName("menu_list")
    public List<MenuListBean> menuList;
    @SerializedName("kind_list")
    public List<KindListBean> kindList;
    @SerializedName("text_list")
    public List<TextChildUnit> textList;

    /**
     * One book entry; its only constructor reads from a Parcel, so it is built either from JSON by
     * Gson or by unparcelling.
     */
    public static class KindListBean implements Parcelable {

        @SerializedName("book_id")
        public int bookId;
        @SerializedName("select")
        public int select;
        @SerializedName("book_name")
        public String bookName;

        @SerializedName("length")
        public int length;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as bookId, bookName, select, length, which differs from the field order. The
            // Parcel constructor must read in exactly this sequence.
            dest.writeInt(this.bookId);
            dest.writeString(this.bookName);
            dest.writeInt(this.select);
            dest.writeInt(this.length);
        }

        protected KindListBean(Parcel in) {
            this.bookId = in.readInt();
            this.bookName = in.readString();
            this.select = in.readInt();
            this.length = in.readInt();
        }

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
    }

    public static class MenuListBean implements StrokeBase {

        @SerializedName("book_id")
        public int bookId;
        @SerializedName("unit_id")
        public int unitId;
        @SerializedName("title")
        public String title;
        /**
         * The units of this group, bound in order into the inner list; a clicked inner position
         * indexes into this list.
         */
        @SerializedName("child")
        public List<TextChildUnit> child;


        @Override
        public int getStrokeType() {
            // A constant: every menu group reports 1, whatever its data.
            return 1;
        }
    }
}
