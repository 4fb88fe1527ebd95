/*
 * Marks one word by its text and a half-open character range, so end minus start is its length;
 * for example, start 4 and end 9 cover five characters.
 */
package com.evbedor.baby.entity;

/**
 * 句子中的一个单词：en在句子中的位置[start, end)
 */
public class BaseWord {
    public int start;
    public int end;
    public String en;

    public BaseWord() {
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
