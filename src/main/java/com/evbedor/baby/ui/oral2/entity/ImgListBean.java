/*
 * Holds one image entry from JSON, with a nested block of three score counts, and can be sent
 * between Android components as a Parcel. Gson fills the fields by the keys in @SerializedName.
 * writeToParcel and the Parcel constructors must read and write the same fields in the same order.
 */
package com.evbedor.baby.ui.oral2.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImgListBean implements Parcelable {

    /**
     * Gson reads and writes this field under the JSON key "imgid", not under the Java field name.
     */
    @SerializedName("imgid")
    public int imgid;
    @SerializedName("guide_top_id")
    public int guide_top_id;
    @SerializedName("guide_id")
    public int guide_id;
    @SerializedName("bookid")
    public int bookid;
    @SerializedName("unitid")
    public int unitid;
    @SerializedName("img_name")
    public String imgName;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("img_thumb")
    public String imgThumb;
    @SerializedName("back_thumb")
    public String back_thumb;
    @SerializedName("img_mp3")
    public String imgMp3;
    @SerializedName("img_people")
    public int imgPeople;
    @SerializedName("img_score_info")
    public ImgScoreInfoBean imgScoreInfo;

    public int lockPosition;

    /**
     * Parcelable on its own, so the outer bean can store it with writeParcelable.
     */
    public static class ImgScoreInfoBean implements Parcelable{

        @SerializedName("role_play")
        public int rolePlay;
        @SerializedName("key_repeat")
        public int keyRepeat;
        @SerializedName("contact_qna")
        public int contactQna;

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order rolePlay, keyRepeat, contactQna must match the reads in the Parcel constructor
            // below.
            dest.writeInt(this.rolePlay);
            dest.writeInt(this.keyRepeat);
            dest.writeInt(this.contactQna);
        }

        public ImgScoreInfoBean() {
        }

        protected ImgScoreInfoBean(Parcel in) {
            this.rolePlay = in.readInt();
            this.keyRepeat = in.readInt();
            this.contactQna = in.readInt();
        }

        /**
         * Android's Parcelable contract looks up this static CREATOR field to rebuild instances.
         */
        public static final Creator<ImgScoreInfoBean> CREATOR = new Creator<ImgScoreInfoBean>() {
            @Override
            public ImgScoreInfoBean createFromParcel(Parcel source) {
                return new ImgScoreInfoBean(source);
            }

            @Override
            public ImgScoreInfoBean[] newArray(int size) {
                return new ImgScoreInfoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels store values only by position: five ints, five strings, imgPeople, lockPosition,
        // then the nested object. Swapping two writes without swapping the reads below would put
        // each value into the other field.
        dest.writeInt(this.imgid);
        dest.writeInt(this.guide_top_id);
        dest.writeInt(this.guide_id);
        dest.writeInt(this.bookid);
        dest.writeInt(this.unitid);
        dest.writeString(this.imgName);
        dest.writeString(this.subTitle);
        dest.writeString(this.imgThumb);
        dest.writeString(this.back_thumb);
        dest.writeString(this.imgMp3);
        dest.writeInt(this.imgPeople);
        dest.writeInt(this.lockPosition);
        // A null imgScoreInfo is written as a null marker, and readParcelable returns null for it.
        dest.writeParcelable(this.imgScoreInfo, flags);
    }

    public ImgListBean() {
    }

    protected ImgListBean(Parcel in) {
        this.imgid = in.readInt();
        this.guide_top_id = in.readInt();
        this.guide_id = in.readInt();
        this.bookid = in.readInt();
        this.unitid = in.readInt();
        this.imgName = in.readString();
        this.subTitle = in.readString();
        this.imgThumb = in.readString();
        this.back_thumb = in.readString();
        this.imgMp3 = in.readString();
        this.imgPeople = in.readInt();
        this.lockPosition = in.readInt();
        // The nested class's loader is used to find ImgScoreInfoBean.CREATOR when the object is
        // rebuilt.
        this.imgScoreInfo = in.readParcelable(ImgScoreInfoBean.class.getClassLoader());
    }

    public static final Creator<ImgListBean> CREATOR = new Creator<ImgListBean>() {
        @Override
        public ImgListBean createFromParcel(Parcel source) {
            return new ImgListBean(source);
        }

        @Override
        public ImgListBean[] newArray(int size) {
            return new ImgListBean[size];
        }
    };
}
