/*
 * Gson-mapped ranking row for one user: each field reads the snake_case JSON key named in its
 * annotation. user_name is parsed through UserNameJsonAdapter instead of Gson's default String
 * handling.
 */
package com.evbedor.baby.ui.keshi.rank.entity;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.UserNameJsonAdapter;

public class KeshiRankEntity {

    @SerializedName("continue_day")
    public int continueDay;//持续天数

    @SerializedName("day_time")
    public int dayTime ;

    @SerializedName("flag")
    public int flag ;

    @SerializedName("icon")
    public String icon;//头像

    @SerializedName("level")
    public int level;//用户等级

    @SerializedName("max_time")
    public int maxTime;//最大学习时长

    @SerializedName("point")
    public int point;//积分数

    @SerializedName("position")
    public int position;//排名

    @SerializedName("total_day")
    public int totalDay;//总学习天数

    @SerializedName("used_time")
    public int used_time;//总学习时长

    @SerializedName("user_id")
    public String userId;//用户id

    /**
     * Parsed by UserNameJsonAdapter, so a user_name value that is not a plain string still maps
     * into this String.
     */
    @SerializedName("user_name")
    @JsonAdapter(UserNameJsonAdapter.class)
    public String userName;//用户名称

}
