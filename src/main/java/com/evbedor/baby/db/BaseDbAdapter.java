/*
 * Base for the per-table adapters: it caches the current user's id from UserConfig and wraps
 * insert, update and delete. Subclasses then pass only the table name, values and where clause.
 */
package com.evbedor.baby.db;

import android.content.ContentValues;

import com.evbedor.baby.constant.UserConfig;

import java.util.ArrayList;
import java.util.Locale;

/**
 * base.db里各张表的适配器基类：当前用户id和增删改的简写(都在可写库db上)。
 */
public class BaseDbAdapter extends DBHelper {
    /**
     * 当前登录用户的id(未登录为空串)，getInstance时刷新
     */
    protected String userId = "";

    protected BaseDbAdapter() {
        super();
        // Refreshing here means an instance already has an id before its first query.
        refreshUserId();
    }

    public void refreshUserId() {
        userId = UserConfig.getInstance().getUserId();
    }

    protected boolean insertData(String tableName, ContentValues values) {
        return insertData(tableName, values, db.getDB());
    }

    protected boolean insertData(String tableName, ArrayList<ContentValues> values) {
        return insertData(tableName, values, db.getDB());
    }

    protected int updateData(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(tableName, values, whereClause, whereArgs);
    }

    protected int deleteData(String tableName, String whereClause, String[] whereArgs) {
        return db.delete(tableName, whereClause, whereArgs);
    }

    public static String format(String format, Object arg0, Object arg1) {
        // Locale.US keeps %d and %f output in ASCII digits with a dot decimal separator on any
        // device.
        return String.format(Locale.US, format, arg0, arg1);
    }

    public static String format(String format, Object arg0, Object arg1, Object arg2) {
        return String.format(Locale.US, format, arg0, arg1, arg2);
    }
}
