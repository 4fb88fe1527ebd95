/*
 * Gson model holding a book id and a list of words, each with id, text and level, mapped by their
 * SerializedName keys.
 */
package com.evbedor.baby.ui.book.recite.news.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewWordResult {
    @SerializedName("bookid")
    public int bookid;
    @SerializedName("test_result")
    public ArrayList<WordInner> test_result;

    public static class WordInner {
        @SerializedName("wid")
        public int wid;
        @SerializedName("word")
        public String word;
        @SerializedName("level")
        public int level;
    }
}
