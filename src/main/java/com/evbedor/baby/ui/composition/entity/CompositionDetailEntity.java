/*
 * Holds one composition's detail, parsed by Gson from the JSON keys named in the @SerializedName
 * annotations, and lets it travel between Android components as a Parcelable. The top object
 * carries ids, title and text fields plus two lists of QuestionBean, and each QuestionBean may
 * hold one ImgBean, so parceling recurses from the entity into each list and then into each image.
 * Every writeToParcel here must write its fields in exactly the order its Parcel constructor reads
 * them, because a Parcel is a flat stream with no field names.
 */
package com.evbedor.baby.ui.composition.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompositionDetailEntity implements Parcelable {
    @SerializedName("termid")
    public int termId;
    @SerializedName("writeid")
    public int writeid;
    @SerializedName("bookid")
    public int bookid;
    @SerializedName("unitid")
    public int unitid;
    @SerializedName("write_title")
    public String writeTitle;
    @SerializedName("analyze")
    public String analyze;
    @SerializedName("comment")
    public String comment;
    @SerializedName("content")
    public ArrayList<QuestionBean> content;
    @SerializedName("question")
    public ArrayList<QuestionBean> question;
    /**
     * Neither writeToParcel nor the Parcel constructor touches this field, so a copy rebuilt from
     * a Parcel has it null.
     */
    @SerializedName("share_image")
    public String mShareImage;
    public static class QuestionBean implements Parcelable {
        /**
         * cn :
         * gravity : 0
         * img : {'width':0,'url':'','height':0}
         */
        @SerializedName("cn")
        public String cn;
        @SerializedName("gravity")
        public int gravity;
        @SerializedName("img")
        public ImgBean img;


        @Override
        public int describeContents() {
            // Returning 0 declares that no file descriptors are inside the parcelled data; the
            // same holds for every describeContents in these entities.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cn);
            dest.writeInt(this.gravity);
            // writeParcelable stores ImgBean's class name before its fields, which is why the
            // constructor below passes ImgBean's class loader to readParcelable; a null img is
            // written as a null marker and read back as null.
            dest.writeParcelable(this.img, flags);
        }

        public QuestionBean() {
        }

        protected QuestionBean(Parcel in) {
            this.cn = in.readString();
            this.gravity = in.readInt();
            this.img = in.readParcelable(ImgBean.class.getClassLoader());
        }

        /**
         * Android looks up this static CREATOR by name to rebuild QuestionBean objects, and the
         * outer class passes it to createTypedArrayList for both of its lists.
         */
        public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
            @Override
            public QuestionBean createFromParcel(Parcel source) {
                return new QuestionBean(source);
            }

            @Override
            public QuestionBean[] newArray(int size) {
                return new QuestionBean[size];
            }
        };
    }


    public static class ImgBean implements Parcelable{
        /**
         * width : 0
         * url :
         * height : 0
         */
        @SerializedName("width")
        public int width;
        @SerializedName("url")
        public String url;
        @SerializedName("height")
        public int height;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // url goes first, ahead of width and height, which is not declaration order; the
            // constructor below reads in this same written order, so the two must be edited
            // together.
            dest.writeString(this.url);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        public ImgBean() {
        }

        protected ImgBean(Parcel in) {
            this.url = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
        }

        public static final Creator<ImgBean> CREATOR = new Creator<ImgBean>() {
            @Override
            public ImgBean createFromParcel(Parcel source) {
                return new ImgBean(source);
            }

            @Override
            public ImgBean[] newArray(int size) {
                return new ImgBean[size];
            }
        };
    }

    public String imageName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.termId);
        dest.writeInt(this.writeid);
        dest.writeInt(this.bookid);
        dest.writeInt(this.unitid);
        dest.writeString(this.writeTitle);
        dest.writeString(this.analyze);
        dest.writeString(this.comment);
        // writeTypedList writes the list size and then each QuestionBean; a null list is written
        // as -1 and createTypedArrayList turns that back into null, so null and empty lists stay
        // distinct.
        dest.writeTypedList(this.content);
        dest.writeTypedList(this.question);
        dest.writeString(this.imageName);
    }

    public CompositionDetailEntity() {
    }

    protected CompositionDetailEntity(Parcel in) {
        this.termId = in.readInt();
        this.writeid = in.readInt();
        this.bookid = in.readInt();
        this.unitid = in.readInt();
        this.writeTitle = in.readString();
        this.analyze = in.readString();
        this.comment = in.readString();
        // Reads content and then question, matching the order of the two writeTypedList calls;
        // swapping either side would put one list's items into the other.
        this.content = in.createTypedArrayList(QuestionBean.CREATOR);
        this.question = in.createTypedArrayList(QuestionBean.CREATOR);
        this.imageName = in.readString();
    }

    public static final Parcelable.Creator<CompositionDetailEntity> CREATOR = new Parcelable.Creator<CompositionDetailEntity>() {
        @Override
        public CompositionDetailEntity createFromParcel(Parcel source) {
            return new CompositionDetailEntity(source);
        }

        @Override
        public CompositionDetailEntity[] newArray(int size) {
            return new CompositionDetailEntity[size];
        }
    };
}
