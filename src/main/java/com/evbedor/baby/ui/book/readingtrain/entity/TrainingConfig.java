/*
 * Keeps per-lesson resume state, a position and a time in seconds, in the private
 * ReadingTrainingConfig SharedPreferences file, reached through a lazily created singleton. Each
 * key joins a prefix, the current userId from RetrofitMethods, and the term, unit and lesson ids,
 * so records are kept apart per user and lesson. putRecord writes position and time together, and
 * the getters return 0 when nothing is stored. clearRecord removes the position, time and recount
 * keys for one lesson.
 */
package com.evbedor.baby.ui.book.readingtrain.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class TrainingConfig {

    private final SharedPreferences preferences;
    private static final String KEY_POSITION = "position";
    private static final String KEY_TIME = "time";
    private static final String KEY_RECOUNT = "recount";

    private TrainingConfig() {
        preferences = BaseApplication.getInstance().getSharedPreferences("ReadingTrainingConfig", Context.MODE_PRIVATE);
    }

    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * once under the JVM's class-initialization locking, and BaseApplication.getInstance() must
     * already return the application by then.
     */
    private static class SingletonHolder {
        private static final TrainingConfig INSTANCE = new TrainingConfig();
    }

    public static TrainingConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Example: prefix "position", userId 42, term 1, unit 3, lesson 7 gives "position_42_1_3_7";
     * userId goes through %s, so its type only needs a string form.
     */
    private static String getKey(String pre, int term, int unitId, int lessonId) {
        return String.format(Locale.getDefault(), "%s_%s_%d_%d_%d", pre, RetrofitMethods.getInstance().userId, term, unitId, lessonId);
    }

    public void putRecord(int term, int unitId, int lessonId, int position, int timeSecond) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_POSITION, term, unitId, lessonId), position);
        editor.putInt(getKey(KEY_TIME, term, unitId, lessonId), timeSecond);
        // Both values are committed in one edit, and apply writes them to disk asynchronously
        // without blocking the caller.
        editor.apply();
    }

    public void clearRecord(int term, int unitId, int lessonId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getKey(KEY_POSITION, term, unitId, lessonId));
        editor.remove(getKey(KEY_TIME, term, unitId, lessonId));
        editor.remove(getKey(KEY_RECOUNT, term, unitId, lessonId));
        editor.apply();
    }

    public int getPosition(int term, int unitId, int lessonId) {
        return preferences.getInt(getKey(KEY_POSITION, term, unitId, lessonId), 0);
    }

    public int getTime(int term, int unitId, int lessonId) {
        return preferences.getInt(getKey(KEY_TIME, term, unitId, lessonId), 0);
    }
}
