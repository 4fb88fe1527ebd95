/*
 * Keeps two integers per user and lesson id, a current position and a use time, in one private
 * preferences file. Each key is built from the constant, the current user id and the lesson id, so
 * users sharing a device do not see each other's progress.
 */
package com.evbedor.baby.ui.phonics;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class PhonicsConfig {
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_USE_TIME = "key_use_time";
    private final SharedPreferences preferences;

    private PhonicsConfig() {
        // The preferences file is named after this class's fully qualified name.
        preferences = BaseApplication.getInstance().getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);

    }

    /**
     * The holder class is initialized on the first getInstance call, which creates the single
     * instance lazily and thread-safely.
     */
    private static class SingletonHolder {
        private static final PhonicsConfig INSTANCE = new PhonicsConfig();
    }

    public static PhonicsConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }


    private String getKey(String key, String nid) {
        // For example, KEY_POSITION with user id "42" and nid "7" gives "key_position_42_7". The
        // user id is read on every call, so after a user switch the methods act on that user's
        // keys.
        return String.format(Locale.getDefault(), "%s_%s_%s", key, RetrofitMethods.getInstance().userId, nid);
    }

    public int getCurrentPosition(String nid) {
        // Returns 0 when nothing has been stored for this user and lesson.
        return preferences.getInt(getKey(KEY_POSITION, nid), 0);
    }

    public int getUseTime(String nid) {
        return preferences.getInt(getKey(KEY_USE_TIME, nid), 0);
    }

    public void setCurrentPosition(String nid, int position) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_POSITION, nid), position);
        // apply updates memory at once and writes to disk in the background without blocking.
        edit.apply();
    }

    public void setUseTime(String nid, int time) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_USE_TIME, nid), time);
        edit.apply();
    }

    /**
     * Removes both values for the current user only; other users' keys for the same nid stay.
     */
    public void clear(String nid){
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(getKey(KEY_POSITION, nid));
        edit.remove(getKey(KEY_USE_TIME, nid));
        edit.apply();
    }
}
