/*
 * One voucher or discount offer read from JSON. It holds a display switch, a title, a description,
 * two intro texts, an integer price, an order type that is sent back to the server, a discount id
 * and a number of days.
 */
package com.evbedor.baby.entity;

import com.google.gson.annotations.SerializedName;

public class VoucherEntity {


    /***
     * open==1显示
     */
    @SerializedName(value = "open")
    public int open;

    /***
     * 折扣信息
     */
    @SerializedName("title")
    public String title;

    /**
     * 代金券描述
     */
    @SerializedName("des")
    public String des;


    @SerializedName("intro1")
    public String intro1;

    @SerializedName("intro2")
    public String intro2;

    @SerializedName("price")
    public int price;


    /***
     * 1,购买 2.续费  .传给后台用
     */
    @SerializedName("order_type")
    public int orderType;

    /***
     * 折扣id
     */
    @SerializedName("idx")
    public int idx;

    @SerializedName("days")
    public int days;


}
