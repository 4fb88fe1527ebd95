/*
 * Gson model of a math ranking response: the caller's own entry under my_sort plus a list of
 * ranked entries. Each SortBean carries rank, seconds, used_time, icon, user name and id. username
 * and uid also accept the keys user_name and user_id, and username is read through
 * UserNameJsonAdapter.
 */
package com.evbedor.baby.ui.mathCalculate.entity;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.UserNameJsonAdapter;

import java.util.ArrayList;

public class MathRankOuter {

    @SerializedName("my_sort")
    public SortBean mySort;
    @SerializedName("list")
    public ArrayList<SortBean> list;

    public static class SortBean {

        @SerializedName("rank")
        public int rank;
        @SerializedName("seconds")
        public double seconds;


        @SerializedName(value = "username", alternate = {"user_name"})
        @JsonAdapter(UserNameJsonAdapter.class)
        public String username;
        
        @SerializedName(value = "uid", alternate = {"user_id"})
        public String uid;
        @SerializedName("icon")
        public String icon;
        @SerializedName("used_time")
        public int usedTime;
    }
}
