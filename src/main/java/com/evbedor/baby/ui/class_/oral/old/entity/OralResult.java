/*
 * Record of one oral-practice result. Gson serializes it under the keys in its annotations, and it
 * is stored through OralResultDao. It holds ids, timing, several scores and sync_status.
 * OralDataManager sets sync_status to 0 on save and to 1 after upload, and getFlower turns score
 * into a count from 0 to 3.
 */
package com.evbedor.baby.ui.class_.oral.old.entity;

import com.evbedor.baby.ui.book.voice.entity.BookResult;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class OralResult {
    @SerializedName("bookid")
    public int book_id;
    public int top_unit_id;
    @SerializedName("unitid")
    public int unit_id;
    public long time;//时间戳
    public int type; //训练类型

    @SerializedName("point")
    public int score;
    @SerializedName("ab_point")
    public int ab_score; //A->B
    @SerializedName("ba_point")
    public int ba_score; //B->A
    @SerializedName("all_point")
    public int all_score;

    /**
     * 0 means not yet uploaded and 1 means uploaded; updateResultStatus can write any other value.
     */
    public int sync_status;
    /**
     * Although the field is a String, Gson reads and writes it only through
     * BookResult.TestResultAdapter, so its JSON form is whatever that adapter produces.
     */
    @JsonAdapter(BookResult.TestResultAdapter.class)
    public String sentenceinfoes;
    @SerializedName("used_time")
    public long use_time;
    public String hid;
    public int exam_type;
    public int guide_top_id;
    public int guide_id;


    /**
     * The thresholds are inclusive and checked from the top: 90 or more gives 3, 75 to 89 gives 2,
     * 60 to 74 gives 1, and anything lower, including negatives, gives 0. For example, a score of
     * 75 gives 2.
     */
    public int getFlower() {
        if (score >= 90) {
            return 3;
        } else if (score >= 75) {
            return 2;
        } else if (score >= 60) {
            return 1;
        }
        return 0;

    }

    /**
     * The parameter order differs from the field order: hid, time and use_time come before type.
     * Callers must pass values in this order.
     */
    public OralResult(int book_id, int top_unit_id, int unit_id, String hid, long time, long use_time, int type,
                      int guide_top_id, int guide_id, int exam_type, int score, int ab_score, int ba_score, int all_score,
                      String sentenceinfoes, int sync_status) {
        this.book_id = book_id;
        this.top_unit_id = top_unit_id;
        this.unit_id = unit_id;
        this.hid = hid;
        this.time = time;
        this.use_time = use_time;
        this.type = type;
        this.guide_top_id = guide_top_id;
        this.guide_id = guide_id;
        this.exam_type = exam_type;
        this.score = score;
        this.ab_score = ab_score;
        this.ba_score = ba_score;
        this.all_score = all_score;
        this.sentenceinfoes = sentenceinfoes;
        this.sync_status = sync_status;
    }

    /**
     * The no-argument constructor leaves every field at its default: 0, or null for hid and
     * sentenceinfoes.
     */
    public OralResult() {
    }

    public int getBook_id() {
        return this.book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getTop_unit_id() {
        return this.top_unit_id;
    }

    public void setTop_unit_id(int top_unit_id) {
        this.top_unit_id = top_unit_id;
    }

    public int getUnit_id() {
        return this.unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSync_status() {
        return this.sync_status;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public String getSentenceinfoes() {
        return this.sentenceinfoes;
    }

    public void setSentenceinfoes(String sentenceinfoes) {
        this.sentenceinfoes = sentenceinfoes;
    }

    public int getAb_score() {
        return this.ab_score;
    }

    public void setAb_score(int ab_score) {
        this.ab_score = ab_score;
    }

    public int getBa_score() {
        return this.ba_score;
    }

    public void setBa_score(int ba_score) {
        this.ba_score = ba_score;
    }

    public int getAll_score() {
        return this.all_score;
    }

    public void setAll_score(int all_score) {
        this.all_score = all_score;
    }

    public long getUse_time() {
        return this.use_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    public String getHid() {
        return this.hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public int getExam_type() {
        return this.exam_type;
    }

    public void setExam_type(int exam_type) {
        this.exam_type = exam_type;
    }

    public int getGuide_top_id() {
        return this.guide_top_id;
    }

    public void setGuide_top_id(int guide_top_id) {
        this.guide_top_id = guide_top_id;
    }

    public int getGuide_id() {
        return this.guide_id;
    }

    public void setGuide_id(int guide_id) {
        this.guide_id = guide_id;
    }
}
