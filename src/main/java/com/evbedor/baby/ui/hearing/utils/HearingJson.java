/*
 * Holds one hearing test result for a book unit as Gson fields: totals such as score, time used,
 * flowers and exit count, plus one entry per sentence. Each field's SerializedName gives its JSON
 * key, so renaming a Java field does not change the JSON it reads or writes.
 */
package com.evbedor.baby.ui.hearing.utils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class HearingJson {

    //英语绘本id
    @SerializedName("book_id")
    public int bookId;

    //单元id
    @SerializedName("unit_id")
    public int unitId;

    //使用时间
    @SerializedName("used_time")
    public int usedTime;

    //总分
    @SerializedName("point")
    public int point;

    //填写中文分数最高
    @SerializedName("link_point")
    public int linkPoint;

    //听力分数最高
    @SerializedName("ting_point")
    public int tingPoint;

    //奖励小红花数量
    @SerializedName("flower")
    public int flower;

    @SerializedName("time")
    public int time;
    //退出次数
    @SerializedName("exit_num")
    public int exitNum;

    //测试结果
    @SerializedName("test_result")
    public List<TestResultBean> testResult;

    /**
     * One test_result item: sentence-level scores for the Chinese and listening parts, plus the
     * time each part took.
     */
    public static class TestResultBean {
        //句子ID
        @SerializedName("sentence_id")
        public int sentenceId;

        //英文
        @SerializedName("link_en")
        public String linkEn;
        //中文
        @SerializedName("link_cn")
        public String linkCn;
        //总分
        @SerializedName("point")
        public int point;
        //中文分数
        @SerializedName("link_point")
        public int linkPoint;
        //听力分数
        @SerializedName("ting_point")
        public int tingPoint;
        //中文消耗
        @SerializedName("link_used_time")
        public int linkUsedTime;

        //听力消耗
        @SerializedName("ting_used_time")
        public int tingUsedTime;
    }
}
