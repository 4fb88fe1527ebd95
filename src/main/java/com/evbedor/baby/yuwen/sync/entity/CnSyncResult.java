/*
 * Holds one finished exercise result: book and unit ids, hid, time used, score, correct count, an
 * upload flag and the per-question test entities. It travels between Android components as a
 * Parcelable. CnSyncResultDao stores it through the full constructor in column order and keeps
 * test_result as JSON text.
 */
package com.evbedor.baby.yuwen.sync.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CnSyncResult implements Parcelable {
    public int book_id;
    public int unit_id;
    public int two_unit_id;
    /**
     * The JSON key is pinned to "hid" whatever the field is later renamed to.
     */
    @SerializedName("hid")
    public String hid;
    public int used_time;
    public int exam_type;
    public int point;
    /**
     * Stored as a 64-bit INTEGER column and written to the parcel with writeLong.
     */
    public long time;
    public String randomCode;
    /**
     * CnSyncDbManager.getUnCommitResult selects rows where this is 0.
     */
    public int isSync;//是否已上传
    public int rightNum;//正确条数

    /**
     * Kept in the database as a single JSON text column through CnEntityConverter; a null list is
     * stored as NULL.
     */
    public ArrayList<CnSyncTestEntity> test_result;

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor exactly; a new field has to go at the
        // same position in both.
        dest.writeInt(this.book_id);
        dest.writeInt(this.unit_id);
        dest.writeInt(this.two_unit_id);
        dest.writeString(this.hid);
        dest.writeInt(this.used_time);
        dest.writeInt(this.exam_type);
        dest.writeInt(this.point);
        dest.writeLong(this.time);
        dest.writeString(this.randomCode);
        dest.writeInt(this.isSync);
        dest.writeInt(this.rightNum);
        // writeTypedList accepts a null list, and createTypedArrayList then reads it back as null.
        dest.writeTypedList(this.test_result);
    }

    public int getBook_id() {
        return this.book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getUnit_id() {
        return this.unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public int getTwo_unit_id() {
        return this.two_unit_id;
    }

    public void setTwo_unit_id(int two_unit_id) {
        this.two_unit_id = two_unit_id;
    }

    public String getHid() {
        return this.hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public int getUsed_time() {
        return this.used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public int getExam_type() {
        return this.exam_type;
    }

    public void setExam_type(int exam_type) {
        this.exam_type = exam_type;
    }

    public int getPoint() {
        return this.point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getIsSync() {
        return this.isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public int getRightNum() {
        return this.rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public ArrayList<CnSyncTestEntity> getTest_result() {
        return this.test_result;
    }

    public void setTest_result(ArrayList<CnSyncTestEntity> test_result) {
        this.test_result = test_result;
    }

    public String getRandomCode() {
        return this.randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public CnSyncResult() {
    }

    protected CnSyncResult(Parcel in) {
        this.book_id = in.readInt();
        this.unit_id = in.readInt();
        this.two_unit_id = in.readInt();
        this.hid = in.readString();
        this.used_time = in.readInt();
        this.exam_type = in.readInt();
        this.point = in.readInt();
        this.time = in.readLong();
        this.randomCode = in.readString();
        this.isSync = in.readInt();
        this.rightNum = in.readInt();
        // Needs CnSyncTestEntity's CREATOR, so every element must be a Parcelable
        // CnSyncTestEntity.
        this.test_result = in.createTypedArrayList(CnSyncTestEntity.CREATOR);
    }

    /**
     * CnSyncResultDao.readEntity calls this with the arguments in column order 0 to 11.
     */
    public CnSyncResult(int book_id, int unit_id, int two_unit_id, String hid,
            int used_time, int exam_type, int point, long time, String randomCode,
            int isSync, int rightNum, ArrayList<CnSyncTestEntity> test_result) {
        this.book_id = book_id;
        this.unit_id = unit_id;
        this.two_unit_id = two_unit_id;
        this.hid = hid;
        this.used_time = used_time;
        this.exam_type = exam_type;
        this.point = point;
        this.time = time;
        this.randomCode = randomCode;
        this.isSync = isSync;
        this.rightNum = rightNum;
        this.test_result = test_result;
    }

    /**
     * Android uses this to rebuild instances and arrays when reading a parcel.
     */
    public static final Parcelable.Creator<CnSyncResult> CREATOR = new Parcelable.Creator<CnSyncResult>() {
        @Override
        public CnSyncResult createFromParcel(Parcel source) {
            return new CnSyncResult(source);
        }

        @Override
        public CnSyncResult[] newArray(int size) {
            return new CnSyncResult[size];
        }
    };

}
