/*
 * Gson model for one uploaded sentence result. SyncSentenceResult fills it by round-tripping
 * stored SentenceResult lists through JSON. Each field is filled only when its JSON key matches:
 * the SerializedName if present, otherwise the field name.
 */
package com.evbedor.baby.ui.book.sentence.utils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class SentenceJson {

    public int flower;
    @SerializedName("book_id")
    public int bookId;
    @SerializedName("unit_id")
    public int unitId;
    public String hid;
    @SerializedName("exit_num")
    public int exitNum;
    public int time;
    @SerializedName("used_time")
    public int usedTime;
    @SerializedName("link_point")
    public int linkPoint;
    @SerializedName("ting_point")
    public int tingPoint;
    public int point;
    public int guide_id;
    public int guide_top_id;
    public int two_unit_id;
    public int partid;
    @SerializedName("test_result")
    public List<TestResultBean> testResult;

    /**
     * One per-sentence log entry. Its keys match those written for each sentence when results are
     * committed.
     */
    public static class TestResultBean {

        @SerializedName("sentence_id")
        public int sentenceId;
        @SerializedName("link_point")
        public int linkPoint;
        public int point;
        @SerializedName("ting_point")
        public int tingPoint;
        @SerializedName("ting_used_time")
        public int tingUsedTime;
        @SerializedName("link_used_time")
        public int linkUsedTime;
        @SerializedName("link_en")
        public String linkEn;
        @SerializedName("link_cn")
        public String linkCn;


    }
}
