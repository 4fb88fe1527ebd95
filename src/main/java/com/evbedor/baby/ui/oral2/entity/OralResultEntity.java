/*
 * Carries integer scores and identifiers plus a list of OralNewSentence records, mapped to and
 * from JSON with Gson. Each @SerializedName gives the JSON key, so Java names such as allPoint and
 * usedTime map to all_point and used_time. The sentenceinfoes elements are the same
 * OralNewSentence type that the ORAL_NEW_SENTENCE table stores. sync_status is the one field
 * without Gson annotations.
 */
package com.evbedor.baby.ui.oral2.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OralResultEntity {
    @Expose
    @SerializedName("all_point")
    public int allPoint;
    @Expose
    @SerializedName("ab_point")
    public int ab_point;
    @Expose
    @SerializedName("ba_point")
    public int ba_point;
    @Expose
    @SerializedName("point")
    public int point;
    @Expose
    @SerializedName("imgid")
    public int imgid;

    @Expose
    @SerializedName("guide_top_id")
    public int guide_top_id;
    @Expose
    @SerializedName("guide_id")
    public int guide_id;
    @Expose
    @SerializedName("used_time")
    public int usedTime;
    @Expose
    @SerializedName("unitid")
    public int unitid;
    @Expose
    @SerializedName("top_unit_id")
    public int topUnitId;
    @Expose
    @SerializedName("bookid")
    public int bookid;

    @Expose
    @SerializedName("hid")
    public String hid;

    @Expose
    @SerializedName("exam_type")
    public int examType;

    public int sync_status;

    /**
     * Each element is a full OralNewSentence row. If the key is missing from the JSON, the list is
     * left null rather than empty.
     */
    @Expose
    @SerializedName("sentenceinfoes")
    public ArrayList<OralNewSentence> sentenceinfoes;

    /**
     * Copies every argument into its field without checks, so a null hid or sentence list is
     * stored as given.
     */
    public OralResultEntity(int allPoint, int ab_point, int ba_point, int point, int imgid, int guide_top_id, int guide_id, int usedTime, int unitid, int topUnitId, int bookid, String hid, int examType, int sync_status, ArrayList<OralNewSentence> sentenceinfoes) {
        this.allPoint = allPoint;
        this.ab_point = ab_point;
        this.ba_point = ba_point;
        this.point = point;
        this.imgid = imgid;
        this.guide_top_id = guide_top_id;
        this.guide_id = guide_id;
        this.usedTime = usedTime;
        this.unitid = unitid;
        this.topUnitId = topUnitId;
        this.bookid = bookid;
        this.hid = hid;
        this.examType = examType;
        this.sync_status = sync_status;
        this.sentenceinfoes = sentenceinfoes;
    }

    /**
     * Gson can call this no-argument constructor to create an instance before filling the
     * annotated fields, which leaves any field absent from the JSON at 0 or null.
     */
    public OralResultEntity() {
    }

    public int getAllPoint() {
        return allPoint;
    }

    public void setAllPoint(int allPoint) {
        this.allPoint = allPoint;
    }

    public int getAb_point() {
        return ab_point;
    }

    public void setAb_point(int ab_point) {
        this.ab_point = ab_point;
    }

    public int getBa_point() {
        return ba_point;
    }

    public void setBa_point(int ba_point) {
        this.ba_point = ba_point;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getImgid() {
        return imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public int getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    public int getUnitid() {
        return unitid;
    }

    public void setUnitid(int unitid) {
        this.unitid = unitid;
    }

    public int getBookid() {
        return bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public int getSync_status() {
        return sync_status;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public ArrayList<OralNewSentence> getSentenceinfoes() {
        return sentenceinfoes;
    }

    public void setSentenceinfoes(ArrayList<OralNewSentence> sentenceinfoes) {
        this.sentenceinfoes = sentenceinfoes;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public int getGuide_top_id() {
        return guide_top_id;
    }

    public void setGuide_top_id(int guide_top_id) {
        this.guide_top_id = guide_top_id;
    }

    public int getGuide_id() {
        return guide_id;
    }

    public void setGuide_id(int guide_id) {
        this.guide_id = guide_id;
    }

    public int getTopUnitId() {
        return topUnitId;
    }

    public void setTopUnitId(int topUnitId) {
        this.topUnitId = topUnitId;
    }

}
