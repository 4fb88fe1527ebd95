/*
 * Posts a study reminder notification when its broadcast arrives. Each time it does so, it
 * schedules the next reminder from the hour and minute saved in MMKV, so the alarms chain from day
 * to day. onReceive reads the channel id from the intent and calls showNotification.
 * showNotification first reschedules through setAlarm and then posts a notification that opens
 * InitActivity. A separate chain, setNotiActivity to setNotifyType, posts caller-described
 * notifications through the static m_NotificationManager, which must be assigned before that chain
 * runs.
 */
package com.evbedor.baby.receiver;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.main.InitActivity;
import com.evbedor.baby.utils.MMKVUtil;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ONE = "1";
    public static final String CHANNEL_TWO = "2";
    /**
     * Must be assigned before setNotifyType runs, because that method uses it without a null
     * check.
     */
    public static NotificationManager m_NotificationManager;
    /**
     * Notification id used by setNotifyType, so each such notification replaces the previous one
     * instead of stacking.
     */
    public static int TO_DO_TASK = 10001111;
    public static final String taskName = "AbsMainActivity";
    /**
     * Set from each broadcast's extras; when the intent is null, both fields keep whatever values
     * they already held, which on a new receiver are null and false.
     */
    String channelId;
    boolean music;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            channelId = intent.getStringExtra("channelId");
            music = intent.getBooleanExtra("music", false);
        }
        showNotification(context, channelId);
    }

    public static void showNotification(Context context, String channelId) {
        // Rescheduling before posting keeps the daily chain going even if building or posting the
        // notification fails afterwards.
        setAlarm(context);
        //生成Intent对象
        Intent notificationIntent = new Intent();
        notificationIntent.setClass(context, InitActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Request code 0 with the same launcher intent yields the same PendingIntent each time,
        // and FLAG_IMMUTABLE keeps its intent from being altered by whoever fires it.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // Channels exist only from API 26; creating a channel whose id already exists leaves the
        // user's settings for that channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "定时闹钟" + channelId, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelId);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("学习时间到了...")
                // 通知时间
                .setWhen(0)
                // 设置这个标志当用户单击面板就可以让通知将自动取消
                .setAutoCancel(true)
                // Ongoing是正在持续的意思，为true表示他为正在运行，这样用户就不可以删除，一般为音乐播放和下载的时候使用
                .setOngoing(false)
                // 向通知添加声音
                .setDefaults(Notification.DEFAULT_SOUND)
                // 点击后所跳的Activity
                .setContentIntent(pIntent)
                // 在statu的tickText显示的内容
                .setTicker("可可英语学习提醒")
                .setContentText("学习时间到了，要加油哦~~~");
        Notification notification = builder.build();
        // The fixed id 0 means a new reminder replaces an earlier one that is still showing.
        manager.notify(0, notification);
    }


    /**
     * Reads the saved study hour and minute and sets one exact alarm back to this receiver for the
     * next time that moment occurs. It does nothing when either value is empty or the alarm
     * service is unavailable.
     */
    private static void setAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            String hour = MMKVUtil.getString("study_TIME_settinghour", "", null);
            String min = MMKVUtil.getString("study_TIME_settingmin", "", null);
            if (!TextUtils.isEmpty(hour) && !TextUtils.isEmpty(min)) {
                // Both stored values must be decimal integers; otherwise parseInt throws
                // NumberFormatException and no alarm is set.
                int miniutes = Integer.parseInt(min);
                int hours = Integer.parseInt(hour);
                //创建时间calendar
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Today's date is kept and only the time of day is replaced, with seconds and
                // milliseconds zeroed so the alarm lands exactly on the minute.
                calendar.set(Calendar.HOUR_OF_DAY, hours);
                calendar.set(Calendar.MINUTE, miniutes);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Intent intent = new Intent(context, AlarmReceiver.class);
                intent.putExtra("channelId", CHANNEL_ONE);
                intent.putExtra("music", true);
                // Same target and request code every time, so setting this alarm replaces any
                // pending one instead of adding a second.
                PendingIntent p = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                // 设定时间已过则顺延到第二天
                int dayTime = calendar.getTimeInMillis() < System.currentTimeMillis() ? 24 * 3600 * 1000 : 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Type 0 is RTC_WAKEUP, a wall-clock time that wakes the device, and the idle
                    // allowance lets the alarm fire during Doze.
                    alarmManager.setExactAndAllowWhileIdle(0, calendar.getTimeInMillis() + dayTime, p);
                }
            }
        }
    }

    /**
     * Wraps the activity class in an intent flagged SINGLE_TOP, so a tap reuses the activity if it
     * is already on top, then delegates to the Intent overload.
     */
    public static void setNotiActivity(String channelId, int level, int smallIcon, String contentTitle, String contentText, Class<? extends Activity> cls, Context context, boolean isMusic) {
        final Intent homeIntent = new Intent(context, cls);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        setNotiActivity(channelId, level, smallIcon, contentTitle, contentText, homeIntent, context, isMusic);
    }

    /**
     * 发送通知：参数（通知数，图标，通知标题，通知内容，点击去处的Intent，上下文）
     */
    public static void setNotiActivity(String channelId, int level, int smallIcon, String contentTitle, String contentText, Intent intent, Context context, boolean isMusic) {
        // With request code 0, an earlier activity PendingIntent whose intent is equal to this one
        // is reused as is.
        final PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        setNotifyType(channelId, level, smallIcon, contentTitle, contentText, pIntent, context, isMusic);
    }

    /**
     * 最终，发送通知的方法：
     *
     * @param smallIcon    小图标
     * @param contentTitle 标题
     * @param contentText  正文
     * @param pIntent      PendingIntent Activity
     */

    public static void setNotifyType(String channelId, int level, int smallIcon, String contentTitle, String contentText, PendingIntent pIntent, Context context, boolean isMusic) {
        // Uses the framework builder rather than NotificationCompat; the branch below sets the
        // channel on API 26 and later.
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(smallIcon)// 小图标
                .setContentTitle(contentTitle) // 设置通知标题
                .setWhen(0) // 通知产生的时间，会在通知信息里显示
                .setAutoCancel(true) // 设置这个标志当用户单击面板就可以让通知将自动取消
                // Ongoing是正在持续的意思，为true表示他为正在运行，这样用户就不可以删除，一般为音乐播放和下载的时候使用
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_SOUND) // 向通知添加声音
                .setContentIntent(pIntent) // 设置跳转代码
                .setTicker(contentText)
                // 在statu的tickText显示的内容
                .setContentText(contentText); // 设置通知正文
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "定时闹钟" + channelId, NotificationManager.IMPORTANCE_HIGH);
            m_NotificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelId);
        }
        Notification notify = builder.build();

        m_NotificationManager.notify(TO_DO_TASK, notify);
    }
}
