/*
 * Records whether a class sentence exercise was submitted, per user, book entry and unit, as
 * boolean flags in one private SharedPreferences file held by a lazily created singleton.
 * putCommitSentenceResult writes a flag, getSencentenceCommitResult reads it and clearRecord
 * removes it, and all three address it through the same composed key.
 */
package com.evbedor.baby.ui.class_.sentence;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

/**
 * 课堂句型练习提交记录工具类
 */
public class ScentenceCommitUtils {

    /**
     * INSTANCE is created on the first getInstance() call, and class initialization makes that
     * creation happen once across threads.
     */
    private static class SingleHolder {
        private static final ScentenceCommitUtils INSTANCE = new ScentenceCommitUtils();
    }

    public static ScentenceCommitUtils getInstance() {
        return SingleHolder.INSTANCE;
    }

    private final SharedPreferences preferences;

    private ScentenceCommitUtils() {
        preferences = BaseApplication.getInstance().getSharedPreferences(" ClassSentenceCommitConfig", Context.MODE_PRIVATE);
    }

    /**
     * The key is userId_hid_unitId, and userId is read from RetrofitMethods on each call, so
     * records of different logged-in users stay apart. For userId 42, hid "h7" and unit 3 the key
     * is "42_h7_3".
     */
    private static String getKey(String hid, int unitId) {
        return String.format(Locale.getDefault(), "%s_%s_%d", RetrofitMethods.getInstance().userId, hid, unitId);
    }

    /**
     * 提交句型练习,
     * @param hid
     * @param unitId
     */
    void putCommitSentenceResult(String hid, int unitId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(getKey(hid, unitId), true);
        editor.apply();
    }

    /**
     * 查询句型练习
     *
     * @param hid
     * @param unitId
     */
    public boolean getSencentenceCommitResult(String hid, int unitId) {
        // Returns false both when the exercise was never submitted and after clearRecord.
        return preferences.getBoolean(getKey(hid, unitId), false);
    }

    /**
     * 清除句型练习提交记录
     *
     * @param hid
     * @param unitId
     */
    public void clearRecord(String hid, int unitId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getKey(hid, unitId));
        editor.apply();
    }
}
