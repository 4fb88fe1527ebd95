/*
 * Gson maps the JSON keys id, title and list onto a titled group, and each entry of that list
 * holds a question string and an answer string.
 */
package com.evbedor.baby.qiyu.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionEntity {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("list")
    public List<ListBean> list;

    /**
     * One question paired with its answer text.
     */
    public static class ListBean {
        @SerializedName("question")
        public String question;
        @SerializedName("answer")
        public String answer;
    }
}
