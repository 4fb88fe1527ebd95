/*
 * Outer reply envelope read by Gson.
 */
package com.evbedor.baby.ui.photo.entity;

import com.google.gson.annotations.SerializedName;

public class PaasResponseOut {

    @SerializedName("code")
    public int code;
    /**
     * A String field: Gson accepts a JSON string or number here, but fails the parse if data holds
     * an object or array.
     */
    @SerializedName("data")
    public String data;
    @SerializedName("msg")
    public String msg;
    @SerializedName("requestId")
    public String requestId;
}
