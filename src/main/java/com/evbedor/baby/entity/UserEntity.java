/*
 * A user record read by Gson from ranking and activity lists. Several fields accept alternate JSON
 * keys, and two fields are decoded by custom adapters: the name goes through UserNameJsonAdapter,
 * and used_time is turned from a number of seconds into an HH:mm:ss string by Second2Minute.
 * Equality and hashing rely on userId alone. Only part of the fields travel through the Parcelable
 * form.
 */
package com.evbedor.baby.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Objects;
import java.util.TimeZone;

public class UserEntity implements Parcelable {
    /**
     * Defaults to -1 until set. Unlike the other fields it has no SerializedName, yet it is still
     * written to the parcel.
     */
    @Expose
    public int position = -1;

    /**
     * The raw user_name value is decoded by UserNameJsonAdapter instead of the default string
     * handling.
     */
    @JsonAdapter(UserNameJsonAdapter.class)
    @SerializedName("user_name")
    public String userName;


    @SerializedName("point")
    public int point;

    /**
     * Gson accepts either user_id or uid for this field; log_id and id, and praise_count and
     * praise_num, are handled the same way below.
     */
    @SerializedName(value = "user_id", alternate = "uid")
    public String userId;


    @SerializedName(value = "log_id", alternate = "id")
    public String logId;

    /**
     * Arrives as a whole number of seconds and is stored as a formatted HH:mm:ss string.
     */
    @JsonAdapter(Second2Minute.class)
    @SerializedName("used_time")
    public String usedTime;

    @SerializedName("level")
    public int level;

    @SerializedName("icon")
    public String icon;

    @SerializedName("time")
    public String time;

    @SerializedName(value = "praise_count", alternate = "praise_num")
    public int praiseCount;

    @SerializedName("is_praise")
    public int isPraise;

    /***
     * 1,弹唱在线 2.配音
     */
    @SerializedName("flag")
    public int flag;


    @SerializedName("flowers_count")
    public int flowers_count;

    @SerializedName("book_flowers")
    public int book_flowers;

    @SerializedName("record_id")
    public int record_id;

    @SerializedName("rank")
    public int rank;

    @SerializedName("rank_title")
    public String rank_title;

    @SerializedName("win_cnt")
    public String win_cnt;

    @SerializedName("dateline")
    public String dateline;
    /***
     * 句子配音活动中，1,标识第一名
     */
    @SerializedName("sort")
    public int sort;

    /**
     * Fields are written in the exact order the Parcel constructor reads them. rank_title,
     * win_cnt, dateline and sort are not written, so a copy rebuilt from a parcel has them null or
     * 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeString(this.userName);
        dest.writeInt(this.point);
        dest.writeString(this.userId);
        dest.writeString(this.logId);
        dest.writeString(this.usedTime);
        dest.writeInt(this.level);
        dest.writeString(this.icon);
        dest.writeString(this.time);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.flag);
        dest.writeInt(this.flowers_count);
        dest.writeInt(this.book_flowers);
        dest.writeInt(this.record_id);
        dest.writeInt(this.rank);
    }

    public UserEntity() {
    }

    protected UserEntity(Parcel in) {
        this.position = in.readInt();
        this.userName = in.readString();
        this.point = in.readInt();
        this.userId = in.readString();
        this.logId = in.readString();
        this.usedTime = in.readString();
        this.level = in.readInt();
        this.icon = in.readString();
        this.time = in.readString();
        this.praiseCount = in.readInt();
        this.isPraise = in.readInt();
        this.flag = in.readInt();
        this.flowers_count = in.readInt();
        this.book_flowers = in.readInt();
        this.record_id = in.readInt();
        this.rank = in.readInt();
    }

    public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    /**
     * Two records are equal when their userId values are equal, including when both are null,
     * whatever their scores or ranks. hashCode uses the same single field, so equal records land
     * in the same hash bucket.
     */
    @Override
    public boolean equals(Object o) {


        if (this == o) {
            return true;
        }

        // Because getClass is compared, an instance of a subclass is never equal to a plain
        // UserEntity.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserEntity that = (UserEntity) o;
        return Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static class Second2Minute extends TypeAdapter<String> {


        @Override
        public void write(JsonWriter out, String value) throws IOException {

        }

        @Override
        public String read(JsonReader in) throws IOException {
            // A JSON null is consumed and mapped to null so the field stays unset.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            // nextInt also accepts a quoted numeric string; a value that is not an integer throws
            // instead.
            int second = in.nextInt();

            // Formatting in UTC makes the millisecond count read as a pure duration. For example,
            // 3725 seconds becomes 3,725,000 ms, printed as 01:02:05. HH counts hours of the day,
            // so a duration of 25 hours prints as 01:00:00.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The product is computed in int before it is widened to long, so inputs above
            // 2,147,483 seconds overflow.
            return format.format(second * 1000);
        }
    }
}
