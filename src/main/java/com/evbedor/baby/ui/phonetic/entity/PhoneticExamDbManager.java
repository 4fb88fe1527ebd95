/*
 * Keeps the current user's phonetic-symbol exam state in an SQLite file named after their id.
 * getDaoSession opens that file on first use and reopens it when RetrofitMethods reports a
 * different user. Exercise answers go into SOUND_EXAM through raw SQL, each stored as the whole
 * entity in JSON and keyed by exercise id. Finished results go through the greenDAO session as
 * PhoneticExamResult rows. Every public method goes through getDaoSession, so callers need no
 * setup call first.
 */
package com.evbedor.baby.ui.phonetic.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.phonics.entity.DaoMaster;
import com.evbedor.baby.ui.phonics.entity.DaoSession;
import com.evbedor.lib.utils.JsonFactory;

import org.greenrobot.greendao.database.Database;

import java.util.List;

/**
 * Phonetic-symbol exams of the logged-in user, in a database file of their own: the answers given
 * so far (one row per exercise id, so a left exam resumes) and the finished results waiting for
 * upload. The exercises carry no yid, so clearing an exam clears every stored answer.
 */
public class PhoneticExamDbManager {
    /**
     * This is not a greenDAO entity table, so getDaoSession creates it itself.
     */
    private static final String SOUND_EXAM_TABLE = "SOUND_EXAM";

    /**
     * Created on the first getInstance call; that single manager holds the one open database for
     * the app.
     */
    private static PhoneticExamDbManager instance = null;

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * String form of the user id that the open file belongs to; getDaoSession compares it with the
     * current id on each call.
     */
    private String currentUserId;

    private PhoneticExamDbManager() {
    }

    public static PhoneticExamDbManager getInstance() {
        if (instance == null) {
            synchronized (PhoneticExamDbManager.class) {
                if (instance == null) {
                    instance = new PhoneticExamDbManager();
                }
            }
        }
        return instance;
    }

    private synchronized DaoSession getDaoSession() {
        String userId = RetrofitMethods.getInstance().userId;
        // A change of user closes the old file before the new one opens, so one user's answers are
        // not read for another.
        if (daoSession != null && !String.valueOf(userId).equals(currentUserId)) {
            daoMaster.getDatabase().close();
            daoSession = null;
            daoMaster = null;
        }
        if (daoSession == null) {
            currentUserId = String.valueOf(userId);
            // A user id of 42 gives phonetic_exam_42.db.
            String dbName = String.format("phonetic_exam_%s.db", currentUserId);
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            // IF NOT EXISTS keeps stored answers when the file is reopened; ID holds the exercise
            // id and STATE the entity as JSON.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + SOUND_EXAM_TABLE + " (ID INTEGER PRIMARY KEY, STATE TEXT)");
            daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * Keeps the answer given to this exercise.
     */
    public void saveSyncTestEntity(SoundExamEntity entity) {
        try {
            // INSERT OR REPLACE on the primary key keeps only the latest answer per exercise; a
            // failure is printed and otherwise dropped.
            getDaoSession().getDatabase().execSQL("INSERT OR REPLACE INTO " + SOUND_EXAM_TABLE + " (ID, STATE) VALUES (?, ?)",
                    new Object[]{entity.id, JsonFactory.toJson(entity)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the kept answer (points, choice, tries, word results) into the freshly loaded
     * exercise; an exercise never answered stays as it is.
     */
    public void updateSyncTest(SoundExamEntity entity) {
        Cursor cursor = null;
        try {
            cursor = getDaoSession().getDatabase().rawQuery("SELECT STATE FROM " + SOUND_EXAM_TABLE + " WHERE ID = ?",
                    new String[]{String.valueOf(entity.id)});
            // With no row, the entity stays as loaded. A row that can't be read fails before the
            // first field is copied, and the catch leaves the entity unchanged.
            if (cursor.moveToFirst()) {
                SoundExamEntity saved = JsonFactory.fromJson(cursor.getString(0), SoundExamEntity.class);
                entity.point = saved.point;
                entity.point2 = saved.point2;
                entity.userSelect = saved.userSelect;
                entity.replyCount = saved.replyCount;
                entity.indicatorScore1 = saved.indicatorScore1;
                entity.indicatorScore2 = saved.indicatorScore2;
                entity.result = saved.result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed even when the query or the parsing fails.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * One result per yid and catid: an older one of the pair is replaced.
     */
    public void saveResult(PhoneticExamResult result) {
        Database database = getDaoSession().getDatabase();
        // The delete and the insert commit together. If the insert fails, endTransaction runs
        // without setTransactionSuccessful, so the change rolls back and the older result stays.
        // The caller is not told of the failure.
        database.beginTransaction();
        try {
            database.execSQL("DELETE FROM " + PhoneticExamResultDao.TABLENAME + " WHERE "
                            + PhoneticExamResultDao.Properties.Yid.columnName + " = ? AND "
                            + PhoneticExamResultDao.Properties.Catid.columnName + " = ?",
                    new Object[]{result.yid, result.catid});
            getDaoSession().insert(result);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * unique returns null when the pair has no result; limit(1) lets it return a single row even
     * if several match.
     */
    public PhoneticExamResult getResult(int catid, int yid) {
        return getDaoSession().queryBuilder(PhoneticExamResult.class)
                .where(PhoneticExamResultDao.Properties.Catid.eq(catid), PhoneticExamResultDao.Properties.Yid.eq(yid))
                .limit(1).unique();
    }

    /**
     * Results not yet uploaded; an upload deletes them all.
     */
    public List<PhoneticExamResult> getUnCommitResult() {
        return getDaoSession().loadAll(PhoneticExamResult.class);
    }

    public void deleteAllResult() {
        getDaoSession().deleteAll(PhoneticExamResult.class);
    }

    public void clearExam(int yid) {
        try {
            getDaoSession().getDatabase().execSQL("DELETE FROM " + SOUND_EXAM_TABLE);
        } catch (Exception e) {
            // A failure is printed, and the stored answers stay in place.
            e.printStackTrace();
        }
    }

    public void clearExam(int catid, int yid) {
        // catid plays no part here either, so both overloads do the same thing.
        clearExam(yid);
    }
}
