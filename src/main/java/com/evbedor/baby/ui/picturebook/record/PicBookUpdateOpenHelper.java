package com.evbedor.baby.ui.picturebook.record;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the per-user picture-book recording database; a newer schema replaces the tables of an older one.
 */
public class PicBookUpdateOpenHelper extends DaoMaster.OpenHelper {

    public PicBookUpdateOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
