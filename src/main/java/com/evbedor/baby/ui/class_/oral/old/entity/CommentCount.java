/*
 * Gson model of two counts, read from the comment_cnt and user_cnt keys.
 */
package com.evbedor.baby.ui.class_.oral.old.entity;

import com.google.gson.annotations.SerializedName;

public class CommentCount {
    @SerializedName("comment_cnt")
    public int comment_cnt;
    @SerializedName("user_cnt")
    public int user_cnt;
}
