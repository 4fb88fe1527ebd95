/*
 * Holds one exam outcome for a book unit and moves it three ways. Gson reads and writes the public
 * fields under their SerializedName keys. ExamResultDao stores it in the EXAM_RESULT table through
 * the getters, the setters and the full constructor. Parcelable passes it between Android
 * components, and the Parcel constructor must read fields in exactly the order writeToParcel
 * writes them. getFlower derives a display value from point through FlowerUtils instead of storing
 * it.
 */
package com.evbedor.baby.ui.hearing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.ui.book.voice.entity.BookResult;

public class ExamResult implements Parcelable {

    /**
     * Computed on each call from the current point, so it follows any later setPoint; it is not a
     * field and is neither stored in the table nor parceled.
     */
    public int getFlower() {
        return FlowerUtils.getFlower(point);
    }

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

    /**
     * Without a SerializedName, Gson uses the field name itself, isSync, as the JSON key.
     */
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
     * The JSON side of this field goes through BookResult.TestResultAdapter, which reads and
     * writes the same shape.
     */
    @JsonAdapter(BookResult.TestResultAdapter.class)
    public String test_result;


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

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public boolean getIsSync() {
        return this.isSync;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

    public String getTest_result() {
        return this.test_result;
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

    public int getTopUnitId() {
        return topUnitId;
    }

    public void setTopUnitId(int topUnitId) {
        this.topUnitId = topUnitId;
    }

    /**
     * The parameter order matches the EXAM_RESULT column order, because ExamResultDao.readEntity
     * calls this constructor positionally with columns 0 to 10.
     */
    public ExamResult(int bookId, int unitId, int topUnitId, int guide_top_id, int guide_id, boolean isSync, long time, int usedTime, int point, int exitNum, String test_result) {
        this.bookId = bookId;
        this.unitId = unitId;
        this.topUnitId = topUnitId;
        this.guide_top_id = guide_top_id;
        this.guide_id = guide_id;
        this.isSync = isSync;
        this.time = time;
        this.usedTime = usedTime;
        this.point = point;
        this.exitNum = exitNum;
        this.test_result = test_result;
    }

    /**
     * Leaves every field at its default (0, false or null); Gson can create instances through it,
     * and callers can fill the fields afterwards.
     */
    public ExamResult() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format: the Parcel constructor reads the same sequence,
        // and a mismatch would shift every later value into the wrong field.
        dest.writeInt(this.bookId);
        dest.writeInt(this.unitId);
        dest.writeInt(this.topUnitId);
        dest.writeInt(this.guide_top_id);
        dest.writeInt(this.guide_id);
        // isSync goes out as a single byte, 1 or 0, and the Parcel constructor reads any non-zero
        // byte back as true.
        dest.writeByte(this.isSync ? (byte) 1 : (byte) 0);
        dest.writeLong(this.time);
        dest.writeInt(this.usedTime);
        dest.writeInt(this.point);
        dest.writeInt(this.exitNum);
        // writeString accepts null, so a missing test_result comes back from readString as null.
        dest.writeString(this.test_result);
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

    protected ExamResult(Parcel in) {

        this.bookId = in.readInt();
        this.unitId = in.readInt();
        this.topUnitId = in.readInt();
        this.guide_top_id = in.readInt();
        this.guide_id = in.readInt();
        this.isSync = in.readByte() != 0;
        this.time = in.readLong();
        this.usedTime = in.readInt();
        this.point = in.readInt();
        this.exitNum = in.readInt();
        this.test_result = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel; newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Creator<ExamResult> CREATOR = new Creator<ExamResult>() {
        @Override
        public ExamResult createFromParcel(Parcel source) {
            return new ExamResult(source);
        }

        @Override
        public ExamResult[] newArray(int size) {
            return new ExamResult[size];
        }
    };

}
