/*
 * Formats durations and timestamps into display strings and runs a per-second stopwatch for a
 * TextView. Duration helpers take seconds or milliseconds and build zero-padded or Chinese-unit
 * text. getYMDHM and similar formatters take epoch seconds, multiply by 1000 and format in a fixed
 * GMT+8 zone regardless of the device zone. getDisplayTime and getNoticeTime compare against the
 * current clock to choose between relative text, "today" text and a date. The inner Timer drives a
 * Handler loop that reposts itself each second with showTimeCount output, so startTimer must run
 * before stop.
 */
package com.evbedor.baby.utils;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Time;
import android.widget.TextView;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang.time.FastDateFormat;

/**
 * 处理时间工具类
 *
 */
public class TimeUtils {

    /**
     * Unit lengths in milliseconds, used by the relative-time and stopwatch formatting.
     */
    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final long ONE_DAY = 86400000L;
    private static final long SECOND = 1000L;


    /**
     * Zero parts are left out, but 0 still gives "0秒" so non-negative input never yields empty
     * text; e.g. 3605 gives "1小时5秒", and negative input gives "".
     */
    public static String formatChineseSeconds(int seconds) {
        if (seconds < 0) {
            return "";
        }
        int hour = seconds / 3600;
        int minute = (seconds % 3600) / 60;
        int second = seconds % 60;
        StringBuilder builder = new StringBuilder();
        if (hour > 0) {
            builder.append(hour).append("小时");
        }
        if (minute > 0) {
            builder.append(minute).append("分");
        }
        if (second > 0 || builder.length() == 0) {
            builder.append(second).append("秒");
        }
        return builder.toString();
    }

    public static String getDate() {
        Calendar c = Calendar.getInstance();
        // Fields are read in GMT+8 regardless of device zone; nothing is zero-padded, and Calendar
        // numbers Sunday as 1, which maps to 日.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String year = String.valueOf(c.get(Calendar.YEAR));
        String month = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        String date = String.valueOf(c.get(Calendar.DATE));
        String day = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(day)) {
            day = "日";
        } else if ("2".equals(day)) {
            day = "一";
        } else if ("3".equals(day)) {
            day = "二";
        } else if ("4".equals(day)) {
            day = "三";
        } else if ("5".equals(day)) {
            day = "四";
        } else if ("6".equals(day)) {
            day = "五";
        } else if ("7".equals(day)) {
            day = "六";
        }
        return (year + "/" + month + "/" + date + "/ 周" + day);
    }

    public static String getTime() {
        // Hour and minute are taken in GMT+8 and joined without padding, so 9:05 shows as 9:5.
        Time t = new Time("GMT+8:00");
        t.setToNow();
        int year = t.year;
        int month = t.month;
        int date = t.monthDay;
        int hour = t.hour;
        int minute = t.minute;
        int second = t.second;
        return (hour + ":" + minute);
    }

    public static long transitionMS(long l, int i) {
        long returnValue = -1;
        // Mode 1 divides by 1000; modes 2 to 4 divide by 1000 then multiply by 60, 3600 or 86400;
        // any other mode returns -1.
        switch (i) {
            case 1:
                returnValue = l / 1000;
                break;
            case 2:
                returnValue = (l / 1000) * 60;
                break;
            case 3:
                returnValue = (l / 1000) * 3600;
                break;
            case 4:
                returnValue = (l / 1000) * 86400;
                break;
        }
        return returnValue;
    }

    /**
     * 计时时间转换
     */
    public static String showTimeCount(long time) {
        // 360000000 ms is 100 hours, which two-digit hours cannot show, so longer times fall back
        // to all zeros.
        if (time >= 360000000) {
            return "00:00:00";
        }
        // Each field is prefixed with "0" and its last two characters kept, giving zero padding,
        // e.g. 3725000 ms splits into 1 h, 2 min, 5 s and shows "01:02:05".
        String strHour = "0";
        long hour = time / ONE_HOUR;
        strHour += hour;
        strHour = strHour.substring(strHour.length() - 2, strHour.length());
        time = time - (hour * ONE_HOUR);
        String strMinute = "0";
        long minute = time / ONE_MINUTE;
        strMinute += minute;
        strMinute = strMinute.substring(strMinute.length() - 2, strMinute.length());
        time = time - (minute * ONE_MINUTE);
        String strSecond = "0";
        long second = time / SECOND;
        strSecond += second;
        strSecond = strSecond.substring(strSecond.length() - 2, strSecond.length());
        return strHour + ":" + strMinute + ":" + strSecond;
    }

    public static String getFormatTime(int countTime) {
        if (countTime <= 0) {
            return "00:00";
        }
        // Seconds split into minutes and seconds, each padded to two digits; minutes are not
        // capped, so 3725 gives "62:05".
        int miao = countTime / 60;
        int s = countTime % 60;
        String miaoStr = miao < 10 ? MessageFormat.format("0{0}", miao) : String.valueOf(miao);
        String sStr = s < 10 ? MessageFormat.format("0{0}", s) : String.valueOf(s);
        return MessageFormat.format("{0}:{1}", miaoStr, sStr);
    }

    /**
     * 将动态的时间戳转成格式化的时间:对动态信息时间进行格式化
     * <p>
     *
     * @param timeStamp 秒级时间戳，类似1394521491
     * @return String 格式化后的时间
     */
    public static String getStandardDynamicTimeStamp(long timeStamp) {
        String standardTime = "" + timeStamp;
        try {
            Calendar calendar = Calendar.getInstance();
            // Seconds become milliseconds and are read back through Calendar; any exception leaves
            // the raw number as the text.
            calendar.setTime(new java.util.Date(timeStamp * 1000));
            standardTime = getDisplayTime(calendar.getTimeInMillis());
        } catch (Exception ex) {
        }
        return standardTime;
    }

    /**
     * 将当前的时间戳转成格式化的时间:对动态信息时间进行格式化
     * <p>
     *
     * @param timeStamp 秒级时间戳，类似1394521491
     * @return String 格式化后的时间
     */
    public static String getStandardNoticeTimeStamp(long timeStamp) {
        String standardTime = "" + timeStamp;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new java.util.Date(timeStamp * 1000));
            standardTime = getNoticeTime(calendar.getTimeInMillis());
        } catch (Exception ex) {
        }
        return standardTime;
    }

    /**
     * 将当前的时间戳转成格式化的时间以方便阅读 <br>
     * 刚刚 <br>
     * xx分钟前 <br>
     * xx小时前 <br>
     * 日期(重要)
     *
     * @param ms 毫秒（不超过10位时按秒处理）
     * @return
     */
    public static String getDisplayTime(long ms) {
        String curTime = "" + ms;
        // Values of ten digits or fewer are taken as seconds and scaled to milliseconds, e.g.
        // 1394521491 becomes 1394521491000.
        if (curTime.length() <= 10) {
            ms = ms * 1000;
        }
        String displayTime = "刚刚";
        long diff = Calendar.getInstance().getTimeInMillis() - ms;
        // A time at or after now falls back to month-day and time, as does anything a day or more
        // old.
        if (diff <= 0) {
            FastDateFormat formate = FastDateFormat.getInstance("MM-dd HH:mm");
            displayTime = formate.format(ms);
        } else if (ONE_MINUTE > diff) {
            displayTime = "刚刚";
        } else if (ONE_HOUR > diff) {
            // Under an hour shows whole minutes, e.g. a 150000 ms gap gives "2分钟前"; under a day
            // shows whole hours the same way.
            displayTime = (diff / ONE_MINUTE) % 60 + "分钟前";
        } else if (ONE_DAY > diff) {
            displayTime = (diff / ONE_HOUR) % 24 + "小时前";
        } else {
            FastDateFormat formate = FastDateFormat.getInstance("MM-dd HH:mm");
            displayTime = "" + formate.format(ms);
        }
        return displayTime;
    }

    /**
     * 当前的时间戳转成格式化的时间以方便阅读 <br>
     * 今天(下面的时间) <br>
     * 日期(重要)
     */
    public static String getNoticeTime(long ms) {
        long diff = Calendar.getInstance().getTimeInMillis() - ms;
        String displayTime = "";
        // A future time shows full date and time; a past time is compared by its GMT+8 calendar
        // day with today, giving "今天" plus time on a match and month-day plus time otherwise.
        if (diff <= 0) {
            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            formate.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            displayTime = formate.format(ms);
        } else {
            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
            formate.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            String d1 = formate.format(new Date(ms));
            String d2 = formate.format(new Date());
            if (TextUtils.equals(d1, d2)) {
                formate = new SimpleDateFormat("HH:mm");
                formate.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
                displayTime = "今天" + formate.format(ms);
            } else {
                formate = new SimpleDateFormat("MM-dd HH:mm");
                formate.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
                displayTime = "" + formate.format(ms);
            }
        }
        return displayTime;
    }

    public static String getFormatRecordM(long timeL) {
        if (timeL <= 0) {
            return "00:00";
        }
        String minuteStr;
        String secondStr;
        // Input is seconds; minutes and leftover seconds are padded to two digits, e.g. 605 gives
        // "10:05".
        int minute = (int) (timeL / 60);
        int second = (int) (timeL % 60);
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = "" + minute;
        }
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = "" + second;
        }
        return String.format("%s:%s", minuteStr, secondStr);
    }

    public static String getFormatMS(long timeL) {
        if (timeL <= 0) {
            return "00分00秒";
        }
        String minuteStr;
        String secondStr;
        // Same split as getFormatRecordM with Chinese units, e.g. 605 gives "10分05秒".
        int minute = (int) (timeL / 60);
        int second = (int) (timeL % 60);
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = "" + minute;
        }
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = "" + second;
        }
        return String.format("%s分%s秒", minuteStr, secondStr);
    }

    public static String getFormatHM(long timeL) {
        if (timeL <= 0) {
            return "00时00分";
        }
        String hourStr;
        String minuteStr;
        // Seconds become hours and minutes with leftover seconds dropped, e.g. 3900 gives
        // "01时05分".
        int hour = (int) (timeL / 3600);
        int minute = (int) (timeL % 3600 / 60);
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = "" + hour;
        }
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = "" + minute;
        }
        return String.format("%s时%s分", hourStr, minuteStr);
    }

    public static String getFormatHMKeshi(long timeL) {
        // Under an hour only whole minutes show, e.g. 3599 gives "59分钟"; from an hour up the parts
        // are not padded, e.g. 3660 gives "1时1分".
        if (timeL < 3600) {
            return (timeL / 60) + "分钟";
        }
        int hour = (int) (timeL / 3600);
        int minute = (int) (timeL % 3600 / 60);
        return String.format("%s时%s分", hour, minute);
    }

    public static String getFormatRecord(int s) {
        // Below 100 seconds the raw count shows, e.g. 75 gives 75″; from 100 up it switches to
        // minutes and seconds, e.g. 125 gives 2′5″.
        if (s < 100) {
            return s + "″";
        }
        int miao = s / 60;
        int shenyu = s % 60;
        return miao + "′" + shenyu + "″";
    }

    public static String getYMDHM(long timestampSecond) {
        // A new formatter is built per call with its zone fixed to GMT+8, and the seconds input is
        // scaled to milliseconds before formatting; the next three formatters work the same way.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        long timeMillion = timestampSecond * 1000;
        return sdf.format(timeMillion);
    }

    public static String getChiniseFormatTime(long timestampSecond) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        long timeMillion = timestampSecond * 1000;
        return sdf.format(timeMillion);
    }

    public static String getFormatTime(long timestampSecond) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        long timeMillion = timestampSecond * 1000;
        return sdf.format(timeMillion);
    }

    public static String getFormatHHmmss(long timestampSecond) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        long timeMillion = timestampSecond * 1000;
        return sdf.format(timeMillion);
    }

    public static boolean getIsWorkWeek() {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String day = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // Calendar numbers Sunday 1 and Saturday 7, so this is true Monday to Friday from 9:00
        // through 17:59 in GMT+8.
        return !day.equals("1") && !day.equals("7") && hour >= 9 && hour <= 17;
    }

    public static String getFormatTime2(int countTime) {
        // Same split as getFormatTime(int) but with Chinese units, e.g. 65 gives "01分05秒".
        if (countTime <= 0) {
            return "00分00秒";
        }
        int miao = countTime / 60;
        int s = countTime % 60;
        String miaoStr = miao < 10 ? MessageFormat.format("0{0}", miao) : String.valueOf(miao);
        String sStr = s < 10 ? MessageFormat.format("0{0}", s) : String.valueOf(s);
        return MessageFormat.format("{0}分{1}秒", miaoStr, sStr);
    }

    /**
     * Non-static inner class, so it is created through a TimeUtils instance; it counts wall-clock
     * time from startTimer and shows it in the given TextView.
     */
    public class Timer {
        private Handler stepTimeHandler;
        long startTime = 0;
        /**
         * Elapsed milliseconds as of the last tick, readable through getEndTimeMillis.
         */
        long endTimeMillis;
        TextView stepTimeTV;

        public Timer(TextView stepTimeTV) {
            this.stepTimeTV = stepTimeTV;
        }

        public long getEndTimeMillis() {
            return endTimeMillis;
        }

        private Runnable mTicker;

        /**
         * new Handler() binds to the calling thread's Looper, so this must be called on a thread
         * that has one; the first tick runs at once, showing the elapsed time since start.
         */
        public void startTimer() {
            stepTimeTV.setText("00:00:00");
            stepTimeHandler = new Handler();
            startTime = System.currentTimeMillis();
            mTicker = new Runnable() {
                @Override
                public void run() {
                    endTimeMillis = System.currentTimeMillis() - startTime;
                    stepTimeTV.setText(TimeUtils.showTimeCount(endTimeMillis));
                    // 对齐到下一个整秒再刷新
                    long now = SystemClock.uptimeMillis();
                    // E.g. now 12345 posts at 13000, and a now already on a whole second waits a
                    // full 1000; the shown value comes from currentTimeMillis, a different clock,
                    // so it need not land on an exact second.
                    long next = now + (1000 - now % 1000);
                    stepTimeHandler.postAtTime(mTicker, next);
                }
            };
            mTicker.run();
        }

        public void stop() {
            // Only removes the pending tick; calling it before startTimer fails because the
            // handler is created there, and endTimeMillis keeps the last tick's value.
            stepTimeHandler.removeCallbacks(mTicker);
        }
    }
}
