/*
 * Holds a record of book, unit and guide ids, used time, exam type, points, a time value, a log
 * id, two int flags and a list of SyncTestEntity items, and carries it between Android components
 * as a Parcelable. Fields are public and also have getters and setters, and Gson maps the JSON key
 * "hid" onto log_id. writeToParcel and the Parcel constructor must handle the fifteen fields in
 * the same order, and CREATOR is the entry Android uses to rebuild instances.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SyncTestResult implements Parcelable {
    /**
     * Boxed so it can be null; writeValue and readValue keep a null id through a parcel round
     * trip.
     */
    public Long id;

    public int book_id;

    public int top_unit_id;

    public int two_unit_id;

    public int three_unit_id;
    //大目录ID
    public int guide_top_id;
    //小目录ID
    public int guide_id;

    public int used_time;

    public int exam_type;

    public int point;

    public long time;

    /**
     * Gson reads and writes this field under the JSON name "hid", not "log_id".
     */
    @SerializedName("hid")
    public String log_id;

    public int isLocal;
    public int isSync;

    /**
     * Parcelled with writeTypedList and rebuilt with SyncTestEntity.CREATOR, so a null list comes
     * back null and each element is written and read by SyncTestEntity itself.
     */
    public ArrayList<SyncTestEntity> test_result;

    /**
     * Assigns every field as passed; the list is kept by reference, not copied.
     */
    public SyncTestResult(Long id, int book_id, int top_unit_id, int two_unit_id, int three_unit_id, int guide_top_id, int guide_id, int used_time, int exam_type, int point, long time, String log_id, int isLocal, int isSync, ArrayList<SyncTestEntity> test_result) {
        this.id = id;
        this.book_id = book_id;
        this.top_unit_id = top_unit_id;
        this.two_unit_id = two_unit_id;
        this.three_unit_id = three_unit_id;
        this.guide_top_id = guide_top_id;
        this.guide_id = guide_id;
        this.used_time = used_time;
        this.exam_type = exam_type;
        this.point = point;
        this.time = time;
        this.log_id = log_id;
        this.isLocal = isLocal;
        this.isSync = isSync;
        this.test_result = test_result;
    }

    /**
     * Leaves all numeric fields at 0 and id, log_id and test_result null until they are set.
     */
    public SyncTestResult() {

    }

    public Long getId() {
        return this.id;
    }

    public int getBook_id() {
        return this.book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getTop_unit_id() {
        return this.top_unit_id;
    }

    public void setTop_unit_id(int top_unit_id) {
        this.top_unit_id = top_unit_id;
    }

    public int getTwo_unit_id() {
        return this.two_unit_id;
    }

    public void setTwo_unit_id(int two_unit_id) {
        this.two_unit_id = two_unit_id;
    }

    public int getThree_unit_id() {
        return this.three_unit_id;
    }

    public void setThree_unit_id(int three_unit_id) {
        this.three_unit_id = three_unit_id;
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

    public ArrayList<SyncTestEntity> getTest_result() {
        return this.test_result;
    }

    public void setTest_result(ArrayList<SyncTestEntity> test_result) {
        this.test_result = test_result;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLog_id() {
        return this.log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public int getIsLocal() {
        return this.isLocal;
    }

    public void setIsLocal(int isLocal) {
        this.isLocal = isLocal;
    }

    public int getIsSync() {
        return this.isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    /**
     * 0 means no contents need special marshalling such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the contract with SyncTestResult(Parcel): id, nine ints, time, log_id, the
     * two flags, then the list; reordering one side without the other shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeInt(this.book_id);
        dest.writeInt(this.top_unit_id);
        dest.writeInt(this.two_unit_id);
        dest.writeInt(this.three_unit_id);
        dest.writeInt(this.guide_top_id);
        dest.writeInt(this.guide_id);
        dest.writeInt(this.used_time);
        dest.writeInt(this.exam_type);
        dest.writeInt(this.point);
        dest.writeLong(this.time);
        dest.writeString(this.log_id);
        dest.writeInt(this.isLocal);
        dest.writeInt(this.isSync);
        dest.writeTypedList(this.test_result);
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

    /**
     * Reads in exactly the order writeToParcel wrote; Long's class loader lets readValue rebuild
     * the boxed id.
     */
    protected SyncTestResult(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.book_id = in.readInt();
        this.top_unit_id = in.readInt();
        this.two_unit_id = in.readInt();
        this.three_unit_id = in.readInt();
        this.guide_top_id = in.readInt();
        this.guide_id = in.readInt();
        this.used_time = in.readInt();
        this.exam_type = in.readInt();
        this.point = in.readInt();
        this.time = in.readLong();
        this.log_id = in.readString();
        this.isLocal = in.readInt();
        this.isSync = in.readInt();
        this.test_result = in.createTypedArrayList(SyncTestEntity.CREATOR);
    }

    /**
     * Android calls createFromParcel to rebuild an instance from a parcel and newArray to allocate
     * typed arrays of this class.
     */
    public static final Parcelable.Creator<SyncTestResult> CREATOR = new Parcelable.Creator<SyncTestResult>() {
        @Override
        public SyncTestResult createFromParcel(Parcel source) {
            return new SyncTestResult(source);
        }

        @Override
        public SyncTestResult[] newArray(int size) {
            return new SyncTestResult[size];
        }
    };
}
