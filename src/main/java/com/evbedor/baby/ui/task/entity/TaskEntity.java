/*
 * Gson-mapped task row with show type 0; the adapter reads its type, res, count and maxCount to
 * choose how the row looks.
 */
package com.evbedor.baby.ui.task.entity;

import com.google.gson.annotations.SerializedName;

public class TaskEntity implements ITask{

    @SerializedName("summary")
    public String summary;
    @SerializedName("get_num")
    public int getNum;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public int type;
    @SerializedName("res")
    public int res;
    @SerializedName("max_count")
    public int maxCount;
    @SerializedName("count")
    public int count;
    @SerializedName("ico")
    public String ico;

    @Override
    public int getShowType() {
        return 0;
    }
}
