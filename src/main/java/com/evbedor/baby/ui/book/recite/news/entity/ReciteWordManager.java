/*
 * Keeps a process-wide manager over a SQLite database file per user, named
 * "recite_word_new_<userId>.db". Every data method goes through getDaoSession(). That method
 * compares the userId currently held by RetrofitMethods with the one the database was opened for;
 * on a mismatch it closes and reopens for the new user. The manager stores study records, recite
 * word results and part flower counts. Word results carry an isSync flag used to pick out rows not
 * yet uploaded and to mark them afterwards. Batches of parts are saved on an RxJava computation
 * thread. Most lookups catch errors and return null, 0 or -1.
 */
package com.evbedor.baby.ui.book.recite.news.entity;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.utils.LogUtil;

import org.greenrobot.greendao.query.Query;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ReciteWordManager {
    private static ReciteWordManager instance;
    private DaoSession daoSession;
    private DaoMaster daoMaster;
    private String currentUserId;

    /**
     * Creates the shared instance on first use. The null check is repeated inside the lock so that
     * two first calls entering together build only one instance.
     */
    public static ReciteWordManager getInstance() {
        if (instance == null) {
            synchronized (ReciteWordManager.class) {
                if (instance == null) {
                    instance = new ReciteWordManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the current user's database at construction.
     */
    public ReciteWordManager() {
        getDaoSession();
    }

    public String getDbName() {
        return "recite_word_new";
    }

    /**
     * For example, userId "42" gives "recite_word_new_42.db". currentUserId records which user the
     * open database belongs to.
     */
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            String dbName = String.format("%s_%s.db", getDbName(), currentUserId);

            SQLiteOpenHelper helper = new ReciteWordSQLiteOpenHelper(BaseApplication
                    .getInstance(), dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else {
            // close() sets daoMaster to null, so the recursive call takes the first branch and
            // opens the new user's file.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoMaster();
            }
        }
        return daoMaster;
    }


    /**
     * Returns the session for the current user's database, reopening it when the user has changed.
     */
    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else {

            // After close() both fields are null, so the recursive call builds a new master and
            // session for the new userId.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }

    /**
     * The session and master are dropped together, so the next getDaoSession() reopens the
     * database. Errors while closing are only printed.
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
     * Deletes the single study record whose primary key is id.
     */
    public void clearReciteRecord(Long id) {
        getDaoSession().getStudyRecordEntityDao().deleteByKey(id);
    }

    /**
     * Deletes every study record for the book and part, unlike clearReciteRecord, which removes
     * one row by id. The ints are formatted with a fixed locale, so the digits in the SQL do not
     * depend on the device locale.
     */
    public void deleteReciteRecord(int bookId, int partId) {
        getDaoSession().getDatabase().execSQL(String.format(Locale.CHINA, "delete from %s where %s=%d " +
                "and %s=%d", "STUDY_RECORD_ENTITY", StudyRecordEntityDao.Properties.BookId
                .columnName, bookId, StudyRecordEntityDao.Properties.PartId.columnName, partId));
    }

    /**
     * insertOrReplace finds StudyRecordEntityDao through the session's registration by entity
     * class.
     */
    public void saveReciteRecord(StudyRecordEntity studyRecordEntity) {
        getDaoSession().insertOrReplace(studyRecordEntity);
    }

    /**
     * Logs each matching row and returns the first one. With no match, list.get(0) throws and the
     * catch leaves the result null.
     */
    public StudyRecordEntity getReciteRecord(int bookId, int partId) {
        StudyRecordEntity studyRecordEntity = null;
        try {
            List<StudyRecordEntity> list = getDaoSession().getStudyRecordEntityDao()
                    .queryBuilder().where(StudyRecordEntityDao.Properties.BookId.eq(bookId),
                            StudyRecordEntityDao.Properties.PartId.eq(partId)).list();
            for (StudyRecordEntity entity : list) {
                LogUtil.e("studyRecordEntity == " + entity.partId + "," + entity.id);
            }
            studyRecordEntity = list.get(0);
        } catch (Exception e) {

        }
        return studyRecordEntity;
    }


    public void saveReciteWordResult(ReciteWordResult entity) {
        getDaoSession().insertOrReplace(entity);
    }

    /**
     * Same pattern as getReciteRecord: the first matching result, or null when none match or the
     * query fails.
     */
    public ReciteWordResult getReciteWordResult(int bookId, int partId) {
        ReciteWordResult reciteWordResult = null;
        try {
            List<ReciteWordResult> list = getDaoSession().getReciteWordResultDao()
                    .queryBuilder().where(ReciteWordResultDao.Properties.Bookid.eq(bookId),
                            ReciteWordResultDao.Properties.Partid.eq(partId)).list();
            LogUtil.e("list .size == " + list.size());
            for (ReciteWordResult reciteWordResult1 : list) {
                LogUtil.e("studyRecordEntity == " + reciteWordResult1.partid + "," + reciteWordResult1.unitid + ","
                        + reciteWordResult1.hid);
            }
            reciteWordResult = list.get(0);
        } catch (Exception e) {

        }
        return reciteWordResult;
    }

    /**
     * Returns unsynced results with a nonzero partid, an empty list when there are none, and null
     * if the query throws.
     */
    public List<ReciteWordResult> getUnCommitResult() {
        try {
            Query<ReciteWordResult> query = getDaoSession().getReciteWordResultDao().queryBuilder
                    ().where(ReciteWordResultDao.Properties.IsSync.eq(0), ReciteWordResultDao
                    .Properties.Partid.notEq(0)).build();
            return query.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The counterpart of getUnCommitResult: unsynced results whose partid is 0.
     */
    public List<ReciteWordResult> getUnCommitResultReview() {
        try {
            Query<ReciteWordResult> query = getDaoSession().getReciteWordResultDao().queryBuilder
                    ().where(ReciteWordResultDao.Properties.IsSync.eq(0), ReciteWordResultDao
                    .Properties.Partid.eq(0)).build();
            return query.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Marks the given (uploaded) results as synced; a result saved since keeps 0.
     */
    public void updateReciteWordUnSyncResult(List<ReciteWordResult> list) {
        try {
            // One statement is built once and run for each result with its values bound in order.
            // The updates are not in a transaction, so an exception stops the loop and leaves
            // earlier rows already marked. An empty list changes nothing.
            String sql = String.format("update %s set %s=1 where %s=0 and %s=? and %s=? and %s=? and %s=?",
                    "RECITE_WORD_RESULT", ReciteWordResultDao.Properties.IsSync
                            .columnName, ReciteWordResultDao.Properties.IsSync.columnName,
                    ReciteWordResultDao.Properties.Bookid.columnName, ReciteWordResultDao.Properties.Unitid.columnName,
                    ReciteWordResultDao.Properties.Partid.columnName, ReciteWordResultDao.Properties.Time.columnName);
            for (ReciteWordResult result : list) {
                getDaoSession().getDatabase().execSQL(sql, new Object[]{result.bookid, result.unitid, result.partid, result.time});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void savePartEntity(PartEntity partEntity) {
        getDaoSession().insertOrReplace(partEntity);
    }

    /**
     * Emits the list once and processes it on a computation thread. The subscriber, on the main
     * thread, receives a single null item and then completion, or onError if the database write
     * throws. The caller's list is changed in place. Every entry is taken to belong to the first
     * entry's bookId.
     */
    public void savePartEntities(Subscriber<Object> subscriber, List<PartEntity> partEntities) {
        Observable.just(partEntities).map(new Func1<List<PartEntity>, Object>() {
            @Override
            public Object call(List<PartEntity> partEntities) {
                if (partEntities == null || partEntities.size() == 0) {
                    return null;
                }

                int maxPartId = getMaxPartId(partEntities.get(0).bookId);

                // keep only parts newer than the ones already stored for this book
                for (int i = 0; i < partEntities.size(); i++) {
                    // Drops parts not newer than those stored. For example, with stored max 5 and
                    // incoming partIds 3, 5, 6, 7, the loop removes 3 and 5 and keeps 6 and 7. The
                    // i-- step re-checks the index after each removal shifts the list left.
                    if (partEntities.get(i).partId <= maxPartId) {
                        partEntities.remove(i);
                        i--;
                    }
                }

                if (partEntities.size() == 0) {
                    return null;
                }

                // Writes the remaining parts in one transaction, each replacing any row with the
                // same book and part.
                getDaoSession().getPartEntityDao().insertOrReplaceInTx(partEntities);

                return null;
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (subscriber);
    }

    /**
     * Takes the row with the highest partId for the book. With no rows, unique() gives null and
     * reading partId throws, so the catch returns 0.
     */
    public int getMaxPartId(int bookId) {
        try {
            PartEntity partEntity = getDaoSession().getPartEntityDao().queryBuilder().where
                    (PartEntityDao.Properties.BookId.eq(bookId)).orderDesc(PartEntityDao
                    .Properties.PartId).limit(1).unique();
            return partEntity.partId;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the stored flower count when the book and part have a row. Otherwise it counts rows
     * for the same book with a larger partId: 0 if any exist, -1 if none exist or the count fails.
     * For example, with parts 3 and 5 stored, asking for part 4 gives 0 and asking for part 6
     * gives -1.
     */
    public int getPartFlower(int bookId, int partId) {
        try {
            PartEntity partEntity = getDaoSession().getPartEntityDao().queryBuilder().where
                    (PartEntityDao.Properties.BookId.eq(bookId), PartEntityDao.Properties.PartId
                            .eq(partId)).limit(1).unique();
            return partEntity.flower;
        } catch (Exception e) {
            long c = 0;
            try {
                c = getDaoSession().getPartEntityDao().queryBuilder().where(PartEntityDao.Properties
                        .BookId.eq(bookId), PartEntityDao.Properties.PartId.gt(partId)).count();
            } catch (Exception e1) {
                e1.printStackTrace();
                return -1;
            }
            return c > 0 ? 0 : -1;
        }
    }
}
