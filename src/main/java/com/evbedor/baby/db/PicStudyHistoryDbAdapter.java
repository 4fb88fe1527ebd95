/*
 * Keeps two per-book flags for the current user, recorded and listened, packed into an int by
 * isRecordListener. Each update method reads the packed value, keeps the other flag, and rewrites
 * the row with both flags through one insert or replace.
 */
package com.evbedor.baby.db;

import android.database.Cursor;

/**
 * 绘本的学习情况：是否录过音、是否听过，按用户和绘本保存在table_pic_study_history
 */
public class PicStudyHistoryDbAdapter extends BaseDbAdapter {
    public static final String TABLE_PIC_STUDY_HISTORY = "table_pic_study_history";
    public static final String COL_BOOK_ID = "col_book_id";
    public static final String COL_IS_RECORD = "col_is_record";
    public static final String COL_IS_LISTENER = "col_is_listener";

    private static PicStudyHistoryDbAdapter instance;

    public static PicStudyHistoryDbAdapter getInstance() {
        if (instance == null) {
            synchronized (PicStudyHistoryDbAdapter.class) {
                if (instance == null) {
                    instance = new PicStudyHistoryDbAdapter();
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    private PicStudyHistoryDbAdapter() {
    }

    public void updateRecordStatus(int bookId) {
        int status = isRecordListener(bookId);
        // Bit 1 shifted down becomes the listened flag: status 2 or 3 gives 1, and status 0 or 1
        // gives 0.
        save(bookId, 1, (status & 2) >> 1);
    }

    public void updateListenerStatus(int bookId) {
        int status = isRecordListener(bookId);
        // status & 1 keeps the recorded flag: status 3 gives 1, and status 2 gives 0.
        save(bookId, status & 1, 1);
    }

    /**
     * 录过音为第0位，听过为第1位；没有记录时为0
     */
    public int isRecordListener(int bookId) {
        Cursor c = null;
        try {
            c = db.query(TABLE_PIC_STUDY_HISTORY, new String[]{COL_IS_RECORD, COL_IS_LISTENER},
                    COL_USER_ID + "=? and " + COL_BOOK_ID + "=?", new String[]{userId, String.valueOf(bookId)},
                    null, null, null);
            if (c != null && c.moveToFirst()) {
                // Any nonzero column counts as set, so record 1 and listener 1 give 1|2 = 3.
                return (c.getInt(0) != 0 ? 1 : 0) | (c.getInt(1) != 0 ? 2 : 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // Reached when there is no row or after an exception, so both cases read as neither flag
        // set.
        return 0;
    }

    private void save(int bookId, int isRecord, int isListener) {
        db.execSQL("insert or replace into " + TABLE_PIC_STUDY_HISTORY + " (" + COL_USER_ID + "," + COL_BOOK_ID + ","
                + COL_IS_RECORD + "," + COL_IS_LISTENER + ") values(?,?,?,?)", new Object[]{userId, bookId, isRecord, isListener});
    }
}
