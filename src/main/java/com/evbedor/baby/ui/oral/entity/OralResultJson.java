/*
 * Gson binding for one oral-practice result record: each @SerializedName gives the JSON key, so
 * Java names can differ from the wire names (bookId reads book_id). The record nests a list of
 * sentence entries, each carrying its own list of scored segments.
 */
package com.evbedor.baby.ui.oral.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OralResultJson {
    @SerializedName("book_id")
    public int bookId;
    @SerializedName("top_unit_id")
    public int topUnitId;
    @SerializedName("unit_id")
    public int unitId;
    @SerializedName("time")
    public long time;
    @SerializedName("use_time")
    public long useTime;
    @SerializedName("type")
    public int type;
    @SerializedName("guide_top_id")
    public int guide_top_id;
    @SerializedName("guide_id")
    public int guide_id;
    @SerializedName("score")
    public int score;
    @SerializedName("ab_score")
    public int ab_score;
    @SerializedName("ba_score")
    public int ba_score;
    @SerializedName("all_score")
    public int all_score;
    /**
     * Parsed here as a typed list of sentence objects, whereas the OralResult table keeps this
     * value in a single TEXT column.
     */
    @SerializedName("sentenceinfoes")
    public List<SentenceInfoesEntity> sentenceinfoes;
    @SerializedName("sync_status")
    public int syncStatus;
    public static class SentenceInfoesEntity {
        @SerializedName("audioId")
        public int audioId;
        @SerializedName("page_num")
        public int pageNum;
        @SerializedName("unitId")
        public int unitId;
        /**
         * The short JSON keys cn and en land in subtitleCn and subtitleEn.
         */
        @SerializedName("cn")
        public String subtitleCn;
        @SerializedName("en")
        public String subtitleEn;
        @SerializedName("start")
        public int start;
        @SerializedName("end")
        public int end;
        @SerializedName("sequence")
        public int sequence;
        @SerializedName("score")
        public int score;
        @SerializedName("sentence_id")
        public int sentence_id;
        @SerializedName("result")
        public List<ResultEntity> result;

        /**
         * One scored segment inside a sentence entry, with its English text, score and start and
         * end values.
         */
        public static class ResultEntity {
            @SerializedName("en")
            public String en;
            @SerializedName("score")
            public int score;
            @SerializedName("start")
            public int start;
            @SerializedName("end")
            public int end;
        }
    }
}
