/*
 * Upload shape of one page result: book and page ids, totals, timing, and per-sentence test
 * results with word-level detail. SentenceCommitManager fills it by serializing BookResult rows to
 * JSON and parsing that JSON back, so its keys must match the names BookResult produces; Gson
 * ignores keys that do not match.
 */
package com.evbedor.baby.ui.book.voice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultJson {

    @SerializedName("book_id")
    public int bookId;
    @SerializedName("page_id")
    public int pageId;
    @SerializedName("total")
    public int total;
    @SerializedName("point")
    public int point;
    @SerializedName("complate")
    public int complate;
    @SerializedName("time")
    public long time;
    @SerializedName("used_time")
    public int usedTime;
    @SerializedName("unit_id")
    public int unit_id;
    /**
     * Has no SerializedName, so under Gson's default naming its key is the field name itself.
     */
    public List<TestResult> test_result;

    public static class TestResult {
        @SerializedName("cn")
        public String cn;
        @SerializedName("en")
        public String en;
        @SerializedName("score")
        public int score;
        @SerializedName("juzi_id")
        public int juzi_id;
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
