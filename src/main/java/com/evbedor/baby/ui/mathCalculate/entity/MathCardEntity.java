/*
 * Holds Gson-parsed data giving a participant count and a list of recent users, each with an id, a
 * name and an icon string.
 */
package com.evbedor.baby.ui.mathCalculate.entity;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.UserNameJsonAdapter;

import java.util.ArrayList;

public class MathCardEntity {


    @SerializedName("latest_user")
    public ArrayList<LatestUserBean> latestUser;
    @SerializedName("people_num")
    public int peopleNum;

    public static class LatestUserBean {

        @SerializedName("uid")
        public int uid;
        /**
         * This value is read through UserNameJsonAdapter instead of Gson's default string
         * handling.
         */
        @SerializedName("username")
        @JsonAdapter(UserNameJsonAdapter.class)
        public String username;
        @SerializedName("icon")
        public String icon;
    }
}
