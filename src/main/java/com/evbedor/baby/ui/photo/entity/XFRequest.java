/*
 * Builds the JSON body for a recognition request: Gson writes common.app_id from APPID,
 * business.ent and business.aue from fixed values, and data.image from the caller's string.
 * getInstance fills all three parts, so none of them is left null.
 */
package com.evbedor.baby.ui.photo.entity;

import com.google.gson.annotations.SerializedName;

public class XFRequest {
    public static final String WebITR_URL = "https://rest-api.xfyun.cn/v2/itr";

    public static final String APPID = "YOUR_XF_APP_ID";
    public static final String API_SECRET = "YOUR_XF_API_SECRET";
    public static final String API_KEY = "YOUR_XF_API_KEY";

    @SerializedName("common")
    public CommonBean common;
    @SerializedName("business")
    public BusinessBean business;
    @SerializedName("data")
    public DataBean data;

    public static class CommonBean {
        @SerializedName("app_id")
        public String appId;
    }

    public static class BusinessBean {
        @SerializedName("aue")
        public String aue;
        @SerializedName("ent")
        public String ent;
    }

    public static class DataBean {
        @SerializedName("image")
        public String image;
    }

    /**
     * The image string is stored unchanged, with no check for null or empty.
     */
    public static XFRequest getInstance(String image) {
        XFRequest xfRequest = new XFRequest();

        xfRequest.common=new XFRequest.CommonBean();
        xfRequest.common.appId=XFRequest.APPID;

        xfRequest.business=new XFRequest.BusinessBean();
        xfRequest.business.ent="math-arith";
        xfRequest.business.aue="raw";

        xfRequest.data=new XFRequest.DataBean();
        xfRequest.data.image = image;

        return xfRequest;
    }
}
