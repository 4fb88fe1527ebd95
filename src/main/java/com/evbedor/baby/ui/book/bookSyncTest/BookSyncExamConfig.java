/*
 * Stores exam progress for each user in a private SharedPreferences file: the question position, a
 * time value and a retry counter. Every key is built from a prefix, the current user id, the book,
 * the unit and the type. The single instance is created through a holder class.
 */
package com.evbedor.baby.ui.book.bookSyncTest;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class BookSyncExamConfig {

    private static final String KEY_POSITION = "position";
    private static final String KEY_TIME = "time";
    private static final String KEY_RECOUNT = "recount";
    private final SharedPreferences preferences;

    private BookSyncExamConfig() {
        preferences = BaseApplication.getInstance().getSharedPreferences("BookSyncExamConfig", Context.MODE_PRIVATE);
    }

    public static BookSyncExamConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The user id is read on every call, so records of different users never share a key. For
     * example, prefix "position", user 7, book 3, unit 12 and type 2 give "position_7_3_12_2".
     */
    private static String getKey(String pre, int bookId, int unitId, int type) {
        return String.format(Locale.getDefault(), "%s_%s_%d_%d_%d",
                pre, RetrofitMethods.getInstance().userId, bookId, unitId, type);
    }

    /**
     * Position and time go through one editor and are applied together in the background. The
     * retry counter is left unchanged.
     */
    void putRecord(int bookId, int topUnitId, int type, int position, long timeMillis) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_POSITION, bookId, topUnitId, type), position);
        editor.putLong(getKey(KEY_TIME, bookId, topUnitId, type), timeMillis);
        editor.apply();
    }

    /**
     * Removes all three keys, including the retry counter that putRecord never touches.
     */
    public void clearRecord(int bookId, int unitId, int type) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getKey(KEY_POSITION, bookId, unitId, type));
        editor.remove(getKey(KEY_TIME, bookId, unitId, type));
        editor.remove(getKey(KEY_RECOUNT, bookId, unitId, type));
        editor.apply();
    }

    int getPosition(int bookId, int unitId, int type) {
        // Returns 0 when nothing has been stored yet.
        return preferences.getInt(getKey(KEY_POSITION, bookId, unitId, type), 0);
    }

    public long getTime(int bookId, int unitId, int type) {
        return preferences.getLong(getKey(KEY_TIME, bookId, unitId, type), 0);
    }

    int getRecount(int bookId, int unitId, int type) {
        return preferences.getInt(getKey(KEY_RECOUNT, bookId, unitId, type), 0);
    }

    void recountAdd(int bookId, int unitId, int type) {
        //noinspection SpellCheckingInspection
        int recount = getRecount(bookId, unitId, type);
        // getRecount defaults to 0, so the first call stores 1.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_RECOUNT, bookId, unitId, type), recount + 1);
        editor.apply();
    }

    /**
     * The holder class is loaded on the first getInstance call, so the preferences file is opened
     * then and not earlier. Java class initialisation makes sure only one instance is created.
     */
    private static class SingletonHolder {
        private static final BookSyncExamConfig INSTANCE = new BookSyncExamConfig();
    }
}
