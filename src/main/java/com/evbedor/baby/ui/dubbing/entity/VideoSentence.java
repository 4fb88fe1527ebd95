/*
 * Holds one sentence of a dubbing video: its ids, start and end values, English and Chinese text,
 * scores, per-word details and attached subtitles. Gson fills it from JSON through the
 * SerializedName keys, and Parcelable lets it travel between Android components. The ISentence
 * getters expose the text, scores and word details to code that handles any sentence type.
 */
package com.evbedor.baby.ui.dubbing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.oral.utils.ISentence;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;

import java.util.ArrayList;

public class VideoSentence implements Parcelable,ISentence {
    /**
     * Gson fills id from either the "sentence_id" or the "id" key, so both response shapes map to
     * the same field.
     */
    @SerializedName(value = "sentence_id", alternate = {"id"})
    @Expose
    public int id;
    @SerializedName("vid")
    public int vid;
    @SerializedName("start")
    public int start;
    @SerializedName("end")
    public int end;
    @SerializedName("en")
    @Expose
    public String en;
    @SerializedName("cn")
    @Expose
    public String cn;
    @SerializedName("point")
    @Expose
    public int point;
    @SerializedName("integrity")
    @Expose
    public int integrity;
    @SerializedName("accuracy")
    @Expose
    public int accuracy;
    @SerializedName("fluency")
    @Expose
    public int fluency;
    @Expose
    @SerializedName("detail")
    public ArrayList<WordEntity> detail;
    public double durationRecord;//录音时长


    public ArrayList<Subtitle> subtitles;
    public int subtitlePlayingIndex;

    /**
     * True only when detail is non-null and holds at least one word entry; a null or empty list
     * gives false.
     */
    public boolean isOval() {
        return detail != null && !detail.isEmpty();
    }

    public VideoSentence() {
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back in the same
        // order; a new field must go at the same position in both, or every later value shifts.
        dest.writeInt(this.id);
        dest.writeInt(this.vid);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.en);
        dest.writeString(this.cn);
        dest.writeInt(this.point);
        dest.writeInt(this.integrity);
        dest.writeInt(this.accuracy);
        dest.writeInt(this.fluency);
        // Typed lists are written with a length marker, so a null list comes back as null from
        // createTypedArrayList.
        dest.writeTypedList(this.detail);
        dest.writeTypedList(this.subtitles);
        dest.writeDouble(this.durationRecord);
    }

    protected VideoSentence(Parcel in) {
        this.id = in.readInt();
        this.vid = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
        this.cn = in.readString();
        this.point = in.readInt();
        this.integrity = in.readInt();
        this.accuracy = in.readInt();
        this.fluency = in.readInt();
        this.detail = in.createTypedArrayList(WordEntity.CREATOR);
        this.subtitles = in.createTypedArrayList(Subtitle.CREATOR);
        this.durationRecord = in.readDouble();
    }

    public static final Creator<VideoSentence> CREATOR = new Creator<VideoSentence>() {
        @Override
        public VideoSentence createFromParcel(Parcel source) {
            return new VideoSentence(source);
        }

        @Override
        public VideoSentence[] newArray(int size) {
            return new VideoSentence[size];
        }
    };

    @Override
    public String getEn() {
        return en;
    }

    @Override
    public int getPoint() {
        return point;
    }

    @Override
    public int getIntegrity() {
        return integrity;
    }

    @Override
    public int getAccuracy() {
        return accuracy;
    }

    @Override
    public int getFluency() {
        return fluency;
    }

    @Override
    public ArrayList<WordEntity> getDetail() {
        return detail;
    }
}
