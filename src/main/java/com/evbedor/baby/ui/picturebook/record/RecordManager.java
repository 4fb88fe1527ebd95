/*
 * Keeps each user's picture-book recordings in a local SQLite database, reached through greenDAO,
 * and in recording files on disk. A lazily created singleton opens a database named after the
 * current user id and reopens it when that id changes, so every operation first goes through
 * getDaoSession. Results carry a sync_status: insertLog writes 0, which the uncommitted queries
 * select, while server drafts and the update methods set 1. checkRecordDraft loads a server draft
 * when there is no local result. It converts the draft on a computation thread and calls back on
 * the main thread.
 */
package com.evbedor.baby.ui.picturebook.record;

import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.lib.utils.JsonFactory;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.greendao.database.Database;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordManager {
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private static RecordManager instance;
    /**
     * The user id the open database belongs to. Comparing it with the live id shows when the user
     * has changed.
     */
    private String currentUserId;

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null)
                    instance = new RecordManager();
            }
        }
        return instance;
    }

    private RecordManager() {
        getDaoSession();
    }

    /**
     * For userId "42" the database file is picture_book_record_42.db. If a different user has
     * logged in since, the old database is closed and the method calls itself to open the new
     * user's file.
     */
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            String db_name = String.format("picture_book_record_%s.db", currentUserId);
            PicBookUpdateOpenHelper helper = new PicBookUpdateOpenHelper(BaseApplication.getInstance(), db_name, null);
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            daoMaster = new DaoMaster(writableDatabase);
        } else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoMaster();
        }
        return daoMaster;
    }

    /**
     * Every data method calls this rather than the field, so a change of user is picked up before
     * any query runs.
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
     * Setting both fields to null makes the next getDaoSession reopen the database. Failures while
     * closing are printed and swallowed.
     */
    public void close() {
        try {
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                daoSession = null;
                daoMaster = null;
            }
        }catch (Exception e){e.printStackTrace();}
    }


    public void saveSentence(RecordPage recordPage) {
        getDaoSession().insertOrReplace(recordPage);
    }

    /**
     * A blank hid matches rows whose hid is NULL or an empty string, so both count as having no
     * hid. Returns null when no page matches.
     */
    public RecordPage getSentence(long pageId, String hid) {
        RecordPage sentence;
        if (TextUtils.isEmpty(hid)) {
            sentence =getDaoSession().getRecordPageDao().queryBuilder()
                    .where(RecordPageDao.Properties.PageId.eq(pageId))
                    .whereOr(RecordPageDao.Properties.Hid.isNull(),RecordPageDao.Properties.Hid.eq(""))
                    .unique();
        }else {
            sentence =getDaoSession().getRecordPageDao().queryBuilder()
                    .where(RecordPageDao.Properties.PageId.eq(pageId))
                    .where(RecordPageDao.Properties.Hid.eq(hid))
                    .unique();
        }
        return sentence;
    }

    /**
     * Deletes the rows and then the files on a computation thread, with no caller notified.
     */
    public void deleteSentenceByBookId(int bookId) {
        Observable.just(bookId).map(integer -> {
            deleteSql(integer);
            deleteFile(integer);
            return null;
        }).subscribeOn(Schedulers.computation()).subscribe();
    }

    /**
     * Same as above, but the subscriber is told of completion or errors on the main thread.
     */
    public void deleteSentenceByBookId(int bookId, Subscriber<Object> subscriber) {
        Observable.just(bookId).map(integer -> {
            deleteSql(integer);
            deleteFile(integer);
            return null;
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    private void deleteFile(Integer bookId) {
        String dirPath = getSentenceRecordPath(bookId);
        FileUtils.deleteFilesInfo(dirPath);
    }

    /**
     * The path is the record root, then the live user id, then the book id, each ending in a
     * slash: for root /r, user 42 and book 7 it is /r/42/7/.
     */
    public String getSentenceRecordPath(int bookId) {
        return String.format(Locale.CHINA, "%s/%s/%s/", FilePathManager.getInstance()
                .getPBookRecordPath(), RetrofitMethods.getInstance().userId, bookId);
    }

    /**
     * Clears the word, page and result rows for one book.
     */
    private void deleteSql(Integer bookId) {
        Object[] object = {bookId};
        Database database = getDaoSession().getDatabase();
        try {
            // The word rows go first because the subquery finds them through the book's
            // RECORD_PAGE rows. If the pages were deleted first, the subquery would match nothing
            // and the words would stay.
            database.execSQL(String.format("delete from %s where %s in(select %s from %s where %s=?)",
                    "RECORD_WORD", RecordWordDao.Properties.PageId.columnName,
                    RecordPageDao.Properties.PageId.columnName, "RECORD_PAGE",
                    RecordPageDao.Properties.BookId.columnName), object);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Each statement has its own try, so a failed delete does not stop the ones after it.
        try {
            database.execSQL(String.format("delete from %s where %s=?", "RECORD_PAGE",
                    RecordPageDao.Properties.BookId.columnName), object);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        try {
            database.execSQL(String.format("delete from %s where %s=?", "RECORD_RESULT", RecordResultDao
                    .Properties.Book_id.columnName), object);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The raw SQL skips the DAO caches, so detaching stops queries from returning entities
        // that were deleted.
        getDaoSession().getRecordPageDao().detachAll();
        getDaoSession().getRecordResultDao().detachAll();
    }

    /**
     * A sync_status of 0 puts this result into getUnCommitList.
     */
    public void insertLog(RecordResult result) {
        result.sync_status = 0;
        getDaoSession().getRecordResultDao().insertOrReplace(result);
    }

    /**
     * A draft from the server is stored as already synced and with an empty hid, so the blank-hid
     * lookups find it.
     */
    private void insertLogByNet(RecordResult result) {
        result.sync_status = 1;
        result.hid = "";
        getDaoSession().getRecordResultDao().insertOrReplace(result);
    }

    /**
     * If several rows match, only the first one in the list is returned. The blank-hid rule is the
     * same as in getSentence.
     */
    public RecordResult getResultById(int id, String hid) {
        List<RecordResult> results;
        if (TextUtils.isEmpty(hid)) {
            results = getDaoSession().getRecordResultDao().queryBuilder()
                    .where(RecordResultDao.Properties.Book_id.eq(id))
                    .whereOr(RecordResultDao.Properties.Hid.isNull(),RecordResultDao.Properties.Hid.eq(""))
                    .list();
        } else {
            results = getDaoSession().getRecordResultDao().queryBuilder()
                    .where(RecordResultDao.Properties.Book_id.eq(id))
                    .where(RecordResultDao.Properties.Hid.eq(hid))
                    .list();
        }
        if (results == null || results.size() == 0) {
            return null;
        }
        return results.get(0);
    }

    /**
     * Selects results with sync_status 0 and a test result, across every book and hid.
     */
    public List<RecordResult> getUnCommitList() {
        return getDaoSession().getRecordResultDao().queryBuilder()
                .where(RecordResultDao.Properties.Sync_status.eq(0), RecordResultDao.Properties.Test_result.isNotNull
                ()).list();
    }

    List<RecordResult> getUnCommitListByBookId(int bookId, String hid) {
        if (TextUtils.isEmpty(hid)) {
            return getDaoSession().getRecordResultDao().queryBuilder().where(RecordResultDao.Properties.Sync_status
                    .eq(0), RecordResultDao.Properties.Test_result.isNotNull(), RecordResultDao.Properties.Book_id.eq
                    (bookId)).whereOr(RecordResultDao.Properties.Hid.isNull(),RecordResultDao.Properties.Hid.eq("")).list();
        } else {
            return getDaoSession().getRecordResultDao().queryBuilder().where(RecordResultDao.Properties.Sync_status
                    .eq(0), RecordResultDao.Properties.Test_result.isNotNull(), RecordResultDao.Properties.Book_id.eq
                    (bookId)).where(RecordResultDao.Properties.Hid.eq(hid)).list();
        }
    }

    /**
     * Sets sync_status to 1 and stores the server record id for one book and hid. For book 5, an
     * empty hid and record 9, the statement sets the status to 1 and the record id to 9 where the
     * book id is 5 and the hid is '' or NULL.
     */
    public void updateSyncStatusById(int bookId, String hid,int recordId) {
        Database database = getDaoSession().getDatabase();
        String whereStatus="";
        if (TextUtils.isEmpty(hid)) {
            whereStatus= String.format("(%s='' or %s IS NULL)", RecordResultDao.Properties.Hid.columnName, RecordResultDao
                    .Properties.Hid.columnName);
        }else {
            // quoted and escaped literal
            whereStatus= String.format("%s=%s", RecordResultDao.Properties.Hid.columnName,
                    DatabaseUtils.sqlEscapeString(hid));
        }
        // Locale.CHINA fixes the digits that %d prints, so the numbers in the SQL text are plain
        // ASCII.
        database.execSQL(String.format(Locale.CHINA, "update %s set %s = 1, %s = %d where %s = %d and %s","RECORD_RESULT",
                RecordResultDao.Properties.Sync_status.columnName,
                RecordResultDao.Properties.Record_id.columnName, recordId,
                RecordResultDao.Properties.Book_id.columnName,
                bookId, whereStatus));
        // The rows were changed outside the DAO, so the cached entities are dropped to make later
        // reads see the new values.
        getDaoSession().getRecordResultDao().detachAll();
    }

    /**
     * Marks every row in RECORD_RESULT as synced, whatever its book or hid.
     */
    public void updateSyncStatus() {
        Database database = getDaoSession().getDatabase();
        database.execSQL(MessageFormat.format("update {0} set {1}=1", "RECORD_RESULT",
                RecordResultDao.Properties.Sync_status.columnName));
    }

    /**
     * Same filter as updateSyncStatusById, but it writes the given status and leaves record_id
     * unchanged.
     */
    public void updateSyncStatusByHidId(int bookId,String hid,int status){
        Database database = getDaoSession().getDatabase();
        String whereStatus="";
        if (TextUtils.isEmpty(hid)) {
            whereStatus= String.format("(%s='' or %s IS NULL)", RecordResultDao.Properties.Hid.columnName, RecordResultDao
                    .Properties.Hid.columnName);
        }else {
            // quoted and escaped literal
            whereStatus= String.format("%s=%s", RecordResultDao.Properties.Hid.columnName,
                    DatabaseUtils.sqlEscapeString(hid));
        }
        database.execSQL(String.format(Locale.CHINA, "update %s set %s = %d where %s = %d and %s","RECORD_RESULT",
                RecordResultDao.Properties.Sync_status.columnName,
                status,
                RecordResultDao.Properties.Book_id.columnName,
                bookId, whereStatus));
        getDaoSession().getRecordResultDao().detachAll();
    }
    public interface CheckDraft{
        void onComplete();
    }

    /**
     * When a result with a blank hid already exists for the book, the callback fires at once
     * without a network call. Otherwise the draft is fetched, and the callback fires once the
     * fetch fails, comes back empty, or has been saved.
     */
    public void checkRecordDraft(final int bookId,final CheckDraft checkDraft){
        if (getInstance().getResultById(bookId,"")!=null) {
            checkDraft.onComplete();
        }else {
            RetrofitMethods.getInstance().getBookRecordDraft(new ProgressSubscriber<CommitResult>("正在获取草稿") {
                @Override
                public void onNext(CommitResult result) {
                    if (result == null||result.test_result == null || result.test_result.size() == 0) {
                        checkDraft.onComplete();
                    } else {
                        saveDraft(result,checkDraft);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The base class handles the error first, then the caller still gets
                    // onComplete so its flow goes on.
                    super.onError(e);
                    checkDraft.onComplete();
                }
            }, bookId);
        }
    }

    /**
     * Runs on a computation thread. Whether the conversion succeeds or throws,
     * checkDraft.onComplete is called on the main thread.
     */
    private void saveDraft(CommitResult result,final CheckDraft checkDraft){
        Observable.just(result).map(result1 -> {
                for (RecordPage recordPage : result1.test_result) {
                    String mergeSentence = recordPage.getMergeSentence();
                    // A page is skipped, not saved, when it has no merged sentence or no word
                    // results.
                    if (!TextUtils.isEmpty(mergeSentence) &&
                            recordPage.result != null && recordPage.result.size() != 0) {
                        recordPage.bookId = result1.book_id;
                        for (int j = 0; j < recordPage.result.size(); j++) {
                            WordEntity wordEntity = recordPage.result.get(j);
                            Pattern pa = Pattern.compile(wordEntity.en);
                            Matcher ma = pa.matcher(mergeSentence);
                            if (ma.find()) {
                                wordEntity.start = ma.start();
                                wordEntity.end = ma.end();
                            }
                        }
                        getInstance().saveSentence(recordPage);
                    }

                }
            // The result is copied through JSON without test_result, because the pages are already
            // stored as separate rows.
            JsonObject netRecordInfo = JsonFactory.toJsonTree(result1).getAsJsonObject();
            netRecordInfo.remove("test_result");
            RecordResult recordResult = JsonFactory.fromJson(netRecordInfo, RecordResult.class);
            getInstance().insertLogByNet(recordResult);
            return null;
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                checkDraft.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                checkDraft.onComplete();
            }
        });
    }
}
