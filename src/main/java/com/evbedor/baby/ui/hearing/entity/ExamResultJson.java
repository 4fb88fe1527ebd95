/*
 * Gson model for an exam result whose test_result arrives as a JSON array of objects, each with
 * point, type and id, instead of the single string that ExamResult keeps; the other fields use the
 * same JSON keys as ExamResult.
 */
package com.evbedor.baby.ui.hearing.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExamResultJson {

    @SerializedName("book_id")
    public int bookId;
    @SerializedName("unit_id")
    public int unitId;

    @SerializedName("top_unit_id")
    public int topUnitId;

    @SerializedName("guide_top_id")
    public int guide_top_id;

    @SerializedName("guide_id")
    public int guide_id;

    public boolean isSync;
    @SerializedName("time")
    public long time;
    @SerializedName("used_time")
    public int usedTime;
    @SerializedName("point")
    public int point;
    /**
     * 退出考试的次数
     */
    @SerializedName("exit_num")
    public int exitNum;
    /**
     * Without a SerializedName, the JSON key is the field name, test_result.
     */
    public ArrayList<Inner> test_result;


    public class Inner {
        @SerializedName("point")
        public int point;
        @SerializedName("type")
        public int type;

        @SerializedName("id")
        public int id;
    }
}
