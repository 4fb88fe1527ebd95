/*
 * Gives one shared greenDAO session over a database file per user, and stores phonics answers and
 * exam results in it. Each session access compares the current user id from RetrofitMethods with
 * the id the file was opened for; on a mismatch it closes the database and reopens it for the new
 * user. The other methods work through that check, so callers never pass a user id.
 */
package com.evbedor.baby.ui.phonics.entity;

import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.phonetic.entity.PhoneticExamResult;
import com.evbedor.baby.ui.phonetic.entity.PhoneticExamResultDao;

import org.greenrobot.greendao.database.Database;

public class PhonicsDbManager {
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private String currentUserId;

    private static PhonicsDbManager instance = null;

    private PhonicsDbManager() {
        // Opens the current user's database as soon as the singleton is created.
        getDaoSession();
    }

    public static PhonicsDbManager getInstance() {
        // Created lazily on first use; the lock prevents two threads from both constructing it.
        if (instance == null) {
            synchronized (PhonicsDbManager.class) {
                if (instance == null) {
                    instance = new PhonicsDbManager();
                }
            }
        }
        return instance;
    }

    protected String getDbName() {
        return "common";
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            // With user id "42" the file name is "commonphonics_exam_42.db".
            String dbName = String.format(getDbName() + "phonics_exam_%s.db", currentUserId);
            // In greenDAO, DevOpenHelper drops and recreates all tables when the schema version
            // changes.
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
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

    public void saveSyncTestEntity(PhonicsEntity syncTest) {
        // Inserts the entity, or replaces the stored row with the same primary key.
        getDaoSession().insertOrReplace(syncTest);
    }

    public void updateSyncTest(PhonicsEntity entity) {
        try {
            // Finds the stored row with the same id and nid and copies its score, replies and
            // results into the caller's object. With no match the object is left unchanged, and
            // any query error is printed and ignored.
            PhonicsEntity syncTest = getDaoSession().getPhonicsEntityDao().queryBuilder()
                    .where(PhonicsEntityDao.Properties.Id.eq(entity.id), PhonicsEntityDao.Properties.Nid.eq(entity.nid))
                    .limit(1).unique();
            if (syncTest != null) {
                entity.point = syncTest.point;
                entity.reply = syncTest.reply;
                entity.result = syncTest.result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void saveResult(PhoneticExamResult phoneticExamResult) {
        // Deletes earlier results with the same yid and catid before inserting, so each pair keeps
        // one row.
        String str = "delete from %s where %s=? and %s=? ";
        String sql = String.format(str, "PHONETIC_EXAM_RESULT", PhoneticExamResultDao.Properties.Yid.columnName, PhoneticExamResultDao.Properties.Catid.columnName);
        Database database = getDaoSession().getDatabase();
        // If the delete or insert throws, the transaction is never marked successful and
        // endTransaction rolls both back.
        database.beginTransaction();
        try {
            database.execSQL(sql, new Object[]{phoneticExamResult.yid, phoneticExamResult.catid});
            getDaoSession().insertOrReplace(phoneticExamResult);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

    }

    public void clearExam(String nid) {
        String str = "delete from %s where %s=?";
        // Removes every stored answer for the lesson in one statement; no transaction is used.
        String sql = String.format(str, "PHONICS_ENTITY", PhonicsEntityDao.Properties.Nid.columnName);
        Database database = getDaoSession().getDatabase();
        try {
            database.execSQL(sql, new Object[]{nid});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
