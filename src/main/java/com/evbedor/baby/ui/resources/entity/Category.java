/*
 * Holds one category's display and paging fields and moves them between components through
 * Android's Parcel. fromEntity builds an instance from a ProgramDetailCategory. writeToParcel and
 * the Parcel constructor form a matched pair that must write and read in the same order. CREATOR
 * is what the framework calls to rebuild single instances and arrays.
 */
package com.evbedor.baby.ui.resources.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.entity.ProgramDetailCategory;

public class Category implements Parcelable {

    public String id;
    public String icon;
    public String title;
    public int total;

    public int type;
    public int isBook;
    public String totalSize;
    public int downloadCount;
    public int examType;
    public int subject;
    public int playCost;
    public int price;
    public int catListCount;// 分类列表数量
    public int isFinish;// 列表是否加载完毕

    public String shortName;// 简称

    /**
     * Copies only title, icon, total and subject from data. The id and isBook come from the
     * caller, and every other field keeps its default of 0 or null.
     */
    public static Category fromEntity(ProgramDetailCategory data, String catid, int isBook) {

        Category category = new Category();
        category.id = catid;
        category.title = data.channel;
        category.icon = data.lmpic;
        category.total = data.num;
        category.subject = data.subject;
        category.isBook = isBook;

        return category;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back in the same
        // sequence. A field added or moved here must change there too, or each later field would
        // receive a neighbour's value.
        dest.writeString(this.id);
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeInt(this.total);
        dest.writeInt(this.type);
        dest.writeInt(this.isBook);
        dest.writeString(this.totalSize);
        dest.writeInt(this.downloadCount);
        dest.writeInt(this.examType);
        dest.writeInt(this.subject);
        dest.writeInt(this.playCost);
        dest.writeInt(this.price);
        dest.writeInt(this.catListCount);
        dest.writeInt(this.isFinish);
        dest.writeString(this.shortName);
    }

    public Category() {
    }

    /**
     * Must mirror writeToParcel exactly, string for string and int for int, since a Parcel carries
     * no field names.
     */
    protected Category(Parcel in) {
        this.id = in.readString();
        this.icon = in.readString();
        this.title = in.readString();
        this.total = in.readInt();
        this.type = in.readInt();
        this.isBook = in.readInt();
        this.totalSize = in.readString();
        this.downloadCount = in.readInt();
        this.examType = in.readInt();
        this.subject = in.readInt();
        this.playCost = in.readInt();
        this.price = in.readInt();
        this.catListCount = in.readInt();
        this.isFinish = in.readInt();
        this.shortName = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
