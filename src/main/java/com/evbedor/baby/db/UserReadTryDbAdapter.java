/*
 * Caps trial use at MAX_TRY_COUNT distinct pages per user. isRead admits a page already in the
 * table. Otherwise it counts the user's rows with queryCount and, if the count is under the limit,
 * inserts the page before admitting it.
 */
package com.evbedor.baby.db;

import android.database.Cursor;

/**
 * 非会员点读评测的试用：每个用户可以试用5页(按课本和页码记)，试用过的页以后还能再用。
 */
public class UserReadTryDbAdapter extends BaseDbAdapter {
    public static final String TABLE_READ_TRY = "table_read_try_count";
    public static final String COL_CAT_ID = "col_cat_id";
    public static final String COL_CAT_PAGE = "col_cat_page_one";
    public static final int MAX_TRY_COUNT = 5;

    private static UserReadTryDbAdapter instance;

    public static UserReadTryDbAdapter getInstance() {
        if (instance == null) {
            synchronized (UserReadTryDbAdapter.class) {
                if (instance == null) {
                    instance = new UserReadTryDbAdapter();
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    private UserReadTryDbAdapter() {
    }

    /**
     * 当前用户已经试用的页数
     */
    public int queryCount() {
        Cursor c = null;
        try {
            // count(*) covers every book, so pages from different books share the same limit.
            c = db.rawQuery("select count(*) from " + TABLE_READ_TRY + " where " + COL_USER_ID + "=?", new String[]{userId});
            if (c != null && c.moveToFirst()) {
                return c.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return 0;
    }

    /**
     * 这一页能否试用：试用过的页返回true；没试用过且还有试用次数时记下这一页并返回true；次数用完返回false。
     */
    public boolean isRead(int bookId, int page) {
        Cursor c = null;
        try {
            c = db.query(TABLE_READ_TRY, new String[]{COL_CAT_PAGE}, COL_USER_ID + "=? and " + COL_CAT_ID + "=? and "
                    + COL_CAT_PAGE + "=?", new String[]{userId, String.valueOf(bookId), String.valueOf(page)}, null, null, null);
            if (c != null && c.moveToFirst()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed lookup refuses the page instead of falling through to the count and insert.
            return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // Example: with 4 stored pages, a new page is stored and allowed, making 5. The next new
        // page sees 5 >= 5 and is refused, while the five stored pages still pass the lookup
        // above.
        if (queryCount() >= MAX_TRY_COUNT) {
            return false;
        }
        db.execSQL("insert into " + TABLE_READ_TRY + " (" + COL_USER_ID + "," + COL_CAT_ID + "," + COL_CAT_PAGE
                + ") values(?,?,?)", new Object[]{userId, bookId, page});
        return true;
    }
}
