/*
 * Formats a millisecond position as a clock string. Negative input counts as zero, and the hours
 * field appears only when it is non-zero.
 */
package com.media.video.jplayer.util;

import java.util.Locale;

/**
 * 文字工具
 */
public class StringUtils {

    /**
     * 毫秒转为播放时间：不足一小时为 mm:ss，否则 hh:mm:ss
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (Math.max(0, time) / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // For example, 3725000 ms gives 1 h 2 min 5 s, so "01:02:05"; 65000 ms gives "01:05".
        return hours > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
