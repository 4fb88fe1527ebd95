/*
 * Holds one finished test record (level, column, stage and course ids, score, timing, ranking,
 * sync flags and the per-item answer lists for three kinds of test) and lets Android pass it
 * between components as a Parcel. SyncTestResultDao rebuilds rows through the all-argument
 * constructor, and that constructor's parameters follow the table's column order. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, because a Parcel
 * carries no field names.
 */
package com.evbedor.baby.exam.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.phonics.entity.PhonicsEntity;
import com.evbedor.baby.yuwen.sync.entity.CnSyncTestEntity;

import java.util.ArrayList;

public class SyncTestResult implements Parcelable {
    /**
     * Boxed so that null can mean the record has no row yet. The DAO fills it with the row id
     * after insert, and the parcel form spends one flag byte to keep the null.
     */
    public Long id = null;
    public String news_id;    // 关卡id
    public String category_id;    // 栏目id
    public int guide_top_id;    // 阶段id
    public int guide_id;    // 课程id
    public int used_time;    // 花费时间
    public int exam_type;    // 考试类型
    public int point;    // 得分
    public long time;    // 完成时间
    public int rank;    // 排名
    public int isLocal;    // 是否是本地数据
    /**
     * Gson reads and writes this field under the JSON key hid, not log_id.
     */
    @SerializedName("hid")
    public String log_id;    // 日志id
    /**
     * Parceled, but it has no parameter in the full constructor and no column in
     * SyncTestResultDao, so a record loaded from the database leaves it at 0.
     */
    public int bookid;
    public int isSync;    // 是否同步数据到服务器
    public int syn_sign;
    public int syn_share;
    public int syn_sign_gold;
    public int syn_share_gold;
    /**
     * Each of the three lists is stored by the DAO as one TEXT column through its converter. Any
     * of them may be null, and the DAO stores a null list as SQL NULL.
     */
    public ArrayList<SyncTestEntity> test_result;
    public ArrayList<CnSyncTestEntity> test_cn_result;
    public ArrayList<PhonicsEntity> test_phonics_result;
    public String randomCode;

    /**
     * Parameters follow the DAO column order, and SyncTestResultDao.readEntity calls this
     * constructor with one cursor column per parameter. The lists are stored by reference, and
     * bookid is left at 0.
     */
    public SyncTestResult(Long id, String news_id, String category_id, int guide_top_id,
                          int guide_id, int used_time, int exam_type, int point,
                          long time, String log_id, int rank, int isLocal,
                          int isSync, int syn_sign, int syn_share, int syn_sign_gold,
                          int syn_share_gold, ArrayList<SyncTestEntity> test_result,
                          ArrayList<CnSyncTestEntity> test_cn_result,
                          ArrayList<PhonicsEntity> test_phonics_result, String randomCode) {
        this.id = id;
        this.news_id = news_id;
        this.category_id = category_id;
        this.guide_top_id = guide_top_id;
        this.guide_id = guide_id;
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
        this.test_result = test_result;
        this.test_cn_result = test_cn_result;
        this.test_phonics_result = test_phonics_result;
        this.randomCode = randomCode;
    }

    public SyncTestResult() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A field added on one side must
     * be added at the same position on the other, or every later value is read from the wrong
     * bytes.
     */
    protected SyncTestResult(Parcel in) {
        // A 0 flag byte means the writer had a null id, so no long follows. For example, an
        // unsaved record writes 0 and the reader moves straight on to bookid.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        bookid = in.readInt();
        news_id = in.readString();
        category_id = in.readString();
        guide_top_id = in.readInt();
        guide_id = in.readInt();
        used_time = in.readInt();
        exam_type = in.readInt();
        point = in.readInt();
        time = in.readLong();
        log_id = in.readString();
        rank = in.readInt();
        isLocal = in.readInt();
        isSync = in.readInt();
        syn_sign = in.readInt();
        syn_share = in.readInt();
        syn_sign_gold = in.readInt();
        syn_share_gold = in.readInt();
        // Typed lists are rebuilt with each element type's CREATOR. A list that writeTypedList
        // wrote as null comes back as null.
        test_result = in.createTypedArrayList(SyncTestEntity.CREATOR);
        test_cn_result = in.createTypedArrayList(CnSyncTestEntity.CREATOR);
        // The phonics list was written with writeList, which tags each element with its type, so
        // the element class loader is passed here to resolve those types. The returned list is raw
        // and is assigned without a type check.
        test_phonics_result = in.readArrayList(PhonicsEntity.class.getClassLoader());
        randomCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeLong cannot express null, so a presence byte comes first and the long is written
        // only when the byte is 1.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        parcel.writeInt(bookid);
        parcel.writeString(news_id);
        parcel.writeString(category_id);
        parcel.writeInt(guide_top_id);
        parcel.writeInt(guide_id);
        parcel.writeInt(used_time);
        parcel.writeInt(exam_type);
        parcel.writeInt(point);
        parcel.writeLong(time);
        parcel.writeString(log_id);
        parcel.writeInt(rank);
        parcel.writeInt(isLocal);
        parcel.writeInt(isSync);
        parcel.writeInt(syn_sign);
        parcel.writeInt(syn_share);
        parcel.writeInt(syn_sign_gold);
        parcel.writeInt(syn_share_gold);
        parcel.writeTypedList(test_result);
        parcel.writeTypedList(test_cn_result);
        // Unlike writeTypedList, writeList records each element's type next to it, which matches
        // readArrayList on the read side.
        parcel.writeList(test_phonics_result);
        parcel.writeString(randomCode);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public Long getId() {
        return id;
    }

    /**
     * The DAO calls this after an insert with the row id SQLite assigned.
     */
    public void setId(Long id) {
        this.id = id;
    }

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

    public ArrayList<SyncTestEntity> getTest_result() {
        return test_result;
    }

    public void setTest_result(ArrayList<SyncTestEntity> test_result) {
        this.test_result = test_result;
    }

    public ArrayList<CnSyncTestEntity> getTest_cn_result() {
        return test_cn_result;
    }

    public void setTest_cn_result(ArrayList<CnSyncTestEntity> test_cn_result) {
        this.test_cn_result = test_cn_result;
    }

    public ArrayList<PhonicsEntity> getTest_phonics_result() {
        return test_phonics_result;
    }

    public void setTest_phonics_result(ArrayList<PhonicsEntity> test_phonics_result) {
        this.test_phonics_result = test_phonics_result;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; createFromParcel delegates
     * to the protected Parcel constructor.
     */
    public static final Creator<SyncTestResult> CREATOR = new Creator<SyncTestResult>() {
        @Override
        public SyncTestResult createFromParcel(Parcel in) {
            return new SyncTestResult(in);
        }

        @Override
        public SyncTestResult[] newArray(int size) {
            return new SyncTestResult[size];
        }
    };
}
