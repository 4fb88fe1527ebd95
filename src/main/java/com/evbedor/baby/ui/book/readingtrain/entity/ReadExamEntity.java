/*
 * Holds one finished reading-comprehension attempt: the article texts and audio, the lesson and
 * unit ids, the time used, the score, the end time and the per-question answers. The Gson
 * annotations set the JSON names. Fields without @Expose, such as hid, isSync, titles and
 * question_msg, are skipped when Gson is configured to require that annotation.
 */
package com.evbedor.baby.ui.book.readingtrain.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读理解，记录一次答题记录
 */
public class ReadExamEntity {
    /**
     * Defaults to 0 until it is set from JSON or a setter.
     */
    @Expose
    @SerializedName("lessonid")
    public int lessonid = 0;//试题id
    @Expose
    @SerializedName("article_en")
    public String article_en;//英文文章
    @Expose
    @SerializedName("article_cn")
    public String article_cn;
    @Expose
    @SerializedName("article_mp3")
    public String article_mp3;
    @Expose
    public int used_time;//消耗时间
    @Expose
    public int term;
    @Expose
    public int unitid = 0;
    /**
     * The no-argument constructor sets this to an empty string rather than leaving it null.
     */
    public String hid;
    @Expose
    public long time;//本次测试结束的时间戳

    @Expose
    public int point;//本次测试分数

    /**
     * 是否已经被同步
     */
    public int isSync;

    public List<String> titles;

    /**
     * 用户的答题记录，对应 "question_msg"
     */
    @SerializedName("question_msg")
    public ArrayList<TrainingEntity> question_msg;


    public ReadExamEntity() {
        hid = "";
    }


    /**
     * Parameters do not follow declaration order: term and unitid come before hid, time, point and
     * used_time, so callers must match this list.
     */
    public ReadExamEntity(int lessonid, String article_en, String article_cn, String article_mp3,
                          int term, int unitid, String hid, long time, int point, int used_time,
                          int isSync, List<String> titles, ArrayList<TrainingEntity> question_msg) {
        this.lessonid = lessonid;
        this.article_en = article_en;
        this.article_cn = article_cn;
        this.article_mp3 = article_mp3;
        this.term = term;
        this.unitid = unitid;
        this.hid = hid;
        this.time = time;
        this.point = point;
        this.used_time = used_time;
        this.isSync = isSync;
        this.titles = titles;
        this.question_msg = question_msg;
    }

    public int getLessonid() {
        return this.lessonid;
    }

    public void setLessonid(int lessonid) {
        this.lessonid = lessonid;
    }

    public String getArticle_en() {
        return this.article_en;
    }

    public void setArticle_en(String article_en) {
        this.article_en = article_en;
    }

    public String getArticle_cn() {
        return this.article_cn;
    }

    public void setArticle_cn(String article_cn) {
        this.article_cn = article_cn;
    }

    public String getArticle_mp3() {
        return this.article_mp3;
    }

    public void setArticle_mp3(String article_mp3) {
        this.article_mp3 = article_mp3;
    }

    public int getTerm() {
        return this.term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public int getUnitid() {
        return this.unitid;
    }

    public void setUnitid(int unitid) {
        this.unitid = unitid;
    }

    public String getHid() {
        return this.hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getPoint() {
        return this.point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getUsed_time() {
        return this.used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public int getIsSync() {
        return this.isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this record.
     */
    public ArrayList<TrainingEntity> getQuestion_msg() {
        return this.question_msg;
    }

    public void setQuestion_msg(ArrayList<TrainingEntity> question_msg) {
        this.question_msg = question_msg;
    }

    /**
     * Returns the held list directly, not a copy.
     */
    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
