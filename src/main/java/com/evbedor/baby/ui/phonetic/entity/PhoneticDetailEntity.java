package com.evbedor.baby.ui.phonetic.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The teaching pages of one phonetic symbol (yid): the spokesman word (behalfInfo), the video on
 * how to pronounce it, the audio to try it, the word groups that often use it and the voice-overs
 * that open each page (enter_*). A pair of symbols (type 2) has two titles and two mp3s.
 */
public class PhoneticDetailEntity {
    public int yid;
    public String title;
    public List<String> titles;
    public String mainContent;
    public String mainMp4;
    public String main_mp4_thumb;
    public String mp3;
    public List<String> mp3s;
    public String finishContent;
    public String enter_delegate;
    public String enter_skill;
    public String enter_try;
    public String enter_often;
    public WordsBean behalfInfo;
    public List<GroupInfoBean> groupInfo;

    public static class WordsBean {
        public String soundmark;
        public WordBean word;
        public String wordMp3;
        public String picUrl;
        @SerializedName("abstract")
        public String abstractX;
    }

    public static class GroupInfoBean {
        public String group;
        public List<WordsBean> words;
    }
}
