/*
 * Holds one date group of words: a raw update-time key, the text shown for it and a word count
 * that is 1 unless given.
 */
package com.evbedor.baby.ui.word;

public class WordCategoryDate {
    public String updateTime;
    public CharSequence showDate;
    public int wordNum;

    public WordCategoryDate() {
    }

    public WordCategoryDate(String updateTime, CharSequence showDate) {
        this(updateTime, showDate, 1);
    }

    public WordCategoryDate(String updateTime, CharSequence showDate, int wordNum) {
        this.updateTime = updateTime;
        this.showDate = showDate;
        this.wordNum = wordNum;
    }

    /**
     * Equality and hashing use only updateTime, so groups with the same time but different
     * showDate or wordNum count as one in sets and maps; updateTime must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WordCategoryDate that = (WordCategoryDate) o;
        return updateTime.equals(that.updateTime);
    }

    @Override
    public int hashCode() {
        return updateTime.hashCode();
    }
}
