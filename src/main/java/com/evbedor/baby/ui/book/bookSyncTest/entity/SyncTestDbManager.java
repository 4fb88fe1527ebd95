/*
 * Keeps each user's sync-test data in a greenDAO SQLite database, including test entities, test
 * results, unit flower scores and QiangHuaIds rows. The database file name joins the subclass's
 * getDbName prefix with the current RetrofitMethods user id. getDaoMaster and getDaoSession open
 * it lazily, and every data method reaches the database through them. When the user id has changed
 * since the file was opened, they close it and reopen the new user's file. Multi-statement writes
 * run as delete-then-insertOrReplace inside a transaction, and most failures are printed and
 * turned into null, -1 or no change.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.database.Database;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class SyncTestDbManager {

    /**
     * Built from daoMaster. close clears both fields together, so a session never outlives the
     * database it came from.
     */
    private DaoSession      daoSession;
    private DaoMaster       daoMaster;
    /**
     * The user id the open database file belongs to. Each access compares it with RetrofitMethods'
     * userId to detect a user switch.
     */
    private String          currentUserId;

    /**
     * This calls the abstract getDbName before the subclass's field initializers have run, so
     * getDbName must return a value that does not depend on subclass fields.
     */
    protected SyncTestDbManager() {
        getDaoSession();
    }


    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            // For example, a prefix "book_" with user id "42" gives "book_sync_test_42.db", so
            // each user gets a separate file.
            String dbName = String.format(getDbName() + "sync_test_%s.db", currentUserId);
            SQLiteDatabase db = new SyncTestSQLiteOpenHelper(BaseApplication.getInstance(), dbName, null).getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
            close();
            daoMaster = getDaoMaster();
        }
        return daoMaster;
    }

    protected abstract String getDbName();

    /**
     * Same user-switch check as getDaoMaster. After close, recursion builds a fresh session on the
     * newly opened master.
     */
    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
            close();
            daoSession = getDaoSession();
        }
        return daoSession;
    }

    /**
     * The fields are cleared only after the database closes successfully. If close throws, the
     * exception is printed and the old master and session stay in place.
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
     * insertOrReplace overwrites any existing row with the same primary key instead of failing on
     * a duplicate.
     */
    public void saveSyncTestEntity(SyncTestEntity syncTestEntity) {
        getDaoSession().insertOrReplace(syncTestEntity);
    }

    /**
     * Sets ReplyCount on rows matching id, bookid, unitid and listid. With an empty or null hid,
     * no hid condition is added, so rows with any hid match. The values are formatted with %d, so
     * they must be integral types; otherwise format throws and the exception is printed, leaving
     * the database unchanged.
     */
    public void updateReplyCount(SyncTestEntity entity, int replyCount) {
        try {
            String sql;
            Object[] bindArgs;
            if (TextUtils.isEmpty(entity.hid)) {
                sql = String.format(
                            Locale.CHINA,
                            "update %s set %s=%d where %s=%d and %s=%d and %s=%d and %s=%d ",
                            "SYNC_TEST_ENTITY",
                            SyncTestEntityDao.Properties.ReplyCount.columnName, replyCount,
                            SyncTestEntityDao.Properties.Id.columnName, entity.id,
                            SyncTestEntityDao.Properties.Bookid.columnName, entity.bookid,
                            SyncTestEntityDao.Properties.Unitid.columnName, entity.unitid,
                            SyncTestEntityDao.Properties.Listid.columnName, entity.listid
                );
                bindArgs = new Object[0];
            } else {
                // hid is a free-form string, so it is bound rather than formatted into the SQL
                sql = String.format(
                            Locale.CHINA,
                            "update %s set %s=%d where %s=%d and %s=%d and %s=%d and %s=%d and %s=?",
                            "SYNC_TEST_ENTITY",
                            SyncTestEntityDao.Properties.ReplyCount.columnName, replyCount,
                            SyncTestEntityDao.Properties.Id.columnName, entity.id,
                            SyncTestEntityDao.Properties.Bookid.columnName, entity.bookid,
                            SyncTestEntityDao.Properties.Unitid.columnName, entity.unitid,
                            SyncTestEntityDao.Properties.Listid.columnName, entity.listid,
                            SyncTestEntityDao.Properties.Hid.columnName
                );
                bindArgs = new Object[]{entity.hid};
            }

            // Any SQL error is caught below, so a failed update is silent to the caller.
            getDaoMaster().getDatabase().execSQL(sql, bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only and does not write. It copies stored progress fields into the passed entity so a
     * freshly built entity shows saved answers. Without hid, limit(1) takes the first row matching
     * id and unitid. With hid, unique throws when more than one row matches, and that exception is
     * caught, leaving the entity unchanged.
     */
    public void updateSyncTest(SyncTestEntity entity) {

        try {
            SyncTestEntity stored;
            if (TextUtils.isEmpty(entity.hid)) {
                stored = getDaoSession().getSyncTestEntityDao().queryBuilder()
                            .where(SyncTestEntityDao.Properties.Id.eq(entity.id),
                                        SyncTestEntityDao.Properties.Unitid.eq(entity.unitid))
                            .limit(1).unique();
            } else {
                stored = getDaoSession().getSyncTestEntityDao().queryBuilder()
                            .where(SyncTestEntityDao.Properties.Id.eq(entity.id),
                                        SyncTestEntityDao.Properties.Unitid.eq(entity.unitid),
                                        SyncTestEntityDao.Properties.Hid.eq(entity.hid))
                            .unique();
            }
            // When nothing is stored, the entity keeps its own score, reply and count values.
            if (stored != null) {
                entity.score = stored.score;
                entity.used_time = stored.used_time;
                entity.reply = stored.reply;
                entity.result = stored.result;
                entity.replyCount = stored.replyCount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Removes earlier results for the same book, top unit and three-level unit before inserting.
     * The result's id is what gets compared with Three_unit_id. The transaction means a failed
     * insert also rolls back the delete.
     */
    public void saveResult(SyncTestResult syncTestResult) {
        String sql = String.format(
                    "delete from %s where %s=? and %s=? and %s=?",
                    "SYNC_TEST_RESULT",
                    SyncTestResultDao.Properties.Book_id.columnName,
                    SyncTestResultDao.Properties.Top_unit_id.columnName,
                    SyncTestResultDao.Properties.Three_unit_id.columnName
        );
        Database db = getDaoSession().getDatabase();
        db.beginTransaction();
        try {
            db.execSQL(sql, new Object[]{
                        syncTestResult.book_id,
                        syncTestResult.top_unit_id,
                        syncTestResult.id
            });
            getDaoSession().insertOrReplace(syncTestResult);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

    }


    /**
     * Runs the delete and insert loop on the computation scheduler, so the method returns before
     * the rows are written. Unlike saveResult, the delete matches only book and Three_unit_id, not
     * the top unit. The whole list commits or rolls back as one transaction.
     */
    public void saveResultList(List<SyncTestResult> list) {
        Observable.just(list).map(new Func1<List<SyncTestResult>, Object>() {
            @Override
            public Object call(List<SyncTestResult> syncTestResults) {
                Database db = getDaoSession().getDatabase();
                db.beginTransaction();
                String sql = String.format(
                            "delete from %s where %s=? and %s=?",
                            "SYNC_TEST_RESULT",
                            SyncTestResultDao.Properties.Book_id.columnName,
                            SyncTestResultDao.Properties.Three_unit_id.columnName
                );
                try {
                    for (SyncTestResult result : syncTestResults) {
                        db.execSQL(sql, new Object[]{
                                    result.book_id,
                                    result.id
                        });
                        getDaoSession().insertOrReplace(result);
                    }
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.endTransaction();
                }
                // The mapped value is unused. subscribe() is called with no callbacks, so only the
                // side effects matter.
                return null;
            }
        }).subscribeOn(Schedulers.computation())
                    .subscribe();

        // This runs on the caller's thread right after subscription, with no ordering guarantee
        // relative to the background transaction above.
        getDaoSession().getSyncTestResultDao().updateInTx(list);
    }


    /**
     * Returns null when no row matches, and also when several rows match, because unique then
     * throws and the exception is caught.
     */
    public SyncTestResult getResult(int bookId, int unitIdName, int examId) {
        try {
            SyncTestResult syncTestResults = getDaoSession().getSyncTestResultDao().queryBuilder()
                        .where(SyncTestResultDao.Properties.Book_id.eq(bookId),
                                    SyncTestResultDao.Properties.Three_unit_id.eq(unitIdName),
                                    SyncTestResultDao.Properties.Exam_type.eq(examId)).unique();
            return syncTestResults;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Like getResult, both no match and duplicate log ids produce null.
     */
    public SyncTestResult getResultByLogId(String logId) {
        try {
            SyncTestResult syncTestResults = getDaoSession().getSyncTestResultDao().queryBuilder()
                        .where(SyncTestResultDao.Properties.Log_id.eq(logId)).unique();
            return syncTestResults;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Selects local results that updateSyncResult has not yet marked with IsSync=1. On error it
     * returns null rather than an empty list, so callers must check for null.
     */
    public List<SyncTestResult> getUnCommitResult() {
        try {

            List<SyncTestResult> syncTestResults = getDaoSession().getSyncTestResultDao().queryBuilder()
                        .where(SyncTestResultDao.Properties.IsSync.eq(0),
                                    SyncTestResultDao.Properties.IsLocal.eq(1)).list();
            return syncTestResults;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Marks matching results as synced and stores the server log id. There is no try block, so SQL
     * errors reach the caller.
     */
    public void updateSyncResult(int bookId, int unitId, int exam_type, String log_id) {
        getDaoSession().getDatabase().execSQL(String.format(
                    Locale.CHINA,
                    "update %s set %s=?,%s=? where %s=? and %s=? and %s=?",
                    "SYNC_TEST_RESULT",
                    SyncTestResultDao.Properties.IsSync.columnName,
                    SyncTestResultDao.Properties.Log_id.columnName,
                    SyncTestResultDao.Properties.Book_id.columnName,
                    SyncTestResultDao.Properties.Three_unit_id.columnName,
                    SyncTestResultDao.Properties.Exam_type.columnName
        ), new Object[]{
                    1,
                    log_id,
                    bookId,
                    unitId,
                    exam_type
        });
        // The raw SQL bypasses greenDAO's identity scope. Detaching drops cached SyncTestResult
        // objects so later queries reload the updated IsSync and Log_id values.
        getDaoSession().getSyncTestResultDao().detachAll();
    }


    /**
     * One row per key. Saving again for the same key replaces the stored flower count through
     * insertOrReplace.
     */
    public void saveUnitScore(int bookId, int unitId, int flower) {
        UnitScore unitScore = new UnitScore();
        unitScore.bookId = bookId;
        unitScore.unitId = unitId;
        unitScore.flower = flower;
        getDaoSession().insertOrReplace(unitScore);
    }


    /**
     * Returns -1 when no row exists or the query fails, which keeps that case distinct from a
     * stored count of 0.
     */
    public int getUnitFlower(int bookId, int unitId) {
        try {
            UnitScore unitScore = getDaoSession().getUnitScoreDao().queryBuilder()
                        .where(UnitScoreDao.Properties.BookId.eq(bookId),
                                    UnitScoreDao.Properties.UnitId.eq(unitId)).unique();
            if (unitScore != null) {
                return unitScore.flower;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    public void saveQiangHuaId(int topUnitId, String ids) {
        QiangHuaIds qiangHuaIds = new QiangHuaIds();
        qiangHuaIds.topUnitId = topUnitId;
        qiangHuaIds.exam_ids = ids;
        getDaoSession().insertOrReplace(qiangHuaIds);
    }

    /**
     * With no matching row, unique returns null and reading exam_ids throws. The empty catch turns
     * that into a null return.
     */
    public String getExamIds(int topUnitId) {
        try {
            QiangHuaIds qiangHuaIds = getDaoSession().getQiangHuaIdsDao().queryBuilder()
                        .where(QiangHuaIdsDao.Properties.TopUnitId.eq(topUnitId))
                        .unique();
            return qiangHuaIds.exam_ids;
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * Clears a unit's stored questions and results in one transaction, so either both deletes
     * apply or neither does. The unitId is matched against the entity's Listid and the result's
     * Three_unit_id.
     */
    public void clearExam(int bookId, int unitId) {
        String sql = String.format(
                    "delete from %s where %s=? and %s=?",
                    "SYNC_TEST_ENTITY",
                    SyncTestEntityDao.Properties.Bookid.columnName,
                    SyncTestEntityDao.Properties.Listid.columnName
        );

        String sql1 = String.format(
                    "delete from %s where %s=? and %s=?",
                    "SYNC_TEST_RESULT",
                    SyncTestResultDao.Properties.Book_id.columnName,
                    SyncTestResultDao.Properties.Three_unit_id.columnName
        );

        Database db = getDaoSession().getDatabase();
        db.beginTransaction();
        try {
            db.execSQL(sql, new Object[]{
                        bookId,
                        unitId
            });
            db.execSQL(sql1, new Object[]{
                        bookId,
                        unitId
            });
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }
}
