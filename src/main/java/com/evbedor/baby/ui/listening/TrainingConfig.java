/*
 * Stores per-lesson progress, a position and a time, in one private SharedPreferences file reached
 * through a single lazily created instance. Each value sits under a key built from a prefix, the
 * current user id, the term, the unit and the lesson, so different users and lessons never share
 * an entry. putRecord writes both values together, and clearRecord removes them along with a
 * recount entry. The getters return 0 when nothing is stored. Writes go through apply, so they
 * reach disk asynchronously but are visible to the getters at once.
 */
package com.evbedor.baby.ui.listening;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class TrainingConfig {
    private final static String KEY_POSITION = "position";
    private final static String KEY_TIME = "time";
    private final static String KEY_RECOUNT = "recount";

    private final SharedPreferences preferences;

    private TrainingConfig() {
        this.preferences = BaseApplication.getInstance().getSharedPreferences("ListenerTrainingConfig", Context.MODE_PRIVATE);
    }

    public static TrainingConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance call, which creates the instance
     * once under the JVM's class-init locking; BaseApplication's instance must exist by then.
     */
    private static class SingletonHolder {
        private static final TrainingConfig INSTANCE = new TrainingConfig();
    }

    /**
     * The prefix "time", user id 42, term 1, unit 3 and lesson 7 give the key "time_42_1_3_7";
     * userId is formatted with %s, so any type prints.
     */
    private static String getKey(String pre, int term, int unitID, int lessonId) {
        return String.format(Locale.getDefault(), "%s_%s_%d_%d_%d", pre, RetrofitMethods.getInstance().userId, term, unitID, lessonId);
    }

    public void putRecord(int term, int unitID, int lessonId, int position, int time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_POSITION, term, unitID, lessonId), position);
        editor.putInt(getKey(KEY_TIME, term, unitID, lessonId), time);
        editor.apply();
    }

    public void clearRecord(int term, int unitID, int lessonId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getKey(KEY_POSITION, term, unitID, lessonId));
        editor.remove(getKey(KEY_TIME, term, unitID, lessonId));
        editor.remove(getKey(KEY_RECOUNT, term, unitID, lessonId));
        editor.apply();
    }

    public int getPosition(int term, int unitID, int lessonId) {
        // A missing record and a stored position of 0 both read back as 0, so callers cannot tell
        // them apart.
        return preferences.getInt(getKey(KEY_POSITION, term, unitID, lessonId), 0);
    }

    public int getTime(int term, int unitID, int lessonId) {
        return preferences.getInt(getKey(KEY_TIME, term, unitID, lessonId), 0);
    }
}
