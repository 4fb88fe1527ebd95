/*
 * Keeps one greenDAO database per signed-in user, named from the user id in RetrofitMethods, and
 * holds the reading data stored in it: sentences with their scored words, and per-page scoring
 * results with a sync flag. Every data method goes through getDaoSession, which reopens the master
 * and session whenever the current user id differs from the one the database was opened for.
 * daoMaster, daoSession and currentUserId are shared state that close resets. Results are written
 * with sync_status 0, read back by getUnCommitList, and set to 1 by updateSyncStatus after an
 * upload.
 */
package com.evbedor.baby.ui.book.voice.entity;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class BookSentenceManager {
    private static BookSentenceManager instance = null;

    public static BookSentenceManager getInstance() {
        synchronized (BookSentenceManager.class) {
            if (instance == null) {
                instance = new BookSentenceManager();
            }
        }
        return instance;
    }

    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private BookSentenceManager() {
        getDaoSession();
    }

    private String currentUserId;

    /**
     * Opens "book_speech_<userId>.db" on first use and records that id. On a later call with a
     * different id, for example opened for "42" and now "7", it closes the old connection and
     * recurses once to open book_speech_7.db.
     */
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // 每个用户使用以UID命名的独立数据库
            currentUserId = RetrofitMethods.getInstance().userId;
            String dbName = String.format("book_speech_%s.db", currentUserId);
            DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase db = openHelper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else {
            // 切换用户，创建新的数据连接
            String cuId = RetrofitMethods.getInstance().userId;
            if (!cuId.equals(currentUserId)) {
                close();
                return getDaoMaster();
            }
        }
        return daoMaster;
    }

    /**
     * Builds a session on the master the first time. If the user has changed, close drops both
     * master and session, so the recursive call rebuilds them on the new user's file; because
     * every data method starts here, none of them works on the previous user's database.
     */
    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            // 创建新的会话
            daoSession = getDaoMaster().newSession();
        } else {
            // 切换用户，创建新的会话
            String cuId = RetrofitMethods.getInstance().userId;
            if (!cuId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }

    /**
     * 关闭数据库连接
     */

    public void close() {
        // Both references are cleared so the next getDaoSession opens a fresh connection; with no
        // open master this does nothing, and errors are only printed.
        try {
            // 退出用户需要关闭数据库连接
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
     * 保存句子内容
     *
     * @param pSentence 句子
     */

    public void saveSentence(BookSentence pSentence) {
        // The session picks the sentence DAO from the entity class and returns the SQLite row id.
        // Each word gets that id as its contentID before the words are written in one transaction,
        // and this order is what links words to their sentence. The (int) cast selects
        // setContentID(int).
        long rowId = getDaoSession().insertOrReplace(pSentence);
        for (int i = 0; i < pSentence.result.size(); i++) {
            pSentence.result.get(i).setContentID((int) rowId);
        }
        getDaoSession().getBookWordDao().insertOrReplaceInTx(pSentence.result);
    }

    /**
     * 根据ID获取句子详情
     *
     * @param pContentID 句子ID
     * @return 句子分析
     */

    public BookSentence getSentence(long pContentID) {
        // Returns null when no sentence has this id.
        return getDaoSession().getBookSentenceDao()
                .queryBuilder()
                .where(BookSentenceDao.Properties.Id.eq(pContentID))
                .unique();
    }

    /**
     * 获取句子分数
     *
     * @param pContentID 句子ID
     * @return 分数
     */

    public int getSentenceScore(long pContentID) {
        // Gives -1 when the sentence is missing (the null dereference is caught) or the query
        // throws; the return in finally allows only -1 or the stored score.
        int score = -1;
        try {
            BookSentence sentence = getDaoSession().getBookSentenceDao()
                    .queryBuilder()
                    .where(BookSentenceDao.Properties.Id.eq(pContentID))
                    .unique();
            score = sentence.getScore();
        } catch (Exception e) {
            score = -1;
        } finally {
            return score;
        }
    }

    /**
     * 根据ID清除句子
     *
     * @param pIDs 句子ID
     */

    public void clearSentenceByIds(String pIDs) {
        Database db = getDaoSession().getDatabase();
        try {
            // pIDs goes into the IN list verbatim, so it must be comma-separated ids; for example
            // "3,5" removes the words of sentences 3 and 5. Each delete has its own try, so a
            // failure in one does not stop the other.
            String sql1 = String.format("delete from %s where %s in(%s)", BookWordDao.TABLENAME, BookWordDao.Properties.ContentID.columnName, pIDs);
            db.execSQL(sql1);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            String sql2 = String.format("delete from %s where %s in(%s)", "BOOK_SENTENCE", BookSentenceDao.Properties.Id.columnName, pIDs);
            db.execSQL(sql2);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据ID清除打分结果
     *
     * @param pBooKID 绘本ID
     * @param pPageID 页面ID
     */

    public void clearResultById(int pBooKID, int pPageID) {
        Database db = getDaoSession().getDatabase();
        try {
            String sql = String.format("delete from %s where %s=? and %s=?", "BOOK_RESULT", BookResultDao.Properties.Book_id.columnName, BookResultDao.Properties.Page_id.columnName);
            db.execSQL(sql, new Object[]{pBooKID, pPageID});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存打分结果日志
     *
     * @param pBookResult 打分结果
     */

    public void insertLog(BookResult pBookResult) {
        // Forcing 0 means a replaced row that was already uploaded is queued again for
        // getUnCommitList.
        pBookResult.sync_status = 0;
        getDaoSession().getBookResultDao().insertOrReplace(pBookResult);
    }

    /**
     * 根据ID获取评分结果
     *
     * @param pBookID 绘本ID
     * @param pPageID 页面ID
     */

    public BookResult getResultById(int pBookID, int pPageID) {
        return getDaoSession().getBookResultDao()
                .queryBuilder()
                .where(BookResultDao.Properties.Book_id.eq(pBookID), BookResultDao.Properties.Page_id.eq(pPageID))
                .unique();
    }

    /**
     * 获取未上传的打分数据
     */
    public List<BookResult> getUnCommitList() {
        // Returns only unsynced rows that already hold a test result; an empty list means there is
        // nothing to upload.
        return getDaoSession().getBookResultDao()
                .queryBuilder()
                .where(BookResultDao.Properties.Sync_status.eq(0), BookResultDao.Properties.Test_result.isNotNull())
                .list();
    }

    /**
     * 更新同步状态
     */
    public void updateSyncStatus(List<BookResult> list) {
        Database db = getDaoSession().getDatabase();
        // Marks only the given (uploaded) results as synced; a result logged since keeps 0.
        String sql = MessageFormat.format("update {0} set {1}=1 where {2}=? and {3}=? and {4}=?", "BOOK_RESULT", BookResultDao.Properties.Sync_status.columnName,
                BookResultDao.Properties.Book_id.columnName, BookResultDao.Properties.Page_id.columnName, BookResultDao.Properties.Time.columnName);
        // Runs one UPDATE per result, each matched on book, page and time, outside any
        // transaction.
        for (BookResult result : list) {
            db.execSQL(sql, new Object[]{result.book_id, result.page_id, result.time});
        }
    }

}
