/*
 * Plain public-field holder for share content: points, time used, titles, a percent string, course
 * name and text.
 */
package com.evbedor.baby.ui.keshi.entity;

public class ModulesShare {
    public int point;
    public int used_time;
    public String title;
    public String guide_top_title;
    public String percent;
    public String course_name;
    public String content;
}
