/*
 * Keeps one SQLite database of recite-word results per user and offers save, look-up, delete and
 * sync-marking calls over it. Every call goes through getDaoSession. On first use it opens
 * recite_word_<userId>.db. When RetrofitMethods' current userId differs from the one the file was
 * opened for, it closes that file and opens the new user's one. saveResult replaces the row for an
 * existing book and unit pair. The sync calls read the rows with isSync false, then flag them by
 * book, unit and time.
 */
package com.evbedor.baby.ui.book.recite.word.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.List;
import java.util.Locale;

public class ReciteWordManager {
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private static ReciteWordManager instance;
    private String currentUserId;

    /**
     * Creates the instance lazily, once; the private constructor opens the current user's database
     * straight away.
     */
    public static ReciteWordManager getInstance() {
        if (instance == null) {
            synchronized (ReciteWordManager.class) {
                if (instance == null)
                    instance = new ReciteWordManager();
            }
        }
        return instance;
    }

    private ReciteWordManager() {
        getDaoSession();
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // Records which user the open database belongs to; later calls compare against this to
            // detect a user switch.
            currentUserId = RetrofitMethods.getInstance().userId;
            // A userId of "42" gives the file recite_word_42.db.
            String mDbName = String.format("recite_word_%s.db", currentUserId);//创建不同用户数据库
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(),
                    mDbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
            // close() sets daoMaster to null, so the recursive call takes the first branch and
            // opens the current user's file.
            close();
            return getDaoMaster();
        }
        return daoMaster;
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
            // After close() the session is null, so the recursion builds a new session on the
            // reopened master.
            close();
            return getDaoSession();
        }
        return daoSession;
    }

    public void close() {
        try {
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //-------------本地结果表相关的操作------
    public void cleanResult(int bookId, int lessionId) {
        // The ids are formatted straight into the SQL as integers; Locale.US keeps the digits
        // ASCII.
        String sql = String.format(Locale.US, "delete from %s where %s=%d and %s=%d"
                , ReciteWordEntityDao.TABLENAME
                , ReciteWordEntityDao.Properties.BookId.columnName, bookId
                , ReciteWordEntityDao.Properties.UnitId.columnName, lessionId);
        getDaoSession().getDatabase().execSQL(sql);
    }

    /**
     * Returns true when at least one row matches. A query error is printed and reported as false,
     * the same as no row.
     */
    public boolean resultExit(int bookId, int lessionId) {
        Cursor sencenceCursor = null;
        int count = 0;
        try {
            String sql = String.format(Locale.US, "select count(%s) from %s where %s=%d and %s=%d", ReciteWordEntityDao.Properties.UnitId.columnName
                    , ReciteWordEntityDao.TABLENAME
                    , ReciteWordEntityDao.Properties.BookId.columnName, bookId
                    , ReciteWordEntityDao.Properties.UnitId.columnName, lessionId);
            sencenceCursor = getDaoSession().getDatabase().rawQuery(sql, null);
            if (sencenceCursor != null) {
                if (sencenceCursor.moveToFirst()) {
                    count = sencenceCursor.getInt(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (sencenceCursor != null)
                sencenceCursor.close();
        }
        return count > 0;
    }

    public void saveResult(ReciteWordEntity entity) {
        // The session dispatches to the ReciteWordEntityDao registered for this class, and the
        // unique index turns a repeated book and unit into a replacement.
        getDaoSession().insertOrReplace(entity);
    }

    /**
     * Returns the single row for the pair, or null when there is none or the query throws. The
     * unique index keeps unique() from seeing two rows.
     */
    public ReciteWordEntity getResult(int bookId, int lessionId) {
        ReciteWordEntity result = null;
        try {
            result = getDaoSession().getReciteWordEntityDao().queryBuilder()
                    .where(ReciteWordEntityDao.Properties.BookId.eq(bookId),
                            ReciteWordEntityDao.Properties.UnitId.eq(lessionId)).build().unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns an empty list when every row is synced, but null when the query throws, so callers
     * must handle both.
     */
    public List<ReciteWordEntity> getReciteWordUnSyncResult() {
        List<ReciteWordEntity> selectItemList = null;
        try {
            selectItemList = getDaoSession().getReciteWordEntityDao().queryBuilder().where(
                    ReciteWordEntityDao.Properties.IsSync.eq(false)).build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectItemList;
    }

    public void updateReciteWordUnSyncResult(List<ReciteWordEntity> list) {
        try {
            // Sets IS_SYNC to 1 only on the given (uploaded) rows; a row saved after the unsynced
            // list was read keeps 0.
            String sql = String.format("update %s set %s=1 where %s=? and %s=? and %s=?",
                    ReciteWordEntityDao.TABLENAME, ReciteWordEntityDao.Properties.IsSync.columnName,
                    ReciteWordEntityDao.Properties.BookId.columnName, ReciteWordEntityDao.Properties.UnitId.columnName,
                    ReciteWordEntityDao.Properties.Time.columnName);
            // Each row is updated by its own statement. An exception stops the loop, leaving the
            // rest of the list unflagged, and is only printed.
            for (ReciteWordEntity entity : list) {
                getDaoSession().getDatabase().execSQL(sql, new Object[]{entity.bookId, entity.unitId, entity.time});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
