/*
 * Gson-mapped response for a textbook's article units, holding kind, menu and text lists plus a
 * list_type number. Each JSON key is bound through @SerializedName, so renaming a Java field does
 * not change the wire format. KindListBean can also travel in an Android Parcel. MenuListBean
 * groups child units under one unit id and reports stroke type 1 through StrokeBase.
 */
package com.evbedor.baby.yuwen.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.yuwen.strokes.entity.StrokeBase;

import java.util.List;

public class YuWenArticleUnitOuter {
    @SerializedName("kind_list")
    public List<KindListBean> kindList;
    @SerializedName("list_type")
    public int listType;
    @SerializedName("menu_list")
    public List<MenuListBean> menuList;
    @SerializedName("text_list")
    public List<YuWenArticleUnit> textList;

    public static class KindListBean implements Parcelable {
        @SerializedName("book_id")
        public int bookId;
        @SerializedName("book_name")
        public String bookName;
        @SerializedName("select")
        public int select;
        @SerializedName("length")
        public int length;

        /**
         * Fields are read in the exact order writeToParcel writes them: bookId, bookName, select,
         * length. Reordering either side shifts every later value.
         */
        protected KindListBean(Parcel in) {
            bookId = in.readInt();
            bookName = in.readString();
            select = in.readInt();
            length = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(bookId);
            dest.writeString(bookName);
            dest.writeInt(select);
            dest.writeInt(length);
        }

        @Override
        public int describeContents() {
            // Zero because the bean holds no file descriptors.
            return 0;
        }

        /**
         * Parcelable requires this public static CREATOR field to rebuild beans and arrays from a
         * Parcel.
         */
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
        @SerializedName("title")
        public String title;
        @SerializedName("unit_id")
        public int unitId;

        @Override
        public int getStrokeType() {
            return 1;
        }

        @SerializedName("child")
        public List<YuWenArticleUnit> child;
    }
}
