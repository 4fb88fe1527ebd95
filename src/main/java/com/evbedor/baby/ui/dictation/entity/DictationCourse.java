/*
 * Holds one dictation course as Gson fills it from the JSON keys join_voice, click_voice and
 * words_list. It also carries the course between Android components as a Parcelable, so the parcel
 * constructor must read the fields in the same order that writeToParcel writes them.
 */
package com.evbedor.baby.ui.dictation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DictationCourse implements Parcelable {

    @SerializedName("join_voice")
    public String join_voice;

    @SerializedName("click_voice")
    public String click_voice;

    @SerializedName("words_list")
    public List<DictationWord> words_list;

    public DictationCourse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.join_voice);
        dest.writeString(this.click_voice);
        // writeTypedList writes the count and then each word through DictationWord's own
        // writeToParcel. A null list is written as -1 and comes back as null from
        // createTypedArrayList.
        dest.writeTypedList(this.words_list);
    }

    protected DictationCourse(Parcel in) {
        this.join_voice = in.readString();
        this.click_voice = in.readString();
        this.words_list = in.createTypedArrayList(DictationWord.CREATOR);
    }

    public static final Parcelable.Creator<DictationCourse> CREATOR = new Parcelable.Creator<DictationCourse>() {
        @Override
        public DictationCourse createFromParcel(Parcel source) {
            return new DictationCourse(source);
        }

        @Override
        public DictationCourse[] newArray(int size) {
            return new DictationCourse[size];
        }
    };
}
