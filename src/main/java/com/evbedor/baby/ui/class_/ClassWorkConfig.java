/*
 * Persists practice progress in a private SharedPreferences file so that a practice can be
 * resumed. Each record holds a position, a time and a redo count. It is keyed by prefix, current
 * user id, book id, unit id and hid. One lazily created instance is shared. Callers write with
 * putRecord and recountAdd, read with the getters, and drop all three values with clearRecord.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

/**
 * 练习配置信息, 用来判断练习是否继续
 */
public class ClassWorkConfig {

    private final SharedPreferences preferences;

    /**
     * The holder class is loaded on the first getInstance call, which gives lazy creation that is
     * thread-safe through class initialization.
     */
    private static class SingletonHolder {
        private static final ClassWorkConfig INSTANCE = new ClassWorkConfig();
    }

    private ClassWorkConfig() {
        // BaseApplication's instance must exist before the first getInstance call.
        preferences = BaseApplication.getInstance().getSharedPreferences("ClassWorkConfig", Context.MODE_PRIVATE);
    }

    public static ClassWorkConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final String KEY_TIME = "time";
    private static final String KEY_POSITION = "position";
    private static final String KEY_RECOUNT = "recount"; // 重做练习的次数统计

    /**
     * Example: prefix "position", userId 42, bookId 3, topUnitId 7 and hid "h1" give
     * "position_42_3_7_h1". The user id is read on every call, so each user gets separate records.
     */
    private static String getKey(String pre, int bookId, int topUnitId, String hid) {
        return String.format(Locale.getDefault(), "%s_%s_%d_%d_%s", pre,
                RetrofitMethods.getInstance().userId,
                bookId, topUnitId, hid);
    }

    void putRecord(int bookId, int topUnitId, String hid, int position, long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_POSITION, bookId, topUnitId, hid), position);
        editor.putLong(getKey(KEY_TIME, bookId, topUnitId, hid), time);
        // Both values go in one editor, so they are written together. apply persists them
        // asynchronously.
        editor.apply();
    }

    public void clearRecord(int bookId, int unitId, String hid) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getKey(KEY_POSITION, bookId, unitId, hid));
        editor.remove(getKey(KEY_TIME, bookId, unitId, hid));
        editor.remove(getKey(KEY_RECOUNT, bookId, unitId, hid));
        editor.apply();
    }

    int getPosition(int bookId, int unitId, String hid) {
        // Returns 0 when no record exists.
        return preferences.getInt(getKey(KEY_POSITION, bookId, unitId, hid), 0);
    }

    public long getTime(int bookId, int unitId, String hid) {
        return preferences.getLong(getKey(KEY_TIME, bookId, unitId, hid), 0);
    }

    int getRecount(int bookId, int unitId, String hid) {
        return preferences.getInt(getKey(KEY_RECOUNT, bookId, unitId, hid), 0);
    }

    void recountAdd(int bookId, int unitId, String hid) {
        // A missing count reads as 0, so the first call stores 1. A stored count of 2 becomes 3.
        int recount = getRecount(bookId, unitId, hid);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_RECOUNT, bookId, unitId, hid), recount + 1);
        editor.apply();
    }

}
