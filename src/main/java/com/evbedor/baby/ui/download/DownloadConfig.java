/*
 * Stores, for each logged-in user, the time of the last book-collection sync in a private
 * preferences file, and reports whether a day has passed since then. A lazily loaded holder class
 * provides the one shared instance.
 */
package com.evbedor.baby.ui.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class DownloadConfig {

    private static class SingletonHolder {
        private final static DownloadConfig INSTANCE = new DownloadConfig();
    }

    private final SharedPreferences preferences = BaseApplication.getInstance()
            .getSharedPreferences("DownloadConfig", Context.MODE_PRIVATE);

    public static DownloadConfig getInstance() {
        return DownloadConfig.SingletonHolder.INSTANCE;
    }

    private DownloadConfig() {
    }

    private static final String LAST_UPDATE_TIME = "last_update_time";

    /**
     * Appends the current user id, so each account keeps its own timestamp. For example, prefix
     * last_update_time with user 42 gives last_update_time_42.
     */
    public static String getKey(String pre) {
        return String.format(Locale.getDefault(), "%s_%s", pre,
                RetrofitMethods.getInstance().userId);
    }

    /**
     * True when more than 86,400,000 ms (24 h) have passed since the stored time. If no time is
     * stored, the default 0 makes this true.
     */
    public boolean isSyncTodayBookCollect() {
        return (System.currentTimeMillis()
                - preferences.getLong(getKey(LAST_UPDATE_TIME), 0) > 24 * 60 * 60 * 1000);
    }

    public void setSyncTodayBookCollect() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(getKey(LAST_UPDATE_TIME), System.currentTimeMillis());
        editor.apply();
    }
}
