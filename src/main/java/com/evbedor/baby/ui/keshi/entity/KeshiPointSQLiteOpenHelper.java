package com.evbedor.baby.ui.keshi.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the per-user unit-lesson database (scores and progress); a newer schema replaces the
 * tables of an older one.
 */
public class KeshiPointSQLiteOpenHelper extends DaoMaster.OpenHelper {

    public KeshiPointSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
