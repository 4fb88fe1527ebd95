/*
 * Represents one dictation word, parsed by Gson from the annotated keys and extended with local
 * state: guide ids, type, checked and playing flags, point and a similar word. It can convert
 * itself into the two word-entity types used elsewhere, compares by spelling only, and travels
 * through a Parcel with a subset of its fields.
 */
package com.evbedor.baby.ui.dictation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.ui.word.entity.NewWordEntity;

/**
 * 默写单词
 */
public class DictationWord implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("bookid")
    public int bookid;

    @SerializedName("unitid")
    public int unitid;

    @SerializedName("sectionid")
    public int sectionid;

    @SerializedName("word")
    public String word;

    @SerializedName("abstract")
    public String abstractX;

    @SerializedName("voiceurl")
    public String voiceurl;

    @SerializedName("voice1")
    public String voice1;

    @SerializedName("voice2")
    public String voice2;

    @SerializedName("chinese_mp3")
    public String chinese_mp3;

    @SerializedName("is_group")
    public String is_group;

    @SerializedName("uk")
    public String uk;

    @SerializedName("us")
    public String us;

    /**
     * Of the fields from here down, only type and similarWord are written to a Parcel. After a
     * round trip, guide_top_id, guide_id, checked, wordPlaying and point come back as 0 or false.
     */
    public int guide_top_id;
    public int guide_id;//传入的默写ID
    public int type;//默写的单词类型
    public boolean checked;
    public boolean wordPlaying;
    public int point;
    public String similarWord;


    public DictationWord() {
    }

    /**
     * Copies the word into a NewWordEntity. The int id becomes a string by concatenation, so 42
     * becomes "42". meaning comes from abstractX, pronunciation from voiceurl, and the two
     * spellings from uk and us.
     */
    public NewWordEntity trans2NewWordEntity() {
        NewWordEntity newWordEntity = new NewWordEntity();
        newWordEntity.id = id + "";
        newWordEntity.word = word;
        newWordEntity.meaning = abstractX;
        newWordEntity.pronunciation = voiceurl;
        newWordEntity.setFirstChar();
        // created_time is in whole seconds: 1700000000123 ms becomes 1700000000.
        newWordEntity.created_time = System.currentTimeMillis() / 1000;
        newWordEntity.setUpdateTime();
        newWordEntity.spell = uk;
        newWordEntity.americanSpell = us;
        return newWordEntity;
    }

    /**
     * Builds a BackWordEntity with the numeric id kept as an int and the same seconds-based
     * creation time.
     */
    public BackWordEntity trans2BackWordEntity() {
        BackWordEntity backWordEntity = new BackWordEntity();
        backWordEntity.word = word;
        backWordEntity.meaning = abstractX;
        backWordEntity.spell = uk;
        backWordEntity.spellUs = us;
        backWordEntity.created_time = System.currentTimeMillis() / 1000;
        backWordEntity.setFirstChar();
        backWordEntity.setUpdateTime();
        backWordEntity.id = id;
        return backWordEntity;
    }

    /**
     * Two words are equal when their word strings match exactly, ignoring id and every other
     * field. word on this object must be non-null, or the call throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof DictationWord) {
            DictationWord other = (DictationWord) o;
            return word.equals(other.word);
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.bookid);
        dest.writeInt(this.unitid);
        dest.writeInt(this.sectionid);
        dest.writeString(this.word);
        dest.writeString(this.abstractX);
        dest.writeString(this.voiceurl);
        dest.writeString(this.voice1);
        dest.writeString(this.voice2);
        dest.writeString(this.chinese_mp3);
        dest.writeString(this.is_group);
        dest.writeString(this.uk);
        dest.writeString(this.us);
        dest.writeString(this.similarWord);
        // type is written last and read last. Any new field must be placed at the same position in
        // both methods.
        dest.writeInt(this.type);
    }

    protected DictationWord(Parcel in) {
        this.id = in.readInt();
        this.bookid = in.readInt();
        this.unitid = in.readInt();
        this.sectionid = in.readInt();
        this.word = in.readString();
        this.abstractX = in.readString();
        this.voiceurl = in.readString();
        this.voice1 = in.readString();
        this.voice2 = in.readString();
        this.chinese_mp3 = in.readString();
        this.is_group = in.readString();
        this.uk = in.readString();
        this.us = in.readString();
        this.similarWord = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<DictationWord> CREATOR = new Parcelable.Creator<DictationWord>() {
        @Override
        public DictationWord createFromParcel(Parcel source) {
            return new DictationWord(source);
        }

        @Override
        public DictationWord[] newArray(int size) {
            return new DictationWord[size];
        }
    };
}
