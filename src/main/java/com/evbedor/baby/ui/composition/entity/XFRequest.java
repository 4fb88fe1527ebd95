/*
 * Builds the JSON body for a handwriting recognition HTTP request. getInstance creates and fills
 * the common, business and data sections, and Gson serializes them under the keys in their
 * annotations.
 */
package com.evbedor.baby.ui.composition.entity;

import com.google.gson.annotations.SerializedName;

public class XFRequest {
    /**
     * Gson skips static fields by default, so these URL and key constants never appear in the
     * serialized body.
     */
    public static final String WebITR_URL = "https://webapi.xfyun.cn/v1/service/v1/ocr/handwriting";
    public static final String APPID = "YOUR_XF_APP_ID";
    public static final String API_KEY = "YOUR_XF_API_KEY";
    public static final String API_SECRET = "YOUR_XF_API_SECRET";
    @SerializedName("common")
    public CommonBean common;
    @SerializedName("business")
    public BusinessBean business;
    @SerializedName("data")
    public DataBean data;

    /**
     * Each call creates a fresh request. common.appId comes from APPID, and business.ent and
     * business.aue are set to fixed strings. data.image stores the argument exactly as given, with
     * no encoding or null check here.
     */
    public static XFRequest getInstance(String image) {
        XFRequest request = new XFRequest();

        CommonBean commonBean = new CommonBean();

        BusinessBean businessBean = new BusinessBean();

        DataBean dataBean = new DataBean();
        request.common = commonBean;
        request.common.appId = APPID;
        request.business = businessBean;
        request.business.ent = "math-arith";
        request.business.aue = "raw";
        request.data = dataBean;
        request.data.image = image;
        return request;
    }

    /**
     * common字段
     */
    public static class CommonBean {
        @SerializedName("app_id")
        public String appId;
    }

    /**
     * business字段
     */
    public static class BusinessBean {
        @SerializedName("ent")
        public String ent;
        @SerializedName("aue")
        public String aue;
    }

    /**
     * data字段
     */
    public static class DataBean {
        @SerializedName("image")
        public String image;

    }
}
