/*
 * Keeps one open greenDAO database per signed-in user for math calculation practice, and offers
 * save, look-up and delete operations on exam entries and results. Every operation goes through
 * getDaoSession(). It compares the current user id from RetrofitMethods with the id the database
 * was opened for. On a mismatch it closes the old database and opens the new user's file.
 * Replacements and deletions that touch several rows run inside a transaction. Most operations
 * catch failures instead of throwing them.
 */
package com.evbedor.baby.ui.mathCalculate.entity;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.List;

import org.greenrobot.greendao.database.Database;

public class MathCalcDbManager {

    /**
     * Created once by getInstance(); the constructor opens the database at once through
     * getDaoSession().
     */
    private static MathCalcDbManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * The user id the open database belongs to; it is compared on each session request to detect a
     * user switch.
     */
    private String currentUserId;

    private MathCalcDbManager() {
        getDaoSession();
    }

    public static MathCalcDbManager getInstance() {
        // The outer test skips locking once the instance exists. The inner test stops two threads
        // that both saw null from each creating a manager.
        if (instance == null) {
            synchronized (MathCalcDbManager.class) {
                if (instance == null) {
                    instance = new MathCalcDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Prefix of the database file name; a subclass that overrides it gets separate files.
     */
    protected String getDbName() {
        return "common";
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            // Example: user id "42" gives "common_math_calc_42.db", so each user's data lives in
            // its own file.
            String dbName = String.format(getDbName() + "_math_calc_%s.db", currentUserId);
            SQLiteDatabase db = new MathSQLiteOpenHelper(BaseApplication.getInstance(), dbName, null).getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else {
            // If the user changed since opening, close() resets both fields and the recursive call
            // takes the null branch, opening the new user's file.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoMaster();
            }
        }
        return daoMaster;
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            // newSession() goes through getDaoMaster(), which runs the same user check, so a new
            // session is built on the current user's master.
            daoSession = getDaoMaster().newSession();
        } else {
            // A session left from another user is discarded the same way. After close() both
            // fields are null, so the recursion opens a fresh master and session.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }

    /**
     * Closing the database makes the session unusable, so both references are cleared together and
     * the next getDaoSession() reopens.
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

    public void saveSyncTestEntity(MathExamEntity info) {
        // insertOrReplace finds the DAO registered for MathExamEntity and replaces any row with
        // the same key; exceptions are not caught here.
        getDaoSession().insertOrReplace(info);
    }

    /**
     * Fills point and answerCount of info from the stored entry matching its id, unit, level, mode
     * and hid. Only the object in memory changes and nothing is written. With no match, info keeps
     * its own values.
     */
    public void updateSyncTest(MathExamEntity info) {
        try {
            MathExamEntity spellExamEntity = getDaoSession().getMathExamEntityDao()
                    .queryBuilder()
                    .where(MathExamEntityDao.Properties.Id.eq(info.id)
                            , MathExamEntityDao.Properties.Unitid.eq(info.unitid)
                            , MathExamEntityDao.Properties.Level.eq(info.level)
                            , MathExamEntityDao.Properties.Mode.eq(info.mode)
                            , MathExamEntityDao.Properties.Hid.eq(info.hid)
                    ).limit(1).unique();
            if (spellExamEntity != null) {
                info.point = spellExamEntity.point;
                info.answerCount = spellExamEntity.answerCount;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void saveResult(MathCalcResult mathTestResult) {
        String sql;
        // TextUtils.isEmpty is true for null as well as for "".
        if (TextUtils.isEmpty(mathTestResult.getHid())) {
            sql = String.format("delete from %s where %s=? and %s=? and %s=? and %s=? and %s=?", "MATH_CALC_RESULT"
                    , MathCalcResultDao.Properties.Book_id.columnName, MathCalcResultDao.Properties.Two_unit_id.columnName, MathCalcResultDao.Properties.Level.columnName
                    , MathCalcResultDao.Properties.Mode.columnName, MathExamEntityDao.Properties.Hid.columnName);
        } else {
            // With a hid, rows of the same book, unit, level and mode stored with an empty hid are
            // deleted too. For example, hid "h1" removes rows whose hid is "h1" or "". The
            // statement still has five placeholders, matching the five bound values.
            sql = String.format("delete from %s where %s=? and %s=? and %s=? and %s=? and( %s=? or %s='')", "MATH_CALC_RESULT"
                    , MathCalcResultDao.Properties.Book_id.columnName, MathCalcResultDao.Properties.Two_unit_id.columnName, MathCalcResultDao.Properties.Level.columnName
                    , MathCalcResultDao.Properties.Mode.columnName, MathExamEntityDao.Properties.Hid.columnName, MathExamEntityDao.Properties.Hid.columnName);
        }
        Database mDatabase = getDaoSession().getDatabase();
        // The delete and the insert share one transaction. If either throws,
        // setTransactionSuccessful is skipped and endTransaction rolls both back, so the old
        // result stays.
        mDatabase.beginTransaction();
        try {
            mDatabase.execSQL(sql, new Object[]{mathTestResult.getBook_id(),mathTestResult.getTwo_unit_id(),mathTestResult.getLevel(),mathTestResult.getMode(),mathTestResult.getHid()});
            getDaoSession().insertOrReplace(mathTestResult);
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.endTransaction();
        }
    }

    public MathCalcResult getResult(int book_id, int two_unit_id, int level, int mode,String hid) {
        try {
            // unique() throws when more than one row matches. That, like any other failure,
            // returns null, the same as finding no match.
            return getDaoSession().getMathCalcResultDao()
                    .queryBuilder()
                    .where(MathCalcResultDao.Properties.Book_id.eq(book_id)
                            , MathCalcResultDao.Properties.Two_unit_id.eq(two_unit_id)
                            , MathCalcResultDao.Properties.Level.eq(level)
                            , MathCalcResultDao.Properties.Mode.eq(mode)
                            , MathCalcResultDao.Properties.Hid.eq(hid)
                    ).unique();
        } catch (Exception e) {
            return null;
        }
    }

    public List<MathCalcResult> getUnCommitResult() {
        try {
            // Selects results whose isSync is 0. On failure it returns null rather than an empty
            // list, so callers must handle both.
            return getDaoSession().getMathCalcResultDao()
                    .queryBuilder()
                    .where(MathCalcResultDao.Properties.IsSync.eq(0))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void deleteAllResult() {
        try {
            // Only the current user's database is emptied, since the session is opened per user.
            getDaoSession().getMathCalcResultDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearExam(int bookid, int two_unit_id, int level, int mode, String hid) {
        String sql;
        String sql2;
        // Uses the same key rules as saveResult, here applied to both exam entries and results.
        if (TextUtils.isEmpty(hid)) {
            sql = String.format("delete from %s where %s=? and %s=? and %s=? and %s=? and %s=? ", "MATH_EXAM_ENTITY"
                    , MathExamEntityDao.Properties.Bookid.columnName, MathExamEntityDao.Properties.Unitid.columnName, MathExamEntityDao.Properties.Level.columnName
                    , MathExamEntityDao.Properties.Mode.columnName, MathExamEntityDao.Properties.Hid.columnName);
            sql2 = String.format("delete from %s where %s=? and %s=? and %s=? and %s=? and %s=?", "MATH_CALC_RESULT"
                    , MathCalcResultDao.Properties.Book_id.columnName, MathCalcResultDao.Properties.Two_unit_id.columnName, MathCalcResultDao.Properties.Level.columnName
                    , MathCalcResultDao.Properties.Mode.columnName, MathExamEntityDao.Properties.Hid.columnName);
        } else {
            sql = String.format("delete from %s where %s=? and %s=? and %s=? and %s=? and( %s=? or %s='')", "MATH_EXAM_ENTITY"
                    , MathExamEntityDao.Properties.Bookid.columnName, MathExamEntityDao.Properties.Unitid.columnName, MathExamEntityDao.Properties.Level.columnName
                    , MathExamEntityDao.Properties.Mode.columnName, MathExamEntityDao.Properties.Hid.columnName, MathExamEntityDao.Properties.Hid.columnName);
            sql2 = String.format("delete from %s where %s=? and %s=? and %s=? and %s=? and( %s=? or %s='')", "MATH_CALC_RESULT"
                    , MathCalcResultDao.Properties.Book_id.columnName, MathCalcResultDao.Properties.Two_unit_id.columnName, MathCalcResultDao.Properties.Level.columnName
                    , MathCalcResultDao.Properties.Mode.columnName, MathExamEntityDao.Properties.Hid.columnName, MathExamEntityDao.Properties.Hid.columnName);
        }
        Database mDatabase = getDaoSession().getDatabase();
        // Both deletes commit together or not at all; a failure in the second also undoes the
        // first.
        mDatabase.beginTransaction();
        try {
            mDatabase.execSQL(sql, new Object[]{bookid, two_unit_id, level, mode, hid});
            mDatabase.execSQL(sql2, new Object[]{bookid, two_unit_id, level, mode, hid});
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.endTransaction();
        }
    }
}
