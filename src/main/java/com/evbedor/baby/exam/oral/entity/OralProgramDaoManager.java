/*
 * Provides one shared access point to a per-user SQLite database of oral practice sentences and
 * results. The database file name contains the current user id taken from RetrofitMethods. Every
 * operation goes through getDaoSession, which closes the database and opens the new user's file
 * whenever that id no longer matches the one the database was opened for. The sentence methods
 * copy stored scores back onto in-memory objects, and the result methods save, read, delete and
 * update result rows. Calling getUnCommitList and then updateSyncStatus marks uploaded rows as
 * synced while leaving alone rows saved between the two calls.
 */
package com.evbedor.baby.exam.oral.entity;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.WhereCondition;

public class OralProgramDaoManager {
    private static OralProgramDaoManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    /**
     * The user id the open database belongs to; every DAO access compares it with the current id
     * in RetrofitMethods.
     */
    private String currentUserId;
    // Highest result rowid seen by the last getUnCommitList; -1 means no bound.
    private volatile long uncommitMaxRowId = -1;

    /**
     * Creates the instance lazily on first use; the private constructor opens the current user's
     * database right away through getDaoSession.
     */
    public static OralProgramDaoManager getInstance() {
        if (instance == null) {
            synchronized (OralProgramDaoManager.class) {
                if (instance == null) {
                    instance = new OralProgramDaoManager();
                }
            }
        }
        return instance;
    }

    private OralProgramDaoManager() {
        getDaoSession();
    }

    /**
     * Opens the database or reuses the open one. For example, if it was opened for user a and the
     * current id is now b, the else branch calls close(), which nulls daoMaster, and the recursive
     * call opens oral_program_speech_b.db.
     */
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            // Each user has a separate file, so queries made for one user never see rows saved for
            // another.
            final String localDBName = String.format("oral_program_speech_%s.db", currentUserId);
            OralProgramSQLiteOpenHelper helper = new OralProgramSQLiteOpenHelper(BaseApplication.getInstance(), localDBName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoMaster();
        }

        return daoMaster;
    }

    /**
     * Applies the same user check as getDaoMaster. On a user switch, close() clears both fields,
     * and the recursive call builds a new DaoMaster for the new id and takes a fresh session from
     * it.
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
     * Closing failures are printed and otherwise ignored. In that case both fields stay set,
     * because the assignments come after the close call.
     */
    public void close() {
        try {
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                this.daoSession = null;
                this.daoMaster = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The session's insertOrReplace picks the DAO registered for ProgramOralSentence, so a row
     * with the same primary key is overwritten.
     */
    public void saveSentencePreviews(ProgramOralSentence sentencePreview) {
        getDaoSession().insertOrReplace(sentencePreview);
    }

    /**
     * Copies only the stored result onto the given sentence. The match uses news id, category id,
     * sentence id and hid. An empty or null hid is matched with isNull, because an SQL comparison
     * with = against null never matches. If no row matches or the query fails, the sentence keeps
     * its current result.
     */
    public void updateSentenceScore(ProgramOralSentence sentence) {
        try {
            WhereCondition cond = TextUtils.isEmpty(sentence.hid) ? ProgramOralSentenceDao.Properties.Hid.isNull() : ProgramOralSentenceDao.Properties.Hid.eq(sentence.hid);
            ProgramOralSentence stored = getDaoSession().getProgramOralSentenceDao().queryBuilder().where(ProgramOralSentenceDao.Properties.News_id.eq(sentence.news_id)
                    , ProgramOralSentenceDao.Properties.Category_id.eq(sentence.category_id)
                    , ProgramOralSentenceDao.Properties.Id.eq(sentence.id)
                    , cond
            ).limit(1).unique();

            if (stored != null) {
                sentence.result = stored.result;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Works like updateSentenceScore but ignores hid, and also copies speechReplyCount1 and score.
     * When several rows differ only in hid, limit(1) takes whichever row the database returns
     * first.
     */
    public void updateSentenceScoreLevel2(ProgramOralSentence sentence) {
        try {
            ProgramOralSentence stored = getDaoSession().getProgramOralSentenceDao().queryBuilder().where(ProgramOralSentenceDao.Properties.News_id.eq(sentence.news_id)
                    , ProgramOralSentenceDao.Properties.Category_id.eq(sentence.category_id)
                    , ProgramOralSentenceDao.Properties.Id.eq(sentence.id)
            ).limit(1).unique();

            if (stored != null) {
                sentence.speechReplyCount1 = stored.speechReplyCount1;
                sentence.score = stored.score;
                sentence.result = stored.result;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Looks the sentence up by id alone. unique throws when more than one row matches, and the
     * catch turns that into null, the same result as no match.
     */
    public ProgramOralSentence getSentence(int sentenceId) {
        try {
            return getDaoSession()
                    .getProgramOralSentenceDao()
                    .queryBuilder()
                    .where(ProgramOralSentenceDao.Properties.Id.eq(sentenceId))
                    .unique();
        } catch (Exception ignored) {
        }
        return null;
    }

    public void saveResult(ProgramOralResultEntity entity) {
        getDaoSession().getProgramOralResultEntityDao().insertOrReplace(entity);
    }

    /**
     * Returns null both when the category and news pair has no result and when the query throws;
     * hid plays no part in this filter.
     */
    public ProgramOralResultEntity getResultEntity(String category_id, String news_id) {
        try {
            return getDaoSession().getProgramOralResultEntityDao()
                    .queryBuilder()
                    .where(ProgramOralResultEntityDao.Properties.Category_id.eq(category_id)
                            , ProgramOralResultEntityDao.Properties.News_id.eq(news_id)
                    )
                    .limit(1)
                    .unique();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Reads max(rowid) before the unsynced list, so every row that existed before the list query
     * falls under the bound. On an empty table, max is SQL NULL and the bound stays 0; since
     * rowids start at 1, a following updateSyncStatus then marks nothing.
     */
    public List<ProgramOralResultEntity> getUnCommitList() {
        long maxRowId = 0;
        Cursor cursor = getDaoSession().getDatabase().rawQuery("select max(rowid) from PROGRAM_ORAL_RESULT_ENTITY", null);
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                maxRowId = cursor.getLong(0);
            }
        } finally {
            cursor.close();
        }
        // Returns only rows still at sync status 0 that also have a stored test result.
        List<ProgramOralResultEntity> list = getDaoSession().getProgramOralResultEntityDao().queryBuilder()
                .where(ProgramOralResultEntityDao.Properties.Sync_status.eq(0)
                        , ProgramOralResultEntityDao.Properties.Test_result.isNotNull())
                .list();
        // The bound is published only after the list query returns, so a failed query leaves the
        // previous bound in place.
        uncommitMaxRowId = maxRowId;
        return list;
    }

    /**
     * Marks every row still at 0 that existed at the last getUnCommitList read as synced. A row
     * saved after that read (saveResult replaces a row with a new, higher rowid) stays at 0.
     */
    public void updateSyncStatus() {
        // For a sync column named S, the built statement reads: update PROGRAM_ORAL_RESULT_ENTITY
        // set S=1 where S=0.
        String sql = MessageFormat.format("update {0} set {1}=1 where {2}=0"
                , "PROGRAM_ORAL_RESULT_ENTITY"
                , ProgramOralResultEntityDao.Properties.Sync_status.columnName
                , ProgramOralResultEntityDao.Properties.Sync_status.columnName
        );
        long maxRowId = uncommitMaxRowId;
        // With a bound from getUnCommitList, only rows up to that rowid are marked. For example,
        // with bound 7, a result re-saved as rowid 8 stays at 0 and is listed again next time. If
        // getUnCommitList has never run, the bound is -1 and every row at 0 is marked.
        if (maxRowId >= 0) {
            getDaoSession().getDatabase().execSQL(sql + " and rowid<=?", new Object[]{maxRowId});
            return;
        }
        getDaoSession().getDatabase().execSQL(sql);
    }

    public void clearRecord(String category_id, String news_id) {
        clearRecord(category_id, news_id, "");
    }

    /**
     * Deletes the sentences and the results of one category and news pair in a single transaction,
     * so either both deletes take effect or neither does. An empty or null hid matches rows whose
     * hid is null; any other hid must match exactly. Both statements use the same parameter array,
     * in the same placeholder order.
     */
    public void clearRecord(String category_id, String news_id, String hid) {

        final String sentenceSQL;
        final String resultSQL;
        final Object[] paramsArray;
        if (TextUtils.isEmpty(hid)) {
            paramsArray = new Object[]{
                    category_id
                    , news_id
            };
            sentenceSQL = String.format("delete from %s where %s=? and %s=? and %s is null"
                    , "PROGRAM_ORAL_SENTENCE"
                    , ProgramOralSentenceDao.Properties.Category_id.columnName
                    , ProgramOralSentenceDao.Properties.News_id.columnName
                    , ProgramOralSentenceDao.Properties.Hid.columnName
            );
            resultSQL = String.format(
                    "delete from %s where %s=? and %s=? and %s is null "
                    , "PROGRAM_ORAL_RESULT_ENTITY"
                    , ProgramOralResultEntityDao.Properties.Category_id.columnName
                    , ProgramOralResultEntityDao.Properties.News_id.columnName
                    , ProgramOralResultEntityDao.Properties.Hid.columnName
            );
        } else {
            paramsArray = new Object[]{
                    category_id,
                    news_id,
                    hid
            };
            sentenceSQL = String.format("delete from %s where %s=? and %s=? and %s=?"
                    , "PROGRAM_ORAL_SENTENCE"
                    , ProgramOralSentenceDao.Properties.Category_id.columnName
                    , ProgramOralSentenceDao.Properties.News_id.columnName
                    , ProgramOralSentenceDao.Properties.Hid.columnName
            );
            resultSQL = String.format(
                    "delete from %s where %s=? and %s=? and %s=? "
                    , "PROGRAM_ORAL_RESULT_ENTITY"
                    , ProgramOralResultEntityDao.Properties.Category_id.columnName
                    , ProgramOralResultEntityDao.Properties.News_id.columnName
                    , ProgramOralResultEntityDao.Properties.Hid.columnName
            );
        }

        Database database = getDaoSession().getDatabase();
        database.beginTransaction();
        try {
            database.execSQL(sentenceSQL, paramsArray);
            database.execSQL(resultSQL, paramsArray);
            database.setTransactionSuccessful();
        } catch (SQLException sqlExcept) {
            sqlExcept.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Sets the sync status of the matching result rows to status, using the same hid rule as
     * clearRecord. status comes first in the parameters because placeholders bind in order: the
     * set clause, then the where clause. Nothing is caught here, so SQL errors reach the caller.
     */
    public void updateResultStatus(String category_id, String news_id, String hid, int status) {
        final Object[] paramsArray;
        final String sentenceSQL;

        Database database = getDaoSession().getDatabase();

        if (TextUtils.isEmpty(hid)) {
            paramsArray = new Object[]{
                    status,
                    category_id,
                    news_id,
            };
            sentenceSQL = String.format("update %s set %s=? where %s=? and %s=? and %s is null"
                    , "PROGRAM_ORAL_RESULT_ENTITY"
                    , ProgramOralResultEntityDao.Properties.Sync_status.columnName
                    , ProgramOralResultEntityDao.Properties.Category_id.columnName
                    , ProgramOralResultEntityDao.Properties.News_id.columnName
                    , ProgramOralResultEntityDao.Properties.Hid.columnName
            );
        } else {
            paramsArray = new Object[]{
                    status,
                    category_id,
                    news_id,
                    hid,
            };
            sentenceSQL = String.format("update %s set %s=? where %s=? and %s=? and %s=?"
                    , "PROGRAM_ORAL_RESULT_ENTITY"
                    , ProgramOralResultEntityDao.Properties.Sync_status.columnName
                    , ProgramOralResultEntityDao.Properties.Category_id.columnName
                    , ProgramOralResultEntityDao.Properties.News_id.columnName
                    , ProgramOralResultEntityDao.Properties.Hid.columnName
            );
        }

        database.execSQL(sentenceSQL, paramsArray);
    }


}
