/*
 * Gson-mapped reply holding a numeric status and an adcode string.
 */
package com.evbedor.baby.ui.vip.entity;

import com.google.gson.annotations.SerializedName;

public class IpLocationEntity {

    @SerializedName("status")
    public int status;

    @SerializedName("adcode")
    public String adcode;
}
