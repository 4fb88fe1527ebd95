package com.evbedor.baby.ui.book.bookSyncTest.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the per-user sync test database; a newer schema replaces the tables of an older one.
 */
public class SyncTestSQLiteOpenHelper extends DaoMaster.OpenHelper {

    public SyncTestSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
