/*
 * Row contract returning one of three view type codes, 1 to 3.
 */
package com.evbedor.baby.main.entity;

public interface HomeBase {
    public static final int HOME_TOP = 1;
    public static final int HOME_MIDDLE = 2;
    public static final int HOME_ITEM = 3;

    public int getViewType();
}
