/*
 * Holds one subtitled sentence of a picture book: its id and page, English and Chinese text from
 * the JSON keys sentence_id, en and cn, a start and end value, and a PBook.Location. The object
 * can be sent through an Android Parcel. writeToParcel and the Parcel constructor handle the
 * fields in the same fixed order, and CREATOR uses that constructor to rebuild instances.
 */
package com.evbedor.baby.ui.picturebook.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioParagraph implements Parcelable {
    @Expose
    @SerializedName("sentence_id")
    public int id;
    @Expose
    @SerializedName("en")
    public String subtitle_en;
    @Expose
    @SerializedName("cn")
    public String subtitle_cn;
    /**
     * start, end, pageID and location carry no JSON annotations, so they are filled by code rather
     * than taken from the sentence JSON.
     */
    public int start;
    public int end;
    public int pageID;
    public PBook.Location location;
    public AudioParagraph(int id, int pageID) {
        this.id = id;
        this.pageID = pageID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.pageID);
        dest.writeString(this.subtitle_en);
        dest.writeString(this.subtitle_cn);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeParcelable(this.location, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them (id, pageID, both subtitles,
     * start, end, location); reordering either side shifts every later value.
     */
    protected AudioParagraph(Parcel in) {
        this.id = in.readInt();
        this.pageID = in.readInt();
        this.subtitle_en = in.readString();
        this.subtitle_cn = in.readString();
        this.start = in.readInt();
        this.end = in.readInt();
        // The class loader of PBook.Location is passed so the nested parcelable can be re-created;
        // a null location written above reads back as null.
        this.location = in.readParcelable(PBook.Location.class.getClassLoader());
    }

    public static final Parcelable.Creator<AudioParagraph> CREATOR = new Parcelable.Creator<AudioParagraph>() {
        @Override
        public AudioParagraph createFromParcel(Parcel source) {
            return new AudioParagraph(source);
        }

        @Override
        public AudioParagraph[] newArray(int size) {
            return new AudioParagraph[size];
        }
    };
}
