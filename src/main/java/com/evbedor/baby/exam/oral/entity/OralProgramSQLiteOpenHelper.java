package com.evbedor.baby.exam.oral.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the per-user oral program database; a newer schema replaces the tables of an older one.
 */
public class OralProgramSQLiteOpenHelper extends DaoMaster.OpenHelper {

    public OralProgramSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
