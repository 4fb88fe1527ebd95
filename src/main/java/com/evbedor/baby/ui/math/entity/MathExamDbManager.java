/*
 * Keeps one process-wide manager for a math-exam database file per user, opened through greenDAO.
 * getDaoSession checks the user id from RetrofitMethods on every call; when it changes, it closes
 * the current database and opens the file for the new user. Every save, query and delete goes
 * through it. Methods save test entities and results, copy stored scores into entities, list
 * unsynced results and delete records by paper or by category and news id. Most methods catch and
 * print exceptions, leaving the database as it was or returning null.
 */
package com.evbedor.baby.ui.math.entity;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.List;

import org.greenrobot.greendao.database.Database;

public class MathExamDbManager {
    private DaoSession daoSession;                  //操作的session
    private static MathExamDbManager instance;      //单例
    private DaoMaster daoMaster;
    private String currentUserId;

    //DaoSession管理类,提供了使用greenDao功能的方法
    //构造方法
    protected MathExamDbManager() {
        // The database is opened as soon as the singleton is created.
        getDaoSession();
    }

    /**
     * 获取DbManager的单例对象
     */
    public static MathExamDbManager getInstance() {
        if (instance == null) {
            synchronized (MathExamDbManager.class) {
                if (instance == null) {
                    instance = new MathExamDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Prefix of the file name; with a user id of 42 the file becomes common_math_exam_test_42.db.
     */
    protected String getDbName() {
        return "common";
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // Stores the user id that the open file belongs to, so later calls can detect a change
            // of user.
            currentUserId = RetrofitMethods.getInstance().userId;
            String dbName = String.format(getDbName() + "_math_exam_test_%s.db", currentUserId);
            SQLiteDatabase db = new MathSQLiteOpenHelper(BaseApplication.getInstance(), dbName, null)
                    .getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else {
            // A different user means a different file: close clears both fields, and the recursive
            // call opens the new user's database.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoMaster();
            }
        }
        return daoMaster;
    }

    //获取DaoSession对象
    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else {
            // The same user check at session level; after close, the recursive call builds a new
            // master and session together.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }

    /**
     * 关闭数据库(如果你的数据库是异步操作，数据库是否关闭由你自己判断)
     */
    public void close() {
        try {
            if (daoMaster != null) {
                // Fields are cleared only after the close succeeds; if it throws, they stay set
                // and the error is only printed.
                daoMaster.getDatabase().close();
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void saveSyncTestEntity(MathTestEntity MathTestEntity) {
        getDaoSession().insertOrReplace(MathTestEntity);
        if (!TextUtils.isEmpty(MathTestEntity.hid)) {
            //同一道题是原题
            //不设置hid保存一次
            //保证找到原题的时候可以获取原题的成绩
            String hid = MathTestEntity.hid;
            MathTestEntity.hid = "";
            getDaoSession().insertOrReplace(MathTestEntity);
            // Restores hid so the caller's object ends up unchanged after the extra save.
            MathTestEntity.hid = hid;
        }
    }

    public void updateSyncTest(MathTestEntity MathTestEntity) {
        try {
            // Only reads: it looks for the row matching id, unit, paper and hid, then copies its
            // score, reply and reply count into the passed entity. If nothing matches, the entity
            // keeps its own values.
            MathTestEntity Temp = getDaoSession().getMathTestEntityDao().queryBuilder()
                    .where(MathTestEntityDao.Properties.Id.eq(MathTestEntity.id),
                            MathTestEntityDao.Properties.Two_unit_id.eq(MathTestEntity.two_unit_id),
                            MathTestEntityDao.Properties.Paper_id.eq(MathTestEntity.paper_id),
                            MathTestEntityDao.Properties.Hid.eq(MathTestEntity.hid))
                    .limit(1).unique();
            if (Temp != null) {
                MathTestEntity.point = Temp.point;
                MathTestEntity.reply = Temp.reply;
                MathTestEntity.replyCount = Temp.replyCount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 更新结果,先删除 ，在添加
     */
    public void saveResult(MathTestResult mathTestResult) {
        // The delete and insert share one transaction; if the insert throws, the transaction ends
        // unmarked, so the delete is rolled back and the old result stays.
        String sql = String.format("delete from %s where %s=? and %s=? ",
                "MATH_TEST_RESULT",
                MathTestResultDao.Properties.Category_id.columnName,
                MathTestResultDao.Properties.News_id.columnName);
        Database database = getDaoSession().getDatabase();
        database.beginTransaction();
        try {
            database.execSQL(sql, new Object[]{mathTestResult.category_id, mathTestResult.news_id});
            getDaoSession().insertOrReplace(mathTestResult);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public MathTestResult getResult(String cid, String nid) {
        MathTestResult mathTestResult = null;
        try {
            // unique throws when more than one row matches; the empty catch then returns null, the
            // same as when no row exists.
            mathTestResult = getDaoSession().getMathTestResultDao().queryBuilder()
                    .where(
                            MathTestResultDao.Properties.Category_id.eq(cid),
                            MathTestResultDao.Properties.News_id.eq(nid))
                    .unique();
        } catch (Exception e) {
        }
        return mathTestResult;
    }

    public List<MathTestResult> getUnCommitResult() {
        List<MathTestResult> list = null;
        try {
            // An IsSync of 0 selects results not yet synced; on failure the method returns null.
            list = getDaoSession().getMathTestResultDao().queryBuilder()
                    .where(MathTestResultDao.Properties.IsSync.eq(0))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void deleteAllResult() {
        try {
            getDaoSession().getMathTestResultDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定paper_id的考试记录
     */
    public void clearExam(int paperId) {
        // The int is joined straight into the SQL; a paperId of 12 gives "delete from
        // MATH_TEST_ENTITY where <paper column>=12".
        String sql = String.format("delete from %s where %s=" + (paperId),
                "MATH_TEST_ENTITY",
                MathTestEntityDao.Properties.Paper_id.columnName);
        Database database = getDaoSession().getDatabase();
        try {
            database.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定分类和新闻的考试记录与结果
     */
    public void clearExam(String cid, String nid) {
        // Deletes entities and results for the same category and news id in one transaction, so
        // both deletes are kept or neither is.
        String clearEntitySql = String.format("delete from %s where %s=? and %s=?",
                "MATH_TEST_ENTITY",
                MathTestEntityDao.Properties.Catid.columnName,
                MathTestEntityDao.Properties.Nid.columnName);
        String clearResultSql = String.format("delete from %s where %s=? and %s=?",
                "MATH_TEST_RESULT",
                MathTestResultDao.Properties.Category_id.columnName,
                MathTestResultDao.Properties.News_id.columnName);
        Database database = getDaoSession().getDatabase();
        database.beginTransaction();
        try {
            database.execSQL(clearEntitySql, new Object[]{cid, nid});
            database.execSQL(clearResultSql, new Object[]{cid, nid});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }
}
