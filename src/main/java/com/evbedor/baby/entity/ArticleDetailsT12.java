/*
 * Maps a JSON article-detail payload onto public fields through Gson @SerializedName keys and lets
 * the result travel between Android components as a Parcelable. The outer object holds a list of
 * ContentEntity items, and each item may hold one Img. All three classes parcel themselves: the
 * outer one writes its list with writeTypedList, and each item writes its Img with
 * writeParcelable. Every Parcel constructor reads values in exactly the order the matching
 * writeToParcel wrote them, so adding or moving a field means editing both together.
 */
package com.evbedor.baby.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ArticleDetailsT12 implements Parcelable {
    /**
     * Parcel.createTypedArrayList and readParcelable use this to rebuild instances; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<ArticleDetailsT12> CREATOR = new Creator<ArticleDetailsT12>() {
        @Override
        public ArticleDetailsT12 createFromParcel(Parcel in) {
            return new ArticleDetailsT12(in);
        }

        @Override
        public ArticleDetailsT12[] newArray(int size) {
            return new ArticleDetailsT12[size];
        }
    };
    @SerializedName("content")
    public ArrayList<ContentEntity> content;
    @SerializedName("title")
    public String title;
    @SerializedName("shareurl")
    public String shareurl;
    @SerializedName("ting")
    public String ting;
    @SerializedName("page")
    public String page;
    @SerializedName("lmpic")
    public String lmpic;
    /**
     * The JSON key switch is a Java keyword, so the field cannot share its name and the annotation
     * supplies the key.
     */
    @SerializedName("switch")
    public String m_switch;
    @SerializedName("type")
    public int type;
    @SerializedName("catid")
    public String catid;
    @SerializedName("catname")
    public String catname;
    @SerializedName("mp3")
    public String mp3;

    /**
     * Reads the content list first because writeToParcel writes it first; a list written as null
     * by writeTypedList comes back as null, not empty.
     */
    protected ArticleDetailsT12(Parcel in) {
        content = in.createTypedArrayList(ContentEntity.CREATOR);
        title = in.readString();
        shareurl = in.readString();
        ting = in.readString();
        page = in.readString();
        lmpic = in.readString();
        m_switch = in.readString();
        type = in.readInt();
        catid = in.readString();
        catname = in.readString();
        mp3 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type goes out with writeInt and every other scalar with writeString, one for one with
        // the constructor's readInt and readString calls.
        dest.writeTypedList(content);
        dest.writeString(title);
        dest.writeString(shareurl);
        dest.writeString(ting);
        dest.writeString(page);
        dest.writeString(lmpic);
        dest.writeString(m_switch);
        dest.writeInt(type);
        dest.writeString(catid);
        dest.writeString(catname);
        dest.writeString(mp3);
    }

    /**
     * Returns 0 because nothing here carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static class ContentEntity implements Parcelable {
        public static final Creator<ContentEntity> CREATOR = new Creator<ContentEntity>() {
            @Override
            public ContentEntity createFromParcel(Parcel in) {
                return new ContentEntity(in);
            }

            @Override
            public ContentEntity[] newArray(int size) {
                return new ContentEntity[size];
            }
        };
        @SerializedName("youku")
        public String youku;
        @SerializedName("img")
        public Img img;
        @SerializedName("cn")
        public String cn;
        @SerializedName("en")
        public String en;
        @SerializedName("des")
        public ArrayList<De> des = new ArrayList<>();

        public ContentEntity() {
        }

        /**
         * Order must match writeToParcel below: youku, cn, en, des, img.
         */
        protected ContentEntity(Parcel in) {
            youku = in.readString();
            cn = in.readString();
            en = in.readString();
            des = in.createTypedArrayList(De.CREATOR);
            img = in.readParcelable(Img.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(youku);
            dest.writeString(cn);
            dest.writeString(en);
            dest.writeTypedList(des);
            // writeParcelable also records the class, which lets readParcelable pick Img's CREATOR
            // through Img's class loader; img is written last, after the des list.
            dest.writeParcelable(img, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static class Img implements Parcelable {
        public static final Creator<Img> CREATOR = new Creator<Img>() {
            @Override
            public Img createFromParcel(Parcel in) {
                return new Img(in);
            }

            @Override
            public Img[] newArray(int size) {
                return new Img[size];
            }
        };
        @SerializedName("url")
        public String url;
        @SerializedName("width")
        public String width;
        @SerializedName("height")
        public String height;

        /**
         * Reads url, width and height as strings in write order; width and height stay strings, so
         * any numeric use needs parsing by the caller.
         */
        protected Img(Parcel in) {
            url = in.readString();
            width = in.readString();
            height = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(width);
            dest.writeString(height);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
