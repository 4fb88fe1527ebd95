/*
 * Gson-mapped model for a reading-training catalogue: terms grouped under phase names, units that
 * each hold lesson children, and a user count. Each nested bean reports a fixed type code through
 * TermBase or ReadTrainBase, so items of different levels placed in one list can be told apart by
 * that code. Only ChildBean is Parcelable, so a single lesson can be passed through an Intent or
 * Bundle.
 */
package com.evbedor.baby.ui.book.readingtrain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReadTrainEntity {

    public List<TermListBean> term_list;

    public List<UnitInfoBean> unit_info;

    @SerializedName("user_cnt")
    public int user_cnt;

    /**
     * A phase entry reports TERM_TYPE_TITLE, while its PhaseKindListBean entries report
     * TERM_TYPE_CONTENT, so a phase and its kinds can sit in one flat list and be rendered
     * differently.
     */
    public static class TermListBean implements TermBase {


        public String phase_name;

        public List<PhaseKindListBean> phase_kind_list;

        @Override
        public int getTermType() {
            return TermBase.TERM_TYPE_TITLE;
        }

        public static class PhaseKindListBean implements TermBase {

            public int term;
            public int select;
            public int length;
            public String term_name;

            @Override
            public int getTermType() {
                return TermBase.TERM_TYPE_CONTENT;
            }
        }
    }

    /**
     * A unit reports LISTENER_TYPE_TITLE and its ChildBean lessons report LISTENER_TYPE_CONTNET,
     * which allows units and lessons to share one list.
     */
    public static class UnitInfoBean implements ReadTrainBase {


        public String title_cn;
        public String title_en;
        public int unitid;
        public int term;

        public List<ChildBean> child;

        @Override
        public int getListenerType() {
            return ReadTrainBase.LISTENER_TYPE_TITLE;
        }

        public static class ChildBean implements ReadTrainBase, Parcelable {


            public int unitid;
            public String title_cn;
            public String thumb;
            public int term;
            public String title;
            public int point;
            public int lessonid;
            public String title_en;
            public boolean isFree;

            @Override
            public int getListenerType() {
                return ReadTrainBase.LISTENER_TYPE_CONTNET;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcel values carry no names, so the Parcel constructor must read them in exactly
             * this order: term, unitid, lessonid, title, thumb, point, title_en, title_cn. isFree
             * is not written, so a ChildBean rebuilt from a Parcel has isFree false.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.term);
                dest.writeInt(this.unitid);
                dest.writeInt(this.lessonid);
                dest.writeString(this.title);
                dest.writeString(this.thumb);
                dest.writeInt(this.point);
                dest.writeString(this.title_en);
                dest.writeString(this.title_cn);
            }

            public ChildBean() {
            }

            /**
             * Reads fields in the same order writeToParcel wrote them; swapping two int reads
             * would silently mix up term, unitid or lessonid.
             */
            protected ChildBean(Parcel in) {
                this.term = in.readInt();
                this.unitid = in.readInt();
                this.lessonid = in.readInt();
                this.title = in.readString();
                this.thumb = in.readString();
                this.point = in.readInt();
                this.title_en = in.readString();
                this.title_cn = in.readString();
            }

            /**
             * Parcelable requires this static CREATOR field to rebuild single instances and
             * arrays.
             */
            public static final Parcelable.Creator<ChildBean> CREATOR = new Parcelable.Creator<ChildBean>() {
                @Override
                public ChildBean createFromParcel(Parcel source) {
                    return new ChildBean(source);
                }

                @Override
                public ChildBean[] newArray(int size) {
                    return new ChildBean[size];
                }
            };
        }
    }
}
