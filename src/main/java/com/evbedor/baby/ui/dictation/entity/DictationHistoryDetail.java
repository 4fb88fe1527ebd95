/*
 * Plain mutable holder for one dictation history record: book, unit and section ids, counts, a
 * DictationResult and two long times, with no Parcel support.
 */
package com.evbedor.baby.ui.dictation.entity;

public class DictationHistoryDetail {

    public String id;
    public int uid;
    public String historyText;
    public int bookid;
    public int unitid;
    public int sectionid;
    public String two_section;
    public int point;
    public int total_num;
    public int right_num;
    public int error_num;
    public int more_num;
    public String res_pic;

    public DictationResult result;
    public long time;
    public long dateline;

}
