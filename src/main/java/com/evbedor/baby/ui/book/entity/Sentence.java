/*
 * Sentence holds one sentence of a textbook unit, filled from JSON through Gson's field-name
 * mapping, together with the learner's progress in two exercises. The fill-in exercise uses
 * result, score, reCommit and isCommit, and the spelling exercise uses spellWordList, score2 and
 * reCommit2. The check methods scan those WordEntity lists to decide emptiness, completeness and
 * correctness, and the clear methods reset one exercise at a time. playSentence sends the audio
 * URL to the application's shared LocalPlayerBinding, either whole or as a start/end segment. As a
 * Parcelable it moves between Android components, which requires the write and read sequences to
 * keep the same field order.
 */
package com.evbedor.baby.ui.book.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.media.LocalPlayerBinding;

import java.io.File;
import java.util.ArrayList;

public class Sentence implements Parcelable {

    /**
     * Only the no-argument constructor leaves this as an empty string; the full and Parcel
     * constructors store whatever they receive, null included.
     */
    public String hid="";//id-主键id
    @SerializedName("book_id")
    public int bookId;//教材ID
    @SerializedName("unit_id")
    public int unitId;//单元ID-页面id
    @SerializedName("two_unit_id")
    public int twoUnitId;//二级目录id
    @SerializedName("partid")
    public int partId;
    @SerializedName("sentence_id")
    public long voiceId;//音频ID
    @SerializedName("voice_url")
    public String voice_url;//音频地址
    @SerializedName("filling_word")
    public String fillingWord;//填空
    @SerializedName("filling_word_cn")
    public String fillingWordCn;//填空中文
    @SerializedName("link_en")
    public String linkEn;//连词英
    @SerializedName("guide_top_id")
    public int guide_top_id;
    @SerializedName("guide_id")
    public int guide_id;
    @SerializedName("link_cn")
    public String linkCn;//连词中
    @SerializedName("spell_en")
    public String spellEn;//拼写英
    @SerializedName("spell_cn")
    public String spellCn;// 拼写中
    /**
     * start and end are passed to setAB in playSentence as segment bounds; an end of 0 is treated
     * there as "no upper bound".
     */
    public int start;
    public int end;
    @SerializedName("sentence_type")
    public int sentence_type;// 为1时整段播放音频，否则按start/end区间播放
    /**
     * Reset by clearResult only; clearSpellResult leaves it as it is.
     */
    public boolean isCommit;//是否是已经提交句子

    /**
     * Neither clear method resets these counters, so they keep counting across retries.
     */
    public int reCommit;//第一题，填空句子提交次数
    public int reCommit2;//第二题，拼写句子提交次数
    public ArrayList<WordEntity> result;//填空最后结果
    public ArrayList<WordEntity> spellWordList;//拼写最后的结果

    public int score;//填空句子分
    public int score2;//拼写句子分

    /**
     * Neither clear method touches these, so they survive a reset of either exercise.
     */
    public int useTime1;
    public int useTime2;

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    /**
     * A null list and a list with no entries both count as empty.
     */
    public boolean resultIsEmpty() {
        return result == null || result.size() == 0;
    }

    /**
     * Only words whose isJoin() is true are checked, and each must score exactly 100. For example,
     * scores 100 (joined) and 60 (not joined) give true, while 100 and 90 (both joined) give
     * false. A null or empty list also gives true, so a caller that needs an answered and correct
     * sentence must check resultIsEmpty as well.
     */
    public boolean isRight() {
        if (result != null)
            for (WordEntity wordEntity : result) {
                if (wordEntity.isJoin()) {
                    if (wordEntity.getScore() != 100)
                        return false;
                }
            }
        return true;
    }

    /**
     * Resets only the fill-in progress (score, commit flag and word list); reCommit and useTime1
     * are kept.
     */
    public void clearResult() {
        score = 0;
        isCommit = false;
        result = null;
    }

    /**
     * Does nothing for a null sentence or a null or empty URL. Type 1 plays the whole file. Any
     * other type calls setAB on the shared player first, with an end of 0 replaced by
     * Integer.MAX_VALUE so the segment runs to the end. For example, start 1200 and end 0 become
     * setAB(1200, Integer.MAX_VALUE, 0, 0).
     */
    public static void playSentence(Sentence sen) {
        if (sen != null && !TextUtils.isEmpty(sen.voice_url)) {
            if (sen.sentence_type == 1) {
                BaseApplication.getInstance().player.play(Uri.parse(sen.voice_url));
            } else {
                LocalPlayerBinding player = BaseApplication.getInstance().player;
                player.setAB(sen.start, sen.end == 0 ? Integer.MAX_VALUE : sen.end, 0, 0)
                        .play(Uri.parse(sen.voice_url));
            }
        }
    }

    public boolean spellIsEmpty() {
        return spellWordList == null || spellWordList.size() == 0;
    }

    /**
     * Unlike isSpellRight, this returns false for a null or empty list and checks every word,
     * whether or not it is joined. It returns true only when each word's value is non-empty.
     */
    public boolean spellIsOver() {//判断拼写的每个词是否都已填写
        if (spellWordList != null && spellWordList.size() != 0) {
            for (WordEntity word : spellWordList) {
                if (TextUtils.isEmpty(word.getValue())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same rule as isRight, applied to spellWordList. Every joined word must score 100,
     * and a null list counts as right.
     */
    public boolean isSpellRight() {
        if (spellWordList != null)
            for (WordEntity wordEntity : spellWordList) {
                if (wordEntity.isJoin()) {
                    if (wordEntity.getScore() != 100)
                        return false;
                }
            }
        return true;
    }

    /**
     * Resets only the spelling progress; isCommit, reCommit2 and useTime2 stay unchanged.
     */
    public void clearSpellResult() {
        score2 = 0;
        spellWordList = null;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    /**
     * This int overload widens its argument to long and has the same effect as setVoiceId(long).
     */
    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }

    /**
     * Trims surrounding whitespace on each read while the field keeps its raw value; null stays
     * null.
     */
    public String getFillingWord() {
        return fillingWord == null ? null : fillingWord.trim();
    }

    public void setFillingWord(String fillingWord) {
        this.fillingWord = fillingWord;
    }

    public String getLinkEn() {
        return linkEn;
    }

    public void setLinkEn(String linkEn) {
        this.linkEn = linkEn;
    }

    public String getLinkCn() {
        return linkCn;
    }

    public void setLinkCn(String linkCn) {
        this.linkCn = linkCn;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Joins the folder, the platform path separator, voiceId and ".mp3". For example, folder
     * "/cache" and voiceId 42 give "/cache/42.mp3" on Android.
     */
    public String getOutFileName(String mFolder) {
        return mFolder + File.separator + voiceId + ".mp3";
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public long getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(long voiceId) {
        this.voiceId = voiceId;
    }

    public boolean getIsCommit() {
        return isCommit;
    }

    public void setIsCommit(boolean isCommit) {
        this.isCommit = isCommit;
    }

    public String getSpellEn() {
        return spellEn;
    }

    public void setSpellEn(String spellEn) {
        this.spellEn = spellEn;
    }

    public String getSpellCn() {
        return spellCn;
    }

    public void setSpellCn(String spellCn) {
        this.spellCn = spellCn;
    }

    public int getScore2() {
        return score2;
    }

    public void setScore2(int score2) {
        this.score2 = score2;
    }

    public int getReCommit() {
        return reCommit;
    }

    public void setReCommit(int reCommit) {
        this.reCommit = reCommit;
    }

    public String getFillingWordCn() {
        return fillingWordCn;
    }

    public void setFillingWordCn(String fillingWordCn) {
        this.fillingWordCn = fillingWordCn;
    }

    public int getReCommit2() {
        return reCommit2;
    }

    public void setReCommit2(int reCommit2) {
        this.reCommit2 = reCommit2;
    }

    public int getUseTime1() {
        return useTime1;
    }

    public void setUseTime1(int useTime1) {
        this.useTime1 = useTime1;
    }

    public int getUseTime2() {
        return useTime2;
    }

    public void setUseTime2(int useTime2) {
        this.useTime2 = useTime2;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    /**
     * Returns the live list, not a copy, so edits by the caller change what isRight and
     * resultIsEmpty see.
     */
    public ArrayList<WordEntity> getResult() {
        return result;
    }

    public ArrayList<WordEntity> getSpellWordList() {
        return spellWordList;
    }

    public void setResult(ArrayList<WordEntity> result) {
        this.result = result;
    }

    public void setSpellWordList(ArrayList<WordEntity> spellWordList) {
        this.spellWordList = spellWordList;
    }

    public int getTwoUnitId() {
        return twoUnitId;
    }

    public void setTwoUnitId(int twoUnitId) {
        this.twoUnitId = twoUnitId;
    }

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public int getSentence_type() {
        return sentence_type;
    }

    public void setSentence_type(int sentence_type) {
        this.sentence_type = sentence_type;
    }

    /**
     * Assigns every field exactly as given. The two lists are stored by reference, so the caller
     * and this sentence share them.
     */
    public Sentence(String hid, int bookId, int unitId, int twoUnitId, int partId, long voiceId, String voice_url, String fillingWord, String fillingWordCn, String linkEn, int guide_top_id, int guide_id, String linkCn, String spellEn, String spellCn, int start, int end, int sentence_type, boolean isCommit, int reCommit, int reCommit2, ArrayList<WordEntity> result, ArrayList<WordEntity> spellWordList, int score, int score2, int useTime1, int useTime2) {
        this.hid = hid;
        this.bookId = bookId;
        this.unitId = unitId;
        this.twoUnitId = twoUnitId;
        this.partId = partId;

        this.voiceId = voiceId;
        this.voice_url = voice_url;
        this.fillingWord = fillingWord;
        this.fillingWordCn = fillingWordCn;
        this.linkEn = linkEn;
        this.guide_top_id = guide_top_id;
        this.guide_id = guide_id;

        this.linkCn = linkCn;
        this.spellEn = spellEn;
        this.spellCn = spellCn;

        this.start = start;
        this.end = end;
        this.sentence_type = sentence_type;

        this.isCommit = isCommit;

        this.reCommit = reCommit;
        this.reCommit2 = reCommit2;
        this.result = result;
        this.spellWordList = spellWordList;
        this.score = score;
        this.score2 = score2;
        this.useTime1 = useTime1;
        this.useTime2 = useTime2;
    }

    public Sentence() {
    }


    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hid);
        dest.writeInt(this.bookId);
        dest.writeInt(this.unitId);
        dest.writeInt(this.twoUnitId);
        dest.writeInt(this.partId);

        dest.writeLong(this.voiceId);
        dest.writeString(this.voice_url);
        dest.writeString(this.fillingWord);
        dest.writeString(this.fillingWordCn);
        dest.writeString(this.linkEn);
        dest.writeInt(this.guide_top_id);
        dest.writeInt(this.guide_id);

        dest.writeString(this.linkCn);
        dest.writeString(this.spellEn);
        dest.writeString(this.spellCn);

        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeInt(this.sentence_type);

        // A Parcel has no plain boolean write here, so the flag is written as byte 1 or 0.
        dest.writeByte(this.isCommit ? (byte) 1 : (byte) 0);

        dest.writeInt(this.reCommit);
        dest.writeInt(this.reCommit2);
        // writeTypedList accepts null, and createTypedArrayList then restores null rather than an
        // empty list, so the emptiness checks behave the same after a round trip.
        dest.writeTypedList(this.result);
        dest.writeTypedList(this.spellWordList);
        dest.writeInt(this.score);
        dest.writeInt(this.score2);
        dest.writeInt(this.useTime1);
        dest.writeInt(this.useTime2);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote, and Android calls it through CREATOR.
     */
    protected Sentence(Parcel in) {
        this.hid = in.readString();
        this.bookId = in.readInt();
        this.unitId = in.readInt();
        this.twoUnitId = in.readInt();
        this.partId = in.readInt();

        this.voiceId = in.readLong();
        this.voice_url = in.readString();
        this.fillingWord = in.readString();
        this.fillingWordCn = in.readString();
        this.linkEn = in.readString();
        this.guide_top_id = in.readInt();
        this.guide_id = in.readInt();

        this.linkCn = in.readString();
        this.spellEn = in.readString();
        this.spellCn = in.readString();

        this.start = in.readInt();
        this.end = in.readInt();
        this.sentence_type = in.readInt();

        // Any non-zero byte reads back as true.
        this.isCommit = in.readByte() != 0;

        this.reCommit = in.readInt();
        this.reCommit2 = in.readInt();
        // Each WordEntity is rebuilt through its own CREATOR, which the lists need in order to
        // round-trip.
        this.result = in.createTypedArrayList(WordEntity.CREATOR);
        this.spellWordList = in.createTypedArrayList(WordEntity.CREATOR);
        this.score = in.readInt();
        this.score2 = in.readInt();
        this.useTime1 = in.readInt();
        this.useTime2 = in.readInt();
    }

    /**
     * Android requires this static CREATOR to rebuild Sentence objects and arrays from a Parcel;
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<Sentence> CREATOR = new Creator<Sentence>() {
        @Override
        public Sentence createFromParcel(Parcel source) {
            return new Sentence(source);
        }

        @Override
        public Sentence[] newArray(int size) {
            return new Sentence[size];
        }
    };

    /**
     * guide_top_id and guide_id travel through Gson, both constructors and the Parcel, but no
     * check or playback in this class reads them.
     */
    public int getGuide_top_id() {
        return guide_top_id;
    }

    public void setGuide_top_id(int guide_top_id) {
        this.guide_top_id = guide_top_id;
    }

    public int getGuide_id() {
        return guide_id;
    }

    public void setGuide_id(int guide_id) {
        this.guide_id = guide_id;
    }
}
