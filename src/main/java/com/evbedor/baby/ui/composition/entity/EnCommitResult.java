/*
 * Bundles a long time, a point value, four integer sub-scores, an image reference with width and
 * height, a nested EnResultEntity and four ids into one Parcelable.
 */
package com.evbedor.baby.ui.composition.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EnCommitResult implements Parcelable {

    public long time;
    public int point;
    public int vocabulary;
    public int language;
    public int article;
    public int correlation;
    public String res_pic;
    public String imageName;
    public int w;
    public int h;
    public EnResultEntity result;

    public int term;
    public int bookid;
    public int unitid;
    public int writeid;




    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order and read back in that same order by the Parcel
        // constructor; a new field must be added at the same spot in both methods.
        dest.writeLong(this.time);
        dest.writeInt(this.point);
        dest.writeInt(this.vocabulary);
        dest.writeInt(this.language);
        dest.writeInt(this.article);
        dest.writeInt(this.correlation);
        dest.writeString(this.res_pic);
        dest.writeString(this.imageName);
        dest.writeInt(this.w);
        dest.writeInt(this.h);
        // The nested EnResultEntity is written along with its class name and all of its own
        // fields. The term and id values after it are therefore read only once the whole nested
        // object has been read back. If the nested write and read orders drifted apart, these four
        // ints would be misread.
        dest.writeParcelable(this.result, flags);
        dest.writeInt(this.term);
        dest.writeInt(this.bookid);
        dest.writeInt(this.unitid);
        dest.writeInt(this.writeid);
    }

    public EnCommitResult() {
    }

    protected EnCommitResult(Parcel in) {
        this.time = in.readLong();
        this.point = in.readInt();
        this.vocabulary = in.readInt();
        this.language = in.readInt();
        this.article = in.readInt();
        this.correlation = in.readInt();
        this.res_pic = in.readString();
        this.imageName = in.readString();
        this.w = in.readInt();
        this.h = in.readInt();
        // EnResultEntity's class loader is needed because writeParcelable stored its class name; a
        // null result is read back as null.
        this.result = in.readParcelable(EnResultEntity.class.getClassLoader());
        this.term = in.readInt();
        this.bookid = in.readInt();
        this.unitid = in.readInt();
        this.writeid = in.readInt();
    }

    public static final Parcelable.Creator<EnCommitResult> CREATOR = new Parcelable.Creator<EnCommitResult>() {
        @Override
        public EnCommitResult createFromParcel(Parcel source) {
            return new EnCommitResult(source);
        }

        @Override
        public EnCommitResult[] newArray(int size) {
            return new EnCommitResult[size];
        }
    };
}
