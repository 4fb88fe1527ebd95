/*
 * Remembers one picture-book id per logged-in user in app-private shared preferences, reached
 * through a single lazily created instance.
 */
package com.evbedor.baby.ui.picturebook;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

/**
 * 绘本朗读开启情况缓存。
 */

public class StudyConfig {
    private static final String P_BOOK_ID = "p_book_id";

    private final SharedPreferences preferences;

    private StudyConfig() {
        BaseApplication app = BaseApplication.getInstance();
        preferences = app.getSharedPreferences("PBookSpeechConfig",
                Context.MODE_PRIVATE);
    }

    public static StudyConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Appends the current user id so each user gets a separate entry; for example, prefix
     * p_book_id with user id 42 gives p_book_id_42.
     */
    public static String getKey(String pre) {
        return String.format(Locale.getDefault(), "%s_%s", pre,
                RetrofitMethods.getInstance().userId);
    }

    /**
     * 获取自由朗读是否已开启
     */
    public boolean getSpeechFreeIdExit(int id) {
        // Only one id is kept per user, so saving another id makes this false for the earlier one;
        // with nothing saved the value reads as 0, so id 0 matches.
        return getPBookId() == id;
    }

    /**
     * 自由朗读已开启
     */
    public void savePbookId(int id) {
        preferences.edit().putInt(getKey(P_BOOK_ID), id).apply();
    }

    /**
     * 获取自由朗读id
     */
    public int getPBookId() {
        return preferences.getInt(getKey(P_BOOK_ID), 0);
    }

    private static class SingletonHolder {
        /**
         * Created on the first getInstance call, which needs the application instance to exist by
         * then.
         */
        private static final StudyConfig INSTANCE = new StudyConfig();
    }
}
