/*
 * Gson model of a spoken-reading evaluation. It has an overall score, standardScore and version,
 * and a list of lines. Each line carries its user text and sample, timing, and fluency, integrity
 * and pronunciation scores, plus a list of words. Each word has timing, volume, stress and a list
 * of subwords with their tone. Fields are matched to JSON keys by SerializedName, and the classes
 * contain no logic.
 */
package com.evbedor.baby.ui.readaloud.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OralResult {

    @SerializedName("score")
    public double score;
    @SerializedName("standardScore")
    public int standardScore;
    @SerializedName("lines")
    public List<LinesBean> lines;
    @SerializedName("version")
    public String version;


    public static class LinesBean {
        @SerializedName("usertext")
        public String usertext;
        @SerializedName("sample")
        public String sample;
        @SerializedName("score")
        public double score;
        @SerializedName("end")
        public double end;
        /**
         * In a line, begin is an int while end is a double; in WordsBean and SubwordsBean both are
         * doubles.
         */
        @SerializedName("begin")
        public int begin;
        @SerializedName("standardScore")
        public int standardScore;
        @SerializedName("fluency")
        public double fluency;
        @SerializedName("integrity")
        public double integrity;
        @SerializedName("pronunciation")
        public double pronunciation;
        @SerializedName("words")
        public List<WordsBean> words;

    }

    /**
     * One scored word of a line, with its begin and end times, volume, a numeric type and a nested
     * breakdown into subwords.
     */
    public static class WordsBean {
        @SerializedName("text")
        public String text;
        @SerializedName("score")
        public double score;
        @SerializedName("end")
        public double end;
        @SerializedName("begin")
        public double begin;
        @SerializedName("type")
        public int type;
        @SerializedName("volume")
        public double volume;
        @SerializedName("sylbStress")
        public String sylbStress;
        @SerializedName("subwords")
        public List<SubwordsBean> subwords;
    }

    /**
     * The finest level of the result: a piece of a word with its own score, timing, volume and a
     * tone number taken from toneofphone.
     */
    public static class SubwordsBean {
        @SerializedName("score")
        public double score;
        @SerializedName("standardScore")
        public int standardScore;
        @SerializedName("end")
        public double end;
        @SerializedName("volume")
        public double volume;
        @SerializedName("begin")
        public double begin;
        @SerializedName("toneofphone")
        public int toneofphone;
        @SerializedName("subtext")
        public String subtext;
    }


}
