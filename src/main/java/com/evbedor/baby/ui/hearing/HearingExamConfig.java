/*
 * Stores per-user, per-unit exam progress in a private SharedPreferences file: the question index
 * and elapsed milliseconds written on pause, plus a recount counter. Keys combine the entry name,
 * the current user id and the book and unit ids, so each user and unit keeps separate values, and
 * every getter returns 0 when nothing is stored.
 */
package com.evbedor.baby.ui.hearing;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class HearingExamConfig {
    private HearingExamConfig() {
    }

    public static HearingExamConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        /**
         * Created on first use of the holder class, which the JVM initialises once.
         */
        private static final HearingExamConfig INSTANCE = new HearingExamConfig();
    }

    private static final String KEY_TIME = "time";
    private static final String KEY_POSITION = "position";
    private static final String KEY_RECOUNT = "recount";
    private final SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("HearingExamConfig", Context.MODE_PRIVATE);

    private static String getKey(String k, int bookId, int unitId) {
        // For example, the position entry for user 7, book 3, unit 12 becomes position_7_3_12.
        return String.format(Locale.getDefault(), "%s_%s_%d_%d", k, RetrofitMethods.getInstance().userId, bookId, unitId);
    }

    void putRecord(int bookId, int unitId, int position, long timeInMillis) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_POSITION, bookId, unitId), position);
        editor.putLong(getKey(KEY_TIME, bookId, unitId), timeInMillis);
        // apply writes asynchronously, so the values are readable from memory at once but may not
        // be on disk yet.
        editor.apply();
    }

    public void clearRecord(int bookId, int unitId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getKey(KEY_POSITION, bookId, unitId));
        editor.remove(getKey(KEY_TIME, bookId, unitId));
        // The recount entry is removed as well, so the counter resets along with the progress.
        editor.remove(getKey(KEY_RECOUNT, bookId, unitId));
        editor.apply();
    }

    int getPosition(int bookId, int unitId) {
        return preferences.getInt(getKey(KEY_POSITION, bookId, unitId), 0);
    }

    public long getTime(int bookId, int unitId) {
        return preferences.getLong(getKey(KEY_TIME, bookId, unitId), 0);
    }

    int getRecount(int bookId, int unitId) {
        return preferences.getInt(getKey(KEY_RECOUNT, bookId, unitId), 0);
    }

    /**
     * Reads the stored count and writes it back plus one, giving 1 when none is stored.
     */
    void recountAdd(int bookId, int unitId) {
        int i = getRecount(bookId, unitId);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_RECOUNT, bookId, unitId), ++i);
        editor.apply();
    }
}
