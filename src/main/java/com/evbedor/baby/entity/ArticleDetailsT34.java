/*
 * Holds an article detail parsed by Gson and passes it between components as a Parcelable. Most
 * JSON keys are kept in private FIELD_ constants that the @SerializedName annotations reuse. Audio
 * is reached through getPlayUrl, which prefers playurl and falls back to mp3. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them, and it rebuilds
 * teaches and contents as typed lists with the Teach and Content CREATORs.
 */
package com.evbedor.baby.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ArticleDetailsT34 implements Parcelable {

    public static final Creator<ArticleDetailsT34> CREATOR = new Creator<ArticleDetailsT34>() {
        @Override
        public ArticleDetailsT34 createFromParcel(Parcel source) {
            return new ArticleDetailsT34(source);
        }

        @Override
        public ArticleDetailsT34[] newArray(int size) {
            return new ArticleDetailsT34[size];
        }
    };
    private static final String FIELD_TYPE = "type";
    private static final String FIELD_TEACH = "teach";
    private static final String FIELD_CONTENT = "content";
    private static final String FIELD_TING = "ting";
    private static final String FIELD_SWITCH = "switch";
    private static final String FIELD_TITLE = "title";
    private static final String FIELD_SHAREURL = "shareurl";
    private static final String FIELD_CATNAME = "catname";
    private static final String FIELD_LRC = "lrc";
    private static final String FIELD_LMPIC = "lmpic";
    /**
     * 音频地址
     */
    private static final String FIELD_MP3 = "mp3";
    private static final String FIELD_CATID = "catid";
    @SerializedName(FIELD_TYPE)
    public int type;
    @SerializedName(FIELD_TEACH)
    public ArrayList<Teach> teaches;
    @SerializedName(FIELD_CONTENT)
    public ArrayList<Content> contents;
    @SerializedName(FIELD_LMPIC)
    public String lmpic;
    @SerializedName(FIELD_CATID)
    public int catid;
    @SerializedName(FIELD_SWITCH)
    public int mSwitch;
    @SerializedName(FIELD_TITLE)
    public String title;
    @SerializedName(FIELD_LRC)
    public String lrc;
    @SerializedName(FIELD_MP3)
    public String mp3;
    @SerializedName(FIELD_TING)
    public int ting;
    /**
     * 是否记笔记
     */
    public int is_note;
    @SerializedName(FIELD_CATNAME)
    public String catname;
    @SerializedName(FIELD_SHAREURL)
    public String shareurl;
    public String playurl;

    /**
     * Returns playurl, or, when playurl is null or empty, copies mp3 into it and returns that; for
     * example, playurl "" and mp3 "a.mp3" leaves playurl as "a.mp3" for later calls.
     */
    public String getPlayUrl() {
        if (TextUtils.isEmpty(playurl))
            playurl = mp3;
        return playurl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // is_note travels in the parcel even though Gson maps it by its field name, while playurl
        // is left out; the int, string and list calls must line up with the constructor's reads.
        dest.writeInt(this.type);
        dest.writeTypedList(this.teaches);
        dest.writeTypedList(this.contents);
        dest.writeString(this.lmpic);
        dest.writeInt(this.catid);
        dest.writeInt(this.mSwitch);
        dest.writeString(this.title);
        dest.writeString(this.lrc);
        dest.writeString(this.mp3);
        dest.writeInt(this.ting);
        dest.writeInt(this.is_note);
        dest.writeString(this.catname);
        dest.writeString(this.shareurl);
    }

    /**
     * Lets callers create an empty instance alongside the Parcel-based constructor.
     */
    public ArticleDetailsT34() {

    }

    protected ArticleDetailsT34(Parcel in) {
        this.type = in.readInt();
        this.teaches = in.createTypedArrayList(Teach.CREATOR);
        this.contents = in.createTypedArrayList(Content.CREATOR);
        this.lmpic = in.readString();
        this.catid = in.readInt();
        this.mSwitch = in.readInt();
        this.title = in.readString();
        this.lrc = in.readString();
        this.mp3 = in.readString();
        this.ting = in.readInt();
        this.is_note = in.readInt();
        this.catname = in.readString();
        this.shareurl = in.readString();
    }
}
