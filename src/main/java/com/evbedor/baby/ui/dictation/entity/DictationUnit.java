/*
 * Models one unit of a book as Gson builds it from bookid, unitid, section and child, with
 * ChildBean entries as the items under it. Both types implement IUnit, so both can be handled as
 * IUnit and told apart by getShowType, which returns 1 for a unit and 0 for a child. Both also
 * travel through a Parcel, each reading its fields back in the order it wrote them.
 */
package com.evbedor.baby.ui.dictation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.dubbing.entity.IUnit;

import java.util.ArrayList;
import java.util.List;

public class DictationUnit implements Parcelable, IUnit {

    @SerializedName("bookid")
    public int bookid;

    @SerializedName("unitid")
    public int unitid;

    @SerializedName("section")
    public String section;

    @SerializedName("child")
    public List<ChildBean> child;

    public DictationUnit() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bookid);
        dest.writeInt(this.unitid);
        dest.writeString(this.section);
        // writeList writes each child together with its class name, so the reader needs a class
        // loader that can find ChildBean.
        dest.writeList(this.child);
    }

    protected DictationUnit(Parcel in) {
        this.bookid = in.readInt();
        this.unitid = in.readInt();
        this.section = in.readString();
        // A fresh list is created first because readList appends into the list it is given rather
        // than returning a new one.
        this.child = new ArrayList<DictationUnit.ChildBean>();
        in.readList(this.child, DictationUnit.ChildBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<DictationUnit> CREATOR = new Parcelable.Creator<DictationUnit>() {
        @Override
        public DictationUnit createFromParcel(Parcel source) {
            return new DictationUnit(source);
        }

        @Override
        public DictationUnit[] newArray(int size) {
            return new DictationUnit[size];
        }
    };

    /**
     * Returns 1 to mark a unit, against 0 for ChildBean.
     */
    @Override
    public int getShowType() {
        return 1;
    }

    /**
     * Holds one section entry of the unit, carrying its own copies of the book and unit ids plus
     * guide ids, a word count and a point value.
     */
    public static class ChildBean implements Parcelable, IUnit {
        public int lastStudy;
        public String section;
        public int guide_top_id;
        public int guide_id;
        public int bookid;
        public int unitid;
        public int sectionid;
        public String two_section;
        public int words_num;
        public int point;

        public ChildBean() {
        }

        @Override
        public int getShowType() {
            return 0;
        }

        /**
         * Writes eight fields. lastStudy and section are not written, so a ChildBean rebuilt from
         * a Parcel has lastStudy 0 and section null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.guide_top_id);
            dest.writeInt(this.guide_id);
            dest.writeInt(this.bookid);
            dest.writeInt(this.unitid);
            dest.writeInt(this.sectionid);
            dest.writeString(this.two_section);
            dest.writeInt(this.words_num);
            dest.writeInt(this.point);
        }

        /**
         * Reads five ints, then a string, then two ints, matching writeToParcel's order exactly.
         */
        protected ChildBean(Parcel in) {
            this.guide_top_id = in.readInt();
            this.guide_id = in.readInt();
            this.bookid = in.readInt();
            this.unitid = in.readInt();
            this.sectionid = in.readInt();
            this.two_section = in.readString();
            this.words_num = in.readInt();
            this.point = in.readInt();
        }

        public static final Creator<ChildBean> CREATOR = new Creator<ChildBean>() {
            @Override
            public ChildBean createFromParcel(Parcel in) {
                return new ChildBean(in);
            }

            @Override
            public ChildBean[] newArray(int size) {
                return new ChildBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

}
