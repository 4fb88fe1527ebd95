/*
 * Receives the hour and minute chosen in the reminder time picker and applies them to the owning
 * screen. onTimeSet first writes both values into the activity's fields, so every later read
 * through getHour and getMinute sees the new time. It then saves minute and hour as strings
 * through MMKVUtil and shows a toast with the picked time. Next it refreshes the time label,
 * schedules the alarm, saves the reminder state as true and switches the study toggle on. The
 * static helpers cast their Object arguments and act only when their own guard check passes.
 */
package com.evbedor.baby;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.evbedor.baby.databinding.ActStudyRemainderSettingBinding;
import com.evbedor.baby.manager.UiCallHelper;
import com.evbedor.baby.utils.MMKVUtil;
import com.evbedor.lib.widget.ToggleButton;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.GuardedCalls;

class StudyRemainderSettingAct$2 implements TimePickerDialog.OnTimeSetListener {

    /**
     * The screen whose hour and minute1 fields this listener overwrites; set once by the
     * constructor.
     */
    final StudyRemainderSettingAct activity;
    /**
     * Source of every preference key and toast text piece that onTimeSet decodes, using start
     * indexes 0, 21, 43, 54, 56 and 57.
     */
    private static final short[] encodedShorts = {3116, 3115, 3114, 3131, 3110, 3072, 3083, 3094, 3090, 3098, 3072, 3116, 3130, 3115, 3115, 3126, 3121, 3128, 3122, 3126, 3121, 2142, 2137, 2136, 2121, 2132, 2162, 2169, 2148, 2144, 2152, 2162, 2142, 2120, 2137, 2137, 2116, 2115, 2122, 2117, 2114, 2136, 2143, 27443, -32731, 29941, 32031, 26699, -26103, 28269, -24977, 3003, 2977, 3003, 28470, 2810, 21497, 1783, 1776, 1777, 1760, 1789, 1755, 1776, 1773, 1780, 1755, 1783, 1761, 1776, 1776, 1773, 1770, 1763};


    StudyRemainderSettingAct$2(StudyRemainderSettingAct act) {
        activity = act;
        if (ViewHelper.guard() >= 0) {
            Long long1 = Long.decode(GuardedCalls.decodeText("MzDC96AH4wPpNaIayNku5yRR"));
            System.out.println(long1);
        }
    }

    /**
     * Reads the activity's minute1 field, but only when GuardedCalls.guard() is positive;
     * otherwise it returns 0.
     */
    public static int getMinute(Object object) {
        if (GuardedCalls.guard() > 0) {
            return ((StudyRemainderSettingAct) object).minute1;
        } else {
            return 0;
        }
    }

    /**
     * Passes a key, a value and an extra argument straight to MMKVUtil.putString, and only when
     * ViewHelper.guard() is zero or below.
     */
    public static void putStringPref(Object object, Object object1, Object object2) {
        if (ViewHelper.guard() <= 0) {
            MMKVUtil.putString((String) object, (String) object1, (String) object2);
        }
    }


    public static void showToastMessage(Object object, Object object1) {
        if (UiCompat.guard() >= 0) {
            ((StudyRemainderSettingAct) object).showToast((CharSequence) object1);
        }
    }

    /**
     * Acts only when ViewHelper.guard() is negative, so in other cases the toggle keeps its
     * current look even after the state is saved as true.
     */
    public static void setToggleOn(Object object) {
        if (ViewHelper.guard() < 0) {
            ((ToggleButton) object).setToggleOn();
        }
    }

    public static short[] getEncodedShorts() {

        if (StringDecoder.guard() <= 0) {
            return encodedShorts;
        } else return null;
    }

    public static int getHour(Object object) {
        if (UiCompat.guard() > 0) {
            return ((StudyRemainderSettingAct) object).hour;

        } else {
            return 0;
        }
    }

    public static ToggleButton getStudyState(Object object) {
        if (UiCompat.guard() >= 0) {
            return ((ActStudyRemainderSettingBinding) object).studyState;
        } else return null;
    }

    public static ActStudyRemainderSettingBinding getBinding(Object object) {
        if (StringDecoder.guard() <= 0) {
            return StudyRemainderSettingAct.getBinding((StudyRemainderSettingAct) object);
        } else return null;
    }

    public static StudyRemainderSettingAct getActivity(Object object) {
        if (StringDecoder.guard() <= 0) {
            return ((StudyRemainderSettingAct$2) object).activity;
        } else return null;
    }

    /**
     * The only writer of the boolean state in this listener; it acts only when UiHelper.guard() is
     * negative.
     */
    public static void putBooleanPref(Object object, boolean b, Object object1) {
        if (UiHelper.guard() < 0) {
            MMKVUtil.putBoolean((String) object, b, (String) object1);
        }
    }

    @Override
    public void onTimeSet(final TimePicker picker, final int hour, final int minute) {
        // The fields are set before anything is saved or shown, because the helpers below read the
        // time back from the activity rather than from the parameters.
        getActivity(this).hour = hour;
        getActivity(this).minute1 = minute;
        // 保存设置的时间
        StringBuilder builder = new StringBuilder();
        // Appending UiHelper.defaultString() after the number turns the int into the String that
        // MMKV stores; the hour value below is built the same way.
        GuardedCalls.append(builder, getMinute(getActivity(this)));
        final String tag = UiHelper.defaultString();
        UiCallHelper.append(builder, tag);
        String string = GuardedCalls.asString(builder);
        // Minute and hour go under two separate keys, decoded at indexes 0 and 21, and initData
        // reads them back on the next launch.
        putStringPref(StringDecoder.decode(getEncodedShorts(), 0, UiHelper.mask ^ 0xfffffe4b, 3167), string, null);
        StringBuilder builder3 = new StringBuilder();
        GuardedCalls.append(builder3, getHour(getActivity(this)));
        UiCallHelper.append(builder3, tag);
        String string2 = GuardedCalls.asString(builder3);
        putStringPref(UiCallHelper.decode(getEncodedShorts(), 21, UiCallHelper.mask ^ 0x295, 2093), string2, null);


        StudyRemainderSettingAct act = getActivity(this);
        // The toast text is a decoded prefix, then the hour, a separator, the minute and a suffix.
        // The numbers are unpadded, so 7 and 5 are appended as "7" and "5".
        StringBuilder builder6 = new StringBuilder(UiHelper.decode(getEncodedShorts(), 43, ViewHelper.mask ^ 0x305, 2971));
        GuardedCalls.append(builder6, getHour(getActivity(this)));
        UiCallHelper.append(builder6, GuardedCalls.decode(getEncodedShorts(), 54, UiCallHelper.mask ^ 0x281, 2752));
        GuardedCalls.append(builder6, getMinute(getActivity(this)));
        UiCallHelper.append(builder6, UiCallHelper.decode(getEncodedShorts(), 56, 1, 511));
        showToastMessage(act, GuardedCalls.asString(builder6));
        StudyRemainderSettingAct act1 = getActivity(this);
        com.ly.model.UiHelper.setTimeLabel(act1, getHour(act1), getMinute(getActivity(this)));
        // Uses the picker's own hour and minute parameters, which hold the same values just stored
        // in the activity fields.
        UiHelper.setAlarm(getActivity(this), hour, minute);
        // 修改状态
        putBooleanPref(ViewHelper.decode(getEncodedShorts(), 57, ViewHelper.mask ^ 0x31f, 1668), true, null);
        setToggleOn(getStudyState(getBinding(getActivity(this))));


    }


}
