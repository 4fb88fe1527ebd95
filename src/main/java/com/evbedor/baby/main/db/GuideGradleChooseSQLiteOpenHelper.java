package com.evbedor.baby.main.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.main.entity.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the database of the grade guide record (GuideChooseManager); an upgrade of the schema
 * builds its tables anew.
 */
public class GuideGradleChooseSQLiteOpenHelper extends DaoMaster.OpenHelper {

    public GuideGradleChooseSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
