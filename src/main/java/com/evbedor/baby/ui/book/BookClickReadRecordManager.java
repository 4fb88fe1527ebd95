/*
 * Remembers, for each user and book, the last read position and unit name in a private
 * SharedPreferences file. A lazily created singleton owns the preferences. Every key joins a
 * prefix, the current user id from RetrofitMethods and the book id, so records of different users
 * do not overlap. A record counts as present only when a non-empty unit name was saved.
 */
package com.evbedor.baby.ui.book;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class BookClickReadRecordManager {

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and the class loader makes
     * that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final BookClickReadRecordManager INSTANCE = new BookClickReadRecordManager();
    }

    public static BookClickReadRecordManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private final SharedPreferences preferences;

    private static final String KEY_POSITION = "position";
    private static final String KEY_UNITNAME = "unit_name";

    /**
     * Example: prefix "position", user id 12 and book "7" give "position_12_7". The user id is
     * read on every call, so after a user change the same book maps to new keys.
     */
    private static String getKey(String pre, String bookId) {
        return String.format(Locale.getDefault(),"%s_%s_%s", pre, RetrofitMethods.getInstance().userId,bookId);
    }

    private BookClickReadRecordManager() {
        preferences = BaseApplication.getInstance().getSharedPreferences("ClickReadBookRecordManager", Context.MODE_PRIVATE);
    }

    /**
     * Both values go into one editor and are applied together, asynchronously.
     */
    public void putRecord(String bookId, int position, String unit_name) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_POSITION, bookId), position);
        editor.putString(getKey(KEY_UNITNAME, bookId), unit_name);
        editor.apply();
    }

    /**
     * Returns 0 when nothing was saved for this user and book.
     */
    public int getPosition(String bookId) {
        return preferences.getInt(getKey(KEY_POSITION, bookId), 0);
    }

    public String getUnitName(String bookId) {
        return preferences.getString(getKey(KEY_UNITNAME, bookId), "");
    }

    /**
     * 判断记录是否存在
     */
    public boolean isExist(String bookId) {
        // Only the unit name is checked, so a saved position with an empty unit name still counts
        // as no record.
        String unitName = preferences.getString(getKey(KEY_UNITNAME, bookId), "");
        return !TextUtils.isEmpty(unitName);
    }
}
