/*
 * Models a phase-level JSON response for Gson: a phase name and a list of PhaseKindListBean, each
 * with term fields and a list of ChildListBean book entries. Only PhaseKindListBean is Parcelable;
 * the outer class is not. ChildListBean is Serializable instead, so its items travel inside the
 * Parcel through Java serialization via writeList.
 */
package com.evbedor.baby.ui.composition.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompositionUnitTop {
    @SerializedName("phase_name")
    public String phaseName;
    @SerializedName("phase_kind_list")
    public List<PhaseKindListBean> phaseKindList;

    public static class PhaseKindListBean implements Parcelable{
        @SerializedName("term")
        public int term;
        @SerializedName("term_name")
        public String termName;
        @SerializedName("select")
        public int select;
        @SerializedName("length")
        public int length;
        @SerializedName("user_cnt")
        public int user_cnt;
        @SerializedName("level")
        public int level;
        @SerializedName("child_list")
        public List<ChildListBean> childList;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.term);
            dest.writeString(this.termName);
            dest.writeInt(this.select);
            dest.writeInt(this.length);
            dest.writeInt(this.user_cnt);
            dest.writeInt(this.level);
            // writeList tags each element with its type; because ChildListBean is Serializable,
            // each item is written through Java serialization rather than a CREATOR.
            dest.writeList(this.childList);
        }

        public PhaseKindListBean() {
        }

        protected PhaseKindListBean(Parcel in) {
            this.term = in.readInt();
            this.termName = in.readString();
            this.select = in.readInt();
            this.length = in.readInt();
            this.user_cnt = in.readInt();
            this.level = in.readInt();
            // readList fills a list that already exists, so a new ArrayList is made first; after
            // unparceling childList is always an ArrayList, whatever List type was written.
            this.childList = new ArrayList<ChildListBean>();
            // ChildListBean's class loader is passed so the serialized items can be resolved back
            // to that class.
            in.readList(this.childList, ChildListBean.class.getClassLoader());
        }

        public static final Creator<PhaseKindListBean> CREATOR = new Creator<PhaseKindListBean>() {
            @Override
            public PhaseKindListBean createFromParcel(Parcel source) {
                return new PhaseKindListBean(source);
            }

            @Override
            public PhaseKindListBean[] newArray(int size) {
                return new PhaseKindListBean[size];
            }
        };
    }

    /**
     * Serializable rather than Parcelable; PhaseKindListBean relies on this when it writes its
     * childList with writeList.
     */
    public static class ChildListBean implements Serializable {
        @SerializedName("bookid")
        public int bookid;
        @SerializedName("term")
        public int term;
        @SerializedName("title")
        public String title;

    }
}
