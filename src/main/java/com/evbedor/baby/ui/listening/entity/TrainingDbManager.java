/*
 * Keeps one process-wide greenDAO connection to a per-user SQLite file named
 * listen_training_new_<userId>.db, and offers calls to save, look up and delete training items and
 * results. Every call goes through getDaoSession, which compares RetrofitMethods' current userId
 * with the id the file was opened for. On a mismatch it closes the file and reopens one for the
 * new user. Results are keyed by term, unitid and lessonid, and the save methods delete any row
 * with that key before inserting, inside one transaction. saveResultList does its work later on an
 * Rx computation thread.
 */
package com.evbedor.baby.ui.listening.entity;

import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.List;

import org.greenrobot.greendao.database.Database;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TrainingDbManager {
    private static TrainingDbManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private String currentUserId;

    /**
     * Creates the instance lazily with double-checked locking. The first call also opens the
     * database through the constructor.
     */
    public static TrainingDbManager getInstance() {
        if (instance == null) {
            synchronized (TrainingDbManager.class) {
                if (instance == null) {
                    instance = new TrainingDbManager();
                }
            }
        }
        return instance;
    }


    private TrainingDbManager() {
        getDaoSession();
    }

    /**
     * 执行了getWritableDatabase（）之后才表示真正创建一个数据库
     */
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // Recorded so that later calls can detect a user switch. A null id gives the file name
            // listen_training_new_null.db, because %s prints null.
            currentUserId = RetrofitMethods.getInstance().userId;
            // greenDAO's DevOpenHelper drops and recreates all tables when the schema version
            // rises, so stored rows do not survive an upgrade.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance()
                    , String.format("listen_training_new_%s.db", currentUserId), null);
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            daoMaster = new DaoMaster(writableDatabase);
        } else {
            // close() nulls daoMaster, so the recursive call takes the first branch once and opens
            // the new user's file.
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
            // Runs the same user check as getDaoMaster. After close(), the recursive call builds a
            // session on the new user's database.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }

    public void close() {
        try {
            // Nothing happens when no master is open. Otherwise both references are dropped so the
            // next access reopens the file, and any error while closing is printed and swallowed.
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void saveTrainingEntity(TrainingEntity entity) {
        // Replaces any stored row that has the same primary key.
        getDaoSession().getTrainingEntityDao().insertOrReplace(entity);
    }

    public List<TrainingEntity> getAllTrainLists(TermChild childBean) {
        // Returns the lesson's items matched on all three ids, in ascending Id order.
        return getDaoSession().getTrainingEntityDao().queryBuilder().where(TrainingEntityDao.Properties.Term.eq
                (childBean.term), TrainingEntityDao.Properties.Unitid.eq(childBean.unitid), TrainingEntityDao.Properties
                .Lessonid.eq(childBean.lessonid))
                .orderAsc(TrainingEntityDao.Properties.Id)
                .list();
    }


    /**
     * Writes nothing to the database. It copies point, reply and replyCount from the stored
     * matching row into the given entity, and leaves the entity unchanged when no row matches or
     * the query throws.
     */
    public void updateTrainingEntity(TrainingEntity entity) {
        try {
            TrainingEntity historyEntity;
            if (TextUtils.isEmpty(entity.hid)) {
                // Without hid, the match uses id, lessonid and term, and limit(1) keeps unique()
                // from failing on several rows.
                historyEntity = getDaoSession().getTrainingEntityDao().queryBuilder()
                        .where(TrainingEntityDao.Properties.Id.eq(entity.id),
                                TrainingEntityDao.Properties.Lessonid.eq(entity.lessonid),
                                TrainingEntityDao.Properties.Term.eq(entity.term))
                        .limit(1)
                        .unique();
            } else {
                // With hid, the row must also match it. More than one match makes unique() throw,
                // and the catch below absorbs that.
                historyEntity = getDaoSession().getTrainingEntityDao().queryBuilder()
                        .where(TrainingEntityDao.Properties.Id.eq(entity.id),
                                TrainingEntityDao.Properties.Lessonid.eq(entity.lessonid),
                                TrainingEntityDao.Properties.Term.eq(entity.term),
                                TrainingEntityDao.Properties.Hid.eq(entity.hid))
                        .unique();
            }
            if (historyEntity != null) {
                entity.point = historyEntity.point;
                entity.reply = historyEntity.reply;
                entity.replyCount = historyEntity.replyCount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveResult(final TrainingResult trainingResult) {
        // The table name is written out literally, so it must match the table that
        // TrainingResultDao uses.
        String sql = String.format("delete from %s where %s=? and %s=? and %s=?", "TRAINING_RESULT",
                TrainingResultDao.Properties.Term.columnName,
                TrainingResultDao.Properties.Unitid.columnName,
                TrainingResultDao.Properties.Lessonid.columnName);
        Database database = getDaoSession().getDatabase();
        database.beginTransaction();

        try {

            // Deleting by key first keeps at most one result per lesson, even when the new row has
            // a different primary key.
            database.execSQL(sql, new Object[]{trainingResult.term, trainingResult.unitid, trainingResult.lessonid});

            getDaoSession().getTrainingResultDao().insertOrReplace(trainingResult);
            // If the delete or the insert throws, this line is skipped and endTransaction rolls
            // both back, so the old row stays.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }


    public void saveResultList(List<TrainingResult> syncTestResult) {
        // Fire-and-forget: the method returns before any write happens, and the caller is never
        // told of a failure.
        Observable.just(syncTestResult)
                .map(new Func1<List<TrainingResult>, Object>() {
                    @Override
                    public Object call(List<TrainingResult> list) {
                        Database database = getDaoSession().getDatabase();
                        database.beginTransaction();
                        String sql = String.format("delete from %s where %s=? and %s=? and %s=?", "TRAINING_RESULT",
                                TrainingResultDao.Properties.Term.columnName,
                                TrainingResultDao.Properties.Unitid.columnName,
                                TrainingResultDao.Properties.Lessonid.columnName);
                        // The whole list shares one transaction, so one failing item rolls back
                        // every item.
                        try {
                            for (TrainingResult trainingResult : list) {
                                database.execSQL(sql, new Object[]{trainingResult.term, trainingResult.unitid, trainingResult.lessonid});
                                // Goes through the session, which finds TrainingResultDao by the
                                // class registered in DaoSession.
                                getDaoSession().insertOrReplace(trainingResult);
                            }
                            database.setTransactionSuccessful();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            database.endTransaction();
                        }
                        return null;
                    }

                }).subscribeOn(Schedulers.computation())
                .subscribe();
    }


    public TrainingResult getResult(int term, int unitid, int lessonid) {
        try {
            // unique() yields null when no row matches. Several matching rows make it throw, and
            // this method then also returns null.
            return getDaoSession().getTrainingResultDao().queryBuilder().where(TrainingResultDao.Properties.Term.eq
                    (term), TrainingResultDao.Properties.Unitid.eq(unitid), TrainingResultDao.Properties.Lessonid.eq
                    (lessonid)).unique();
        } catch (Exception e) {
            return null;
        }

    }


    public List<TrainingResult> getUnCommitResult() {
        try {
            // Returns the rows whose IsSync column is 0. Null signals a failed query, while an
            // empty list means there are no such rows.
            return getDaoSession().getTrainingResultDao().queryBuilder().where(TrainingResultDao.Properties.IsSync.eq
                    (0)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    public void clearExam(int term, int lessonid) {
        // Matches on term and lessonid only, so the rows of every unitid with that lesson id are
        // cleared.
        String sql1 = String.format("delete from %s where %s=? and %s=?", "TRAINING_ENTITY",
                TrainingEntityDao.Properties.Term.columnName,
                TrainingEntityDao.Properties.Lessonid.columnName);
        String sql = String.format("delete from %s where %s=? and %s=?", "TRAINING_RESULT",
                TrainingResultDao.Properties.Term.columnName,
                TrainingResultDao.Properties.Lessonid.columnName);
        Database database = getDaoSession().getDatabase();
        database.beginTransaction();
        try {
            database.execSQL(sql1, new Object[]{term, lessonid});
            database.execSQL(sql, new Object[]{term, lessonid});
            // Both deletes commit together, or neither does if either one throws.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }
}
