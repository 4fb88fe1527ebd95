/*
 * Keeps reading-training questions (TrainingEntity) and lesson results (ReadExamEntity) in a
 * greenDAO SQLite database with a separate file for each user, reached through one lazily created
 * instance. Every data method gets its session through getDaoSession, which compares
 * RetrofitMethods' current userId with the user the open file belongs to and, if they differ,
 * closes it and opens the other user's file before querying. Results are kept at one row per term,
 * unit and lesson by deleting the old row and inserting the new one inside a transaction. Errors
 * are mostly printed and swallowed, and the methods then return null or do nothing.
 */
package com.evbedor.baby.ui.book.readingtrain.entity;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.List;

import org.greenrobot.greendao.database.Database;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TrainingDbManager {
  /**
   * daoMaster and daoSession are created together, nulled together by close and rebuilt on the
   * next getDaoSession call.
   */
  private        DaoMaster daoMaster;
  private static TrainingDbManager instance;
  private        DaoSession        daoSession;
  /**
   * The userId the open database file was created for, recorded when daoMaster is built and
   * compared on each later access.
   */
  private        String            currentUserId;

  /**
   * Only the first caller creates the instance, under the class lock; the inner null check stops a
   * second thread that waited on the lock from creating another one.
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
    // Opens the database of whichever user is logged in when the instance is first requested.
    getDaoSession();
  }


  private DaoMaster getDaoMaster() {
    if (daoMaster == null) {
      // The assignment inside the call records the user while building the file name, so userId
      // "42" opens "listen_training_42.db".
      String dbName = String.format("listen_training_%s.db", (currentUserId = RetrofitMethods.getInstance()
        .userId));
      DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), dbName, null);
      SQLiteDatabase database = helper.getWritableDatabase();
      daoMaster = new DaoMaster(database);
    } else {
      // The database is per user, reopen it when the user changes
      if (! RetrofitMethods.getInstance().userId.equals(currentUserId)) {
        // After close, daoMaster is null, so the recursive call takes the first branch and opens
        // the new user's file.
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
      // The same user check is repeated here, so a session created for a previous user is not
      // handed out; after close both fields are null and the recursion builds a new master and
      // session.
      if (! RetrofitMethods.getInstance().userId.equals(currentUserId)) {
        close();
        return getDaoSession();
      }
    }
    return daoSession;
  }

  /**
   * Nulling both fields is what makes the next getDaoSession reopen the database; an exception
   * from closing is only printed.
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


  public void saveTrainingEntity(TrainingEntity entity) {
    // Overwrites any stored row with the same key instead of failing on a duplicate.
    getDaoSession().getTrainingEntityDao().insertOrReplace(entity);
  }

  public List<TrainingEntity> getAllTrainLists(ReadTrainEntity.UnitInfoBean.ChildBean unit) {
    // Rows must match the child's term, unitid and lessonid all at once, and come back in
    // ascending Id order.
    return getDaoSession().getTrainingEntityDao().queryBuilder()
      .where(TrainingEntityDao.Properties.Term.eq(unit.term), TrainingEntityDao.Properties.Unitid.eq(unit.unitid),
        TrainingEntityDao.Properties.Lessonid.eq(unit.lessonid))
      .orderAsc(TrainingEntityDao.Properties.Id)
      .list();
  }

  /**
   * Returns the same object it was given, with point, reply and replyCount copied from the stored
   * row when one matches; with no match it comes back unchanged, and on any exception the result
   * is null.
   */
  public TrainingEntity updateTrainingEntity(TrainingEntity entity) {
    try {
      TrainingEntity trainingEntity;
      // An empty hid means the question is matched without it, and limit(1) takes the first match;
      // with a hid, unique() throws when several rows match, which ends in the catch and a null
      // return.
      if (TextUtils.isEmpty(entity.hid)) {
        trainingEntity = getDaoSession().getTrainingEntityDao().queryBuilder()
          .where(TrainingEntityDao.Properties.Id.eq(entity.id),
            TrainingEntityDao.Properties.Lessonid.eq(entity.lessonid),
            TrainingEntityDao.Properties.Term.eq(entity.term))
          .limit(1)
          .unique();
      } else {
        trainingEntity = getDaoSession().getTrainingEntityDao().queryBuilder()
          .where(TrainingEntityDao.Properties.Id.eq(entity.id),
            TrainingEntityDao.Properties.Lessonid.eq(entity.lessonid),
            TrainingEntityDao.Properties.Term.eq(entity.term),
            TrainingEntityDao.Properties.Hid.eq(entity.hid))
          .unique();
      }


      if (trainingEntity != null) {
        entity.point = trainingEntity.point;
        entity.reply = trainingEntity.reply;
        entity.replyCount = trainingEntity.replyCount;
      }
      return entity;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }


  public void saveResult(ReadExamEntity trainingResult) {
    // Deleting by term, unit and lesson before inserting leaves only one result per lesson even
    // when the new row's key differs from the old one's.
    String deleteSql = String.format("delete from %s where %s=? and %s=? and %s=?",
      "READ_EXAM_ENTITY", ReadExamEntityDao.Properties.Term.columnName,
      ReadExamEntityDao.Properties.Unitid.columnName, ReadExamEntityDao.Properties.Lessonid.columnName);
    Database db = getDaoSession().getDatabase();
    db.beginTransaction();
    try {
      db.execSQL(deleteSql, new Object[]{
        trainingResult.term, trainingResult.unitid, trainingResult.lessonid});
      getDaoSession().getReadExamEntityDao().insertOrReplace(trainingResult);
      // If the delete or insert throws, the transaction ends without being marked successful, so
      // the delete is rolled back too.
      db.setTransactionSuccessful();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      db.endTransaction();
    }
  }

  public void saveResultList(List<ReadExamEntity> trainingResultList) {
    // Runs on the computation scheduler and returns at once; the caller learns nothing about
    // completion or failure.
    Observable.just(trainingResultList)
      .map(readExamEntities -> {
        Database db = getDaoSession().getDatabase();
        db.beginTransaction();
        String deleteSql = String.format("delete from %s where %s=? and %s=? and %s=?",
          "READ_EXAM_ENTITY", ReadExamEntityDao.Properties.Term.columnName,
          ReadExamEntityDao.Properties.Unitid.columnName, ReadExamEntityDao.Properties.Lessonid.columnName);
        try {
          // All entries share one transaction, so a failure rolls back the whole list; if two
          // entries name the same term, unit and lesson, the later one deletes the earlier and
          // only it remains.
          for (ReadExamEntity entity : readExamEntities) {
            db.execSQL(deleteSql, new Object[]{
              entity.term, entity.unitid, entity.lessonid});
            getDaoSession().insertOrReplace(entity);
          }
          db.setTransactionSuccessful();
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          db.endTransaction();
        }
        return null;
      })
      .subscribeOn(Schedulers.computation())
      .subscribe();
  }

  /**
   * unique() throws when more than one row matches, and that case, like any other error, returns
   * null.
   */
  public ReadExamEntity getResult(int term, int unitid, int lessonid) {
    try {
      ReadExamEntity unique = getDaoSession().getReadExamEntityDao().queryBuilder()
        .where(ReadExamEntityDao.Properties.Term.eq(term), ReadExamEntityDao.Properties.Unitid.eq(unitid),
          ReadExamEntityDao.Properties.Lessonid.eq(lessonid))
        .unique();
      return unique;
    } catch (Exception e) {
      return null;
    }
  }

  // 获取未传成功的结果
  public List<ReadExamEntity> getUnCommitResult() {
    // Returns an empty list when every result is synced and null only when the query throws.
    try {
      List<ReadExamEntity> list = getDaoSession().getReadExamEntityDao().queryBuilder()
        .where(ReadExamEntityDao.Properties.IsSync.eq(0))
        .list();
      return list;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public void clearExam(int term, int lessonid) {
    // Both deletes match on term and lesson only, so they clear that lesson in every unit.
    String deleteQuestionSql = String.format("delete from %s where %s=? and %s=?",
      "TRAINING_ENTITY", TrainingEntityDao.Properties.Term.columnName,
      TrainingEntityDao.Properties.Lessonid.columnName);

    String deleteResultSql = String.format("delete from %s where %s=? and %s=?",
      "READ_EXAM_ENTITY", ReadExamEntityDao.Properties.Term.columnName,
      ReadExamEntityDao.Properties.Lessonid.columnName);

    Database db = getDaoSession().getDatabase();
    db.beginTransaction();
    try {
      // One argument array serves both statements because each has a term placeholder followed by
      // a lesson placeholder.
      Object[] args = new Object[]{term, lessonid};
      db.execSQL(deleteQuestionSql, args);
      db.execSQL(deleteResultSql, args);
      db.setTransactionSuccessful();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      db.endTransaction();
    }
  }
}
