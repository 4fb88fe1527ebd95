/*
 * Remembers the id of the lesson last studied, separately for each logged-in user and course. The
 * value is kept in a private SharedPreferences file owned by a lazily created singleton, and the
 * math list fragment reads it to mark the current lesson.
 */
package com.evbedor.baby.shuxue.main.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class ShuXueStudyHereManager {
    private static final String KEY_NEWS_ID = "news_id";
    private final SharedPreferences preferences;

    private ShuXueStudyHereManager() {
        preferences = BaseApplication.getInstance().getSharedPreferences("ShuXueHomeStudyHereConfig", Context.MODE_PRIVATE);
    }

    public static ShuXueStudyHereManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The key joins the current userId and the course id, e.g. user 42 and course 7 give
     * "42_shuxue_studyhere_7", so users sharing a device keep separate positions.
     */
    private static String getKey(int course_id) {
        return String.format(Locale.getDefault(), "%s_shuxue_studyhere_%s",
                RetrofitMethods.getInstance().userId, course_id);
    }

    public void putShuXueHere(int course_id, String news_id) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getKey(course_id), news_id);
        // apply writes to disk in the background, but getKeyNewsId sees the new value at once.
        editor.apply();
    }

    public void clearYuWenCourse(int course_id) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getKey(course_id));
        editor.apply();
    }

    public String getKeyNewsId(int course_id) {
        // Returns an empty string when nothing is stored for this user and course.
        return preferences.getString(getKey(course_id), "");
    }

    /**
     * The holder class is only initialised on the first getInstance call, so the preferences file
     * is opened then, and only once.
     */
    private static class SingletonHolder {
        private static final ShuXueStudyHereManager INSTANCE = new ShuXueStudyHereManager();
    }
}
