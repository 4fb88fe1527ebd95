/*
 * Models one word lookup result that Gson fills from JSON: the word entry, two SentenceEntity
 * values, and lists of meanings, examples, phrases and related words held in small nested classes.
 * Fields without SerializedName, such as sentence_mp3 and sentence_mp4, use their own names as
 * JSON keys.
 */
package com.evbedor.baby.ui.word.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WordSearchEntity {
    public SentenceEntity sentence_mp3;
    public SentenceEntity sentence_mp4;
    @SerializedName("word")
    public NewWordEntity word;
    @SerializedName("en_meaning")
    public ArrayList<EnMeaning> en_meaning;
    @SerializedName("example")
    public ArrayList<WordSentence> example;
    @SerializedName("web_meaning")
    public ArrayList<WordSentence> web_meaning;
    @SerializedName("bianxi")
    public String bianxi;
    @SerializedName("analyse")
    public ArrayList<Analyse> analyse;
    @SerializedName("tongyi")
    public ArrayList<Tongyi> tongyi;
    /**
     * fanyi reuses the Tongyi shape, so both lists carry danci and cixing pairs.
     */
    @SerializedName("fanyi")
    public ArrayList<Tongyi> fanyi;
    @SerializedName("century_wordclass")
    public ArrayList<CenturyWordClass> centuryWordClass;
    @SerializedName("collins_meaning")
    public ArrayList<CollinsMeaning> collinsMeaning;
    @SerializedName("phrase")
    public ArrayList<WordSentence> phrase;

    public static class Analyse {
        @SerializedName("bianxi")
        public String bianxi;
        @SerializedName("analyse")
        public String analyse;
    }

    public static class CenturyWordClass {
        /**
         * Mapped from the JSON key class, which cannot be a Java field name.
         */
        @SerializedName("class")
        public String _class;
        @SerializedName("meanings")
        public ArrayList<Meaning> meanings;
    }

    public static class CollinsMeaning {
        @SerializedName("type")
        public String type;
        @SerializedName("en")
        public String en;
        @SerializedName("cn")
        public String cn;
        @SerializedName("example")
        public ArrayList<WordSentence> example;

        /**
         * A null sentence is ignored, and the example list is created on the first add, so it may
         * start out null after parsing JSON.
         */
        public void addExample(WordSentence wordSentence) {
            if (wordSentence == null) {
                return;
            }
            if (example == null) {
                example = new ArrayList<>();
            }
            example.add(wordSentence);
        }
    }

    public static class EnMeaning {
        @SerializedName("type")
        public String type;
        @SerializedName("titlelist")
        public ArrayList<String> titles;
    }

    public static class Tongyi {
        @SerializedName("danci")
        public String danci;
        @SerializedName("cixing")
        public String cixing;
    }

    public static class Meaning {
        @SerializedName("meaning")
        public String meaning;
        @SerializedName("example")
        public WordSentence example;
    }
}
