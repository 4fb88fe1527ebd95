/*
 * Holds one practice result for a unit, level and mode: the identifying ids, score, counts of
 * right and answered questions, time used and sync flags. MathCalcDbManager stores it through
 * MathCalcResultDao. As a Parcelable it can be passed between Android components, and its write
 * and read methods must list the fields in the same order. fromUnitEntity starts a result from a
 * unit entry before any answers are counted.
 */
package com.evbedor.baby.ui.mathCalculate.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;

public class MathCalcResult implements Parcelable {

    public int book_id;
    public int unit_id;
    /**
     * Together with book_id, level, mode and hid, this forms the key MathCalcDbManager uses to
     * find, replace and clear a result.
     */
    public int two_unit_id;
    public String two_unit_name;

    public int point;
    @SerializedName("hid")
    public String hid = "";
    public int mode;//交互模式
    public int fromid;
    public int level;
    public int right_num;//正确数量
    public int total_num;//答题数量
    public int used_time;
    public int syn_sign;
    public int commitCount;
    /**
     * MathCalcDbManager.getUnCommitResult selects the results where this is 0.
     */
    public int isSync;
    public int gold_num;//每次答题获取金币数量

    public MathCalcResult() {
    }

    /**
     * Copies only the book, unit and sub-unit ids, the sub-unit name, mode and fromid. Level,
     * scores and counts stay 0 and hid stays "", so the caller must fill them before saving.
     */
    public static MathCalcResult fromUnitEntity(YuWenUnityEntity.ChildBean entity) {
        MathCalcResult testResult = new MathCalcResult();
        testResult.setBook_id(entity.book_id);
        testResult.setUnit_id(entity.unit_id);
        testResult.setTwo_unit_id(entity.two_unit_id);
        testResult.setTwo_unit_name(entity.two_unit_name);
        testResult.setMode(entity.mode);
        testResult.setFromid(entity.fromid);
        return testResult;
    }

    /**
     * The parameter order differs from both the field order and the parcel order; for example,
     * commitCount comes right after level here.
     */
    public MathCalcResult(int book_id, int unit_id, int two_unit_id, String two_unit_name, int point, String hid
            , int mode, int fromid, int level
            , int commitCount, int right_num, int total_num, int used_time, int gold_num, int syn_sign, int isSync) {
        this.book_id = book_id;
        this.unit_id = unit_id;
        this.two_unit_id = two_unit_id;
        this.two_unit_name = two_unit_name;
        this.point = point;
        this.hid = hid;

        this.mode = mode;
        this.fromid = fromid;
        this.level = level;

        this.commitCount = commitCount;
        this.right_num = right_num;
        this.total_num = total_num;
        this.used_time = used_time;
        this.gold_num = gold_num;
        this.syn_sign = syn_sign;
        this.isSync = isSync;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public int getTwo_unit_id() {
        return two_unit_id;
    }

    public void setTwo_unit_id(int two_unit_id) {
        this.two_unit_id = two_unit_id;
    }

    public String getTwo_unit_name() {
        return two_unit_name;
    }

    public void setTwo_unit_name(String two_unit_name) {
        this.two_unit_name = two_unit_name;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getFromid() {
        return fromid;
    }

    public void setFromid(int fromid) {
        this.fromid = fromid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRight_num() {
        return right_num;
    }

    public void setRight_num(int right_num) {
        this.right_num = right_num;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public int getSyn_sign() {
        return syn_sign;
    }

    public void setSyn_sign(int syn_sign) {
        this.syn_sign = syn_sign;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    /**
     * This order of writes is the wire format, with hid and gold_num last. The Parcel constructor
     * must read in exactly this order, or every later field gets another field's value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.book_id);
        dest.writeInt(this.unit_id);
        dest.writeInt(this.two_unit_id);
        dest.writeString(this.two_unit_name);

        dest.writeInt(this.point);
        dest.writeInt(this.mode);
        dest.writeInt(this.fromid);
        dest.writeInt(this.level);

        dest.writeInt(this.commitCount);
        dest.writeInt(this.right_num);
        dest.writeInt(this.total_num);
        dest.writeInt(this.used_time);
        dest.writeInt(this.syn_sign);
        dest.writeInt(this.isSync);
        dest.writeString(this.hid);
        dest.writeInt(this.gold_num);
    }

    /**
     * Reads every field, hid and gold_num included, in the order writeToParcel wrote them.
     */
    protected MathCalcResult(Parcel in) {
        this.book_id = in.readInt();
        this.unit_id = in.readInt();
        this.two_unit_id = in.readInt();
        this.two_unit_name = in.readString();

        this.point = in.readInt();
        this.mode = in.readInt();
        this.fromid = in.readInt();
        this.level = in.readInt();

        this.commitCount = in.readInt();
        this.right_num = in.readInt();
        this.total_num = in.readInt();
        this.used_time = in.readInt();
        this.syn_sign = in.readInt();
        this.isSync = in.readInt();
        this.hid = in.readString();
        this.gold_num = in.readInt();
    }

    public int getCommitCount() {
        return commitCount;
    }

    public void setCommitCount(int commitCount) {
        this.commitCount = commitCount;
    }

    public int getGold_num() {
        return gold_num;
    }

    public void setGold_num(int gold_num) {
        this.gold_num = gold_num;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<MathCalcResult> CREATOR = new Parcelable.Creator<MathCalcResult>() {
        @Override
        public MathCalcResult createFromParcel(Parcel source) {
            return new MathCalcResult(source);
        }

        @Override
        public MathCalcResult[] newArray(int size) {
            return new MathCalcResult[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
