/*
 * Stores one directory type per category id in table_dir_type and reads it back, using the db
 * inherited from BaseDbAdapter. getInstance creates the singleton once and calls refreshUserId on
 * every access.
 */
package com.evbedor.baby.db;

import android.database.Cursor;

import java.util.Locale;

public class DirTypeDb extends BaseDbAdapter {
	public static final String TABLE_DIR_TYPE = "table_dir_type";
	public static final String COL_CAT_ID = "COL_CAT_ID";
	public static final String COL_DIR_TYPE = "COL_DIR_TYPE";

	private static DirTypeDb instance;

	public static DirTypeDb getInstance() {
		if (instance == null) {
			synchronized (DirTypeDb.class) {
				if (instance == null) {
					instance = new DirTypeDb();
				}
			}
		}
		instance.refreshUserId();
		return instance;
	}

	private DirTypeDb() {
	}

	/**
	 * INSERT OR REPLACE swaps out any existing row that clashes on a unique key, so if catId is
	 * such a key, saving the same catId again updates its type.
	 */
	public void saveDirType(String catId, int dirType) {
		String sql = String.format(Locale.CHINA, "insert or REPLACE into %s (%s,%s) values(?,?) ",
				TABLE_DIR_TYPE, COL_CAT_ID, COL_DIR_TYPE);
		db.execSQL(sql, new Object[] { catId, dirType });
	}

	/**
	 * Returns the type from the first matching row, or -1 when there is no row or the query fails,
	 * so callers must treat -1 as unknown.
	 */
	public int getDirTypeByCatId(String catId) {
		int dirType;
		Cursor c = null;
		try {
			String whereClause = String.format("%s=?", COL_CAT_ID);
			c = db.query(TABLE_DIR_TYPE, new String[] { COL_DIR_TYPE },
					whereClause, new String[] { catId }, null, null, null);
			if (c != null && c.moveToFirst()) {
				dirType = c.getInt(0);
				return dirType;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return -1;
	}
}
