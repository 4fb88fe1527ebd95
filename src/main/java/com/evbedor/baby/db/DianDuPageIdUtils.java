/*
 * Opens a separate, prebuilt SQLite file, sdk_book_assist.db in the app's files directory, once
 * through a lazily created singleton. It looks up page and unit ids in that file's page table by
 * book id and page index. If the file cannot be opened, an assets version of 0 is stored through
 * FirstConfig, and every lookup then falls back to derived ids.
 */
package com.evbedor.baby.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.constant.FirstConfig;

import java.io.File;

public class DianDuPageIdUtils {
	private SQLiteDatabase db;
	private static DianDuPageIdUtils instance;

	public static DianDuPageIdUtils getInstance() {
		if (instance == null) {
			synchronized (DianDuPageIdUtils.class) {
				if (instance == null) {
					instance = new DianDuPageIdUtils();
				}
			}
		}
		return instance;
	}

	private DianDuPageIdUtils() {
		File filesDir = BaseApplication.getInstance().getFilesDir();
		db = null;
		try {
			db = SQLiteDatabase.openDatabase(
					filesDir.getPath() + File.separator + "sdk_book_assist.db",
					null, SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e) {
			e.printStackTrace();
			FirstConfig.getInstance().putAssetsVersion(0);
		}
	}

	/**
	 * Returns {pageId, unitId} from the first matching row. With no match, or with any error
	 * including a file that never opened, page index 7 gives {-7, -1}.
	 */
	public int[] getPageAndUnitId(int bookId, int pageIndex) {
		Cursor cursor = null;
		int[] pageAndUnitId = new int[2];
		try {
			cursor = db.rawQuery(
					"select pageId,unitId from page where bookId=? and pageIndex=?",
					new String[] { String.valueOf(bookId),
							String.valueOf(pageIndex) });
			if (cursor != null && cursor.moveToFirst()) {
				pageAndUnitId[0] = cursor.getInt(0);
				pageAndUnitId[1] = cursor.getInt(1);
				return pageAndUnitId;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// 查不到时返回负的页序号作为页 id，单元 id 为 -1
		pageAndUnitId[0] = 0 - pageIndex;
		pageAndUnitId[1] = -1;
		return pageAndUnitId;
	}
}
