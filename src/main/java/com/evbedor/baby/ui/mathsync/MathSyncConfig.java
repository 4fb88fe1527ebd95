/*
 * Saves sync practice progress, meaning the current position and the time used, in a private
 * SharedPreferences file. Keys are built from the prefix, the current userId, the unit, the level
 * and hid. A separate first-run flag is stored as well. Whenever a non-empty hid is given, each
 * write or clear also touches the same key with an empty hid, so the empty-hid key holds the
 * latest value across hids. One instance is created lazily through a holder class.
 */
package com.evbedor.baby.ui.mathsync;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

/**
 * 数学同步练习配置
 */
public class MathSyncConfig {

    private static final String KEY_POSITION = "key_position";
    private static final String KEY_IS_FIRST = "is_first";
    private static final String KEY_USE_TIME = "key_use_time";

    private final SharedPreferences preferences;

    private MathSyncConfig() {
        // Requires BaseApplication.getInstance() to be ready before the first getInstance call,
        // since preferences are opened here.
        preferences = BaseApplication.getInstance().getSharedPreferences("MathSyncConfig", Context.MODE_PRIVATE);
    }

    public static MathSyncConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initialises this holder class only on first access, and does so once, which gives a
     * lazy single instance without explicit locking.
     */
    private static class SingletonHolder {
        private static final MathSyncConfig INSTANCE = new MathSyncConfig();
    }

    private String getKey(String prefix, int twoUnitId, int level, String hid) {
        // Example: prefix key_position, userId u7, unit 12, level 3 and hid h1 give
        // key_position_u7_12_3_h1. An empty hid leaves a trailing underscore, giving
        // key_position_u7_12_3_.
        return String.format(Locale.getDefault(), "%s_%s_%d_%d_%s", prefix, RetrofitMethods.getInstance().userId, twoUnitId, level, hid);
    }

    /**
     * Clears the first-run flag. Until this is called, getKeyIsFirst returns true.
     */
    void setKeyIsFirst() {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(KEY_IS_FIRST, false);
        edit.apply();
    }

	public boolean getKeyIsFirst() {
        return preferences.getBoolean(KEY_IS_FIRST, true);
    }

    /**
     * Returns 0 when nothing is stored for this user, unit, level and hid.
     */
    public int getCurrentPosition(int twoUnitId, int level, String hid) {
        return preferences.getInt(getKey(KEY_POSITION, twoUnitId, level, hid), 0);
    }

    public int getUseTime(int twoUnitId, int level, String hid) {
        return preferences.getInt(getKey(KEY_USE_TIME, twoUnitId, level, hid), 0);
    }

    public void setCurrentPosition(int twoUnitId, int level, String hid, int position) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_POSITION, twoUnitId, level, hid), position);
		// Also writes the empty-hid key, so a later lookup with an empty hid sees this position.
		if (!TextUtils.isEmpty(hid)) {
			edit.putInt(getKey(KEY_POSITION, twoUnitId, level, ""), position);
		}
        edit.apply();
    }

    /**
     * Same dual write as setCurrentPosition, applied to the time used. apply writes
     * asynchronously.
     */
    public void setUseTime(int twoUnitId, int level, String hid, int useTime) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_USE_TIME, twoUnitId, level, hid), useTime);
		if (!TextUtils.isEmpty(hid)) {
			edit.putInt(getKey(KEY_USE_TIME, twoUnitId, level, ""), useTime);
		}
        edit.apply();
    }



    /**
     * Removes both the time and position keys. For a non-empty hid it also removes the empty-hid
     * copies that the setters wrote.
     */
    public void clearConfig(int twoUnitId, int level, String hid) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(getKey(KEY_USE_TIME, twoUnitId, level, hid));
        edit.remove(getKey(KEY_POSITION, twoUnitId, level, hid));
		if (!TextUtils.isEmpty(hid)) {
			edit.remove(getKey(KEY_USE_TIME, twoUnitId, level, ""));
			edit.remove(getKey(KEY_POSITION, twoUnitId, level, ""));
        }
		edit.apply();
    }

}
