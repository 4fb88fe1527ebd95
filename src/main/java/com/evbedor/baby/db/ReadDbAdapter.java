/*
 * Records which ids the current user has finished, one row per user and id. save checks exit
 * first, so a repeat call adds nothing.
 */
package com.evbedor.baby.db;

import android.database.Cursor;

/**
 * 学过(听完)的文章/节目记录，按用户保存在T_READ_HISTORY
 */
public class ReadDbAdapter extends BaseDbAdapter {
    public static final String TABLE_READ_HISTORY = "T_READ_HISTORY";
    public static final String COL_HISTORY_ID = "col_history_id";

    private static ReadDbAdapter instance;

    public static ReadDbAdapter getInstance() {
        if (instance == null) {
            synchronized (ReadDbAdapter.class) {
                if (instance == null) {
                    instance = new ReadDbAdapter();
                }
            }
        }
        // Refreshing on each call makes the check use whoever is logged in now.
        instance.refreshUserId();
        return instance;
    }

    private ReadDbAdapter() {
    }

    /**
     * 记下学过的id，已有时不重复记录
     */
    public void save(String historyId) {
        // A null id is ignored. An exception inside exit counts as not found, so save then
        // inserts.
        if (historyId == null || exit(historyId)) {
            return;
        }
        db.execSQL("insert into " + TABLE_READ_HISTORY + " (" + COL_USER_ID + "," + COL_HISTORY_ID + ") values(?,?)",
                new Object[]{userId, historyId});
    }

    /**
     * 当前用户是否学过该id
     */
    public boolean exit(String historyId) {
        Cursor c = null;
        try {
            c = db.query(TABLE_READ_HISTORY, new String[]{COL_HISTORY_ID}, COL_USER_ID + "=? and " + COL_HISTORY_ID + "=?",
                    new String[]{userId, historyId}, null, null, null);
            // moveToFirst is true when at least one row matches, so a row for another user never
            // counts.
            return c != null && c.moveToFirst();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
}
