/*
 * Models a goods catalogue: tips text plus a list of categories, each holding its goods items. The
 * outer class is not Parcelable, but categories (ListBeanX) and items (ListBean) are, so a
 * category and its items can be written to a Parcel together. A category writes its items with
 * writeList and reads them back using ListBean's class loader.
 */
package com.evbedor.baby.ui.mall.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoodsListEntity {

    public String tips;
    public ArrayList<ListBeanX> list;

    public static class ListBeanX implements Parcelable {

        public int catid;
        public String catname;
        public ArrayList<ListBean> list;

        public static class ListBean implements Parcelable{

            public int id;
            public String title;
            public String bre_thumb;
            public int catid;
            public int price;
            public int is_limit;
            public int valid_num;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes id, catid, title, bre_thumb, price, is_limit, valid_num in that order,
                // and the Parcel constructor reads the same order; both must change together.
                dest.writeInt(this.id);
                dest.writeInt(this.catid);
                dest.writeString(this.title);
                dest.writeString(this.bre_thumb);
                dest.writeInt(this.price);
                dest.writeInt(this.is_limit);
                dest.writeInt(this.valid_num);
            }

            public ListBean() {
            }

            protected ListBean(Parcel in) {
                this.id = in.readInt();
                this.catid = in.readInt();
                this.title = in.readString();
                this.bre_thumb = in.readString();
                this.price = in.readInt();
                this.is_limit = in.readInt();
                this.valid_num = in.readInt();
            }

            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.catid);
            dest.writeString(this.catname);
            // writeList stores each item with its class name, which readList resolves with the
            // class loader passed in the constructor.
            dest.writeList(this.list);
        }

        public ListBeanX() {
        }

        protected ListBeanX(Parcel in) {
            this.catid = in.readInt();
            this.catname = in.readString();
            // The list is created first because readList appends into an existing list rather than
            // making a new one.
            this.list = new ArrayList<ListBean>();
            in.readList(this.list, ListBean.class.getClassLoader());
        }

        /**
         * Rebuilds categories, and through them their items, via the protected Parcel constructor.
         */
        public static final Creator<ListBeanX> CREATOR = new Creator<ListBeanX>() {
            @Override
            public ListBeanX createFromParcel(Parcel source) {
                return new ListBeanX(source);
            }

            @Override
            public ListBeanX[] newArray(int size) {
                return new ListBeanX[size];
            }
        };
    }
}
