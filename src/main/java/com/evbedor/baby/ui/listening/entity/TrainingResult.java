/*
 * Holds one training session's outcome for JSON through Gson: lesson coordinates, time, score,
 * time used and the list of answered TrainingEntity items. Fields marked @Expose are the ones
 * written and read when Gson is set to honour that annotation. hid and isSync lack it, so with
 * that setting they stay local and are neither sent nor filled from JSON.
 */
package com.evbedor.baby.ui.listening.entity;

import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TrainingResult {

    @Expose
    public int term;
    @Expose
    public int unitid;
    @Expose
    public int lessonid;
    /**
     * Defaults to an empty string rather than null when the no-argument constructor is used. It is
     * not exposed to Gson.
     */
    public String hid = "";
    @Expose
    public long time;

    @Expose
    public int point;

    @Expose
    public int used_time;
    public int isSync;

    /**
     * The JSON key is the same as the field name. Each TrainingEntity in the list is serialized
     * with its own Gson annotations.
     */
    @Expose
    @SerializedName("test_result")
    public ArrayList<TrainingEntity> test_result;

    /**
     * The no-argument constructor lets Gson create the object and then set exposed fields from
     * JSON.
     */
    public TrainingResult() {
    }

    /**
     * Arguments are stored as given; the list is kept by reference, not copied.
     */
    public TrainingResult(int term, int unitid, int lessonid, String hid, long time, int point, int used_time, int isSync, ArrayList<TrainingEntity> test_result) {
        this.term = term;
        this.unitid = unitid;
        this.lessonid = lessonid;
        this.hid = hid;
        this.time = time;
        this.point = point;
        this.used_time = used_time;
        this.isSync = isSync;
        this.test_result = test_result;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public int getUnitid() {
        return unitid;
    }

    public void setUnitid(int unitid) {
        this.unitid = unitid;
    }

    public int getLessonid() {
        return lessonid;
    }

    public void setLessonid(int lessonid) {
        this.lessonid = lessonid;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public ArrayList<TrainingEntity> getTest_result() {
        return test_result;
    }

    public void setTest_result(ArrayList<TrainingEntity> test_result) {
        this.test_result = test_result;
    }

}
