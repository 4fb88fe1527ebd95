// Stand-in for KMedia's TimeProgress (com.jcodeing.kmedia, not served by Maven Central): a time as a progress value.
package com.jcodeing.kmedia.utils;

public class TimeProgress {

    /** position of duration on a 0..progressMax scale (0 while the duration is unknown). */
    public static int progressValue(long position, long duration, int progressMax) {
        if (duration <= 0) return 0;
        return (int) (position * progressMax / duration);
    }
}
