/*
 * Formats a millisecond duration for display.
 */
package com.evbedor.baby.utils;

import java.util.Locale;

public class DateTools {

    /**
     * 毫秒时长转 "分:秒"，如 75000 为 "01:15"
     */
    public static String getStrTime_ms(long ms) {
        // Negative input becomes "00:00"; minutes are not capped, so 3,600,000 ms gives "60:00".
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
