/*
 * Remembers which ranking records the current user has praised: addPraise writes a user-and-record
 * row, and isPraise checks for one. The overloads funnel into one form each: ints for writing and
 * strings for the query arguments.
 */
package com.evbedor.baby.db;

import android.database.Cursor;

/**
 * 绘本录音排行榜上当前用户点过赞的作品，保存在table_record_sort_praise
 */
public class RecordSortPraise extends BaseDbAdapter {
    public static final String TABLE_PRAISE = "table_record_sort_praise";
    public static final String COL_RECORD_ID = "col_record_id";

    private static RecordSortPraise instance;

    public static RecordSortPraise getInstance() {
        if (instance == null) {
            synchronized (RecordSortPraise.class) {
                if (instance == null) {
                    instance = new RecordSortPraise();
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    private RecordSortPraise() {
    }

    public void addPraise(int recordId) {
        db.execSQL("insert or replace into " + TABLE_PRAISE + " (" + COL_USER_ID + "," + COL_RECORD_ID + ") values(?,?)",
                new Object[]{userId, recordId});
    }

    public void addPraise(String recordId) {
        // Integer.parseInt throws NumberFormatException for a non-numeric or null id, so callers
        // must pass digits.
        addPraise(Integer.parseInt(recordId));
    }

    public boolean isPraise(int recordId) {
        // Query arguments are strings, so the int is converted; for example, 42 becomes "42".
        return isPraise(String.valueOf(recordId));
    }

    public boolean isPraise(String recordId) {
        Cursor c = null;
        try {
            c = db.query(TABLE_PRAISE, new String[]{COL_RECORD_ID}, COL_USER_ID + "=? and " + COL_RECORD_ID + "=?",
                    new String[]{userId, recordId}, null, null, null);
            return c != null && c.moveToFirst();
        } catch (Exception e) {
            e.printStackTrace();
            // Query errors read as not praised.
            return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
}
