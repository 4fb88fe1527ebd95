/*
 * Settings screen for a study reminder at a chosen time, with a second toggle that opens a link
 * from the server. onCreate inflates the view binding, sets the title, wires the back button and
 * the time row, and then runs initData. initData restores the on/off state and the saved hour and
 * minute from MMKV and attaches the two toggle listeners. onResume requests the WeChat notice
 * option each time, and StudyRemainderSettingAct$1 then fills goUrl and the WeChat toggle. Picking
 * a time goes through StudyRemainderSettingAct$2, which saves it and schedules the alarm. setAlarm
 * and the cancel path read alarmManager and calendar, which initData sets, so initData must run
 * first.
 */
package com.evbedor.baby;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evbedor.baby.databinding.ActStudyRemainderSettingBinding;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.UiCallHelper;
import com.evbedor.baby.receiver.AlarmReceiver;
import com.evbedor.baby.utils.MMKVUtil;
import com.evbedor.lib.widget.ToggleButton;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.GuardedCalls;

import java.util.Calendar;

public class StudyRemainderSettingAct extends BaseActivity {

    // Declared first so it is initialized before the constants below decode from it
    private static final short[] encodedShorts = {1727, 1720, 1721, 1704, 1717, 1683, 1720, 1701, 1724, 1683, 1727, 1705, 1720, 1720, 1701, 1698, 1707, 1097, 1102, 1103, 1118, 1091, 1125, 1134, 1139, 1143, 1151, 1125, 1097, 1119, 1102, 1102, 1107, 1108, 1117, 1399, 1402, 1399, 1380, 1403, 2300, 2299, 2298, 2283, 2294, 2256, 2299, 2278, 2303, 2256, 2300, 2282, 2299, 2299, 2278, 2273, 2280, 2095, 2088, 2089, 2104, 2085, 2051, 2056, 2069, 2065, 2073, 2051, 2095, 2105, 2088, 2088, 2101, 2098, 2107, 2097, 2101, 2098, 2204, 2203, 2202, 2187, 2198, 2224, 2235, 2214, 2210, 2218, 2224, 2204, 2186, 2203, 2203, 2182, 2177, 2184, 2183, 2176, 2202, 2205, 664, 671, 670, 655, 658, 692, 671, 642, 667, 692, 664, 654, 671, 671, 642, 645, 652, 763, 739, 741, 767, 757, 544, 555, 546, 557, 557, 550, 559, 522, 551, 2290, 783, 23763, 18901, 25701, -27097, 2199, 2191, 2185, 2195, 2201, 2328, 2323, 2330, 2325, 2325, 2334, 2327, 2354, 2335, 1587, 2339, 2177, 2250, 2183, 2240, 2177, 2251, 2183};

    /**
     * Public key constants decoded once at class load, from indexes 0 and 17 of the table above.
     */
    public final static String STUDY_TIP_STATE = UiHelper.decode(getEncodedShorts(), 0, GuardedCalls.mask ^ 0x2fc, 1740);
    public final static String STUDY_TIP_TIME = UiCompat.decode(getEncodedShorts(), 17, StringDecoder.mask ^ 0xffffff6a, 1082);
    private ActStudyRemainderSettingBinding binding;

    /**
     * Starts as UiHelper.defaultString() and is replaced only by the server reply; onWechatToggle
     * opens nothing while it is empty.
     */
    private String goUrl = UiHelper.defaultString();
    private AlarmManager alarmManager;
    private Calendar calendar;
    /**
     * minute1 and hour are package-private so StudyRemainderSettingAct$2 can write the picked time
     * into them directly.
     */
    int minute1;
    int hour;

    /**
     * Built with this activity during field initialization; the time dialog gets it through
     * getTimeSetListener.
     */
    private final TimePickerDialog.OnTimeSetListener mTimeSetListener = new StudyRemainderSettingAct$2(this);

    public StudyRemainderSettingAct() {
        if (UiCompat.guard() <= 0) {
            double parseDouble = Double.parseDouble(com.ly.model.UiHelper.decodeText("Uzxb"));
            System.out.println(parseDouble);
        }
    }

    /**
     * Static so StudyRemainderSettingAct$1, which holds only a reference to the activity, can
     * store the link from the reply.
     */
    static void setGoUrl(StudyRemainderSettingAct act, String goUrl) {
        act.goUrl = goUrl;
        if (StringDecoder.guard() >= 0) {
            double parseDouble = Double.parseDouble(ViewHelper.decodeText("cthN9AdfJpv2H"));
            System.out.println(parseDouble);
        }
    }

    /**
     * Static entry point that builds an explicit Intent for this screen from any Context.
     */
    public static void launch(Context ctx) {
        Intent mIntent = new Intent(ctx, StudyRemainderSettingAct.class);
        UiCallHelper.startActivity(ctx, mIntent);
    }

    public void launch(Class<? extends Activity> c) {
        GuardedCalls.launch(this, c, null);
        if (UiCallHelper.guard() <= 0) {
            Integer integer = Integer.decode(StringDecoder.decodeText("Ey"));
            System.out.println(integer);
        }
    }

    /**
     * Copies extras only for a non-null bundle, so a plain launch with null starts the target
     * screen without extras.
     */
    public void launch(Class<? extends Activity> c, Bundle bundle) {
        Intent intent = new Intent(this, c);
        if (bundle != null) {
            com.ly.model.UiHelper.putExtras(intent, bundle);
        }
        GuardedCalls.startActivity(this, intent);
    }

    /**
     * alarmManager and calendar are obtained first, because the toggle listeners attached below
     * can call setAlarm or cancel, and both read these fields.
     */
    private void initData() {
        alarmManager = (AlarmManager) UiCompat.getSystemService(this, UiHelper.decode(getEncodedShorts(), 35, GuardedCalls.mask ^ 0x2e8, 1302));
        calendar = com.ly.model.UiHelper.getCalendarInstance();

        // The state defaults to false, so on first launch the toggle is off and the time row is
        // hidden.
        boolean studyState = getBooleanPref(UiCallHelper.decode(getEncodedShorts(), 40, com.ly.model.UiHelper.mask ^ 0xffffff70, 2191), false, null);
        if (studyState) {
            setToggleOn(getStudyState(getBinding(this)));
            ViewHelper.setVisibility(getStudyTimeSetting(getBinding(this)), View.VISIBLE);
        } else {
            setToggleOff(getStudyState(getBinding(this)));
            ViewHelper.setVisibility(getStudyTimeSetting(getBinding(this)), UiCallHelper.mask ^ 0x28b);
        }


        String minuteKey = UiCallHelper.decode(getEncodedShorts(), 57, UiCallHelper.mask ^ 0x296, 2140);
        String defaultValue = UiHelper.defaultString();
        // Nothing saved under the minute key means no time has been picked yet. In that case the
        // time is taken from a fresh Calendar for now and the label is left unchanged. Only a
        // saved time is parsed and shown.
        if (UiHelper.isEmpty(getStringPref(minuteKey, defaultValue, null))) {
            minute1 = UiHelper.getField(com.ly.model.UiHelper.getCalendarInstance(), UiCallHelper.mask ^ 0x28f);
            hour = UiHelper.getField(com.ly.model.UiHelper.getCalendarInstance(), StringDecoder.mask ^ 0xffffff73);
        } else {
            minute1 = UiHelper.parseInt(getStringPref(minuteKey, defaultValue, null));
            // The hour is read from a different key, decoded at index 78, and is not checked for
            // emptiness, so the minute key alone decides which branch runs.
            hour = UiHelper.parseInt(getStringPref(UiCallHelper.decode(getEncodedShorts(), 78, ViewHelper.mask ^ 0x318, 2287), defaultValue, null));

            com.ly.model.UiHelper.setTimeLabel(this, hour, getMinute(this));
        }


        // The lambdas route through the static dispatch methods, which run the instance handlers
        // only when their guard checks pass.
        setOnToggleChanged(getStudyState(getBinding(this)),
                (ToggleButton.OnToggleChanged) (toggleButton, state) -> dispatchStudyStateToggle(this, toggleButton, state));

        setOnToggleChanged(getWechatToggle(getBinding(this)),
                (ToggleButton.OnToggleChanged) (toggleButton, toToggle) -> dispatchWechatToggle(this, toggleButton, toToggle));

        if (UiCompat.guard() <= 0) {
            Long l = Long.decode(StringDecoder.decodeText("JFnV2cLbzVyq9pv7kLd3n"));
            System.out.println(l);
        }
    }

    /**
     * The new state is saved first, so a restart restores it no matter which branch runs after.
     */
    private void onStudyStateToggle(final ToggleButton toggleButton, final boolean state) {
        // 保存状态
        putBooleanPref(UiCallHelper.decode(getEncodedShorts(), 100, StringDecoder.mask ^ 0xffffff69, 747), state, null);

        if (state) {
            // 编辑提醒时间
            ViewHelper.setVisibility(getStudyTimeSetting(getBinding(this)), View.VISIBLE);
            // Turning on reschedules with the stored hour and minute. This is either the last
            // picked time or, if none was saved, the time initData read when the screen opened.
            UiHelper.setAlarm(this, getHour(this), getMinute(this));
            com.ly.model.UiHelper.setTimeLabel(this, getHour(this), getMinute(this));
        } else {
            // 取消提醒时间
            ViewHelper.setVisibility(getStudyTimeSetting(getBinding(this)), StringDecoder.mask ^ 0xffffff70);
            // 取消定时提醒
            Intent intent = new Intent(StudyRemainderSettingAct.this, AlarmReceiver.class);
            // Cancelling works by matching. The receiver class and request code 0 are the same as
            // in setAlarm, and Android compares PendingIntents without looking at their extras, so
            // the differing extra values do not stop the match.
            UiCallHelper.putExtra(intent, ViewHelper.decode(getEncodedShorts(), 117, ViewHelper.mask ^ 0x30b, 662), false);

            GuardedCalls.putExtra(intent, UiCallHelper.decode(getEncodedShorts(), 122, UiCallHelper.mask ^ 0x28a, 579), ViewHelper.decode(getEncodedShorts(), 131, 1, 2243));
            PendingIntent sender = ViewHelper.getBroadcast(StudyRemainderSettingAct.this, 0, intent, 0x400030e ^ ViewHelper.mask);
            ViewHelper.cancel(getAlarmManager(this), sender);
        }
    }

    /**
     * The toggle's new value is ignored and nothing is saved here; the WeChat toggle is set again
     * from the server on every onResume.
     */
    private void onWechatToggle(ToggleButton toggleButton, boolean toToggle) {
        if (!com.ly.model.UiHelper.isEmpty(getGoUrl(this))) {
            StringBuilder sb = new StringBuilder();
            UiCallHelper.append(sb, getGoUrl(this));
            // The link is goUrl, then a decoded separator, then the current time in milliseconds.
            // For example, a goUrl of "u" at 1000 ms becomes "u", then the separator, then "1000".
            UiCallHelper.append(sb, UiHelper.decode(getEncodedShorts(), 132, 1, 809));
            UiHelper.append(sb, com.ly.model.UiHelper.currentTimeMillis());
            ViewHelper.openUrl(this, GuardedCalls.asString(sb));
        }
    }

    /**
     * Forwards a back-button click to onBackClick.
     */
    public static void $r8$lambda$nCKnJxD_YcKA4CMF_DDQ9RvGQys(StudyRemainderSettingAct activity, View v) {
        activity.onBackClick(v);
    }

    /**
     * Forwards a click on the time row to onStudyTimeClick.
     */
    public static void $r8$lambda$1v5JCd_BW3oP3x6aceZETRHYTHw(StudyRemainderSettingAct activity, View v) {
        activity.onStudyTimeClick(v);
    }

    private void onBackClick(View v) {
        UiCompat.finish(this);
    }

    /**
     * The dialog opens at the current hour and minute in 24-hour mode, and the chosen time goes to
     * mTimeSetListener.
     */
    private void onStudyTimeClick(View v) {
        ViewHelper.show(new TimePickerDialog(this, getTimeSetListener(this), getHour(this), getMinute(this), true));
        if (UiCallHelper.guard() <= 0) {
            long parseLong = Long.parseLong(UiCallHelper.decodeText("AXVy"));
            System.out.println(parseLong);
        }
    }

    /**
     * The static accessors from here on cast an Object and return the member only when their own
     * guard check passes, otherwise null, 0 or false; the direction of that check differs from
     * method to method.
     */
    public static Calendar getCalendar(Object o) {
        return UiHelper.guard() < 0 ? ((StudyRemainderSettingAct) o).calendar : null;
    }

    public static String getGoUrl(Object o) {
        return com.ly.model.UiHelper.guard() > 0 ? ((StudyRemainderSettingAct) o).goUrl : null;
    }

    public static TextView getStudyTime(Object o) {
        return StringDecoder.guard() < 0 ? ((ActStudyRemainderSettingBinding) o).studyTime : null;
    }

    public static ToggleButton getStudyState(Object o) {
        return GuardedCalls.guard() > 0 ? ((ActStudyRemainderSettingBinding) o).studyState : null;
    }

    /**
     * Writes the boolean through MMKVUtil only when UiHelper.guard() is zero or below.
     */
    public static void putBooleanPref(Object o, boolean value, Object o1) {
        if (UiHelper.guard() <= 0) {
            MMKVUtil.putBoolean((String) o, value, (String) o1);
        }
        if (com.ly.model.UiHelper.guard() <= 0) {
            Long l = Long.decode(GuardedCalls.decodeText("tMrNjqhND"));
            System.out.println(l);
        }
    }

    public static TimePickerDialog.OnTimeSetListener getTimeSetListener(Object o) {
        return UiHelper.guard() <= 0 ? ((StudyRemainderSettingAct) o).mTimeSetListener : null;
    }

    public static TextView getTitleContent(Object o) {
        return StringDecoder.guard() <= 0 ? ((ActStudyRemainderSettingBinding) o).titleContent : null;
    }

    public static void dispatchStudyStateToggle(Object o, Object o1, boolean state) {
        if (GuardedCalls.guard() >= 0) {
            ((StudyRemainderSettingAct) o).onStudyStateToggle((ToggleButton) o1, state);
        }
    }

    public static void dispatchWechatToggle(Object o, Object o1, boolean toToggle) {
        if (ViewHelper.guard() < 0) {
            ((StudyRemainderSettingAct) o).onWechatToggle((ToggleButton) o1, toToggle);
        }
    }

    /**
     * Returns false whenever ViewHelper.guard() is positive, and false leaves the reminder shown
     * as off in initData.
     */
    public static boolean getBooleanPref(Object o, boolean defaultValue, Object o1) {
        return ViewHelper.guard() <= 0 ? MMKVUtil.getBoolean((String) o, defaultValue, (String) o1) : false;
    }

    public static ActStudyRemainderSettingBinding getBinding(Object o) {
        return StringDecoder.guard() < 0 ? ((StudyRemainderSettingAct) o).binding : null;
    }

    /**
     * Returns null whenever com.ly.model.UiHelper.guard() is zero or below, and that null takes
     * initData's branch for a time that was never saved.
     */
    public static String getStringPref(Object o, Object o1, Object o2) {
        return com.ly.model.UiHelper.guard() > 0 ? MMKVUtil.getString((String) o, (String) o1, (String) o2) : null;
    }

    public static void dispatchStudyTimeClick(Object o, Object o1) {
        if (UiHelper.guard() <= 0) {
            ((StudyRemainderSettingAct) o).onStudyTimeClick((View) o1);
        }
    }

    public static AppCompatImageView getBackBtn(Object o) {
        return com.ly.model.UiHelper.guard() >= 0 ? ((ActStudyRemainderSettingBinding) o).backBtn : null;
    }

    public static AlarmManager getAlarmManager(Object o) {
        return GuardedCalls.guard() >= 0 ? ((StudyRemainderSettingAct) o).alarmManager : null;
    }

    public static void setToggleOff(Object o) {
        if (com.ly.model.UiHelper.guard() > 0) {
            ((ToggleButton) o).setToggleOff();
        }
    }

    /**
     * onCreate calls this last, after the binding exists, because initData reads views through
     * getBinding.
     */
    public static void callInitData(Object o) {
        if (com.ly.model.UiHelper.guard() > 0) {
            ((StudyRemainderSettingAct) o).initData();
        }
    }

    public static void setOnToggleChanged(Object o, Object o1) {
        if (UiCompat.guard() >= 0) {
            ((ToggleButton) o).setOnToggleChanged((ToggleButton.OnToggleChanged) o1);
        }
        if (StringDecoder.guard() >= 0) {
            float parseFloat = Float.parseFloat(ViewHelper.decodeText("QztapVP5UXmKw55p9Efz3yrCdn"));
            System.out.println(parseFloat);
        }
    }

    /**
     * Starts the WeChat notice request with the given subscriber, whose onNext receives the reply.
     */
    public static void callWxNoticeOption(Object o, Object o1) {
        if (GuardedCalls.guard() >= 0) {
            ((RetrofitMethods) o).getWXNoticeOption((RetrofitSubscriber) o1);
        }
        if (GuardedCalls.guard() <= 0) {
            Integer integer = Integer.valueOf(com.ly.model.UiHelper.decodeText("PhZU7KQI"));
            System.out.println(integer);
        }
    }

    public static void setToggleOn(Object o) {
        if (UiHelper.guard() <= 0) {
            ((ToggleButton) o).setToggleOn();
        }
    }

    public static short[] getEncodedShorts() {
        return StringDecoder.guard() < 0 ? encodedShorts : null;
    }

    /**
     * Builds the view binding from the given LayoutInflater only when StringDecoder.guard() is
     * negative.
     */
    public static ActStudyRemainderSettingBinding inflateBinding(Object o) {
        return StringDecoder.guard() < 0 ? ActStudyRemainderSettingBinding.inflate((LayoutInflater) o) : null;
    }

    public static LinearLayout getStudyTimeSetting(Object o) {
        return UiHelper.guard() < 0 ? ((ActStudyRemainderSettingBinding) o).studyTimeSetting : null;
    }

    public static int getMinute(Object o) {
        return StringDecoder.guard() <= 0 ? ((StudyRemainderSettingAct) o).minute1 : 0;
    }

    /**
     * Returns the hour field only when com.ly.model.UiHelper.guard() is positive, otherwise 0.
     */
    public static int getHour(Object o) {
        return com.ly.model.UiHelper.guard() > 0 ? ((StudyRemainderSettingAct) o).hour : 0;
    }

    public static RetrofitMethods getRetrofitMethods() {
        return com.ly.model.UiHelper.guard() > 0 ? RetrofitMethods.getInstance() : null;
    }

    public static LinearLayout getRoot(Object o) {
        return GuardedCalls.guard() >= 0 ? ((ActStudyRemainderSettingBinding) o).getRoot() : null;
    }

    public static void callWechatNoticeSetting(Object o) {
        if (com.ly.model.UiHelper.guard() > 0) {
            ((StudyRemainderSettingAct) o).getWechatNoticeSetting();
        }
    }

    public static ToggleButton getWechatToggle(Object o) {
        return StringDecoder.guard() < 0 ? ((ActStudyRemainderSettingBinding) o).toggleWechat : null;
    }

    public static void dispatchBackClick(Object o, Object o1) {
        if (UiCompat.guard() >= 0) {
            ((StudyRemainderSettingAct) o).onBackClick((View) o1);
        }
        if (ViewHelper.guard() >= 0) {
            float parseFloat = Float.parseFloat(GuardedCalls.decodeText("T2vL0QVCpwvQTJt"));
            System.out.println(parseFloat);
        }
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * The binding must be assigned and set as the content view before any getBinding call, since
     * every view accessor reads that field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding(UiCompat.getLayoutInflater(this));
        UiCallHelper.setContentView(this, getRoot(binding));
        ViewHelper.setText(getTitleContent(getBinding(this)), UiCompat.decode(getEncodedShorts(), 133, UiHelper.mask ^ 0xfffffe5a, 1973));
        UiCallHelper.setOnClickListener(getBackBtn(getBinding(this)),
                (View.OnClickListener) v -> dispatchBackClick(this, v));
        UiCompat.setOnClickListener(getStudyTimeSetting(getBinding(this)),
                (View.OnClickListener) v -> dispatchStudyTimeClick(this, v));
        callInitData(this);
    }


    /**
     * The notice option is fetched again on every resume, so the WeChat toggle and goUrl follow
     * the server state after the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callWechatNoticeSetting(this);
    }

    /**
     * A new subscriber tied to this activity is made for each request.
     */
    private void getWechatNoticeSetting() {
        callWxNoticeOption(getRetrofitMethods(), new StudyRemainderSettingAct$1(this));
    }


    /**
     * The calendar is first reset to now, so only the fields written below differ from the current
     * moment.
     */
    public void setAlarm(int hour, int minute) {
        // 设置每天定时时间
        GuardedCalls.setTimeInMillis(getCalendar(this), com.ly.model.UiHelper.currentTimeMillis());
        // The hour and minute arguments are written into the calendar, and two further fields are
        // then set to 0.
        com.ly.model.UiHelper.setField(getCalendar(this), StringDecoder.mask ^ 0xffffff73, hour);//24小时
        com.ly.model.UiHelper.setField(getCalendar(this), com.ly.model.UiHelper.mask ^ 0xffffff6d, minute);
        com.ly.model.UiHelper.setField(getCalendar(this), GuardedCalls.mask ^ 0x2e0, 0);
        com.ly.model.UiHelper.setField(getCalendar(this), UiCompat.mask ^ 0x172, 0);

        // 启动闹钟
        Intent intent = new Intent(StudyRemainderSettingAct.this, AlarmReceiver.class);
        UiCallHelper.putExtra(intent, UiCallHelper.decode(getEncodedShorts(), 137, UiHelper.mask ^ 0xfffffe5b, 2298), true);
        GuardedCalls.putExtra(intent, GuardedCalls.decode(getEncodedShorts(), 142, UiCompat.mask ^ 0x175, 2427), StringDecoder.decode(getEncodedShorts(), 151, 1, 1538));

        // Uses the same receiver class and request code 0 as the cancel path in
        // onStudyStateToggle.
        PendingIntent sender = ViewHelper.getBroadcast(StudyRemainderSettingAct.this, 0, intent, 0x4000283 ^ UiCallHelper.mask);
        // 如果当前时间大于设置的时间，那么就从第二天的设定时间开始
        int interval = com.ly.model.UiHelper.getTimeInMillis(getCalendar(this)) < com.ly.model.UiHelper.currentTimeMillis() ? 24 * 60 * 60 * 1000 : 0;

        // 进行闹铃注册
        UiCompat.setAlarm(getAlarmManager(this), AlarmManager.RTC_WAKEUP, (interval + com.ly.model.UiHelper.getTimeInMillis(getCalendar(this))), sender);
    }

    /**
     * Each value with one digit gets a decoded prefix in front, so 7 becomes the prefix plus "7"
     * while 12 stays "12". Both strings are then put into a decoded format pattern and shown in
     * the study time view.
     */
    public void setTimeLabel(int hour, int minute) {
        String hourStr = UiCompat.valueOf(hour);
        String minuteStr = UiCompat.valueOf(minute);
        int hourLength = UiCallHelper.length(hourStr);
        String prefix = UiHelper.decode(getEncodedShorts(), 152, 1, 2323);
        if (hourLength == 1) {
            StringBuilder builder = new StringBuilder(prefix);
            UiCallHelper.append(builder, hourStr);
            hourStr = GuardedCalls.asString(builder);
        }
        if (UiCallHelper.length(minuteStr) == 1) {
            StringBuilder builder = new StringBuilder(prefix);
            UiCallHelper.append(builder, minuteStr);
            minuteStr = GuardedCalls.asString(builder);
        }
        ViewHelper.setText(getStudyTime(getBinding(this)), UiCompat.format(UiHelper.decode(getEncodedShorts(), 153, com.ly.model.UiHelper.mask ^ 0xffffff66, 2298), new Object[]{hourStr, minuteStr}));
        if (UiCallHelper.guard() <= 0) {
            Integer integer = Integer.decode(ViewHelper.decodeText("PAMpTuc97VuHf5EFkd4"));
            System.out.println(integer);
        }
    }
}
