/*
 * Holds a response status, latest name, student count and class record.
 */
package com.evbedor.baby.ui.class_.entity;

public class ClassResponseStatus {
    public int       status;
    public String    latest_name;
    public int student_cnt;
    public ClassInfo classInfo;
}
