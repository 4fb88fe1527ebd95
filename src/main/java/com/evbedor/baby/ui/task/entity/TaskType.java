/*
 * Gson-mapped task section with a heading, tips and its tasks, shown as a show-type-1 heading row.
 */
package com.evbedor.baby.ui.task.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskType implements ITask {

    @SerializedName("title")
    public String title;
    @SerializedName("list")
    public List<TaskEntity> list;
    @SerializedName("tips")
    public String tips;

    @Override
    public int getShowType() {
        return 1;
    }
}
