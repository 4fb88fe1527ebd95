/*
 * Plain data holder for one finished exam, with public fields plus matching getters and setters.
 * PhoneticExamDbManager stores it through greenDAO and keeps at most one per yid and catid pair.
 */
package com.evbedor.baby.ui.phonetic.entity;

import java.util.ArrayList;

/**
 * The result of one phonetic-symbol exam (yid in category catid): its score out of 100, the time
 * used, when it ended and the score of each exercise.
 */
public class PhoneticExamResult {
    public int yid;
    public int catid;
    public long time;
    public int used_time;
    public int point;
    public ArrayList<ExamItem> test_result;

    /**
     * Leaves every number at 0 and test_result null until the fields are set one by one.
     */
    public PhoneticExamResult() {
    }

    /**
     * Sets every field; the arguments follow the order in which the fields are declared.
     */
    public PhoneticExamResult(int yid, int catid, long time, int used_time, int point, ArrayList<ExamItem> test_result) {
        this.yid = yid;
        this.catid = catid;
        this.time = time;
        this.used_time = used_time;
        this.point = point;
        this.test_result = test_result;
    }

    public int getYid() {
        return yid;
    }

    public void setYid(int yid) {
        this.yid = yid;
    }

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public ArrayList<ExamItem> getTest_result() {
        return test_result;
    }

    public void setTest_result(ArrayList<ExamItem> test_result) {
        this.test_result = test_result;
    }
}
