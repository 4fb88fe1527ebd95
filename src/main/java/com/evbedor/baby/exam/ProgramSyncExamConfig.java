/*
 * Saves sync-quiz progress in a private SharedPreferences file: a position, a time and a retry
 * count for each category_id and news_id pair. Each key combines a prefix, the current userId and
 * both ids, so records for different users on one device stay separate. One shared instance comes
 * from a lazily loaded holder class.
 */
package com.evbedor.baby.exam;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

/**
 * 专辑同步测验进度存储
 */

public class ProgramSyncExamConfig {

    private static final String KEY_POSITION = "position";
    private static final String KEY_TIME = "time";

    /**
     * 同步测验的累计次数
     */
    private static final String KEY_RECOUNT = "recount";

    private final SharedPreferences preferences;

    private ProgramSyncExamConfig() {
        preferences = BaseApplication.getInstance().getSharedPreferences("ProgramSyncExamConfig", Context.MODE_PRIVATE);
    }

    private static class SingletonHolder {
        private static final ProgramSyncExamConfig INSTANCE = new ProgramSyncExamConfig();
    }

    public static ProgramSyncExamConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static String getKey(String pre, String category_id, String news_id) {
        // For example, prefix "position", userId 5, category "3" and news "12" give the key
        // "position_5_3_12". The userId is read on every call, so the records that are visible
        // change when the current user changes.
        return String.format(Locale.getDefault(), "%s_%s_%s_%s", pre, RetrofitMethods.getInstance().userId, category_id, news_id);
    }

    /**
     * Position and time are committed in one apply, so they change together. apply writes to disk
     * asynchronously.
     */
    public void putRecord(String category_id, String news_id, int position, long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_POSITION, category_id, news_id), position);
        editor.putLong(getKey(KEY_TIME, category_id, news_id), time);
        editor.apply();
    }

    /**
     * All three keys for the pair are removed, including the retry count, which putRecord never
     * writes.
     */
    public void clearRecord(String category_id, String news_id) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(getKey(KEY_POSITION, category_id, news_id));
        edit.remove(getKey(KEY_TIME, category_id, news_id));
        edit.remove(getKey(KEY_RECOUNT, category_id, news_id));
        edit.apply();
    }

    /**
     * A missing record reads as 0, as do the time and the count below.
     */
    public int getPosition(String category_id, String news_id) {
        return preferences.getInt(getKey(KEY_POSITION, category_id, news_id), 0);
    }

    public long getTime(String category_id, String news_id) {
        return preferences.getLong(getKey(KEY_TIME, category_id, news_id), 0);
    }

    int getRecount(String category_id, String news_id) {
        return preferences.getInt(getKey(KEY_RECOUNT, category_id, news_id), 0);
    }

    /**
     * With no stored count the read gives 0, so the first call stores 1.
     */
    void recountAdd(String category_id, String news_id) {
        int recount = getRecount(category_id, news_id);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_RECOUNT, category_id, news_id), recount + 1);
        edit.apply();
    }
}
