/*
 * Keeps a per-user SQLite record of which homework ids have been read, using a lazily created
 * singleton that wraps greenDAO. Both isRead and insertHid go through getDaoSession. That method
 * compares the current RetrofitMethods userId with the id the database was opened for. When they
 * differ, it closes the old database and opens one named after the new user.
 */
package com.evbedor.baby.ui.class_.entity;

import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import org.greenrobot.greendao.query.QueryBuilder;

public class OperationReadConfig {
    private static OperationReadConfig instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private String currentUserId;

    public static OperationReadConfig getInstance() {
        if (instance == null) {
            synchronized (OperationReadConfig.class) {
                if (instance == null) {
                    instance = new OperationReadConfig();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor opens the database for whichever user is logged in when the instance is
     * first requested.
     */
    private OperationReadConfig() {
        getDaoSession();
    }

    // One database per user; reopened when the logged-in user changes
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            // The file name embeds the user id; for example, user 42 gets class_work_read_42.db.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), String.format("class_work_read_%s.db", currentUserId), null);
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            daoMaster = new DaoMaster(writableDatabase);
        } else {
            // A changed user closes the old file and recurses once. After close(), daoMaster is
            // null, so the recursive call takes the first branch.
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
            // The user check is repeated here so that a session cached for the previous user is
            // dropped along with its database.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }

    /**
     * This clears both the session and the master so that the next getDaoSession reopens them. If
     * closing throws, the exception is only printed and both fields keep their old values.
     */
    public void close() {
        try {
            if (this.daoMaster != null) {
                this.daoMaster.getDatabase().close();
                this.daoSession = null;
                this.daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isRead(String hid) {
        DaoSession daoSession = getDaoSession();
        QueryBuilder<OperationRead> queryBuilder = daoSession.queryBuilder(OperationRead.class);
        // Returns true when a row holds this hid. The unique index on HID keeps that count at 0 or
        // 1.
        return queryBuilder.where(OperationReadDao.Properties.Hid.eq(hid)).count() > 0;
    }

    public void insertHid(String hid) {
        try {
            DaoSession daoSession = getDaoSession();
            // Because of insertOrReplace and the unique HID index, marking the same id twice still
            // leaves one row. Failures are only printed, so callers cannot tell whether the insert
            // happened.
            daoSession.getOperationReadDao().insertOrReplace(new OperationRead(hid));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
