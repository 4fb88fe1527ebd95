package com.evbedor.baby.exam.entity;

import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * Per-user storage of the program and unit sync tests: the questions with the learner's answers,
 * the finished results and the saved progress of a test, each keyed by category id and news id.
 * Every access re-checks the current user and reopens the database when it has changed.
 */
public class SyncTestDbManager {

    private static SyncTestDbManager instance;

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private String currentUserId;

    private SyncTestDbManager() {
        getDaoSession();
    }

    public static SyncTestDbManager getInstance() {
        if (instance == null) {
            synchronized (SyncTestDbManager.class) {
                if (instance == null) {
                    instance = new SyncTestDbManager();
                }
            }
        }
        return instance;
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            String dbName = String.format("sync_exam_%s.db", currentUserId);
            SQLiteDatabase db = new ExamSQLiteOpenHelper(BaseApplication.getInstance(), dbName, null).getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoMaster();
        }
        return daoMaster;
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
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

    public void saveSyncTestEntity(SyncTestEntity syncTestEntity) {
        getDaoSession().insertOrReplace(syncTestEntity);
    }

    public void updateReplyCount(SyncTestEntity entity, int replyCount) {
        String sql = String.format("update %s set %s=? where %s=? and %s=? and %s=?",
                SyncTestEntityDao.TABLENAME,
                SyncTestEntityDao.Properties.ReplyCount.columnName,
                SyncTestEntityDao.Properties.Id.columnName,
                SyncTestEntityDao.Properties.Category_id.columnName,
                SyncTestEntityDao.Properties.News_id.columnName);
        try {
            getDaoSession().getDatabase().execSQL(sql, new Object[]{replyCount, entity.id, entity.category_id, entity.news_id});
            getDaoSession().getSyncTestEntityDao().detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the stored score, time, reply, result and reply count onto the given entity in place;
     * it stays as it is when no row matches.
     */
    public void updateSyncTest(SyncTestEntity entity) {
        try {
            SyncTestEntity stored = getDaoSession().getSyncTestEntityDao().queryBuilder()
                    .where(SyncTestEntityDao.Properties.Id.eq(entity.id),
                            SyncTestEntityDao.Properties.Category_id.eq(entity.category_id),
                            SyncTestEntityDao.Properties.News_id.eq(entity.news_id))
                    .limit(1).unique();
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
     * Replaces the stored result of the result's category and news pair.
     */
    public void saveResult(SyncTestResult syncTestResult) {
        String sql = String.format("delete from %s where %s=? and %s=?",
                SyncTestResultDao.TABLENAME,
                SyncTestResultDao.Properties.Category_id.columnName,
                SyncTestResultDao.Properties.News_id.columnName);
        Database db = getDaoSession().getDatabase();
        db.beginTransaction();
        try {
            db.execSQL(sql, new Object[]{syncTestResult.category_id, syncTestResult.news_id});
            syncTestResult.id = null;
            getDaoSession().getSyncTestResultDao().detachAll();
            getDaoSession().insert(syncTestResult);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes back a batch of results at once (after they were sent to the server).
     */
    public void saveResultList(List<SyncTestResult> list) {
        if (list == null) {
            return;
        }
        for (SyncTestResult result : list) {
            saveResult(result);
        }
    }

    /**
     * The stored result of the pair, or null when there is none.
     */
    public SyncTestResult getResult(String categoryId, String newsId) {
        try {
            return getDaoSession().getSyncTestResultDao().queryBuilder()
                    .where(SyncTestResultDao.Properties.Category_id.eq(categoryId),
                            SyncTestResultDao.Properties.News_id.eq(newsId))
                    .limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True when the pair already has a finished result, so its result screen opens instead of the
     * test.
     */
    public boolean getResultIsEmpty(String categoryId, String newsId) {
        return getResult(categoryId, newsId) != null;
    }

    /**
     * Results saved locally and not yet sent to the server; null on error.
     */
    public List<SyncTestResult> getUnCommitResult() {
        try {
            return getDaoSession().getSyncTestResultDao().queryBuilder()
                    .where(SyncTestResultDao.Properties.IsSync.eq(0),
                            SyncTestResultDao.Properties.IsLocal.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes the questions and the result of the pair together.
     */
    public void clearExam(String categoryId, String newsId) {
        String sql = String.format("delete from %s where %s=? and %s=?",
                SyncTestEntityDao.TABLENAME,
                SyncTestEntityDao.Properties.Category_id.columnName,
                SyncTestEntityDao.Properties.News_id.columnName);
        String sql1 = String.format("delete from %s where %s=? and %s=?",
                SyncTestResultDao.TABLENAME,
                SyncTestResultDao.Properties.Category_id.columnName,
                SyncTestResultDao.Properties.News_id.columnName);
        Database db = getDaoSession().getDatabase();
        db.beginTransaction();
        try {
            db.execSQL(sql, new Object[]{categoryId, newsId});
            db.execSQL(sql1, new Object[]{categoryId, newsId});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        getDaoSession().clear();
    }

    public void saveExamDetails(ExamCache examCache) {
        clearCurrentId(examCache.categoryId, examCache.newsId);
        getDaoSession().insert(examCache);
    }

    public ExamCache getExamDetails(String categoryId, String newsId) {
        try {
            return getDaoSession().getExamCacheDao().queryBuilder()
                    .where(ExamCacheDao.Properties.CategoryId.eq(categoryId),
                            ExamCacheDao.Properties.NewsId.eq(newsId))
                    .limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Forgets the saved progress (chosen question ids and rank) of the pair, so the next start
     * picks a fresh set from the first question.
     */
    public void clearCurrentId(String categoryId, String newsId) {
        String sql = String.format("delete from %s where %s=? and %s=?",
                ExamCacheDao.TABLENAME,
                ExamCacheDao.Properties.CategoryId.columnName,
                ExamCacheDao.Properties.NewsId.columnName);
        try {
            getDaoSession().getDatabase().execSQL(sql, new Object[]{categoryId, newsId});
            getDaoSession().getExamCacheDao().detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
