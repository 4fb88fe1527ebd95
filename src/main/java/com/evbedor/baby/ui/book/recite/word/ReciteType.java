/*
 * Holds the integer codes for each quiz mode of a word-recitation run; the detail activity
 * compares them to pick the next stage, the screen title and the points for a correct answer.
 */
package com.evbedor.baby.ui.book.recite.word;

public class ReciteType {
    /**
     * 单词选解释
     */
    public static final int TYPE_WORD_MEANING = 1;
    /**
     * 发音选解释
     */
    public static final int TYPE_PLAYING_MEANING = 2;
    /**
     * 解释选单词
     */
    public static final int TYPE_MEANING_WORD = 3;
    /**
     * 单词选图片
     */
    public static final int TYPE_WORD_PIC = 5;
    /**
     * 图片选单词
     */
    public static final int TYPE_PIC_WORD = 6;
    /**
     * 错题回顾
     */
    public static final int TYPE_ERROR_LIST = 7;
}
