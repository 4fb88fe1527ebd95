package com.evbedor.baby.ui.class_.dubbing.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.ui.dubbing.entity.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the per-user dubbing database; a newer schema replaces the tables of an older one.
 */
public class DubbingSQLiteOpenHelper extends DaoMaster.OpenHelper {

    public DubbingSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
