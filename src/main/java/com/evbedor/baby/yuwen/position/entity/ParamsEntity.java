/*
 * Bundles the inputs of one composition request: grade and grade name, topic text and type, answer
 * title, image URLs and article texts. It moves them through a Parcel. The Parcel constructor
 * reads the fields in the same order writeToParcel writes them, so a new field goes into both at
 * the same position.
 */
package com.evbedor.baby.yuwen.position.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ParamsEntity implements Parcelable {

    public int grade;
    public String gradeName;
    public String topic;
    public int topic_type;
    public String answer_title;
    /**
     * Either list may be null. writeStringList and createStringArrayList return a null list as
     * null and an empty list as empty.
     */
    public ArrayList<String> imgUrls;
    public ArrayList<String> articles;

    public ParamsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.grade);
        dest.writeString(this.gradeName);
        dest.writeString(this.topic);
        dest.writeInt(this.topic_type);
        dest.writeString(this.answer_title);
        dest.writeStringList(this.imgUrls);
        dest.writeStringList(this.articles);
    }

    /**
     * Two ints and three strings come first in mixed order, then both string lists, matching the
     * writes one for one.
     */
    protected ParamsEntity(Parcel in) {
        this.grade = in.readInt();
        this.gradeName = in.readString();
        this.topic = in.readString();
        this.topic_type = in.readInt();
        this.answer_title = in.readString();
        this.imgUrls = in.createStringArrayList();
        this.articles = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ParamsEntity> CREATOR = new Parcelable.Creator<ParamsEntity>() {
        @Override
        public ParamsEntity createFromParcel(Parcel source) {
            return new ParamsEntity(source);
        }

        @Override
        public ParamsEntity[] newArray(int size) {
            return new ParamsEntity[size];
        }
    };
}
