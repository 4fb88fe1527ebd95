/*
 * Pairs a class record with its homework entries, read from the JSON keys class_info and
 * home_work.
 */
package com.evbedor.baby.ui.class_.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeWorkStateEntity {
    @SerializedName("class_info")
    public ClassInfo classInfo;

    @SerializedName("home_work")
    public ArrayList<OperationEntity> homeWork;
}
