/*
 * Holds one subtitle line of a book's audio, with its timing, page, sequence and an optional list
 * of scored words. The English text comes in encrypted through the public constructor and is
 * stored in enTemp. getSubtitle_en decrypts it when first needed and keeps the plain text in
 * subtitle_en. The word list is parsed from JSON by init and the constructor, and getResultString
 * turns it back into JSON. The object is passed between components as a Parcelable.
 */
package com.evbedor.baby.ui.book;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.libksecurity.AesEncryptionUtil;

import java.util.ArrayList;

/**
 * 套书课文
 */
public class AudioParagraph implements Parcelable {

    //课文id
    public int id;

    public int unitId;

    public int audioId;

    //开始时间
    public int start;

    //结束时间
    public int end;

    public String subtitle_cn;

    public String subtitle_en;

    public int page_num;

    public int sequence;

    //加密的英文字幕
    public String enTemp;

    public int score;

    public ArrayList<WordEntity> result;

    /**
     * Decrypts only when subtitle_en is still empty and enTemp has text, then stores the result,
     * so later calls return the stored text without decrypting again.
     */
    public String getSubtitle_en() {
        if (TextUtils.isEmpty(subtitle_en) && !TextUtils.isEmpty(enTemp)) {
            subtitle_en = AesEncryptionUtil.decrypt(enTemp, 5, 5);
        }
        return subtitle_en;
    }

    /**
     * Returns an empty string for a null or empty list, so passing the result to init leaves
     * result unchanged instead of parsing empty JSON.
     */
    public String getResultString() {
        return result != null && result.size() != 0 ? JsonFactory.toJson(result) : "";
    }

    /**
     * Package-private flag; in this class it is only written to and read from the Parcel.
     */
    boolean isTest;

    /**
     * Replaces result with the list parsed from the JSON array; a null or empty string keeps the
     * current list.
     */
    public void init(String result) {
        if (!TextUtils.isEmpty(result)) {
            this.result = JsonFactory.fromJson(result, new TypeToken<ArrayList<WordEntity>>() {
            }.getType());
        }
    }

    /**
     * The subtitle_en argument is stored in enTemp, not in subtitle_en, so it is treated as
     * encrypted text and decrypted on the first getSubtitle_en call.
     */
    public AudioParagraph(int id, int unitId, int audioId, int start, int end, String subtitle_cn, int page_num, int sequence, String subtitle_en, int score, String result) {
        this.id = id;
        this.unitId = unitId;
        this.audioId = audioId;
        this.start = start;
        this.end = end;
        this.subtitle_cn = subtitle_cn;
        this.page_num = page_num;
        this.sequence = sequence;
        this.enTemp = subtitle_en;
        this.score = score;
        if (!TextUtils.isEmpty(result)) {
            this.result = JsonFactory.fromJson(result, new TypeToken<ArrayList<WordEntity>>() {
            }.getType());
        }
    }

    public AudioParagraph() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.unitId);
        dest.writeInt(this.audioId);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.subtitle_cn);
        dest.writeString(this.enTemp);
        // Calling getSubtitle_en here forces decryption before writing, so the copy built from the
        // Parcel gets both the encrypted and the plain text and never needs to decrypt.
        dest.writeString(getSubtitle_en());
        dest.writeInt(this.page_num);
        dest.writeInt(this.sequence);
        dest.writeInt(this.score);
        dest.writeByte(this.isTest ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.result);
    }

    /**
     * Reads each value in exactly the order writeToParcel writes it; swapping any two lines on
     * either side shifts every value that follows.
     */
    protected AudioParagraph(Parcel in) {
        this.id = in.readInt();
        this.unitId = in.readInt();
        this.audioId = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.subtitle_cn = in.readString();
        this.enTemp = in.readString();
        this.subtitle_en = in.readString();
        this.page_num = in.readInt();
        this.sequence = in.readInt();
        this.score = in.readInt();
        this.isTest = in.readByte() != 0;
        // Mirrors writeTypedList: a null list written by the sender comes back as null, and an
        // empty list comes back empty.
        this.result = in.createTypedArrayList(WordEntity.CREATOR);
    }

    public static final Creator<AudioParagraph> CREATOR = new Creator<AudioParagraph>() {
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
