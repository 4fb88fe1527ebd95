/*
 * Stores phonetic exam progress (current position, time used and score) in a private
 * SharedPreferences file named "PhoneticConfig", along with one first-use flag, and maps exam type
 * codes to point values. getInstance returns a holder-based singleton. getKey builds every
 * progress key from the base key, the current RetrofitMethods userId and the yid, so the same yid
 * under another user id reads and writes separate entries. Every write goes through apply, so it
 * is committed asynchronously.
 */
package com.evbedor.baby.ui.phonetic;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class PhoneticConfig {

    private static final String KEY_POSITION = "key_position";
    private static final String KEY_USE_TIME = "key_use_time";
    private static final String KEY_PHONETIC_SCORE = "key_phonetic_score";
    private static final String KEY_IS_FIRST = "is_first";
    private final SharedPreferences preferences;

    private PhoneticConfig() {
        preferences = BaseApplication.getInstance().getSharedPreferences("PhoneticConfig", Context.MODE_PRIVATE);
    }

    public static PhoneticConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Example: base key "key_position", user id 42 and yid 7 give "key_position_42_7".
     */
    private String getKey(String key, int yid) {
        return String.format(Locale.getDefault(), "%s_%s_%d", key, RetrofitMethods.getInstance().userId, yid);
    }

    /**
     * The first-use flag is one global key with no user or yid part, and nothing here sets it back
     * to true.
     */
    void setKeyIsFirst() {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(KEY_IS_FIRST, false);
        edit.apply();
    }

    public boolean getKeyIsFirst() {
        return preferences.getBoolean(KEY_IS_FIRST, true);
    }

    public int getCurrentPosition(int yid) {
        return preferences.getInt(getKey(KEY_POSITION, yid), 0);
    }

    public int getUseTime(int yid) {
        return preferences.getInt(getKey(KEY_USE_TIME, yid), 0);
    }

    public int getPhoneticScore(int yid) {
        // Defaults to -1 when no score is stored, which keeps it distinct from a stored score of
        // 0.
        return preferences.getInt(getKey(KEY_PHONETIC_SCORE, yid), -1);
    }

    public void setCurrentPosition(int yid, int position) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_POSITION, yid), position);
        edit.apply();
    }

    public void setUseTime(int yid, int useTime) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_USE_TIME, yid), useTime);
        edit.apply();
    }

    public void setPhoneticScore(int yid, int score) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_PHONETIC_SCORE, yid), score);
        edit.apply();
    }

    /**
     * Removes only the three progress entries for this user and yid; the first-use flag and other
     * yids stay.
     */
    public void clearConfig(int yid) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(getKey(KEY_PHONETIC_SCORE, yid));
        edit.remove(getKey(KEY_USE_TIME, yid));
        edit.remove(getKey(KEY_POSITION, yid));
        edit.apply();
    }

    /**
     * INSTANCE is built on the first getInstance call, and class initialization guarantees it is
     * built only once.
     */
    private static class SingletonHolder {
        private static final PhoneticConfig INSTANCE = new PhoneticConfig();
    }

    /**
     * Uses catType 1, so type 34 yields 9 here.
     */
    public static int getExamPointByType(int type) {
        return getExamPointByType(type, 1);
    }

    /**
     * Any type other than 13, 33, 34, 35 or 36 yields 0. Type 34 depends on catType: 1 gives 9,
     * and any other value, for example 2, gives 20.
     */
    public static int getExamPointByType(int type, int catType) {
        int examPoint = 0;
        switch (type) {
            case 33:
                examPoint = 4;
                break;
            case 34: {
                if (catType == 1) {
                    examPoint = 9;
                } else {
                    examPoint = 20;
                }
            }
            break;
            case 35:
                examPoint = 10;
                break;
            case 36:
                examPoint = 7;
                break;
            case 13:
                examPoint = 5;
                break;
        }
        return examPoint;
    }
}
