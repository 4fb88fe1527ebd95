/*
 * Lists the question kinds, each with a catType category (1, 2 or 3), a numeric type, a display
 * title and two int widget values. Three constants have category 1, six have category 2 and five
 * have category 3. Callers get a category's kinds either as a fixed array or as a list scanned
 * from values() with some kinds filtered out.
 */
package com.evbedor.baby.ui.book.recite.news.entity;

import java.util.ArrayList;
import java.util.Set;

public enum ExamType {
    speak_word_word(1, 0, "看单词读单词", 3, 5),
    speak_mean_word(1, 1, "看解释说单词", 3, 5),
    speak_pic_word(1, 2, "看图片说单词", 4, 0),

    choose_word_to_mean(2, 3, "看单词选意思", 1, 2),
    choose_mean_to_word(2, 4, "看解释选单词", 1, 2),
    choose_pic_to_word(2, 5, "看图片选单词", 3, 0),
    choose_listener_to_mean(2, 6, "听发音选解释", 1, 4),
    choose_word_to_pic(2, 7, "看单词选图片", 3, 0),
    choose_listener_to_word(2, 8, "听发音选单词", 1, 2),

    spell_listener_sentence_word(3, 9, "听句子填写单词", 2, 3),
    spell_listener_word_word(3, 10, "听发音填写单词", 1, 3),
    spell_chinese_word(3, 11, "看中文填写单词", 1, 4),
    spell_pic_word(3, 12, "看图片填写单词", 3, 0),
    spell_pic_word_part(3, 13, "补全单词", 3, 0);


    /**
     * catType分：
     * 1.看字母读音
     * 2.词义联想
     * 3.拼写练习
     */
    public int catType;
    /**
     * Runs from 0 to 13 in declaration order, so for each constant as declared it equals
     * ordinal().
     */
    public final int type;
    public final String title;
    public final int blackWidget;
    public final int writeWidget;


    ExamType(int catType, int type, String title, int blackWidget, int writeWidget) {
        this.catType = catType;
        this.type = type;
        this.title = title;
        this.blackWidget = blackWidget;
        this.writeWidget = writeWidget;
    }


    /**
     * Builds a new array on each call. Any catType other than 1 or 2, for example 0 or 7, falls
     * through to the five category-3 types.
     */
    public static ExamType[] getExamTypesByCatType(int catType) {
        if (catType == 1) {
            return new ExamType[]{
                    speak_word_word,
                    speak_mean_word,
                    speak_pic_word
            };
        } else if (catType == 2) {
            return new ExamType[]{
                    choose_word_to_mean,
                    choose_mean_to_word,
                    choose_pic_to_word,
                    choose_listener_to_mean,
                    choose_word_to_pic,
                    choose_listener_to_word
            };
        } else {
            return new ExamType[]{
                    spell_listener_sentence_word,
                    spell_listener_word_word,
                    spell_chinese_word,
                    spell_pic_word,
                    spell_pic_word_part
            };
        }
    }

    /**
     * Scans values() in declaration order and reads the current catType field of each constant. A
     * null filter keeps every match. For example, catType 1 with filter {speak_pic_word} gives
     * [speak_word_word, speak_mean_word]. Unlike the array method, an unknown catType gives an
     * empty list.
     */
    public static ArrayList<ExamType> getExamTypesByCatTypeList(int catType, Set<ExamType> filterList) {
        ArrayList<ExamType> examTypes = new ArrayList<>();
        for (ExamType examType : ExamType.values()) {
            if (examType.catType == catType && (filterList == null || !filterList.contains(examType))) {
                examTypes.add(examType);
            }
        }
        return examTypes;
    }


}
