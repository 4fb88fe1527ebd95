/*
 * A plain mutable row: one word's text, meaning, two pronunciation strings, a correctness flag and
 * the id of the record it belongs to. Every field is public and also has a getter and setter pair,
 * so both ways of access read and write the same values.
 */
package com.evbedor.baby.dao.book;

/**
 * Entity mapped to table "WORD_INFO": a word of a spelling record (recordId) and whether it was
 * spelt right.
 */
public class WordInfo {

    public String word;
    public String meaning;
    public String uk;
    public String us;
    public boolean isRight;
    public long recordId;

    /**
     * Fills every column at once. The empty constructor below instead leaves the strings null,
     * isRight false and recordId 0 until the setters are used.
     */
    public WordInfo(String word, String meaning, String uk, String us, boolean isRight,
            long recordId) {
        this.word = word;
        this.meaning = meaning;
        this.uk = uk;
        this.us = us;
        this.isRight = isRight;
        this.recordId = recordId;
    }

    public WordInfo() {
    }

    public String getWord() {
        return this.word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeaning() {
        return this.meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getUk() {
        return this.uk;
    }

    public void setUk(String uk) {
        this.uk = uk;
    }

    public String getUs() {
        return this.us;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public boolean getIsRight() {
        return this.isRight;
    }

    public void setIsRight(boolean isRight) {
        this.isRight = isRight;
    }

    public long getRecordId() {
        return this.recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }
}
