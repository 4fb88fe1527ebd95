/*
 * One exam section: its id, rank, title and SyncTestEntity list.
 */
package com.evbedor.baby.exam.entity;

import java.util.ArrayList;

public class ExamDetail {

    public int id;
    public int rank;
    public String title;
    public ArrayList<SyncTestEntity> exam_list;
}
