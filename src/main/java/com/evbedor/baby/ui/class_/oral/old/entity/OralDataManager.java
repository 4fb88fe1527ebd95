/*
 * Keeps one greenDAO database per signed-in user for oral-practice sentences and results, and
 * offers save, query, delete and sync-status operations on it. Every operation goes through
 * getDaoSession. It compares the user id from RetrofitMethods with the id the database was opened
 * for, and on a change it closes that database and opens the file named for the new user. Results
 * are saved with sync_status 0, listed by getUnCommitList for upload, and set to 1 by
 * updateSyncStatus.
 */
package com.evbedor.baby.ui.class_.oral.old.entity;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class OralDataManager {
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private String currentUserId;
    private static OralDataManager instance;

    public static OralDataManager getInstance() {
        if (instance == null) {
            synchronized (OralDataManager.class) {
                if (instance == null) {
                    instance = new OralDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor opens the current user's database at once, so the first getInstance call
     * does disk work.
     */
    private OralDataManager() {
        getDaoSession();
    }

    /**
     * The file name carries the user id: for user id 42 it is oral_speech_class_42.db. When the
     * stored id no longer matches, close nulls daoMaster, and the recursive call takes the first
     * branch for the new user.
     */
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            String dbName = String.format("oral_speech_class_%s.db", currentUserId);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            daoMaster = new DaoMaster(writableDatabase);
        } else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoMaster();
        }
        return daoMaster;
    }

    /**
     * 取得DaoSession
     */
    protected DaoSession getDaoSession() {

        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoSession();
        }

        return daoSession;
    }

    /**
     * Both fields are set to null only after the database closes without error. If close throws,
     * the exception is printed and the old master and session stay in place.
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
     * 保存音频对象
     */
    public void saveSentencePreviews(OralSentence oralSentence) {
        // The session routes insertOrReplace by the entity's class to OralSentenceDao, which was
        // registered in DaoSession. A row with the same key is overwritten.
        getDaoSession().insertOrReplace(oralSentence);
    }

    public void saveSentenceOralAll(OralSentence oralSentence) {
        getDaoSession().insertOrReplace(oralSentence);
    }

    /**
     * Nothing is written to the database. This finds the stored row with the same unit id,
     * sentence id and hid, and copies its speechPreviews and scorePreview onto the passed object.
     * If unique finds more than one match it throws; the exception is printed and the object is
     * left unchanged.
     */
    public void updateSentenceScore(OralSentence oralSentence) {
        try {
            OralSentence speechSentence = getDaoSession().getOralSentenceDao().queryBuilder()
                    .where(OralSentenceDao.Properties.UnitId.eq(oralSentence.unitId),
                            OralSentenceDao.Properties.SentenceId.eq(oralSentence.sentenceId),
                            OralSentenceDao.Properties.Hid.eq(oralSentence.hid)).unique();
            if (speechSentence != null) {
                oralSentence.speechPreviews = speechSentence.speechPreviews;
                oralSentence.scorePreview = speechSentence.scorePreview;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * unique returns null when no row has this sentence id.
     */
    public OralSentence getSentence(long sentenceId) {
        return getDaoSession().getOralSentenceDao().queryBuilder()
                .where(OralSentenceDao.Properties.SentenceId.eq(sentenceId)).unique();
    }

    /**
     * 删除冗余
     */
    public void clearRecord(String unitId, String hid) {
        // Both deletes run in one transaction. If either throws SQLException,
        // setTransactionSuccessful is skipped, endTransaction rolls back both, and the exception
        // is only printed.
        String sentenceSql = String.format("delete from %s where %s=? and %s=?", "ORAL_SENTENCE",
                OralSentenceDao.Properties.UnitId.columnName, OralSentenceDao.Properties.Hid.columnName);
        String resultSql = String.format("delete from %s where %s=? and %s=?", "ORAL_RESULT",
                OralResultDao.Properties.Unit_id.columnName, OralResultDao.Properties.Hid.columnName);
        Database writableDb = getDaoSession().getDatabase();
        writableDb.beginTransaction();
        try {
            writableDb.execSQL(sentenceSql, new Object[]{unitId, hid});
            writableDb.execSQL(resultSql, new Object[]{unitId, hid});
            writableDb.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            writableDb.endTransaction();
        }
    }

    /**
     * 清除训练属性
     */
    public void clearTrainingByIds(String unitId, String hid) {
        String sentenceSql = String.format("delete from %s where %s=? and %s=?", "ORAL_SENTENCE",
                OralSentenceDao.Properties.UnitId.columnName, OralResultDao.Properties.Hid.columnName);
        String resultSql = String.format("delete from %s where %s=? and %s=?", "ORAL_RESULT",
                OralResultDao.Properties.Unit_id.columnName, OralResultDao.Properties.Hid.columnName);
        Database writableDb = getDaoSession().getDatabase();
        writableDb.beginTransaction();
        try {
            writableDb.execSQL(sentenceSql, new Object[]{unitId, hid});
            writableDb.execSQL(resultSql, new Object[]{unitId, hid});
            writableDb.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            writableDb.endTransaction();
        }
    }

    /**
     * The whole ids string is bound as a single value, so each delete matches rows whose unit id
     * equals that one string.
     */
    public void clearSentenceByIds(String ids) {
        String sentenceSql = String.format("delete from %s where %s=?", "ORAL_SENTENCE",
                OralSentenceDao.Properties.UnitId.columnName);
        String resultSql = String.format("delete from %s where %s=?", "ORAL_RESULT",
                OralResultDao.Properties.Unit_id.columnName);
        Database writableDb = getDaoSession().getDatabase();
        writableDb.beginTransaction();
        try {
            writableDb.execSQL(sentenceSql, new Object[]{ids});
            writableDb.execSQL(resultSql, new Object[]{ids});
            writableDb.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            writableDb.endTransaction();
        }
    }


    public void insertLog(OralResult oralResult) {
        // sync_status is forced to 0 on the passed object before saving, which puts the result in
        // getUnCommitList until updateSyncStatus marks it.
        oralResult.sync_status = 0;
        getDaoSession().getOralResultDao().insertOrReplace(oralResult);
    }

    public OralResult getResultById(int book_id, int unit_id, String hid) {
        return getDaoSession().getOralResultDao().queryBuilder()
                .where(OralResultDao.Properties.Book_id.eq(book_id),
                        OralResultDao.Properties.Unit_id.eq(unit_id),
                        OralResultDao.Properties.Hid.eq(hid)).unique();
    }


    /**
     * Pending uploads are rows with status 0 and a non-null sentenceinfoes. Results saved without
     * sentence info never appear in this list.
     */
    public List<OralResult> getUnCommitList() {
        return getDaoSession().getOralResultDao().queryBuilder()
                .where(OralResultDao.Properties.Sync_status.eq(0),
                        OralResultDao.Properties.Sentenceinfoes.isNotNull()).list();
    }


    /**
     * 将已经同步的数据status设置为1
     */
    public void updateSyncStatus(List<OralResult> list) {
        Database database = getDaoSession().getDatabase();
        // Marks only the given (uploaded) status-0 results as 1; a result saved since keeps 0.
        String sql = MessageFormat.format("update {0} set {1}=1 where {2}=0 and {3}=? and {4}=? and {5}=?", "ORAL_RESULT",
                OralResultDao.Properties.Sync_status.columnName, OralResultDao.Properties.Sync_status.columnName,
                OralResultDao.Properties.Book_id.columnName, OralResultDao.Properties.Unit_id.columnName, OralResultDao.Properties.Time.columnName);
        // One UPDATE runs per result, matched on book, unit and time but not hid, with no
        // enclosing transaction. If one statement fails, the results before it stay marked 1.
        for (OralResult result : list) {
            database.execSQL(sql, new Object[]{result.book_id, result.unit_id, result.time});
        }
    }

    /**
     * Sets sync_status to the given value on every row with this book, unit and hid, whatever its
     * time.
     */
    public void updateResultStatus(int bookId, int unitId, String hid, int status) {
        Database database = getDaoSession().getDatabase();
        database.execSQL(String.format("update %s set %s=? where %s=? and %s=? and %s=?", "ORAL_RESULT",
                OralResultDao.Properties.Sync_status.columnName, OralResultDao.Properties.Book_id.columnName,
                OralResultDao.Properties.Unit_id.columnName, OralResultDao.Properties.Hid.columnName), new Object[]{status, bookId, unitId, hid});

    }

}
