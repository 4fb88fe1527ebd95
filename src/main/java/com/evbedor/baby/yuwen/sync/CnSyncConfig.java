/*
 * Stores per-unit progress (a position and a use time) in a private SharedPreferences file, plus
 * one global first-run flag. Each key joins a type prefix, the logged-in user id from
 * RetrofitMethods, the unit id, the book id and the caller's userId. When userId is non-empty,
 * each setter also writes a copy under an empty userId, and clearConfig removes both keys. So a
 * read with an empty userId sees the latest value written under any userId for that unit and book.
 */
package com.evbedor.baby.yuwen.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class CnSyncConfig {
    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialisation
     * makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final CnSyncConfig INSTANCE = new CnSyncConfig();
    }

    private CnSyncConfig() {
    }

    public static CnSyncConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final String KEY_USE_TIME = "key_use_time";
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_IS_FIRST = "is_first";
    /**
     * Opened when the singleton is constructed, so BaseApplication must already exist by the first
     * getInstance call.
     */
    private final SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("CnSyncConfig", Context.MODE_PRIVATE);

    private String getKey(String type, int twoUnitId, int oldBookId, String userId) {
        // With type key_position, logged-in id 7, unit 12, book 1003 and userId "", this gives
        // key_position_7_12_1003_ with a trailing underscore. If the logged-in id changes, every
        // earlier key stops matching.
        return String.format(Locale.getDefault(), "%s_%s_%d_%d_%s", type, RetrofitMethods.getInstance().userId, twoUnitId, oldBookId, userId);
    }

    /**
     * After this, getKeyIsFirst returns false. No method here sets the flag back to true.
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
     * Returns 0 when nothing is stored for this key, the same as an explicit position 0.
     */
    public int getCurrentPosition(int twoUnitId, int oldBookId, String userId) {
        return preferences.getInt(getKey(KEY_POSITION, twoUnitId, oldBookId, userId), 0);
    }

    public int getUseTime(int twoUnitId, int oldBookId, String userId) {
        return preferences.getInt(getKey(KEY_USE_TIME, twoUnitId, oldBookId, userId), 0);
    }

    public void setCurrentPosition(int twoUnitId, int oldBookId, String userId, int position) {
        SharedPreferences.Editor editor = preferences.edit();
        if(!TextUtils.isEmpty(userId)){
            editor.putInt(getKey(KEY_POSITION, twoUnitId, oldBookId, ""), position);
        }
        editor.putInt(getKey(KEY_POSITION, twoUnitId, oldBookId, userId), position);
        editor.apply();
    }

    public void setUseTime(int twoUnitId, int oldBookId, String userId, int useTime) {
        SharedPreferences.Editor edit = preferences.edit();
        if(!TextUtils.isEmpty(userId)){
            edit.putInt(getKey(KEY_USE_TIME, twoUnitId, oldBookId, ""), useTime);
        }
        edit.putInt(getKey(KEY_USE_TIME, twoUnitId, oldBookId, userId), useTime);
        edit.apply();
    }

    /**
     * Removes the keys for userId and, if userId is non-empty, the shared empty-userId copies too.
     * With an empty userId only those copies go, and the copies stored under named users stay.
     */
    public void clearConfig(int twoUnitId, int oldBookId, String userId){
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(getKey(KEY_USE_TIME, twoUnitId, oldBookId, userId));
        edit.remove(getKey(KEY_POSITION, twoUnitId, oldBookId, userId));
        if(!TextUtils.isEmpty(userId)){
            edit.remove(getKey(KEY_USE_TIME, twoUnitId, oldBookId, ""));
            edit.remove(getKey(KEY_POSITION, twoUnitId, oldBookId, ""));
        }
        edit.apply();
    }
}
