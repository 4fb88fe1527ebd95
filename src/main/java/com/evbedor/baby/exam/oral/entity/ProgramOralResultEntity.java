/*
 * Represents one finished oral test for a category and news item: time used, points, reward flags,
 * sync state and the list of per-sentence results. Gson maps the annotated fields to their JSON
 * keys. SentenceConverter turns the sentence list into JSON text for a database column and back
 * again. The Parcelable methods pass the object between Android components, and the Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.evbedor.baby.exam.oral.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ProgramOralResultEntity implements Parcelable {
    @SerializedName(value = "category_id")
    public String category_id;

    @SerializedName(value = "news_id")
    public String news_id;

    @SerializedName(value = "used_time")
    @Expose
    public int usedTime;

    @SerializedName(value = "point")
    @Expose
    public int point;

    @SerializedName(value = "hid")
    @Expose
    public String hid;

    @SerializedName(value = "time")
    public long time;

    /**
     * This field and the kouyu fields carry no SerializedName, so under Gson's default naming
     * their JSON keys are the field names themselves.
     */
    public String log_id;

    public int kouyu_sign;
    /**
     * 是否有分享
     */
    public int kouyu_share;

    public int kouyu_sign_gold;

    public int kouyu_share_gold;
    /**
     * 数据同步状态
     */
    public int sync_status;
    /**
     * 测试结果
     */
    @SerializedName(value = "test_result")
    @Expose
    public ArrayList<ProgramOralSentence> test_result;

    @SerializedName(value = "guide_top_id")
    public int guide_top_id;

    @SerializedName(value = "guide_id")
    public int guide_id;


    /**
     * Maps null to null in both directions, so a result without sentences stays null instead of
     * becoming an empty list. A non-null list is written as a JSON array and parsed back using the
     * stored generic type.
     */
    public static class SentenceConverter implements PropertyConverter<ArrayList<ProgramOralSentence>, String> {
        /**
         * The anonymous TypeToken subclass captures the full type ArrayList<ProgramOralSentence>,
         * which ArrayList.class cannot express.
         */
        private Type type = new TypeToken<ArrayList<ProgramOralSentence>>() {
        }.getType();

        @Override
        public ArrayList<ProgramOralSentence> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return JsonFactory.fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(ArrayList<ProgramOralSentence> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return JsonFactory.toJson(entityProperty);
            }
        }
    }


    /**
     * Sets every field. The parameter order differs from the field declaration order: the two
     * guide ids come third and fourth.
     */
    public ProgramOralResultEntity(String category_id, String news_id, int guide_top_id, int guide_id, int usedTime, int point, String hid, long time, String log_id, int kouyu_sign, int kouyu_share, int kouyu_sign_gold, int kouyu_share_gold, int sync_status, ArrayList<ProgramOralSentence> test_result) {
        this.category_id = category_id;
        this.news_id = news_id;
        this.guide_top_id = guide_top_id;
        this.guide_id = guide_id;
        this.usedTime = usedTime;
        this.point = point;
        this.hid = hid;
        this.time = time;
        this.log_id = log_id;
        this.kouyu_sign = kouyu_sign;
        this.kouyu_share = kouyu_share;
        this.kouyu_sign_gold = kouyu_sign_gold;
        this.kouyu_share_gold = kouyu_share_gold;
        this.sync_status = sync_status;
        this.test_result = test_result;
    }

    /**
     * Leaves strings and the list null and numbers 0, so sync_status starts at 0, the value
     * getUnCommitList selects.
     */
    public ProgramOralResultEntity() {
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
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

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSync_status() {
        return sync_status;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public ArrayList<ProgramOralSentence> getTest_result() {
        return test_result;
    }

    public void setTest_result(ArrayList<ProgramOralSentence> test_result) {
        this.test_result = test_result;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public int getKouyu_sign() {
        return kouyu_sign;
    }

    public void setKouyu_sign(int kouyu_sign) {
        this.kouyu_sign = kouyu_sign;
    }

    public int getKouyu_share() {
        return kouyu_share;
    }

    public void setKouyu_share(int kouyu_share) {
        this.kouyu_share = kouyu_share;
    }

    public int getKouyu_sign_gold() {
        return kouyu_sign_gold;
    }

    public void setKouyu_sign_gold(int kouyu_sign_gold) {
        this.kouyu_sign_gold = kouyu_sign_gold;
    }

    public int getKouyu_share_gold() {
        return kouyu_share_gold;
    }

    public void setKouyu_share_gold(int kouyu_share_gold) {
        this.kouyu_share_gold = kouyu_share_gold;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one by one, so a new
     * field must go at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category_id);
        dest.writeString(this.news_id);
        dest.writeInt(this.guide_top_id);
        dest.writeInt(this.guide_id);
        dest.writeInt(this.usedTime);
        dest.writeInt(this.point);
        dest.writeString(this.hid);
        dest.writeLong(this.time);
        dest.writeString(this.log_id);
        dest.writeInt(this.kouyu_sign);
        dest.writeInt(this.kouyu_share);
        dest.writeInt(this.kouyu_sign_gold);
        dest.writeInt(this.kouyu_share_gold);
        dest.writeInt(this.sync_status);
        // A null list is written as a marker that createTypedArrayList reads back as null, so null
        // survives the round trip.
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
     * Mirrors writeToParcel exactly; note that the guide ids follow news_id here, just as they do
     * when writing.
     */
    protected ProgramOralResultEntity(Parcel in) {
        this.category_id = in.readString();
        this.news_id = in.readString();
        this.guide_top_id = in.readInt();
        this.guide_id = in.readInt();
        this.usedTime = in.readInt();
        this.point = in.readInt();
        this.hid = in.readString();
        this.time = in.readLong();
        this.log_id = in.readString();
        this.kouyu_sign = in.readInt();
        this.kouyu_share = in.readInt();
        this.kouyu_sign_gold = in.readInt();
        this.kouyu_share_gold = in.readInt();
        this.sync_status = in.readInt();
        // Each sentence is rebuilt through ProgramOralSentence.CREATOR, so that class's own write
        // and read orders must match as well.
        this.test_result = in.createTypedArrayList(ProgramOralSentence.CREATOR);
    }

    /**
     * Android uses this to rebuild instances from a parcel; newArray only allocates an array
     * filled with nulls.
     */
    public static final Parcelable.Creator<ProgramOralResultEntity> CREATOR = new Parcelable.Creator<ProgramOralResultEntity>() {
        @Override
        public ProgramOralResultEntity createFromParcel(Parcel source) {
            return new ProgramOralResultEntity(source);
        }

        @Override
        public ProgramOralResultEntity[] newArray(int size) {
            return new ProgramOralResultEntity[size];
        }
    };
}
