/*
 * Stores oral test progress in a private preferences file named "OralProgramConfig". Position and
 * used time are kept per user, category and news item. A single global flag records whether the
 * screen has been seen before. All access goes through the lazily created singleton, and every
 * write is committed asynchronously with apply().
 */
package com.evbedor.baby.exam.oral;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class OralProgramConfig {
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_USER_TIME = "key_user_time";
    private static final String KEY_IS_FIRST = "is_first";
    /**
     * Resolved once, when the singleton is built, so BaseApplication must already exist by the
     * first getInstance() call.
     */
    private final SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("OralProgramConfig", Context.MODE_PRIVATE);


    private OralProgramConfig() {
    }

    public static OralProgramConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Joins the key, the current user id and both ids with underscores. For example,
     * ("key_position", "5", "12") with user "u1" gives "key_position_u1_5_12", so records never
     * collide across users or items.
     */
    private String getKey(String key, String category_id, String news_id) {
        String userId = RetrofitMethods.getInstance().userId;
        return String.format(Locale.getDefault(), "%s_%s_%s_%s", key, userId, category_id, news_id);
    }

    /**
     * Clears the first-time flag. It is not scoped by user or item, so it applies to everyone on
     * the device.
     */
    void setKeyIsFirst() {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(KEY_IS_FIRST, false);
        edit.apply();
    }

    /**
     * Defaults to true until setKeyIsFirst has run once.
     */
    public boolean getKeyIsFirst() {
        return preferences.getBoolean(KEY_IS_FIRST, true);
    }

    /**
     * Returns 0 when nothing has been saved for this user and item.
     */
    public int getPosition(String category_id, String news_id) {
        return preferences.getInt(getKey(KEY_POSITION, category_id, news_id), 0);
    }

    public int getUserTime(String category_id, String news_id) {
        return preferences.getInt(getKey(KEY_USER_TIME, category_id, news_id), 0);
    }

    /**
     * Both values go into one editor, so a single apply() writes them together.
     */
    public void setPositionAndTime(String category_id, String news_id, int position, int userTime) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_POSITION, category_id, news_id), position);
        edit.putInt(getKey(KEY_USER_TIME, category_id, news_id), userTime);
        edit.apply();
    }

    /**
     * Removes only this user's position and time for the item; the global first-time flag is left
     * untouched.
     */
    public void clearRecord(String category_id, String news_id) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(getKey(KEY_POSITION, category_id, news_id));
        edit.remove(getKey(KEY_USER_TIME, category_id, news_id));
        edit.apply();
    }

    /**
     * The holder class loads on the first getInstance() call, which gives lazy, thread-safe
     * creation without locking.
     */
    private static class SingletonHolder {
        private static final OralProgramConfig INSTANCE = new OralProgramConfig();
    }
}
