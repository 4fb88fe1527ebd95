package com.evbedor.baby.ui.book.recite.news.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the recite database of one user (ReciteWordManager); an upgrade of the schema builds its
 * tables anew.
 */
public class ReciteWordSQLiteOpenHelper extends DaoMaster.OpenHelper {

    public ReciteWordSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
