/*
 * Groups composition log entries under one day, with month, day and formatted date label.
 */
package com.evbedor.baby.yuwen.position.entity;

import java.util.ArrayList;

public class CnCompositionDateCategory {
    public String month;// 月份
    public String day;// 日
    public String dateFormat;
    public ArrayList<CnCompositionLogEntity> list;
}
