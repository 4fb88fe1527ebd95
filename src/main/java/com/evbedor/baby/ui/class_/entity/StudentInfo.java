/*
 * Student record parsed by Gson. Every field, including uid, is a String, so numeric JSON values
 * arrive as text.
 */
package com.evbedor.baby.ui.class_.entity;

import com.google.gson.annotations.SerializedName;

public class StudentInfo {
    @SerializedName("uid")
    public String uid; // 用户uid
    @SerializedName("real_name")
    public String realName; // 学生姓名
    @SerializedName("user_name")
    public String userName; // 用户名
    @SerializedName("ico")
    public String ico; // 学生图像url
    @SerializedName("class_num")
    public String classNum; // 班级号
    @SerializedName("student_id")
    public String studentId; // 号码
}
