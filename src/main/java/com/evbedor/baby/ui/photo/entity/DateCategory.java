/*
 * One header of the history list, with the results listed beneath it.
 */
package com.evbedor.baby.ui.photo.entity;

import java.util.ArrayList;

/**
 * 日期分类
 * 用于记录一天中存在多少题
 */
public class DateCategory {
    public String dateFormat;
    public String month;
    public String day;
    public ArrayList<PhotoResult> list;
}
