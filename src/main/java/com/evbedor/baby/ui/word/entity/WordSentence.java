/*
 * Plain Gson holder for one sentence's cn, en and voice values.
 */
package com.evbedor.baby.ui.word.entity;

public class WordSentence {
    public String cn;
    public String en;
    public String voice;
}
