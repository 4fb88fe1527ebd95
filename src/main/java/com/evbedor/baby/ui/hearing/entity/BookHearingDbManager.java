/*
 * Keeps one greenDAO connection to a per-user SQLite file and runs the exam question and result
 * reads and writes on it. Every operation first calls getDaoSession. That call compares the
 * network layer's current userId with the one the database was opened for and, if it has changed,
 * closes the file and reopens one for the new user. close drops both master and session, so the
 * next call rebuilds them.
 */
package com.evbedor.baby.ui.hearing.entity;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.Query;

/**
 * 课文题
 */
public class BookHearingDbManager {
    private static BookHearingDbManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private String currentUserId;

    /**
     * Creates the single instance on first call; the constructor already opens the current user's
     * database.
     */
    public static BookHearingDbManager getInstance() {
        if (instance == null) {
            synchronized (BookHearingDbManager.class) {
                if (instance == null) {
                    instance = new BookHearingDbManager();
                }
            }
        }
        return instance;
    }

    private BookHearingDbManager() {
        getDaoSession();
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            // One file per user: user id 42 gives book_hearing_42.db, so the results of different
            // accounts are kept in separate files.
            String dbName = String.format("book_hearing_%s.db", currentUserId);
            HearingSQLiteOpenHelper helper = new HearingSQLiteOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else {
            // A changed user closes the old file, then the recursive call takes the null branch
            // and opens the new user's file.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoMaster();
            }
        }
        return daoMaster;
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else {
            // close also clears daoMaster, so the retry rebuilds the master as well as the session
            // for the new user.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }


    /**
     * 关闭数据库
     */
    public void close() {

        // Both fields are nulled only when a master exists. If closing throws, the error is
        // printed and the fields stay as they were.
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
     * 插入题目
     *
     * @param entity
     */
    public void saveSentence(ExamEntity entity) {

        // insertOrReplace overwrites a stored row with the same key instead of failing.
        getDaoSession().insertOrReplace(entity);

    }

    /**
     * Writes nothing: it looks up the stored row with the same id and copies its score and
     * spelling list onto the given entity. The entity is left unchanged when no row exists, and a
     * lookup error is printed and ignored.
     */
    public void updateSentence(ExamEntity entity) {
        try {
            ExamEntity temp = getDaoSession().getExamEntityDao().queryBuilder().where(ExamEntityDao.Properties.Id.eq(entity.id)).unique();

            if (temp != null) {
                entity.score = temp.score;
                entity.spellWordList = temp.spellWordList;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空改单元记录
     *
     * @param bookId
     * @param unitId
     */
    public void clearRecord(int bookId, int unitId) {
        // Locale.US keeps %d in ASCII digits. bookId 3 and unitId 7 give a delete of the
        // EXAM_ENTITY rows whose book column is 3 and whose unit column is 7.
        String sql = String.format(Locale.US, "delete from %s where %s=%d and %s=%d", "EXAM_ENTITY", ExamEntityDao.Properties.BookId.columnName, bookId, ExamEntityDao.Properties.UnitId.columnName, unitId);
        Database db = getDaoSession().getDatabase();
        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void saveResult(ExamResult sentenceResult) {
        getDaoSession().insertOrReplace(sentenceResult);
    }

    public void deleteResultById(long id) {

    }

    /**
     * Unlike clearRecord, SQL errors here reach the caller.
     */
    public void clearResult(int bookId, int unitId) {
        String sql = String.format(Locale.US, "delete from %s where %s=%d and %s=%d", "EXAM_RESULT", ExamResultDao.Properties.BookId.columnName, bookId, ExamResultDao.Properties.UnitId.columnName, unitId);
        getDaoSession().getDatabase().execSQL(sql);
    }

    public ExamResult getResult(int bookId, int unitId) {

        try {
            Query<ExamResult> builder = getDaoSession().getExamResultDao().queryBuilder()
                    .where(ExamResultDao.Properties.BookId.eq(bookId), ExamResultDao.Properties.UnitId.eq(unitId))
                    .build();
            // unique returns null when no result is stored. More than one match throws, which is
            // caught and also yields null.
            return builder.unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the results not yet marked synced, or null on a query error, so callers must handle
     * null as well as an empty list.
     */
    public List<ExamResult> getUnSyncResult() {
        try {
            Query<ExamResult> builder = getDaoSession().getExamResultDao().queryBuilder().where(ExamResultDao.Properties.IsSync.eq(false)).build();

            return builder.list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void updateUnSyncResult(List<ExamResult> list) {

        try {
            // Marks only the given (uploaded) rows as synced; a result saved since keeps 0.
            String sql = String.format("update %s set %s=1 where %s=? and %s=? and %s=?", "EXAM_RESULT", ExamResultDao.Properties.IsSync.columnName,
                    ExamResultDao.Properties.BookId.columnName, ExamResultDao.Properties.UnitId.columnName, ExamResultDao.Properties.Time.columnName);
            for (ExamResult result : list) {
                // Bind arguments carry the values, and the time column narrows the match to the
                // exact saved result.
                getDaoSession().getDatabase().execSQL(sql, new Object[]{result.bookId, result.unitId, result.time});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteSpellById(long id) {
        // Removes every spelling row attached to the given question id.
        String sql = String.format(Locale.US, "DELETE FROM %s WHERE %s=%d", "EXAM_SPELL_WORD", ExamSpellWordDao.Properties.SentenceId.columnName, id);
        getDaoSession().getDatabase().execSQL(sql);
    }

}
