/*
 * Stores picture-book speech data in a greenDAO SQLite database kept per user. The database file
 * name embeds the current user id, and every access goes through getDaoSession, which reopens the
 * database when that id changes. Sentences are saved with their scored words, and each word points
 * back to its sentence row through contentID. Practice results are logged with sync_status 0, read
 * back as unsent, and set to 1 after SentenceCommitManager uploads them. close resets the shared
 * daoMaster and daoSession fields.
 */
package com.evbedor.baby.ui.picturebook.sentence;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class PBookSentenceManager {


    private static PBookSentenceManager instance;

    public static PBookSentenceManager getInstance() {
        if (instance == null) {
            synchronized (PBookSentenceManager.class) {
                if (instance == null) {
                    instance = new PBookSentenceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the current user's database as soon as the singleton is built.
     */
    PBookSentenceManager() {
        getDaoSession();
    }

    private String currentUserId;
    private DaoMaster daoMaster;

    /**
     * Creates the master lazily; for user id "42" the file is picture_book_speech_42.db. If the
     * stored user differs from the one RetrofitMethods now reports, close clears the fields and
     * the recursive call opens the new user's file.
     */
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(),
                    String.format("picture_book_speech_%s.db", currentUserId), null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoMaster();
        }

        return daoMaster;
    }

    private DaoSession daoSession;


    /**
     * Uses the same user check as getDaoMaster: after a switch, close nulls the session and the
     * recursive call builds a new one from the new user's master.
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

    public void close() {

        try {
            // There is nothing to close before the first open; the fields are nulled only if the
            // database closes without throwing.
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void saveSentence(PBookSentence pBookSentence) {

        // The returned row id becomes each word's contentID before the words are written, and the
        // cast selects the int overload of setContentID. result must not be null. Because
        // PBOOK_WORD is unique on content id, start and end, saving again replaces the words at
        // the same positions.
        long rowId = getDaoSession().insertOrReplace(pBookSentence);

        for (int i = 0; i < pBookSentence.result.size(); i++) {
            pBookSentence.result.get(i).setContentID((int) rowId);
        }

        getDaoSession().getPBookWordDao().insertOrReplaceInTx(pBookSentence.result);
    }

    public PBookSentence getSentence(long id) {
        return getDaoSession().getPBookSentenceDao()
                .queryBuilder()
                .where(PBookSentenceDao.Properties.ContentID.eq(id))
                .unique();
    }

    /**
     * ids is placed as is into the IN list, e.g. "3,5" gives delete from PBOOK_WORD where
     * CONTENT_ID in(3,5). Words are deleted first, then sentences, each in its own try so that one
     * failing statement does not stop the other.
     */
    public void clearSentenceByIds(String ids) {
        final Database database = getDaoSession().getDatabase();

        try {
            database.execSQL(String.format("delete from %s where %s in(%s)",
                    PBookWordDao.TABLENAME,
                    PBookWordDao.Properties.ContentID.columnName,
                    ids));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            database.execSQL(String.format("delete from %s where %s in(%s)",
                    "PBOOK_SENTENCE",
                    PBookSentenceDao.Properties.ContentID.columnName,
                    ids));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insertLog(PBookResult pBookResult) {
        // 0 marks the row as not yet uploaded, so getUnCommitList picks it up.
        pBookResult.sync_status = 0;
        getDaoSession().getPBookResultDao().insertOrReplace(pBookResult);
    }

    public PBookResult getResultById(int book, int page) {
        return getDaoSession().getPBookResultDao().queryBuilder()
                .where(PBookResultDao.Properties.Book_id.eq(book), PBookResultDao.Properties.Page_id.eq(page))
                .unique();
    }

    public List<PBookResult> getUnCommitList() {
        // Returns only unsent rows that carry a test result.
        return getDaoSession().getPBookResultDao()
                .queryBuilder()
                .where(PBookResultDao.Properties.Sync_status.eq(0), PBookResultDao.Properties.Test_result.isNotNull())
                .list();

    }

    /**
     * Sets the status to 1 only on the given (uploaded) rows; a row logged since keeps 0.
     */
    public void updateSyncStatus(List<PBookResult> list) {
        // MessageFormat fills in only the table and column names; book, page and time are bound
        // for each row through the ? placeholders.
        String sql = MessageFormat.format("update {0} set {1}=1 where {2}=? and {3}=? and {4}=?",
                "PBOOK_RESULT", PBookResultDao.Properties.Sync_status.columnName,
                PBookResultDao.Properties.Book_id.columnName, PBookResultDao.Properties.Page_id.columnName,
                PBookResultDao.Properties.Time.columnName);
        for (PBookResult result : list) {
            getDaoSession().getDatabase().execSQL(sql, new Object[]{result.book_id, result.page_id, result.time});
        }
    }


}
