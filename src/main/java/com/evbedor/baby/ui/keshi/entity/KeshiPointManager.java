/*
 * Keeps one greenDAO database per user, named "keshi_point_<userId>.db", behind a lazily created
 * singleton, and offers insert-or-replace and lookup for KeshiPoint and KeshiProgress rows. Every
 * data call goes through getDaoSession. That method, and getDaoMaster beneath it, compare the user
 * id now held by RetrofitMethods with the id the database was opened for. On a mismatch they close
 * and reopen, so data never crosses between accounts. close clears both cached objects so the next
 * call rebuilds them.
 */
package com.evbedor.baby.ui.keshi.entity;

import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

public class KeshiPointManager {

    /**
     * Created under the class lock with a second null check, so concurrent first calls build only
     * one manager.
     */
    private static KeshiPointManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * The user id the open database belongs to, compared on every session request to detect a
     * changed login.
     */
    private String currentUserId;

    public static KeshiPointManager getInstance() {
        if (instance == null) {
            synchronized (KeshiPointManager.class) {
                if (instance == null) {
                    instance = new KeshiPointManager();
                }
            }
        }
        return instance;
    }

    private KeshiPointManager() {
        // Opens the database eagerly, so the first getInstance call binds it to whichever user is
        // logged in at that moment.
        getDaoSession();
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            // For example, a user id of 42 gives the file "keshi_point_42.db".
            String daoName = String.format("keshi_point_%s.db", currentUserId);
            KeshiPointSQLiteOpenHelper helper = new KeshiPointSQLiteOpenHelper(BaseApplication.getInstance(), daoName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else {
            // The database is per user; reopen it when the user has changed
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                // Once close has cleared daoMaster, the recursive call takes the first branch and
                // opens the new user's file.
                return getDaoMaster();
            }
        }
        return daoMaster;
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else {
            // The cached session is tied to the old database, so a user change must discard it
            // too; the recursion then builds a new session through getDaoMaster.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }

    public void close() {
        try {
            if (daoMaster != null) {
                // The fields are cleared only after the database closes without error; if closing
                // throws, the catch leaves them set.
                daoMaster.getDatabase().close();
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertPoint(KeshiPoint point) {
        // Replacing depends on a uniqueness constraint in the table; for progress that is the
        // unique index on book and unit ids.
        getDaoSession().insertOrReplace(point);
    }

    public KeshiPoint getPoint(int topGuideId, int guideId) {
        // unique() returns the single matching row or null, and greenDAO throws if more than one
        // row matches.
        return getDaoSession().getKeshiPointDao().queryBuilder()
                .where(KeshiPointDao.Properties.TopGuideId.eq(topGuideId),
                        KeshiPointDao.Properties.Guide_id.eq(guideId))
                .unique();
    }

    public void insertProgress(KeshiProgress progress) {
        getDaoSession().insertOrReplace(progress);
    }

    public KeshiProgress getProgress(int bookId, int unitTopId) {
        // The unique index on (BOOK_ID, UNIT_TOP_ID) ensures at most one row matches, so unique()
        // yields that row or null.
        return getDaoSession().getKeshiProgressDao().queryBuilder()
                .where(KeshiProgressDao.Properties.BookId.eq(bookId),
                        KeshiProgressDao.Properties.UnitTopId.eq(unitTopId))
                .unique();
    }
}
