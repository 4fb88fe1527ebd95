/*
 * Plain holder of public fields with no methods or logic; values are read and written directly by
 * field name, and any field that is never set stays 0 or null.
 */
package com.evbedor.baby.ui.user.entity;

public class RecordEntity {
    public String shortname;
    public String top_unit_name;
    public int point;
    public int used_time;
    public String grade_msg;
    public int three_unit_id;
    public int complate;
    public String unit_name;
    public int total;
    public int is_kouyu;
    public int book_id;
    public int top_unit_id;
    public String book_cn;
    public String course_name;
    public int dateline;
    public String three_unit_name;
    public int practice_num;
    public int exam_type;
    public String page_num;

    public String log_id;
    public String book_en;
    public int partid;
    public String topic_name;
    public int is_review;
}
