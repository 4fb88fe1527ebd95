/*
 * Holds the outcome of one test attempt: the paper, unit, book and level identifiers, score, time
 * used, timestamp, rank, local and sync flags, several `syn_` counters, the right-answer count,
 * and the list of `MathTestEntity` items. It implements `Parcelable` so a result can be passed
 * between Android components. `writeToParcel` and the `Parcel` constructor must list the fields in
 * the same order with the same types, and `CREATOR` is what Android calls to rebuild an instance.
 * For Gson, the JSON key `hid` is mapped onto `log_id`.
 */
package com.evbedor.baby.ui.math.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Fields are public and also exposed through getters and setters; writes through either route are
 * what get parceled.
 */
public class MathTestResult implements Parcelable {
    //试卷id
    public int paper_id;
    //额外id，新闻id
    public String news_id;
    //试卷类型ID
    public String category_id;
    //级别
    public int level;
    //单元id
    public int two_unit_id;
    //书籍id
    public int book_id;
    //用时
    public int used_time;
    //考试类型
    public int exam_type;
    //得到的分数
    public int point;
    //考试时间
    public long time;
    //用户日志id标识
    @SerializedName("hid")
    public String log_id;
    //排名
    public int rank;
    //判断是否本地缓存
    public int isLocal;
    //判断是否已经同步
    public int isSync;
    public int syn_sign;
    public int syn_share;
    public int syn_sign_gold;
    public int syn_share_gold;
    //正确数目
    public int rightNum;
    /**
     * Each item is written with `writeTypedList` and rebuilt with `MathTestEntity.CREATOR`, so
     * `MathTestEntity` must itself be `Parcelable`. A null list is written as a marker and read
     * back as null, not as an empty list.
     */
    public ArrayList<MathTestEntity> test_result;

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public int getExam_type() {
        return exam_type;
    }

    public void setExam_type(int exam_type) {
        this.exam_type = exam_type;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(int isLocal) {
        this.isLocal = isLocal;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public int getSyn_sign() {
        return syn_sign;
    }

    public void setSyn_sign(int syn_sign) {
        this.syn_sign = syn_sign;
    }

    public int getSyn_share() {
        return syn_share;
    }

    public void setSyn_share(int syn_share) {
        this.syn_share = syn_share;
    }

    public int getSyn_sign_gold() {
        return syn_sign_gold;
    }

    public void setSyn_sign_gold(int syn_sign_gold) {
        this.syn_sign_gold = syn_sign_gold;
    }

    public int getSyn_share_gold() {
        return syn_share_gold;
    }

    public void setSyn_share_gold(int syn_share_gold) {
        this.syn_share_gold = syn_share_gold;
    }

    public ArrayList<MathTestEntity> getTest_result() {
        return test_result;
    }

    public void setTest_result(ArrayList<MathTestEntity> test_result) {
        this.test_result = test_result;
    }

    /**
     * Leaves numeric fields at 0 and references, including `test_result`, at null.
     */
    public MathTestResult() {
    }

    /**
     * Parameter order matches the field order used for parceling; every field, including
     * `rightNum` and `test_result`, is assigned from its parameter.
     */
    public MathTestResult(int paper_id, String news_id, String category_id, int level, int two_unit_id, int book_id,
                          int used_time, int exam_type, int point, long time, String log_id, int rank, int isLocal, int isSync, int syn_sign, int syn_share,
                          int syn_sign_gold, int syn_share_gold,
                          int rightNum, ArrayList<MathTestEntity> test_result) {
        this.paper_id = paper_id;
        this.news_id = news_id;
        this.category_id = category_id;
        this.level = level;
        this.two_unit_id = two_unit_id;
        this.book_id = book_id;
        this.used_time = used_time;
        this.exam_type = exam_type;
        this.point = point;
        this.time = time;
        this.log_id = log_id;
        this.rank = rank;
        this.isLocal = isLocal;
        this.isSync = isSync;
        this.syn_sign = syn_sign;
        this.syn_share = syn_share;
        this.syn_sign_gold = syn_sign_gold;
        this.syn_share_gold = syn_share_gold;
        this.rightNum = rightNum;
        this.test_result = test_result;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order; the `Parcel` constructor must read them in
        // exactly this order, since a `Parcel` has no field names and any mismatch shifts every
        // later value.
        dest.writeInt(this.paper_id);
        dest.writeString(this.news_id);
        dest.writeString(this.category_id);
        dest.writeInt(this.level);
        dest.writeInt(this.two_unit_id);
        dest.writeInt(this.book_id);
        dest.writeInt(this.used_time);
        dest.writeInt(this.exam_type);
        dest.writeInt(this.point);
        // `time` is the only `long` and is written with `writeLong`, so it must be read with
        // `readLong`; reading it as an `int` would misalign every field after it.
        dest.writeLong(this.time);
        dest.writeString(this.log_id);
        dest.writeInt(this.rank);
        dest.writeInt(this.isLocal);
        dest.writeInt(this.isSync);
        dest.writeInt(this.syn_sign);
        dest.writeInt(this.syn_share);
        dest.writeInt(this.syn_sign_gold);
        dest.writeInt(this.syn_share_gold);
        dest.writeInt(this.rightNum);
        // The item list is written last, so scalar fields added later must go before it here and
        // in the constructor, keeping both sequences identical.
        dest.writeTypedList(this.test_result);
    }

    public int getRightNum() {
        return rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTwo_unit_id() {
        return two_unit_id;
    }

    public void setTwo_unit_id(int two_unit_id) {
        this.two_unit_id = two_unit_id;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    /**
     * Reads each field in the same order and type as `writeToParcel` wrote it; for example the
     * 10th value is the `long` `time`, followed by the string `log_id`.
     */
    protected MathTestResult(Parcel in) {
        this.paper_id = in.readInt();
        this.news_id = in.readString();
        this.category_id = in.readString();
        this.level = in.readInt();
        this.two_unit_id = in.readInt();
        this.book_id = in.readInt();
        this.used_time = in.readInt();
        this.exam_type = in.readInt();
        this.point = in.readInt();
        this.time = in.readLong();
        this.log_id = in.readString();
        this.rank = in.readInt();
        this.isLocal = in.readInt();
        this.isSync = in.readInt();
        this.syn_sign = in.readInt();
        this.syn_share = in.readInt();
        this.syn_sign_gold = in.readInt();
        this.syn_share_gold = in.readInt();
        this.rightNum = in.readInt();
        // Returns null if a null list was written, otherwise a new `ArrayList` of items rebuilt
        // through `MathTestEntity.CREATOR`.
        this.test_result = in.createTypedArrayList(MathTestEntity.CREATOR);
    }

    /**
     * Android looks up this static `CREATOR` field to unparcel a `MathTestResult`;
     * `createFromParcel` delegates to the `Parcel` constructor.
     */
    public static final Parcelable.Creator<MathTestResult> CREATOR = new Parcelable.Creator<MathTestResult>() {
        @Override
        public MathTestResult createFromParcel(Parcel source) {
            return new MathTestResult(source);
        }

        @Override
        public MathTestResult[] newArray(int size) {
            // Allocates an array of nulls of the requested size, which Android fills when
            // unparceling arrays of results.
            return new MathTestResult[size];
        }
    };
}
