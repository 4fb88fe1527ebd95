package com.evbedor.baby.ui.oral2.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the oral-levels database of one user and level (OralNewDaoManager); an upgrade of the
 * schema builds its tables anew.
 */
public class OralOpenHelper extends DaoMaster.OpenHelper {

    public OralOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
