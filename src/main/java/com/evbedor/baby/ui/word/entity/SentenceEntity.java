/*
 * Holds one sentence with its Chinese and English text, audio clip and collection metadata, parsed
 * by Gson under several alternate JSON keys and passed between components as a Parcelable. setTime
 * derives collect_time from the timestamp in seconds, and getSortTitle uses either that date or
 * the first English letter as a section heading. The Parcel constructor and writeToParcel must
 * keep one field order.
 */
package com.evbedor.baby.ui.word.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.db.util.Ignore;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SentenceEntity implements Parcelable {

    public String source;
    public String word;
    @SerializedName("sid")
    public int sentence_id;
    @SerializedName("cid")
    public String category_id;
    @SerializedName(value = "newsid", alternate = "news_id")
    public int article_id;
    @SerializedName("catid")
    public int catId;
    @Ignore
    public int type;
    @Ignore
    public int dir_type;
    @Ignore
    public int sort;
    /**
     * 标题
     */
    @SerializedName("title")
    public String title;
    public String cn;
    public String en;
    /**
     * Gson accepts mp3, playurl or download for this field and writes it as mp3.
     */
    @SerializedName(value = "mp3", alternate = {"playurl", "download"})
    public String voice;
    /**
     * The JSON key voice fills sentenceVoice, while the field named voice takes the mp3 keys.
     */
    @Ignore
    @SerializedName("voice")
    public String sentenceVoice;
    @SerializedName("sortid")
    public int article_index;
    /**
     * The start_time or start key and the end_time or end key give the clip bounds in voice_start
     * and voice_end.
     */
    @SerializedName(value = "start_time", alternate = "start")
    public long voice_start;
    @SerializedName(value = "end_time", alternate = "end")
    public long voice_end;
    public String collect_time;
    public int status;
    /**
     * Seconds since the epoch, read from dateline; setTime multiplies this value by 1000.
     */
    @SerializedName("dateline")
    public long timestamp;

    /**
     * 辅助属性
     */
    public boolean isChecked;

    public String lmpic;

    @Ignore
    @SerializedName("picture")
    public String thumb;
    @Ignore
    public String catname;

    public SentenceEntity() {

    }

    /**
     * A zero timestamp is first set to the current time in seconds; that value times 1000 gives
     * milliseconds for a yyyy-MM-dd string in the default time zone, so timestamp 1500 formats
     * 1500000 ms. A new formatter is built on each call.
     */
    public void setTime() {
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis() / 1000;
        }
        Date date = new Date(timestamp * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        collect_time = sdf.format(date);
    }

    /**
     * With isSortDate the heading is the collection date, filled lazily by setTime when
     * collect_time is null or empty; otherwise it is the first character of en in upper case, so
     * en hello gives H, and en must be non-empty in that mode.
     */
    public String getSortTitle(boolean isSortDate) {
        if (isSortDate) {
            if (TextUtils.isEmpty(collect_time)) {
                setTime();
            }
            return collect_time;
        } else {
            return String.valueOf(en.charAt(0)).toUpperCase();
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; source and word are not in
     * the Parcel layout, so they stay null after unparceling.
     */
    protected SentenceEntity(Parcel in) {
        this.sentence_id = in.readInt();
        this.category_id = in.readString();
        this.article_id = in.readInt();
        this.catId = in.readInt();
        this.title = in.readString();
        this.cn = in.readString();
        this.en = in.readString();
        this.voice = in.readString();
        this.sentenceVoice = in.readString();
        this.article_index = in.readInt();
        this.voice_start = in.readLong();
        this.voice_end = in.readLong();
        this.collect_time = in.readString();
        this.status = in.readInt();
        this.timestamp = in.readLong();
        this.isChecked = in.readByte() != 0;
        this.lmpic = in.readString();
        this.thumb = in.readString();
        this.catname = in.readString();
        this.type = in.readInt();
        this.dir_type = in.readInt();
        this.sort = in.readInt();
    }

    public static final Parcelable.Creator<SentenceEntity> CREATOR = new Parcelable.Creator<SentenceEntity>() {
        @Override
        public SentenceEntity createFromParcel(Parcel in) {
            return new SentenceEntity(in);
        }

        @Override
        public SentenceEntity[] newArray(int size) {
            return new SentenceEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here defines the Parcel layout and must match the Parcel constructor;
        // type, dir_type and sort come last.
        dest.writeInt(this.sentence_id);
        dest.writeString(this.category_id);
        dest.writeInt(this.article_id);
        dest.writeInt(this.catId);
        dest.writeString(this.title);
        dest.writeString(this.cn);
        dest.writeString(this.en);
        dest.writeString(this.voice);
        dest.writeString(this.sentenceVoice);
        dest.writeInt(this.article_index);
        dest.writeLong(this.voice_start);
        dest.writeLong(this.voice_end);
        dest.writeString(this.collect_time);
        dest.writeInt(this.status);
        dest.writeLong(this.timestamp);
        dest.writeByte((byte) (this.isChecked ? 1 : 0));
        dest.writeString(this.lmpic);
        dest.writeString(this.thumb);
        dest.writeString(this.catname);
        dest.writeInt(this.type);
        dest.writeInt(this.dir_type);
        dest.writeInt(this.sort);
    }
}
