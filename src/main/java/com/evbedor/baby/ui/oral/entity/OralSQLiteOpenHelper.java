package com.evbedor.baby.ui.oral.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the follow-reading database of one user (OralDataManager); an upgrade of the schema builds
 * its tables anew.
 */
public class OralSQLiteOpenHelper extends DaoMaster.OpenHelper {

    public OralSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
