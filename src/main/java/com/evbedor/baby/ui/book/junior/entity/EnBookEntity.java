/*
 * Gson-mapped model of a book: top-level fields from the JSON plus a list of units, each unit
 * holding its child entries. Units and children both implement IUnit and return different show
 * types, 1 for a unit and 0 for a child. Only ChildBean is Parcelable, and its writeToParcel and
 * its Parcel constructor must keep the same field order.
 */
package com.evbedor.baby.ui.book.junior.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.dubbing.entity.IUnit;

import java.util.List;

/**
 * 功能描述：一个封装EnBookEntity对象的类
 */

public class EnBookEntity {

    /*教材id*/
    @SerializedName("book_id") public int bookId;


    /*教材简称，如：人教版*/
    @SerializedName("shortname") public String shortname;

    /*年级*/
    @SerializedName("grade") public int grade;

    @SerializedName("ico") public String ico;

    @SerializedName("txt_total") public int txtTotal;

    @SerializedName("is_ting") public int isTing;

    @SerializedName("is_kouyu") public int isKouyu;

    @SerializedName("is_exam") public int isExam;

    /**
     * Stays null when the JSON has no unit_list key, since Gson only sets fields that are present
     * in the input.
     */
    @SerializedName("unit_list") public List<UnitListBean> unitList;


    @SerializedName("press_shortname") public String pressShortname;
    /*教材名称*/
    @SerializedName("name") public String name;


    /**
     * Holds one top-level unit and its children; it is not Parcelable, so only ChildBean items can
     * be written to a Parcel.
     */
    public static class UnitListBean implements IUnit {
        /**
         * top_unit_id : 1
         * top_unit_name : Unit 1
         * child : [{"two_unit_id":0,"three_unit_id":0,"three_unit_name":"","top_unit_id":0,"top_unit_name":"","point":0,"is_more":0,"is_mokao":0,"book_id":0,"is_unit":0},{"two_unit_id":0,"three_unit_id":0,"three_unit_name":"Lesson 1","top_unit_id":0,"top_unit_name":"","point":0,"is_more":0,"is_mokao":1,"book_id":0,"is_unit":1},{"two_unit_id":0,"three_unit_id":0,"three_unit_name":"Lesson 2","top_unit_id":0,"top_unit_name":"","point":0,"is_more":0,"is_mokao":1,"book_id":0,"is_unit":1},{"two_unit_id":0,"three_unit_id":0,"three_unit_name":"Lesson 3","top_unit_id":0,"top_unit_name":"","point":0,"is_more":0,"is_mokao":1,"book_id":0,"is_unit":1}]
         * rank : 2
         */

        @SerializedName("top_unit_id")
        public int topUnitId;
        @SerializedName("top_unit_name")
        public String topUnitName;
        @SerializedName("rank")
        public int rank;
        @SerializedName("child")
        public List<ChildBean> child;


        /**
         * Fixed value 1 for every unit, against 0 from ChildBean, so code that reads getShowType
         * can tell the two kinds apart.
         */
        @Override
        public int getShowType() {
            return 1;
        }

        public static class ChildBean implements IUnit, Parcelable {
            /**
             * two_unit_id : 0
             * three_unit_id : 0
             * three_unit_name :
             * top_unit_id : 0
             * top_unit_name :
             * point : 0
             * is_more : 0
             * is_mokao : 0
             * book_id : 0
             * is_unit : 0
             */

            @SerializedName("is_mokao")
            public int isMokao;
            @SerializedName("top_unit_id")
            public int topUnitId;
            @SerializedName("top_unit_name")
            public String topUnitName;

            @SerializedName("two_unit_id")
            public int twoUnitId;
            @SerializedName("three_unit_id")
            public int threeUnitId;
            @SerializedName("three_unit_name")
            public String threeUnitName;
            @SerializedName("point")
            public int point;
            @SerializedName("is_more")
            public int isMore;
            @SerializedName("book_id")
            public int bookId;
            @SerializedName("is_unit")
            public int isUnit;

            /**
             * Declaring the Parcel constructor below removes the implicit default constructor, so
             * this one keeps a no-arg way to create a ChildBean.
             */
            public ChildBean() {
            }


            @Override
            public int getShowType() {
                return 0;
            }

            /**
             * Rebuilds a ChildBean from a Parcel through the protected constructor; newArray only
             * allocates an array of nulls of the given size.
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

            /**
             * 0 because no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes ten values, two strings and eight ints, in a fixed order with no keys; adding
             * a field means adding it here and in the Parcel constructor at the same position.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.topUnitName);
                dest.writeInt(this.bookId);
                dest.writeInt(this.topUnitId);
                dest.writeInt(this.twoUnitId);
                dest.writeInt(this.threeUnitId);
                dest.writeString(this.threeUnitName);
                dest.writeInt(this.isUnit);
                dest.writeInt(this.isMore);
                dest.writeInt(this.isMokao);
                dest.writeInt(this.point);

            }

            /**
             * Reads in exactly the order writeToParcel wrote, since a Parcel is read by position;
             * swapping two reads would, for example, put bookId into topUnitId.
             */
            protected ChildBean(Parcel in) {
                this.topUnitName = in.readString();
                this.bookId = in.readInt();
                this.topUnitId = in.readInt();
                this.twoUnitId = in.readInt();
                this.threeUnitId = in.readInt();
                this.threeUnitName = in.readString();
                this.isUnit = in.readInt();
                this.isMore = in.readInt();
                this.isMokao = in.readInt();
                this.point = in.readInt();
            }
        }
    }
}
