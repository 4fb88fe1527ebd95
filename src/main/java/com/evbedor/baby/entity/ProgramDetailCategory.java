/*
 * Holds one category's detail as Gson-mapped public fields and passes it between Android
 * components as a Parcelable. Gson fills each field from the JSON key named in its
 * @SerializedName. The nested PicDescription, ProgramDetailItem and DoubleListParent lists are
 * parcelled through writeTypedList and rebuilt through each element class's CREATOR. writeToParcel
 * and the Parcel constructor must visit the fields in the same order with the same primitive
 * types, because a Parcel stores values by position and not by name.
 */
package com.evbedor.baby.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.boutique.entity.DoubleListParent;
import com.evbedor.baby.ui.oral.entity.CommentCount;

import java.util.ArrayList;

/**
 * 课程列表数据类
 */

public class ProgramDetailCategory implements Parcelable {

    @SerializedName("guanzhu")
    public String guanzhu;
    @SerializedName("hits")
    public double hits;
    @SerializedName("num")
    public int num;
    @SerializedName("rank")
    public String rank;
    @SerializedName("ting")
    public String ting;
    @SerializedName("lmpic")
    public String lmpic;
    @SerializedName("book")
    public int book;
    @SerializedName("lmname")
    public String lmname;
    @SerializedName("channel")
    public String channel;
    @SerializedName("pic_description")
    public ArrayList<PicDescription> pic_description;
    @SerializedName("intro")
    public String intro;
    @SerializedName("url")
    public String url;
    @SerializedName("video")
    public String video;
    @SerializedName("rowcount")
    public int rowcount;
    @SerializedName("total")
    public int total;
    @SerializedName("is_picture")
    public int isPicture;
    @SerializedName("is_finish")
    public int isFinish;
    @SerializedName("dir_type")
    public int dirType;
    @SerializedName("catid")
    public String catid;
    @SerializedName("is_book")
    public int is_book;
    @SerializedName("type")
    public int type;
    @SerializedName("subject")
    public int subject;
    @SerializedName("subscribe_type")
    public int subscribe_type;
    @SerializedName("list")
    public ArrayList<ProgramDetailItem> list;
    @SerializedName("doubleList")
    public ArrayList<DoubleListParent> doubleList;
    @SerializedName("videothumb")
    public String videothumb;
    @SerializedName("playcost")
    public int playcost;
    @SerializedName("price")
    public float price;
    @SerializedName("downloadcost")
    public int downloadcost;
    @SerializedName("exam_type")
    public int exam_type;
    public CommentCount.Disclaimer disclaimer;
    @SerializedName("cat_sign")
    public int cat_sign;

    /**
     * One picture entry of pic_description. It parcels its three fields in the order url, width,
     * height, and the protected constructor reads them back in that same order.
     */
    public static class PicDescription implements Parcelable {
        @SerializedName("url")
        public String url;
        @SerializedName("width")
        public int width;
        @SerializedName("height")
        public int height;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        public PicDescription() {
        }

        protected PicDescription(Parcel in) {
            this.url = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
        }

        /**
         * createTypedArrayList in the outer Parcel constructor calls this to rebuild each
         * PicDescription element.
         */
        public static final Creator<PicDescription> CREATOR = new Creator<PicDescription>() {
            @Override
            public PicDescription createFromParcel(Parcel source) {
                return new PicDescription(source);
            }

            @Override
            public PicDescription[] newArray(int size) {
                return new PicDescription[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs with the read at the same position in the Parcel constructor.
        // Reordering a field, inserting one, or changing its type on only one side (for example
        // writeFloat for price) shifts every later read and corrupts the values that follow.
        dest.writeString(this.guanzhu);
        dest.writeDouble(this.hits);
        dest.writeInt(this.num);
        dest.writeString(this.rank);
        dest.writeString(this.ting);
        dest.writeString(this.lmpic);
        dest.writeInt(this.book);
        dest.writeString(this.lmname);
        dest.writeString(this.channel);
        // writeTypedList accepts a null list and writes a -1 length, which createTypedArrayList
        // turns back into null. An array missing from the JSON therefore stays null after a round
        // trip instead of becoming empty.
        dest.writeTypedList(this.pic_description);
        dest.writeString(this.intro);
        dest.writeString(this.url);
        dest.writeString(this.video);
        dest.writeInt(this.rowcount);
        dest.writeInt(this.total);
        dest.writeInt(this.isPicture);
        dest.writeInt(this.isFinish);
        dest.writeInt(this.dirType);
        dest.writeString(this.catid);
        dest.writeInt(this.is_book);
        dest.writeInt(this.type);
        dest.writeInt(this.subject);
        dest.writeInt(this.subscribe_type);
        // Element parcelling is delegated to ProgramDetailItem and DoubleListParent, so changing
        // those classes' parcel layout also affects this object.
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.doubleList);
        dest.writeString(this.videothumb);
        dest.writeInt(this.playcost);
        dest.writeFloat(this.price);
        dest.writeInt(this.downloadcost);
        dest.writeInt(this.exam_type);
        dest.writeInt(this.cat_sign);
    }

    /**
     * Gson can build instances through this constructor, so a key absent from the JSON leaves its
     * field at the Java default: 0 for numbers and null for strings and lists.
     */
    public ProgramDetailCategory() {
    }

    /**
     * Called only through CREATOR. It reads in exactly the writer's sequence, from guanzhu first
     * to cat_sign last.
     */
    protected ProgramDetailCategory(Parcel in) {
        this.guanzhu = in.readString();
        this.hits = in.readDouble();
        this.num = in.readInt();
        this.rank = in.readString();
        this.ting = in.readString();
        this.lmpic = in.readString();
        this.book = in.readInt();
        this.lmname = in.readString();
        this.channel = in.readString();
        // Returns null when the writer saw a null list, and otherwise a new list with each element
        // built by PicDescription.CREATOR.
        this.pic_description = in.createTypedArrayList(PicDescription.CREATOR);
        this.intro = in.readString();
        this.url = in.readString();
        this.video = in.readString();
        this.rowcount = in.readInt();
        this.total = in.readInt();
        this.isPicture = in.readInt();
        this.isFinish = in.readInt();
        this.dirType = in.readInt();
        this.catid = in.readString();
        this.is_book = in.readInt();
        this.type = in.readInt();
        this.subject = in.readInt();
        this.subscribe_type = in.readInt();
        // These lists rely on ProgramDetailItem.CREATOR and DoubleListParent.CREATOR reading back
        // exactly what those classes wrote.
        this.list = in.createTypedArrayList(ProgramDetailItem.CREATOR);
        this.doubleList = in.createTypedArrayList(DoubleListParent.CREATOR);
        this.videothumb = in.readString();
        this.playcost = in.readInt();
        this.price = in.readFloat();
        this.downloadcost = in.readInt();
        this.exam_type = in.readInt();
        this.cat_sign = in.readInt();
    }

    /**
     * Android calls createFromParcel to unparcel an instance and newArray to allocate typed arrays
     * for parcelled arrays.
     */
    public static final Creator<ProgramDetailCategory> CREATOR = new Creator<ProgramDetailCategory>() {
        @Override
        public ProgramDetailCategory createFromParcel(Parcel source) {
            return new ProgramDetailCategory(source);
        }

        @Override
        public ProgramDetailCategory[] newArray(int size) {
            return new ProgramDetailCategory[size];
        }
    };
}
