/*
 * Plain holder for a length, a WordsItem list and a cnAnswer string.
 */
package com.evbedor.baby.yuwen.sync.entity;

import java.util.ArrayList;

public class CnWordsEntity {
    public int length;
    public ArrayList<WordsItem> wordsItems;
    public String cnAnswer;
}
