package com.evbedor.baby.ui.phonetic.entity;

/**
 * The score of one exercise in a phonetic-symbol exam, as uploaded with the exam result.
 */
public class ExamItem {
    public int id;
    public int point;
    public int type;
}
