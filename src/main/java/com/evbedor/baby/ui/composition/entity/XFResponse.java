/*
 * Gson mapping of a recognition response: desc, code and sid at the top, then nested data whose
 * blocks hold lines, and each line holds words with text content.
 */
package com.evbedor.baby.ui.composition.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XFResponse {
    @SerializedName("desc")
    public String desc;
    @SerializedName("code")
    public String code;
    @SerializedName("sid")
    public String sid;
    @SerializedName("data")
    public DataBean data;

    public static class DataBean {
        @SerializedName("block")
        public List<BlockBean> block;

    }

    public static class BlockBean {
        @SerializedName("type")
        public String type;
        @SerializedName("line")
        public List<LineBean> line;

    }

    public static class LineBean {
        @SerializedName("word")
        public List<WordBean> word;
        /**
         * Confidence is an int kept per LineBean, not per WordBean, so it covers the whole line.
         */
        @SerializedName("confidence")
        public int confidence;

    }

    public static class WordBean {
        @SerializedName("content")
        public String content;

    }



}
