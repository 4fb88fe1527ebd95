/*
 * A process-wide singleton that keeps level-two progress in the private SharedPreferences file
 * "Oral2Config". Position and time are keyed by user, book and image, so each user resumes each
 * image separately. The first-entry flag is a single key shared by everyone. Every write goes
 * through apply().
 */
package com.evbedor.baby.ui.oral2;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class Oral2Config {

    private final static String KEY_LEVEL2_POSITION = "key_level2_position";
    private final static String KEY_LEVEL2_TIME = "key_level2_time";
    private final static String KEY_IS_FIRST = "is_first";

    private final SharedPreferences preferences;

    private Oral2Config() {
        // BaseApplication.getInstance() must already return the application when getInstance is
        // first called.
        preferences = BaseApplication.getInstance().getSharedPreferences("Oral2Config", Context.MODE_PRIVATE);
    }

    /**
     * The holder class creates the instance only on the first getInstance call, and the JVM's
     * class initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final Oral2Config INSTANCE = new Oral2Config();
    }

    public static Oral2Config getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private String getKey(String key, int bookId, int imageId) {
        // For userId 42, book 3 and image 7, this gives "key_level2_position_42_3_7". userId is
        // read on every call, so after a user change the same book and image map to new keys.
        return String.format(Locale.getDefault(), "%s_%s_%d_%d", key, RetrofitMethods.getInstance().userId, bookId, imageId);
    }

    /**
     * 是否第一次进口语第二关
     */
    void setKeyIsFirst() {
        SharedPreferences.Editor edit = preferences.edit();
        // Stores false, while getKeyIsFirst defaults to true until this has been called.
        edit.putBoolean(KEY_IS_FIRST, false);
        edit.apply();
    }

    public boolean getKeyIsFirst() {
        return preferences.getBoolean(KEY_IS_FIRST, true);
    }

    public int getLevel2Position(int bookId, int imageId) {
        // Returns 0 when no position has been saved for this user, book and image.
        return preferences.getInt(getKey(KEY_LEVEL2_POSITION, bookId, imageId), 0);
    }

    public int getLevel2Time(int bookId, int imageId) {
        return preferences.getInt(getKey(KEY_LEVEL2_TIME, bookId, imageId), 0);
    }

    public void setLevel2Position(int bookId, int imageId, int position) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_LEVEL2_POSITION, bookId, imageId), position);
        edit.apply();
    }

    public void setLevel2Time(int bookId, int imageId, int time) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_LEVEL2_TIME, bookId, imageId), time);
        edit.apply();
    }
}
