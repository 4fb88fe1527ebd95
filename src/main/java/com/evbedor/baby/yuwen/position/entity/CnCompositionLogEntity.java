/*
 * One row of composition history plus isSelect, a local flag not set by the other fields.
 */
package com.evbedor.baby.yuwen.position.entity;

public class CnCompositionLogEntity{

    public String id;
    public int score;
    public int grade;
    public String title;
    public String texts;
    public String imgs;
    public String grade_name;
    public long dateline;



    // 是否选中
    public boolean isSelect;
}
