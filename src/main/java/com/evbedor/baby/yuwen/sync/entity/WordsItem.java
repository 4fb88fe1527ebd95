/*
 * A word entry holding its text, a type code and an answer.
 */
package com.evbedor.baby.yuwen.sync.entity;

public class WordsItem {
    public String text;//汉字
    public int type;//3非选项
    public String answer;
}
