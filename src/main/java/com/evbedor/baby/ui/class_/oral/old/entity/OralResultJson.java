/*
 * Holds one oral-practice result in the shape exchanged as JSON through Gson, with a nested list
 * of sentences, each carrying a list of per-word results. The annotations set the JSON keys, which
 * differ from several field names: useTime maps to "used_time", and the scores use the "point"
 * keys. Keys missing from the JSON leave primitives at 0 and objects at null. The ORAL_RESULT
 * table keeps sentenceinfoes as a single text column, whereas here it is a typed list.
 */
package com.evbedor.baby.ui.class_.oral.old.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OralResultJson {

    /**
     * Read from the lowercase key "bookid", not "book_id" as in the database column.
     */
    @SerializedName("bookid")
    public int bookId;

    /**
     * 课程id
     */
    @SerializedName("unitid")
    public int unitId;

    /**
     * 上级课程id
     */
    @SerializedName("top_unit_id")
    public int topUnitId;

    /**
     * Together with bookId and unitId, this matches the columns of the unique index on
     * ORAL_RESULT.
     */
    @SerializedName("hid")
    public String hid;

    /**
     * 提交成绩时间
     */
    @SerializedName("time")
    public long time;

    /**
     *作业练习时长
     */
    @SerializedName("used_time")
    public long useTime;

    @SerializedName("type")
    public int type;

    /**
     * 考试类型
     */
    @SerializedName("exam_type")
    public int exam_type;

    /**
     * 图片id
     */
    @SerializedName("imgid")
    public int imgid;

    /**
     * 上传成绩是否成功
     */
    @SerializedName("sync_status")
    public int syncStatus;

    /**
     * 总分
     */
    @SerializedName("point")
    public int point;

    /**
     * 流利度
     */
    @SerializedName("ab_point")
    public int ab_point;

    /**
     * 准确度
     */
    @SerializedName("ba_point")
    public int ba_point;


    /**
     * 当前的知识点id
     */
    @SerializedName("guide_top_id")
    public int guide_top_id;


    /**
     * 知识点类型
     */
    @SerializedName("guide_id")
    public int guide_id;


    /**
     * Read from "all_point", the JSON counterpart of the ALL_SCORE column.
     */
    @SerializedName("all_point")
    public int all_point;

    /**
     * When the key is missing this stays null rather than an empty list, so callers must check
     * before iterating.
     */
    @SerializedName("sentenceinfoes")
    public List<SentenceInfoesEntity> sentenceinfoes;

    /**
     * One sentence of the result. Its keys are mostly camelCase ("unitId", "audioId"), unlike the
     * snake_case keys of the outer object.
     */
    public static class SentenceInfoesEntity {

        /**
         * 课程id
         */
        @SerializedName("unitId")
        public int unitId;

        /**
         * 音频id
         */
        @SerializedName("audioId")
        public int audioId;

        /**
         * 中文翻译
         */
        @SerializedName("cn")
        public String subtitleCn;

        /**
         * 英文翻译
         */
        @SerializedName("en")
        public String subtitleEn;

        /**
         * 句子结束时间
         */
        @SerializedName("end")
        public int end;

        /**
         * 句子起始时间
         */
        @SerializedName("start")
        public int start;

        /**
         * 页码
         */
        @SerializedName("page_num")
        public int pageNum;

        /**
         * 序号
         */
        @SerializedName("sequence")
        public int sequence;

        /**
         * 句子id
         */
        @SerializedName("sentence_id")
        public int sentence_id;

        /**
         * 成绩
         */
        @SerializedName("score")
        public int score;

        /**
         * Per-word results for the sentence, in the order they appear in the JSON array.
         */
        @SerializedName("result")
        public List<ResultEntity> result;

        /**
         * One scored word, with its text, its start and end on the time axis, and its score.
         */
        public static class ResultEntity {
            /**
             * 英文文本
             */
            @SerializedName("en")
            public String en;

            /**
             * 时间轴结束
             */
            @SerializedName("end")
            public int end;

            /**
             * 时间轴开始
             */
            @SerializedName("start")
            public int start;

            /**
             * 单词成绩
             */
            @SerializedName("score")
            public int score;

        }
    }
}
