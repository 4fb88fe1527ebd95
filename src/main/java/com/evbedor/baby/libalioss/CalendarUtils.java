/*
 * Builds OSS object-key folder prefixes by appending a year/month folder to a fixed base folder.
 * The year/month part is formatted from an epoch-millisecond time in the device's default time
 * zone.
 */
package com.evbedor.baby.libalioss;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalendarUtils {
    private static SimpleDateFormat simpleDateFormat;
    static {
        simpleDateFormat= new SimpleDateFormat("yyyy/MM", Locale.CHINA);

    }

    /**
     * @return          返回路径
     */
    public static String getCalendarPath(long time){
        // A time in month MM of year YYYY yields comment/YYYY/MM, with no trailing slash.
        return "comment"+"/"+simpleDateFormat.format(new Date(time));
    }

    /**
     * @return          返回路径
     */
    public static String getYuWenWritePath(long time){
        return "yuwen/write"+"/"+simpleDateFormat.format(new Date(time));
    }
    /**
     * @return          返回路径
     */
    public static String getCnSyncWritePath(long time){
        return "yuwen/tikuanswer"+"/"+simpleDateFormat.format(new Date(time));
    }

}
