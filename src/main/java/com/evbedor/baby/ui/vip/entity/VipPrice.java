/*
 * Gson-mapped price option for a VIP plan: current and original amounts, duration in months and
 * days, a selection flag and display texts.
 */
package com.evbedor.baby.ui.vip.entity;

import com.google.gson.annotations.SerializedName;

public class VipPrice {
    @SerializedName("money")
    public int money;
    @SerializedName("months")
    public int months;
    @SerializedName("days")
    public int days;
    @SerializedName("original_money")
    public float original_money;
    @SerializedName("id")
    public int id;

    public RedPacket redPacket;

    @SerializedName("summary")
    public String summary;//售卖描述
    @SerializedName("selected")
    public int selected;
    @SerializedName("title")
    public String title;
    @SerializedName("bugtips")
    public String bugtips;
    @SerializedName("subject")
    public int subject;
    @SerializedName("original_money_new")
    public String original_money_new;
    @SerializedName("other_pay")
    public int other_pay;
    @SerializedName("first_money")
    public int first_money;
}
