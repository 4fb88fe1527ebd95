/*
 * Gson target for a sync response; both the returned words and the operation logs deserialize as
 * NewWordEntity lists.
 */
package com.evbedor.baby.ui.word.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WordSync {
    /**
     * 同步返回的单词list
     */
    @SerializedName("words")
    public ArrayList<NewWordEntity> words;
    /**
     * 同步返回的日志
     */
    @SerializedName("operation_logs")
    public ArrayList<NewWordEntity> operationLogs;
}
