/*
 * Defines the JSON shape of one uploaded practice result, including each test sentence's score and
 * per-word detail. SentenceCommitManager converts stored PBookResult rows through Gson into a list
 * of this class, so only fields whose JSON names match are carried across.
 */
package com.evbedor.baby.ui.picturebook.sentence;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultJson {


    @SerializedName("book_id")
    public int bookId;
    @SerializedName("used_time")
    public int usedTime;
    @SerializedName("complate")
    public int complate;
    @SerializedName("cate_id")
    public int cateId;
    @SerializedName("total")
    public int total;
    @SerializedName("page_id")
    public int pageId;
    @SerializedName("time")
    public long time;
    @SerializedName("point")
    public int point;

    @SerializedName("sync_status")
    public int syncStatus;

    /**
     * Without an annotation, the JSON name is the field name itself.
     */
    public List<TestResult> test_result;

    public static class TestResult {
        @SerializedName("cn")
        public String cn;
        @SerializedName("sentence_id")
        public int sentenceId;
        @SerializedName("en")
        public String en;
        @SerializedName("score")
        public int score;
        @SerializedName("detail")
        public List<DetailEntity> detail;
    }

    public static class DetailEntity {
        @SerializedName("en")
        public String en;
        @SerializedName("score")
        public int score;
    }
}
