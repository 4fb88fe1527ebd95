/*
 * Keeps, per signed-in user, a list of course ids that are open for free, stored in private
 * SharedPreferences as one pipe-separated string. saveId appends to that string, and isRead and
 * getSpeechFreeIdCount split it back into ids.
 */
package com.evbedor.baby.ui.readaloud.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class FreeReadAloudConfig {

    private static final String BOOK_ID = "BOOK_ID";


    private static class SingletonHolder {
        private static final FreeReadAloudConfig INSTANCE = new FreeReadAloudConfig();
    }

    public static FreeReadAloudConfig getInstance() {
        return FreeReadAloudConfig.SingletonHolder.INSTANCE;
    }

    private final SharedPreferences preferences;


    private FreeReadAloudConfig() {
        preferences = BaseApplication.getInstance().getSharedPreferences("FreeReadAloudConfig", Context.MODE_PRIVATE);
    }


    /**
     * Appends the current user id, so with user id 42 the key "BOOK_ID" becomes "BOOK_ID_42" and
     * each account keeps its own list.
     */
    public static String getKey(String pre) {
        return String.format(Locale.getDefault(), "%s_%s", pre, RetrofitMethods.getInstance().userId);
    }


    /**
     * 保存课程ID
     *
     * @param id 课程ID
     */
    public void saveId(int id) {
        // Appends without checking for an existing entry: saveId(5) then saveId(9) stores "5|9",
        // and saving 5 again stores "5|9|5".
        String cache = preferences.getString(getKey(BOOK_ID), null);
        if (cache == null) cache = String.valueOf(id);
        else cache = cache + "|" + id;
        // apply writes to disk in the background; the in-memory value is visible to the next read
        // at once.
        preferences.edit().putString(getKey(BOOK_ID), cache).apply();
    }

    /**
     * 某课程是否免费开放
     *
     * @param id 课程ID
     * @return 是否免费
     */
    public boolean isRead(int id) {
        String cache = preferences.getString(getKey(BOOK_ID), null);
        if (cache == null) return false;
        // split takes a regex, so the pipe is escaped; an unescaped "|" would split between every
        // character.
        String[] split = cache.split("\\|");
        for (String text : split) if (Integer.parseInt(text) == id) return true;
        return false;
    }


    /**
     * @return 免费开放课程个数
     */
    public int getSpeechFreeIdCount() {
        String cache = preferences.getString(getKey(BOOK_ID), null);
        if (cache == null) return 0;
        // Counts stored entries, so an id saved twice is counted twice.
        return cache.split("\\|").length;
    }


}
