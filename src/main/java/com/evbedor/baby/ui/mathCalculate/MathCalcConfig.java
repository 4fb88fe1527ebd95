/*
 * Stores per-exercise progress (current position, time used and commit count) in a private
 * SharedPreferences file through a lazily created singleton. Each key joins a field prefix with
 * the current user id, book id, second-level unit id, level and mode, and may end with a uuid.
 * Every setter writes the key without a uuid, and also writes the uuid key when the uuid is
 * non-empty. Getters read the uuid key when a uuid is given and the plain key otherwise.
 * clearConfig removes the same pairs of keys.
 */
package com.evbedor.baby.ui.mathCalculate;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class MathCalcConfig {
    private final SharedPreferences preferences;
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_USE_TIME = "key_use_time";
    private static final String KEY_COMMIT_COUNT = "key_commit_count";

    private MathCalcConfig() {
        preferences = BaseApplication.getInstance().getSharedPreferences("MathCalcConfig", Context.MODE_PRIVATE);
    }

    /**
     * The holder class is initialised, and the preferences file opened, only on the first
     * getInstance call; the JVM runs that class initialisation once, even across threads.
     */
    private static class SingletonHolder {
        private static final MathCalcConfig INSTANCE = new MathCalcConfig();
    }

    public static MathCalcConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Example: with userId 42, book 3, unit 15, level 1 and mode 2, this gives
     * "key_position_42_3_15_1_2"; the user id goes through %s, so any type formats.
     */
    private String getKey(String key, int book_id, int twoUnitId, int level, int mode) {
        return String.format(Locale.getDefault(), "%s_%s_%d_%d_%d_%d", key, RetrofitMethods.getInstance().userId, book_id, twoUnitId, level, mode);
    }

    /**
     * Same layout with the uuid appended, e.g. "key_position_42_3_15_1_2_abc".
     */
    private String getKey(String key, int book_id, int twoUnitId, int level, int mode, String uuid) {
        return String.format(Locale.getDefault(), "%s_%s_%d_%d_%d_%d_%s", key, RetrofitMethods.getInstance().userId, book_id, twoUnitId, level, mode, uuid);
    }

    public int getCurrentPosition(int book_id, int twoUnitId, int level, int mode, String uuid) {
        if (!TextUtils.isEmpty(uuid)) {
            return preferences.getInt(getKey(KEY_POSITION, book_id, twoUnitId, level, mode, uuid), 0);
        }
        return preferences.getInt(getKey(KEY_POSITION, book_id, twoUnitId, level, mode), 0);
    }

    public long getUseTime(int book_id, int twoUnitId, int level, int mode, String uuid) {
        if (!TextUtils.isEmpty(uuid)) {
            return preferences.getLong(getKey(KEY_USE_TIME, book_id, twoUnitId, level, mode, uuid), 0);
        }
        return preferences.getLong(getKey(KEY_USE_TIME, book_id, twoUnitId, level, mode), 0);
    }

    /**
     * getInt throws ClassCastException if the key holds a value of another type; the catch turns
     * that into 0, the same as a missing key.
     */
    public int getCommitCount(int book_id, int twoUnitId, int level, int mode, String uuid) {
        try {
            if (!TextUtils.isEmpty(uuid)) {
                return preferences.getInt(getKey(KEY_COMMIT_COUNT, book_id, twoUnitId, level, mode, uuid), 0);
            }
            return preferences.getInt(getKey(KEY_COMMIT_COUNT, book_id, twoUnitId, level, mode), 0);
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Because the plain key is written on every call, it always holds the latest position for that
     * user, book, unit, level and mode, whichever uuid was used, and a later read without a uuid
     * sees it.
     */
    public void setCurrentPosition(int book_id, int twoUnitId, int level, int mode, int position, String uuid) {
        SharedPreferences.Editor edit = preferences.edit();
        if (!TextUtils.isEmpty(uuid)) {
            edit.putInt(getKey(KEY_POSITION, book_id, twoUnitId, level, mode, uuid), position);
        }
        edit.putInt(getKey(KEY_POSITION, book_id, twoUnitId, level, mode), position);
        edit.apply();
    }

    /**
     * The value stored under the time key is the long passed as position.
     */
    public void setUseTime(int book_id, int twoUnitId, int level, int mode, long position, String uuid) {
        SharedPreferences.Editor edit = preferences.edit();
        if (!TextUtils.isEmpty(uuid)) {
            edit.putLong(getKey(KEY_USE_TIME, book_id, twoUnitId, level, mode, uuid), position);
        }
        edit.putLong(getKey(KEY_USE_TIME, book_id, twoUnitId, level, mode), position);
        edit.apply();
    }

    public void setCommitCount(int book_id, int twoUnitId, int level, int mode, int position, String uuid) {
        SharedPreferences.Editor edit = preferences.edit();
        try {
            if (!TextUtils.isEmpty(uuid)) {
                edit.remove(getKey(KEY_COMMIT_COUNT, book_id, twoUnitId, level, mode, uuid));
                edit.putInt(getKey(KEY_COMMIT_COUNT, book_id, twoUnitId, level, mode, uuid), position);
            }
            edit.remove(getKey(KEY_COMMIT_COUNT, book_id, twoUnitId, level, mode));
            edit.putInt(getKey(KEY_COMMIT_COUNT, book_id, twoUnitId, level, mode), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply updates the in-memory values at once and writes to disk in the background; it runs
        // even if the try block failed partway.
        edit.apply();
    }

    /**
     * Removes all three fields under the plain key, and also under the uuid key when a uuid is
     * given, so a later get returns 0 for each.
     */
    public void clearConfig(int book_id, int twoUnitId, int level, int mode, String uuid) {
        SharedPreferences.Editor edit = preferences.edit();
        if (!TextUtils.isEmpty(uuid)) {
            edit.remove(getKey(KEY_USE_TIME, book_id, twoUnitId, level, mode, uuid));
            edit.remove(getKey(KEY_POSITION, book_id, twoUnitId, level, mode, uuid));
            edit.remove(getKey(KEY_COMMIT_COUNT, book_id, twoUnitId, level, mode, uuid));
        }
        edit.remove(getKey(KEY_USE_TIME, book_id, twoUnitId, level, mode));
        edit.remove(getKey(KEY_POSITION, book_id, twoUnitId, level, mode));
        edit.remove(getKey(KEY_COMMIT_COUNT, book_id, twoUnitId, level, mode));
        edit.apply();
    }
}
