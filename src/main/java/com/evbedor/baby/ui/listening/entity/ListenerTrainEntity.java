/*
 * Holds a listening-training listing in two parts. unit_info lists units, each with its child
 * lessons, and term_list lists phases, each with its term entries. UnitInfoBean reports
 * LISTENER_TYPE_TITLE and ChildBean reports LISTENER_TYPE_CONTNET, so both can sit in one
 * ListenerTrainBase list with the units acting as headers. ChildBean is Parcelable, so a lesson
 * can be passed between Android components. TermListBean and PhaseKindListBean return term types 1
 * and 2 for the outer and inner level.
 */
package com.evbedor.baby.ui.listening.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.ui.book.readingtrain.entity.TermBase;

import java.util.List;

public class ListenerTrainEntity {

    public List<UnitInfoBean> unit_info;

    public List<TermListBean> term_list;

    public static class UnitInfoBean implements ListenerTrainBase {
        public int term;
        public int unitid;
        public String title_en;
        public String title_cn;

        /**
         * Nothing here initialises this list, so it stays null unless it is filled in.
         */
        public List<ChildBean> child;

        @Override
        public int getListenerType() {
            return LISTENER_TYPE_TITLE;
        }


        public static class ChildBean implements ListenerTrainBase, Parcelable {
            public int term;
            public int unitid;
            public int lessonid;
            public String title;
            public String thumb;
            public int point;
            public boolean isVip;
            public String title_en;
            public String title_cn;

            @Override
            public int getListenerType() {
                return LISTENER_TYPE_CONTNET;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The field order here is the parcel layout. The Parcel constructor must read in the
             * same order, with isVip last as a single byte.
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
                dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
            }

            public ChildBean() {
            }

            /**
             * Reads the fields back in writeToParcel order. Any nonzero byte becomes true.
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
                this.isVip = in.readByte() != 0;
            }

            /**
             * Android looks up this static CREATOR field to rebuild ChildBean objects and arrays
             * from a Parcel.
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

    public static class TermListBean implements TermBase {
        public String phase_name;

        @Override
        public int getTermType() {
            // 1 marks the phase-group level, while PhaseKindListBean returns 2 for its entries.
            return 1;
        }

        public List<PhaseKindListBean> phase_kind_list;

        public static class PhaseKindListBean implements TermBase {
            public int term;
            public String term_name;
            public int length;
            public int select;

            @Override
            public int getTermType() {
                return 2;
            }

        }
    }
}
