/*
 * Holds one practice sentence, with its subtitles, timing, audio id and the scores and word-level
 * results from each kind of oral evaluation. It is filled by Gson from JSON and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order, and CREATOR uses that constructor to rebuild instances.
 * jiuyinCache and speechCosplay are not written to the parcel, so an instance rebuilt from one has
 * both fields null.
 */
package com.evbedor.baby.ui.class_.oral.old.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.WordEntity;

import java.util.ArrayList;

public class OralSentence implements Parcelable {



    /**
     * 句子的id
     */
    @SerializedName("sentence_id")
    public long sentenceId;

    /**
     * 题目id
     */
    @SerializedName("unitid")
    public int unitId;

    /**
     * 成绩hid
     */
    @SerializedName("hid")
    public String hid;

    /**
     * 音频id
     */
    public int audioId;

    /**
     * Read from the JSON key "start", because the field has no annotation.
     */
    public int start;

    public int end;

    /**
     * 中文
     */
    @SerializedName("cn")
    public String subtitle_cn;

    /**
     * 英文
     */
    @SerializedName("en")
    public String subtitle_en;

    /**
     * Unannotated, so the JSON key must be "page_num" exactly.
     */
    public int page_num;

    /**
     * 句子的序号
     */
    public int sequence;

    /**
     * 预览口语评测分数
     */
    public int scorePreview;

    /**
     * 预览口语评测结果
     */
    public ArrayList<WordEntity> speechPreviews;

    /**
     * cosplay预览分数
     */
    public int scoreCosplay;

    /**
     * cosplay口语评测分数
     */
    public int scoreReCosplay;

    /**
     * 通关预览总分
     */
    @SerializedName("score")
    public int scoreAll;

    /**
     * 通关预览结果
     */
    @SerializedName("result")
    public ArrayList<WordEntity> speechAllOral;

    /**
     * 今音通关预览结果
     */
    public ArrayList<WordEntity> jiuyinCache;

    /**
     * cosplay录音
     */
    public transient ArrayList<WordEntity> speechCosplay;


    /**
     * Sets the 16 fields that are also parceled, leaving jiuyinCache and speechCosplay null.
     */
    public OralSentence(long sentenceId, int unitId, String hid, int audioId, int start, int end, String subtitle_cn, String subtitle_en, int page_num, int sequence, int scorePreview, ArrayList<WordEntity> speechPreviews, int scoreCosplay, int scoreReCosplay, int scoreAll, ArrayList<WordEntity> speechAllOral) {
        this.sentenceId = sentenceId;
        this.unitId = unitId;
        this.hid = hid;
        this.audioId = audioId;
        this.start = start;
        this.end = end;
        this.subtitle_cn = subtitle_cn;
        this.subtitle_en = subtitle_en;
        this.page_num = page_num;
        this.sequence = sequence;
        this.scorePreview = scorePreview;
        this.speechPreviews = speechPreviews;
        this.scoreCosplay = scoreCosplay;
        this.scoreReCosplay = scoreReCosplay;
        this.scoreAll = scoreAll;
        this.speechAllOral = speechAllOral;
    }

    /**
     * Yields an instance with every field at its default, 0 or null, ready to be filled by setters
     * or by Gson.
     */
    public OralSentence() {
    }

    public long getSentenceId() {
        return sentenceId;
    }

    public void setSentenceId(long sentenceId) {
        this.sentenceId = sentenceId;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public int getAudioId() {
        return audioId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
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

    public String getSubtitle_cn() {
        return subtitle_cn;
    }

    public void setSubtitle_cn(String subtitle_cn) {
        this.subtitle_cn = subtitle_cn;
    }

    public String getSubtitle_en() {
        return subtitle_en;
    }

    public void setSubtitle_en(String subtitle_en) {
        this.subtitle_en = subtitle_en;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getScorePreview() {
        return scorePreview;
    }

    public void setScorePreview(int scorePreview) {
        this.scorePreview = scorePreview;
    }

    public ArrayList<WordEntity> getSpeechPreviews() {
        return speechPreviews;
    }

    public void setSpeechPreviews(ArrayList<WordEntity> speechPreviews) {
        this.speechPreviews = speechPreviews;
    }

    public int getScoreCosplay() {
        return scoreCosplay;
    }

    public void setScoreCosplay(int scoreCosplay) {
        this.scoreCosplay = scoreCosplay;
    }

    public int getScoreReCosplay() {
        return scoreReCosplay;
    }

    public void setScoreReCosplay(int scoreReCosplay) {
        this.scoreReCosplay = scoreReCosplay;
    }

    public int getScoreAll() {
        return scoreAll;
    }

    public void setScoreAll(int scoreAll) {
        this.scoreAll = scoreAll;
    }

    public ArrayList<WordEntity> getSpeechAllOral() {
        return speechAllOral;
    }

    public void setSpeechAllOral(ArrayList<WordEntity> speechAllOral) {
        this.speechAllOral = speechAllOral;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, from sentenceId to speechAllOral, and the
        // Parcel constructor reads them back in that same sequence. Inserting or reordering a
        // write without matching the read shifts every later value.
        dest.writeLong(this.sentenceId);
        dest.writeInt(this.unitId);
        dest.writeString(this.hid);
        dest.writeInt(this.audioId);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.subtitle_cn);
        dest.writeString(this.subtitle_en);
        dest.writeInt(this.page_num);
        dest.writeInt(this.sequence);
        dest.writeInt(this.scorePreview);
        // writeTypedList writes a marker for a null list, which createTypedArrayList turns back
        // into null, so null and empty lists both survive the round trip.
        dest.writeTypedList(this.speechPreviews);
        dest.writeInt(this.scoreCosplay);
        dest.writeInt(this.scoreReCosplay);
        dest.writeInt(this.scoreAll);
        dest.writeTypedList(this.speechAllOral);
    }

    /**
     * Reads each field in the order writeToParcel wrote it. For example, the long sentenceId is
     * read first, then unitId as an int.
     */
    protected OralSentence(Parcel in) {
        this.sentenceId = in.readLong();
        this.unitId = in.readInt();
        this.hid = in.readString();
        this.audioId = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.subtitle_cn = in.readString();
        this.subtitle_en = in.readString();
        this.page_num = in.readInt();
        this.sequence = in.readInt();
        this.scorePreview = in.readInt();
        // WordEntity.CREATOR rebuilds each element, so WordEntity must itself be a Parcelable
        // whose write and read orders agree.
        this.speechPreviews = in.createTypedArrayList(WordEntity.CREATOR);
        this.scoreCosplay = in.readInt();
        this.scoreReCosplay = in.readInt();
        this.scoreAll = in.readInt();
        this.speechAllOral = in.createTypedArrayList(WordEntity.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     * createFromParcel calls the protected constructor.
     */
    public static final Parcelable.Creator<OralSentence> CREATOR = new Parcelable.Creator<OralSentence>() {
        @Override
        public OralSentence createFromParcel(Parcel source) {
            return new OralSentence(source);
        }

        @Override
        public OralSentence[] newArray(int size) {
            // Returns an array of the requested size, with every slot null.
            return new OralSentence[size];
        }
    };
}
