/*
 * Holds one result record: ids that place it within a book, commit and sync flags, a time, a used
 * time, several point values and the per-sentence scores in test_result. Gson maps the fields to
 * JSON keys, using the @SerializedName names where they are given and the field names otherwise.
 * The record also travels between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel carries no field
 * names.
 */
package com.evbedor.baby.ui.book.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.ui.book.voice.entity.BookResult;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class SentenceResult implements Parcelable {
    public int commit;           // 是否提交上去
    /**
     * Starts as an empty string rather than null, but setHid, the full constructor or a Parcel
     * that held null can still set it to null.
     */
    public String hid = "";
    @SerializedName("book_id")
    public int bookId;            // 书本ID
    @SerializedName("unit_id")
    public int unitId;
    @SerializedName("guide_top_id")
    public int guide_top_id;
    @SerializedName("guide_id")
    public int guide_id;
    @SerializedName("two_unit_id")
    public int two_unit_id;
    @SerializedName("partid")
    public int partid;
    /**
     * As a plain non-transient field, it is also written to and read from JSON, under the key
     * isSync.
     */
    public boolean isSync;     //是否已同步
    @SerializedName("time")
    public long time;               // 时间
    @SerializedName("used_time")
    public int usedTime;              // 使用时间
    public int link_point;         // 连读  小分数
    public int ting_point;         //听力
    public int point;              // 总分
    public int flower;             //小花的分数
    @SerializedName("exit_num")
    public int exitNum;
    /**
     * Gson reads and writes this field through BookResult.TestResultAdapter instead of treating it
     * as a plain string.
     */
    @JsonAdapter(BookResult.TestResultAdapter.class)
    public String test_result;      //详细的每句的分数　　JSONArrary


    /**
     * Leaves every numeric field at 0, isSync false, hid empty and test_result null; Gson can
     * create instances through this no-argument constructor.
     */
    public SentenceResult() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping two reads of the
     * same type silently exchanges their values, and a type mismatch misaligns every field after
     * it.
     */
    protected SentenceResult(Parcel in) {
        commit = in.readInt();
        hid = in.readString();
        bookId = in.readInt();
        unitId = in.readInt();
        guide_top_id = in.readInt();
        guide_id = in.readInt();
        two_unit_id = in.readInt();
        partid = in.readInt();
        // isSync was written as a single byte, so any nonzero byte reads back as true.
        isSync = in.readByte() != 0;
        time = in.readLong();
        usedTime = in.readInt();
        link_point = in.readInt();
        ting_point = in.readInt();
        point = in.readInt();
        flower = in.readInt();
        exitNum = in.readInt();
        test_result = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays;
     * newArray returns an array of nulls.
     */
    public static final Creator<SentenceResult> CREATOR = new Creator<SentenceResult>() {
        @Override
        public SentenceResult createFromParcel(Parcel in) {
            return new SentenceResult(in);
        }

        @Override
        public SentenceResult[] newArray(int size) {
            return new SentenceResult[size];
        }
    };

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    public int getLink_point() {
        return link_point;
    }

    public void setLink_point(int link_point) {
        this.link_point = link_point;
    }

    public int getTing_point() {
        return ting_point;
    }

    public void setTing_point(int ting_point) {
        this.ting_point = ting_point;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getFlower() {
        return flower;
    }

    public void setFlower(int flower) {
        this.flower = flower;
    }

    public boolean getIsSync() {
        return isSync;
    }

    public void setIsSync(boolean sync) {
        isSync = sync;
    }

    public String getTest_result() {
        return test_result;
    }

    public void setTest_result(String test_result) {
        this.test_result = test_result;
    }


    public int getExitNum() {
        return exitNum;
    }

    public void setExitNum(int exitNum) {
        this.exitNum = exitNum;
    }

    public int getCommit() {
        return commit;
    }

    public void setCommit(int commit) {
        this.commit = commit;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    /**
     * Arguments follow the field declaration order and most of them are ints, so the compiler
     * cannot catch two swapped ids or scores.
     */
    public SentenceResult(int commit, String hid, int bookId, int unitId, int guide_top_id, int guide_id, int two_unit_id
            , int partid, boolean isSync, long time, int usedTime, int link_point, int ting_point, int point, int flower, int exitNum, String test_result) {
        this.commit = commit;
        this.hid = hid;
        this.bookId = bookId;
        this.unitId = unitId;
        this.guide_top_id = guide_top_id;
        this.guide_id = guide_id;
        this.two_unit_id = two_unit_id;
        this.partid = partid;
        this.isSync = isSync;
        this.time = time;
        this.usedTime = usedTime;
        this.link_point = link_point;
        this.ting_point = ting_point;
        this.point = point;
        this.flower = flower;
        this.exitNum = exitNum;
        this.test_result = test_result;
    }

    @Override
    public String toString() {
        // Leaves out guide_top_id, guide_id, two_unit_id and partid, so two records that differ
        // only in those fields print the same.
        return "SentenceResult{" +
                "commit=" + commit +
                ", hid='" + hid + '\'' +
                ", bookId=" + bookId +
                ", unitId=" + unitId +
                ", isSync=" + isSync +
                ", time=" + time +
                ", usedTime=" + usedTime +
                ", link_point=" + link_point +
                ", ting_point=" + ting_point +
                ", point=" + point +
                ", flower=" + flower +
                ", exitNum=" + exitNum +
                ", test_result='" + test_result + '\'' +
                '}';
    }


    public int getTwo_unit_id() {
        return two_unit_id;
    }

    public void setTwo_unit_id(int two_unit_id) {
        this.two_unit_id = two_unit_id;
    }

    public int getPartid() {
        return partid;
    }

    public void setPartid(int partid) {
        this.partid = partid;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the Parcel layout that the Parcel constructor reads, so add or
        // move a field in both places together.
        dest.writeInt(commit);
        dest.writeString(hid);
        dest.writeInt(bookId);
        dest.writeInt(unitId);
        dest.writeInt(guide_top_id);
        dest.writeInt(guide_id);
        dest.writeInt(two_unit_id);
        dest.writeInt(partid);
        dest.writeByte((byte) (isSync ? 1 : 0));
        dest.writeLong(time);
        dest.writeInt(usedTime);
        dest.writeInt(link_point);
        dest.writeInt(ting_point);
        dest.writeInt(point);
        dest.writeInt(flower);
        dest.writeInt(exitNum);
        dest.writeString(test_result);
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
}
