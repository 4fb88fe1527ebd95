/*
 * Gson model of the sign-in response, with each field named after its JSON key. SignInActivity
 * treats day_sign 1 as signed today, shows max_time and day_time divided by 60, and binds
 * sign_list to the weekly row.
 */
package com.evbedor.baby.ui.signin;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SignInfo {
    @SerializedName("award_rule")
    public String award_rule;
    @SerializedName("cn")
    public String cn;
    @SerializedName("continue_day")
    public int continue_day;
    @SerializedName("day_sign")
    public int day_sign;
    @SerializedName("day_time")
    public int day_time;
    @SerializedName("en")
    public String en;
    @SerializedName("max_time")
    public int max_time;
    @SerializedName("percent")
    public int percent;
    @SerializedName("share_image")
    public String share_image;
    @SerializedName("total_day")
    public int total_day;
    @SerializedName("sign_list")
    public ArrayList<SignEntity> sign_list;


    /**
     * One weekday entry: day_sign 1 marks the day signed, and get_num is the reward shown as
     * "+get_num".
     */
    public static class SignEntity {
        @SerializedName("day_sign")
        public int day_sign;
        @SerializedName("get_num")
        public int get_num;
    }
}
