/*
 * Groups log entries under one date, with month, day and formatted date strings.
 */
package com.evbedor.baby.ui.photo.souti.entity;

import java.util.ArrayList;

public class SoutiDateCategory {

    public String month;
    public String day;
    public String dateFormat;
    public ArrayList<SoutiLogEntity> list;
}
