/*
 * Gson model holding a list of BackWordEntity items from words_list, plus two strings read from
 * join_voice and click_voice.
 */
package com.evbedor.baby.ui.book.entity;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.BackWordEntity;

import java.util.ArrayList;

public class DictationWordOuter {

    @SerializedName("words_list")
    public ArrayList<BackWordEntity> words_list;

    @SerializedName("join_voice")
    public String join_voice;

    @SerializedName("click_voice")
    public String click_voice;
}
