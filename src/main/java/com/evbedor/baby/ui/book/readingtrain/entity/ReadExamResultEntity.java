/*
 * A result record for one lesson's exam: score, term, unit, time values and the per-question
 * test_result list. Only fields marked @Expose are written or read when Gson is set to honor
 * @Expose, which leaves out isSync and hid; hid starts as an empty string rather than null.
 */
package com.evbedor.baby.ui.book.readingtrain.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReadExamResultEntity {
    public int isSync;
    @Expose
    @SerializedName("lessonid")
    public int lessonid;
    @Expose
    public int point;
    @Expose
    public int term;
    @SerializedName("test_result")
    @Expose
    public ArrayList<TrainingEntity> test_result;
    @Expose
    public long time;
    @Expose
    public int unitid;
    @Expose
    public int used_time;
    public String hid="";
}
