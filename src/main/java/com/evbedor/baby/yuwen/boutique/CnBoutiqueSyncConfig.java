/*
 * Stores a position and a use-time integer for each user and item in a private SharedPreferences
 * file, plus one first-use flag shared by all users. Item keys join the key name, the current
 * RetrofitMethods userId, catid and newsId, so each user's values for an item are kept apart.
 * Every write goes through apply, which updates memory at once and writes to disk asynchronously.
 */
package com.evbedor.baby.yuwen.boutique;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class CnBoutiqueSyncConfig {

    private static final String KEY_IS_FIRST = "is_first";
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_USE_TIME = "key_use_time";

    private final SharedPreferences preferences;

    private CnBoutiqueSyncConfig() {
        preferences = BaseApplication.getInstance().getSharedPreferences(CnBoutiqueSyncConfig.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public static CnBoutiqueSyncConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * For example, key_position with userId 42, catid "3" and newsId "17" gives
     * "key_position_42_3_17". A null userId is formatted as "null".
     */
    private String getKey(String key, String catid, String newsId) {
        return String.format(Locale.getDefault(), "%s_%s_%s_%s", key, RetrofitMethods.getInstance().userId, catid, newsId);
    }

    /**
     * Once called, getKeyIsFirst returns false for every user, because this key carries no user or
     * item part.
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
     * Returns 0 when no position has been saved for this user and item.
     */
    public int getCurrentPosition(String catid, String newsId) {
        return preferences.getInt(getKey(KEY_POSITION, catid, newsId), 0);
    }

    public int getUseTime(String catid, String newsId) {
        return preferences.getInt(getKey(KEY_USE_TIME, catid, newsId), 0);
    }

    public void setCurrentPosition(String catid, String newsId, int position) {
        SharedPreferences.Editor edit1 = preferences.edit();
        edit1.putInt(getKey(KEY_POSITION, catid, newsId), position);
        edit1.apply();
    }

    public void setUseTime(String catid, String newsId, int userTime) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_USE_TIME, catid, newsId), userTime);
        edit.apply();
    }

    /**
     * Removes both stored values for the item, after which both getters fall back to 0.
     */
    public void clearConfig(String catid, String newsId) {
        SharedPreferences.Editor edit1 = preferences.edit();
        edit1.remove(getKey(KEY_USE_TIME, catid, newsId));
        edit1.remove(getKey(KEY_POSITION, catid, newsId));
        edit1.apply();
    }

    private static class SingletonHolder {
        private static final CnBoutiqueSyncConfig INSTANCE = new CnBoutiqueSyncConfig();
    }
}
