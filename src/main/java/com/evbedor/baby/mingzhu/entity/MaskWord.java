/*
 * Marks the character range from start to end as a Spannable, reporting 0 for both color and
 * typeface.
 */
package com.evbedor.baby.mingzhu.entity;

import com.evbedor.baby.utils.Spannable;

public class MaskWord implements Spannable {
    public int start;
    public int end;

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getEnd() {
        return end;
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public int getTypeface() {
        return 0;
    }
}
