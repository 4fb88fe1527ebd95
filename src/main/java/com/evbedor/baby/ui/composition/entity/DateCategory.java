/*
 * Groups EnHistory records under one date, kept as month, day and formatted-date strings.
 */
package com.evbedor.baby.ui.composition.entity;

import java.util.ArrayList;

public class DateCategory {
    public String month;
    public String day;
    public String dateFormat;
    public ArrayList<EnHistory> list;
}
