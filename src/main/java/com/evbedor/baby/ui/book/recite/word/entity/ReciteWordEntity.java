/*
 * Holds one recite-word test result for a book unit. Gson maps it by the JSON names in
 * @SerializedName, ReciteWordEntityDao stores it in the RECITE_WORD_ENTITY table, and Android
 * passes it between components as a Parcelable. The parcel constructor must read the fields in
 * exactly the order writeToParcel writes them: five ints, a long, two nullable strings, then
 * isSync as a byte.
 */
package com.evbedor.baby.ui.book.recite.word.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.ui.book.voice.entity.BookResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Entity mapped to table RECITE_WORD_ENTITY.
 */
public class ReciteWordEntity implements android.os.Parcelable {

    @SerializedName(value = "book_id")
    @Expose
    public int bookId;
    @SerializedName(value = "unit_id")
    @Expose
    public int unitId;
    /**
     * Reaches JSON under the name "point", not "score".
     */
    @SerializedName(value = "point")
    @Expose
    public int score;
    @SerializedName(value = "used_time")
    @Expose
    public int used_time;
    /**
     * Reaches JSON under the name "repeat_num".
     */
    @SerializedName(value = "repeat_num")
    @Expose
    public int reCount;
    @SerializedName(value = "time")
    @Expose
    public long time;
    /**
     * JSON is read and written through BookResult.TestResultAdapter, so this field holds the raw
     * JSON text of test_result, not a quoted string.
     */
    @JsonAdapter(BookResult.TestResultAdapter.class)
    @SerializedName(value = "test_result")
    @Expose
    public String test_result;

    public String errorList;

    /**
     * Starts false. ReciteWordManager lists the rows where it is false and later sets the column
     * to 1 for the rows it is given.
     */
    public boolean isSync;

    /**
     * Leaves every field at its default: 0 for numbers, null for strings, false for isSync.
     */
    public ReciteWordEntity() {
    }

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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getReCount() {
        return reCount;
    }

    public void setReCount(int reCount) {
        this.reCount = reCount;
    }

    public String getErrorList() {
        return errorList;
    }

    public void setErrorList(String errorList) {
        this.errorList = errorList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bookId);
        dest.writeInt(this.unitId);
        dest.writeInt(this.score);
        dest.writeInt(this.used_time);
        dest.writeInt(this.reCount);
        dest.writeLong(this.time);
        dest.writeString(this.test_result);
        dest.writeString(this.errorList);
        // The boolean travels as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isSync ? (byte) 1 : (byte) 0);
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTest_result() {
        return test_result;
    }

    public void setTest_result(String test_result) {
        this.test_result = test_result;
    }

    public boolean getIsSync() {
        return this.isSync;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel; a change
     * in one order without the other shifts every later field.
     */
    protected ReciteWordEntity(Parcel in) {
        this.bookId = in.readInt();
        this.unitId = in.readInt();
        this.score = in.readInt();
        this.used_time = in.readInt();
        this.reCount = in.readInt();
        this.time = in.readLong();
        this.test_result = in.readString();
        this.errorList = in.readString();
        this.isSync = in.readByte() != 0;
    }


    /**
     * Android uses this to rebuild entities, or arrays of them, from a Parcel.
     */
    public static final Creator<ReciteWordEntity> CREATOR = new Creator<ReciteWordEntity>() {
        @Override
        public ReciteWordEntity createFromParcel(Parcel source) {
            return new ReciteWordEntity(source);
        }

        @Override
        public ReciteWordEntity[] newArray(int size) {
            return new ReciteWordEntity[size];
        }
    };

    /**
     * Takes the arguments in table column order; ReciteWordEntityDao.readEntity uses it to build
     * an entity from a cursor row.
     */
    public ReciteWordEntity(int bookId, int unitId, int score, int used_time, int reCount, long time, String test_result, String errorList, boolean isSync) {
        this.bookId = bookId;
        this.unitId = unitId;
        this.score = score;
        this.used_time = used_time;
        this.reCount = reCount;
        this.time = time;
        this.test_result = test_result;
        this.errorList = errorList;
        this.isSync = isSync;
    }
}
