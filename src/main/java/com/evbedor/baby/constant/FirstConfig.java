/*
 * Stores per-user sync timestamps and shown-once flags in the private FirstInfo preference file
 * through a lazily created singleton. Every key except the assets version gets the current user id
 * appended, so each account reads its own values. The three day-based checks compare the stored
 * time with now, and their set methods stamp the current time. All writes go through apply(),
 * which commits to disk in the background.
 */
package com.evbedor.baby.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FirstConfig {

    private final SharedPreferences preferences;

    /**
     * Runs on the first getInstance call and needs the application instance to exist by then.
     */
    private FirstConfig() {
        this.preferences = BaseApplication.getInstance().getSharedPreferences("FirstInfo", Context.MODE_PRIVATE);
    }

    public static FirstConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /*上次同步单词时间*/
    private static final String WORD_SYNC_TIME_LAST = "WORD_SYNC_TIME_LAST";

    private static final String WORD_IS_SYNC = "WORD_IS_SYNC";

    private static final String SYNC_BOOK_COLLECT = "SYNC_BOOK_COLLECT";

    private static final String SYNC_BOOK_WORD_SPELL = "sync_book_word_spell";

    private static final String BOOK_MANAGE_SHOW_TIP = "book_manage_show_tip";
    private static final String PBOOK_SPEECH_SHOW_TIP = "book_speech_show_tip";
    private static final String IS_INIT_ORAL = "is_init_oral";
    private static final String ASSETS_VERSION = "assets_version_";

    /**
     * Reads the id at every call, so keys follow the current login; a null id makes the key end in
     * the text null.
     */
    private String getUserKey(String key) {
        String userId = RetrofitMethods.getInstance().userId;
        return key + userId;
    }

    public boolean isSyncTodayNewWord() {
        // With nothing stored the default 0 makes the difference the whole epoch time, so the
        // first check for a user returns true.
        long isSync = System.currentTimeMillis() - preferences.getLong(getUserKey(WORD_SYNC_TIME_LAST), 0);

        // 86400000 ms is 24 hours: stamped at 10:00, this turns true just after 10:00 the next
        // day.
        return isSync > 86400000;
    }

    public String getLastSyncWordTime() {
        long lastSync = preferences.getLong(getUserKey(WORD_SYNC_TIME_LAST), 0);
        // An empty string means this user has never been stamped.
        if (lastSync == 0)
            return "";
        // A new formatter per call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(lastSync));
    }

    public void setSyncTodayNewWord() {
        SharedPreferences.Editor e = preferences.edit();
        e.putLong(getUserKey(WORD_SYNC_TIME_LAST), System.currentTimeMillis());
        e.apply();
    }

    public boolean isWordSync() {
        return preferences.getBoolean(getUserKey(WORD_IS_SYNC), false);
    }

    public void setWordSync() {
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean(getUserKey(WORD_IS_SYNC), true);
        e.apply();
    }

    public boolean isSyncTodayBookCollect() {
        long isSync = System.currentTimeMillis() - preferences.getLong(getUserKey(SYNC_BOOK_COLLECT), 0);

        return isSync > 86400000;
    }

    public void setSyncTodayBookCollect() {
        SharedPreferences.Editor e = preferences.edit();
        e.putLong(getUserKey(SYNC_BOOK_COLLECT), System.currentTimeMillis());
        e.apply();
    }

    public boolean isSyncBookWordSpell() {
        long isSync = System.currentTimeMillis() - preferences.getLong(getUserKey(SYNC_BOOK_WORD_SPELL), 0);

        return isSync > 86400000;
    }

    public void setSyncBookWordSpell() {
        SharedPreferences.Editor e = preferences.edit();
        e.putLong(getUserKey(SYNC_BOOK_WORD_SPELL), System.currentTimeMillis());
        e.apply();
    }

    public void setBookTiped() {
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean(getUserKey(BOOK_MANAGE_SHOW_TIP), true);
        e.apply();
    }

    /**
     * Returns true only after setBookTiped has been called for this user, false before.
     */
    public boolean isShowBookManageTip() {
        return preferences.getBoolean(getUserKey(BOOK_MANAGE_SHOW_TIP), false);
    }


    public void setPBookTiped() {
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean(getUserKey(PBOOK_SPEECH_SHOW_TIP), true);
        e.apply();
    }

    public boolean isShowPBookSpeechTip() {
        return preferences.getBoolean(getUserKey(PBOOK_SPEECH_SHOW_TIP), false);
    }
    public void setIsInitOral() {
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean(getUserKey(IS_INIT_ORAL), true);
        e.apply();
    }

    public boolean isInitOral() {
        return preferences.getBoolean(getUserKey(IS_INIT_ORAL), false);
    }

    /**
     * Kept under one key for all users, without the user id suffix.
     */
    public int getAssetsVersion(){
        return preferences.getInt(ASSETS_VERSION,0);
    }

    public void putAssetsVersion(int version){
        SharedPreferences.Editor e = preferences.edit();
        e.putInt(ASSETS_VERSION,version);
        e.apply();
    }

    /**
     * The holder class is initialized only on first access, which the JVM does once and
     * thread-safely.
     */
    private static class SingletonHolder {
        private static final FirstConfig INSTANCE = new FirstConfig();
    }
}
