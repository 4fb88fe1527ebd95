/*
 * Holds one background-music entry with a title, an id and a voice string. Gson fills it from the
 * JSON keys title, music_id and voice, and it is passed between Android components as a
 * Parcelable.
 */
package com.evbedor.baby.ui.readaloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BackgroundMusic implements Parcelable {

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "music_id")
    public int music_id;

    @SerializedName(value = "voice")
    public String voice;

    public BackgroundMusic() {
    }

    /**
     * Sets only the title, so music_id stays 0 and voice stays null.
     */
    public BackgroundMusic(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.music_id);
        dest.writeString(this.voice);
    }

    /**
     * Reads title, music_id and voice in the same order that writeToParcel writes them. Changing
     * one order without the other shifts every field on the way back.
     */
    protected BackgroundMusic(Parcel in) {
        this.title = in.readString();
        this.music_id = in.readInt();
        this.voice = in.readString();
    }

    public static final Parcelable.Creator<BackgroundMusic> CREATOR = new Parcelable.Creator<BackgroundMusic>() {
        @Override
        public BackgroundMusic createFromParcel(Parcel source) {
            return new BackgroundMusic(source);
        }

        @Override
        public BackgroundMusic[] newArray(int size) {
            return new BackgroundMusic[size];
        }
    };
}
