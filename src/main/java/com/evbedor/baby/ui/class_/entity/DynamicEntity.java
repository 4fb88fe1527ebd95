package com.evbedor.baby.ui.class_.entity;

/**
 * One class activity feed item. The fields are named after the JSON keys, and ico is not in the
 * sample above.
 */
public class DynamicEntity {

    /**
     * book_id : 91364
     * dateline : 1538115778
     * guide_title : 班级动态
     * mode : 3
     * point : 80
     * real_name :
     * student_id : 666
     * title : some thing
     * type_name : 继续努力
     * uid : 668
     * unit_top_id : 7977
     * user_name :
     * course_short_name: long story short
     */

    public int book_id;
    public long dateline;
    public String guide_title;
    public String ico;
    public int mode;
    public int point;
    public String real_name;
    public String student_id;
    public String title;
    public String type_name;
    public int uid;
    public int unit_top_id;
    public String user_name;
    public String course_short_name;
}
