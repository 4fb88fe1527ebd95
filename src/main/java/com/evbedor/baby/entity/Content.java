/*
 * Carries one paragraph of an article, with its text, timing and per-word subtitles, and the same
 * fields are reused for explanation items through item_id, index, type and content. It moves
 * between components as a Parcelable, and the Parcel constructor reads every field in the order
 * writeToParcel writes it.
 */
package com.evbedor.baby.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;

import java.util.ArrayList;

/**
 * 文章的一段：英文、中文、开始时间("time"，毫秒在millisecond)和逐词字幕
 */
public class Content implements Parcelable {
    public String en;
    public String cn;
    public String time;
    public int millisecond;
    public int endMillisecond;
    public ArrayList<Subtitle> subtitles;
    /**
     * 这一段里的核心词
     */
    public ArrayList<CoreWord> words;
    /**
     * 正在播放的字幕位置
     */
    public int subtitlePlayingIndex;
    public boolean isCheck;
    /**
     * 讲解文章的一段：编号、在文章里的位置、类型(1为讲解文字，其余为对话)和文字
     */
    public int item_id;
    public int index;
    public int type;
    public String content;

    public Content() {
    }

    /**
     * readArrayList returns a raw list, hence the unchecked suppression; the class loaders let the
     * Subtitle and CoreWord elements be found again, and a list written as null reads back as
     * null.
     */
    @SuppressWarnings("unchecked")
    protected Content(Parcel in) {
        en = in.readString();
        cn = in.readString();
        time = in.readString();
        millisecond = in.readInt();
        endMillisecond = in.readInt();
        subtitles = in.readArrayList(Subtitle.class.getClassLoader());
        words = in.readArrayList(CoreWord.class.getClassLoader());
        subtitlePlayingIndex = in.readInt();
        isCheck = in.readByte() != 0;
        item_id = in.readInt();
        index = in.readInt();
        type = in.readInt();
        content = in.readString();
    }

    /**
     * writeList writes each element through writeValue, so each CoreWord, being Serializable, goes
     * through Java serialization; the field order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(en);
        dest.writeString(cn);
        dest.writeString(time);
        dest.writeInt(millisecond);
        dest.writeInt(endMillisecond);
        dest.writeList(subtitles);
        dest.writeList(words);
        dest.writeInt(subtitlePlayingIndex);
        dest.writeByte(isCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(item_id);
        dest.writeInt(index);
        dest.writeInt(type);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
