/*
 * Holds one dictation log record; Gson fills each field from the snake_case key named in its
 * annotation.
 */
package com.evbedor.baby.record.entity;

import com.google.gson.annotations.SerializedName;

public class WordDictationInfo {
    @SerializedName("log_id")
    public String logId;
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("book_name")
    public String bookName;
    @SerializedName("unit_id")
    public int unitId;
    @SerializedName("unit_name")
    public String unitName;
    /**
     * Numeric fields stay 0 when their key is absent from the JSON.
     */
    @SerializedName("point")
    public int point;
    @SerializedName("used_time")
    public int usedTime;
    @SerializedName("time")
    public String time;

}
