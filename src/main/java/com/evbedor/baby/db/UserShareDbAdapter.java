/*
 * Records which category ids the current user has shared, and answers whether a given id is
 * recorded, through one shared adapter over the BaseDbAdapter database. Each row pairs COL_USER_ID
 * with COL_CAT_ID, so the records of different users are kept apart by the userId the base class
 * holds.
 */
package com.evbedor.baby.db;

import android.database.Cursor;

/**
 * 用户分享过的栏目(分享后可以免费下载该栏目)，保存在table_share_speech
 */
public class UserShareDbAdapter extends BaseDbAdapter {
    public static final String TABLE_SHARE = "table_share_speech";
    public static final String COL_CAT_ID = "col_cat_id";

    private static UserShareDbAdapter instance;

    /**
     * refreshUserId runs on every call, including calls that return the existing instance, not
     * only when the instance is first created.
     */
    public static UserShareDbAdapter getInstance() {
        if (instance == null) {
            synchronized (UserShareDbAdapter.class) {
                if (instance == null) {
                    instance = new UserShareDbAdapter();
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    private UserShareDbAdapter() {
    }

    public void putCatId(int catId) {
        // With insert or replace, if the table's constraints reject the pair as a duplicate,
        // SQLite replaces the old row instead of failing.
        db.execSQL("insert or replace into " + TABLE_SHARE + " (" + COL_USER_ID + "," + COL_CAT_ID + ") values(?,?)",
                new Object[]{userId, catId});
    }

    /**
     * Returns true when at least one row matches both the current user and catId. A query error is
     * printed and reported as false, and the cursor is closed in every case.
     */
    public boolean catIdExit(String catId) {
        Cursor c = null;
        try {
            c = db.query(TABLE_SHARE, new String[]{COL_CAT_ID}, COL_USER_ID + "=? and " + COL_CAT_ID + "=?",
                    new String[]{userId, catId}, null, null, null);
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
