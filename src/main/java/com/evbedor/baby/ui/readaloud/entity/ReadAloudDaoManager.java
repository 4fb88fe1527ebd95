/*
 * Single shared access point to a per-user greenDAO database of TextChildUnit records. The file
 * name includes the user id read from RetrofitMethods. Every getDaoMaster or getDaoSession call
 * compares that id with the one the open database belongs to. If the id changed, it closes the
 * database and reopens the new user's file. The public methods insert or replace a record, fetch
 * one by book, unit and hid, list all records newest dateline first, and delete by the same three
 * keys.
 */
package com.evbedor.baby.ui.readaloud.entity;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.text.MessageFormat;
import java.util.List;

public class ReadAloudDaoManager {
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private String currentUserId;


    private static class SingletonHolder {
        /**
         * The holder class is initialised on the first getInstance call, and the JVM runs that
         * only once, so a single instance is created.
         */
        private static final ReadAloudDaoManager INSTANCE = new ReadAloudDaoManager();
    }

    public static ReadAloudDaoManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ReadAloudDaoManager() {
        // Opens the database during construction, so the first getInstance call does the open or
        // create work on the calling thread.
        getDaoSession();
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            // A user id of "42" gives read_aloud_audio_42.db; a null id is formatted as the text
            // "null".
            String dbName = String.format("read_aloud_audio_%s.db", currentUserId);
            AloudSQLiteOpenHelper helper = new AloudSQLiteOpenHelper(BaseApplication.getInstance(),
                    dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else {
            // On a user change, close sets both fields to null, so the recursive call takes the
            // first branch and opens the new user's file.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoMaster();
            }
        }
        return daoMaster;
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            // getDaoMaster also runs the user check, so a new session is always built on the
            // current user's database.
            daoSession = getDaoMaster().newSession();
        } else {
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }

    public void close() {
        try {
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                // The session is dropped along with the master because it belongs to the database
                // that was just closed.
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 音频存储结果  插入/更新单个
    public void insertResult(TextChildUnit child) {
        if (child == null) return;
        // A row that already has the same key is overwritten instead of added again.
        getDaoSession().insertOrReplace(child);
    }


    // 记录查询
    public TextChildUnit getResult(int bookId, int twoUnitId, String hid) {
        try {
            // In greenDAO, unique returns null when nothing matches and throws on more than one
            // match; limit(1) means duplicates yield their first row instead of an exception.
            // Errors are printed and end in null, so a caller cannot tell a failed query from no
            // match.
            return getDaoSession().queryBuilder(TextChildUnit.class)
                    .where(TextChildUnitDao.Properties.BookId.eq(bookId)
                            , TextChildUnitDao.Properties.TwoUnitId.eq(twoUnitId)
                            , TextChildUnitDao.Properties.Hid.eq(hid))
                    .limit(1)
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    //获取所有音频记录
    public List<TextChildUnit> getAllResult() {
        try {
            // Sorted by dateline, newest first. On an error this returns null rather than an empty
            // list.
            return getDaoSession().queryBuilder(TextChildUnit.class)
                    .orderDesc(TextChildUnitDao.Properties.Dateline).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //删除指定记录
    public void deleteResult(int mBookId, int mTwoUnitId, String mHid) {
        // With an empty or null hid, only rows whose hid equals an empty string are deleted. The
        // ids are passed through String.valueOf because MessageFormat would print the int 12345 as
        // "12,345", breaking the SQL; as strings they stay plain digits.
        if (TextUtils.isEmpty(mHid)) {
            getDaoSession().getDatabase()
                    .execSQL(MessageFormat.format("delete from {0} where {1}={2} and {3}={4} and {5}=\"\"",
                            "TEXT_CHILD_UNIT",
                            TextChildUnitDao.Properties.BookId.columnName, String.valueOf(mBookId),
                            TextChildUnitDao.Properties.TwoUnitId.columnName, String.valueOf(mTwoUnitId),
                            TextChildUnitDao.Properties.Hid.columnName));
        } else {
            // hid is bound as an argument rather than written into the SQL text
            getDaoSession().getDatabase()
                    .execSQL(MessageFormat.format("delete from {0} where {1}={2} and {3}={4} and ({5}=? or {6}=\"\")",
                            "TEXT_CHILD_UNIT",
                            TextChildUnitDao.Properties.BookId.columnName, String.valueOf(mBookId),
                            TextChildUnitDao.Properties.TwoUnitId.columnName, String.valueOf(mTwoUnitId),
                            TextChildUnitDao.Properties.Hid.columnName,
                            TextChildUnitDao.Properties.Hid.columnName), new Object[]{mHid});
        }
    }
}
