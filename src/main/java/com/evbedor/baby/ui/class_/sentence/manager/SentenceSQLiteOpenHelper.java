package com.evbedor.baby.ui.class_.sentence.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.ui.book.entity.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the per-user sentence database of the book and class sentence exercises; a newer schema
 * replaces the tables of an older one.
 */
public class SentenceSQLiteOpenHelper extends DaoMaster.OpenHelper {

    public SentenceSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
