/*
 * Supplies a start and end offset, a typeface and a color through the Spannable interface; each
 * getter returns its public field unchanged, with no checking.
 */
package com.evbedor.baby.ui.composition.entity;

import com.evbedor.baby.utils.Spannable;

public class EnWord implements Spannable  {
    public int start;
    public int end;
    public int typeface;
    public int color;

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getEnd() {
        return end;
    }

    @Override
    public int getTypeface() {
        return typeface;
    }

    @Override
    public int getColor() {
        return color;
    }
}
