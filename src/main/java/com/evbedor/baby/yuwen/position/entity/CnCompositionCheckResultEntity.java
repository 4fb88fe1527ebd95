/*
 * Carries one checked composition: grade, title, text, image field, score, creation time and the
 * nested correction detail. It flattens into a Parcel so it can pass between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with the
 * same types. A new field has to be added at the same place in both, or every later field reads
 * the wrong bytes.
 */
package com.evbedor.baby.yuwen.position.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CnCompositionCheckResultEntity implements Parcelable {

    /**
     * grade：年级
     * dateline：创建时间
     * imgs:图片地址
     * detail:批改结果
     */

    public String id;
    public String uid;
    public int grade;
    public String grade_name;
    public String title;
    public String texts;
    public String imgs;
    public int score;
    public long dateline;
    /**
     * Written with writeParcelable, which stores its class name too. Reading uses
     * CnCompositionResultEntity's class loader, and a null detail comes back as null.
     */
    public CnCompositionResultEntity detail;

    public CnCompositionCheckResultEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeInt(this.grade);
        dest.writeString(this.grade_name);
        dest.writeString(this.title);
        dest.writeString(this.texts);
        dest.writeString(this.imgs);
        dest.writeInt(this.score);
        dest.writeLong(this.dateline);
        dest.writeParcelable(this.detail, flags);
    }

    /**
     * Reads strictly in write order: two strings, an int, four strings, an int, a long, then the
     * parcelable detail.
     */
    protected CnCompositionCheckResultEntity(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.grade = in.readInt();
        this.grade_name = in.readString();
        this.title = in.readString();
        this.texts = in.readString();
        this.imgs = in.readString();
        this.score = in.readInt();
        this.dateline = in.readLong();
        this.detail = in.readParcelable(CnCompositionResultEntity.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<CnCompositionCheckResultEntity> CREATOR = new Creator<CnCompositionCheckResultEntity>() {
        @Override
        public CnCompositionCheckResultEntity createFromParcel(Parcel source) {
            return new CnCompositionCheckResultEntity(source);
        }

        @Override
        public CnCompositionCheckResultEntity[] newArray(int size) {
            return new CnCompositionCheckResultEntity[size];
        }
    };
}
