/*
 * Plain public-field holder for a listening set's ids, its mp3 address and its list of exam
 * entries.
 */
package com.evbedor.baby.ui.hearing.entity;

import java.util.ArrayList;

public class ListenEntity {
    public int book_id;
    public int guide_id;
    public int guide_top_id;
    public int top_unit_id;
    public int unit_id;
    public String mp3;
    public ArrayList<ExamEntity> lists;
}
