/*
 * Opens one SQLite database per user, whose file name is built from the current user id, and
 * exposes insert, update, delete and query operations on dictation content rows. The rows are
 * matched by book, unit and second-level unit ids, hid and word id. Every operation goes through
 * getDaoSession, which checks whether the user id has changed since the database was opened. If it
 * has, it closes the database and reopens the new user's file. The fields daoMaster, daoSession
 * and currentUserId are shared state: close clears the first two, and getDaoMaster resets
 * currentUserId when it reopens.
 */
package com.evbedor.baby.yuwen.dictation.manager;

import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.yuwen.dictation.entity.CnDictationSQLiteOpenHelper;
import com.evbedor.baby.yuwen.dictation.entity.DaoMaster;
import com.evbedor.baby.yuwen.dictation.entity.DaoSession;
import com.evbedor.baby.yuwen.dictation.entity.YuWenDictationContent;
import com.evbedor.baby.yuwen.dictation.entity.YuWenDictationContentDao;

import java.util.List;

public class WordDictionDaoManager {
    /**
     * Id of the user whose database file is open. It is set only when getDaoMaster creates a new
     * master.
     */
    private String currentUserId;

    private static class SingletonHolder {
        private static final WordDictionDaoManager INSTANCE = new WordDictionDaoManager();
    }

    public static WordDictionDaoManager getInstance() {

        return SingletonHolder.INSTANCE;
    }

    @SuppressWarnings("AccessStaticViaInstance")
    private DaoMaster daoMaster;

    @SuppressWarnings("AccessStaticViaInstance")
    private DaoSession daoSession;


    /**
     * Opens the current user's database as soon as the singleton is first requested.
     */
    private WordDictionDaoManager() {
        getDaoSession();
    }


    /**
     * Returns the cached session when the user is unchanged. When no session exists, it builds one
     * from getDaoMaster, which may open the file. On a user switch it calls close, which nulls
     * both fields, then calls itself again to rebuild for the new user.
     */
    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else {
            // userId must not be null here, since equals is called on it.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            // For user id "42" the file is "yunwen_dictation_word_42.db".
            String userName = String.format("yunwen_dictation_word_%s.db", currentUserId);
            CnDictationSQLiteOpenHelper openHelper = new CnDictationSQLiteOpenHelper(BaseApplication.getInstance(), userName, null);
            // Opens the file for writing and creates it when it does not exist yet.
            SQLiteDatabase db = openHelper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else {
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoMaster();
            }
        }
        return daoMaster;
    }

    /**
     * Closes the underlying database and nulls the master and session so the next access reopens.
     * Exceptions are printed and swallowed, and if closing throws, both fields keep their old
     * values.
     */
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

    /**
     * A null entity is ignored. insertOrReplace overwrites any existing row that has the same key.
     */
    public void insertDictationWordEntity(YuWenDictationContent entity) {
        if (entity == null) {
            return;
        }
        DaoSession session = getDaoSession();
        session.insertOrReplace(entity);
    }

    public void updateDictationWordEntity(YuWenDictationContent entity){
        if(entity == null)
        {
            return;
        }

        DaoSession session = getDaoSession();
        session.update(entity);
    }

    // 按照book_id、unit_id、two_unit_id和hid的值删除指定的行
    public void deleteDictationWordDetail(int book_id, int unit_id, int two_unit_id, String hid) {
        DaoSession session = getDaoSession();
        String sql = String.format("delete from %s where %s=? and %s=? and %s=? and %s=?", "YU_WEN_DICTATION_CONTENT", YuWenDictationContentDao.Properties.Book_id.columnName, YuWenDictationContentDao.Properties.Unit_id.columnName, YuWenDictationContentDao.Properties.Two_unit_id.columnName, YuWenDictationContentDao.Properties.Hid.columnName);
        session.getDatabase().execSQL(sql, new Object[]{book_id, unit_id, two_unit_id, hid});
    }


    /**
     * Returns every row that matches all four values, or an empty list when none match.
     */
    public List<YuWenDictationContent> getUnitAllDictionWords(int book_id, int unit_id, int two_unit_id, String hid) {
        return getDaoSession().queryBuilder(YuWenDictationContent.class).where(YuWenDictationContentDao.Properties.Book_id.eq(book_id), YuWenDictationContentDao.Properties.Unit_id.eq(unit_id), YuWenDictationContentDao.Properties.Two_unit_id.eq(two_unit_id), YuWenDictationContentDao.Properties.Hid.eq(hid)).list();
    }

    /**
     * Adds the word id to the four-value match and returns the single row, or null when nothing
     * matches.
     */
    public YuWenDictationContent getUnitSingleDictionWords(int book_id, int unit_id, int two_unit_id, int wid, String hid) {
        return getDaoSession().queryBuilder(YuWenDictationContent.class).where(YuWenDictationContentDao.Properties.Book_id.eq(book_id), YuWenDictationContentDao.Properties.Unit_id.eq(unit_id), YuWenDictationContentDao.Properties.Two_unit_id.eq(two_unit_id), YuWenDictationContentDao.Properties.Wid.eq(wid), YuWenDictationContentDao.Properties.Hid.eq(hid)).unique();
    }
}
