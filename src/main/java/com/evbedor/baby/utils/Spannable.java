/*
 * Describes a styled text range by start, end, typeface and color.
 */
package com.evbedor.baby.utils;

public interface Spannable {
     int ERROR_COLOR = 0xFFFF4D4D;
     int RIGHT_COLOR = 0xFF198C24;

    default int getPoint(){
        return 0;
    }

    int getStart();

    int getEnd();

    int getTypeface();

    int getColor();
}
