/*
 * Owns the app's SQLite file "base.db": DBHelper opens it through the nested SQLiteOpenHelper
 * subclass and gives callers a MySQLiteDatabase wrapper whose synchronized methods reopen the
 * connection before each query, insert, update, delete or statement. Schema creation and upgrades
 * live in DatabaseHelper. onCreate runs the full set of create scripts, and onUpgrade applies each
 * numbered step above the stored version in ascending order. Any upgrade failure, and any
 * downgrade, drops every table and rebuilds from scratch, discarding stored data. The static lock
 * serializes the close-and-reopen in open() across instances, while the wrapper's own monitor
 * serializes use of one connection.
 */
package com.evbedor.baby.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evbedor.baby.BaseApplication;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 实际实现数据库操作的类
 * 
 */
public class DBHelper {
	/**
	 * Static, so it is shared by every DBHelper instance, and concurrent open() calls close and
	 * replace connections one at a time.
	 */
	private static final byte[] mLocker = new byte[0];
	private DatabaseHelper dbHelper;
	protected MySQLiteDatabase db = null;
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file: a higher value runs
	 * onUpgrade, a lower one runs onDowngrade, and an equal one runs neither.
	 */
	private static final int DATABASE_VERSION = 24;// 每次更改数据库的内容后，必须递增该值。
	private static final String DATABASE_NAME = "base.db";

	public static final String COL_USER_ID = "col_user_id";

	/**
	 * Builds the wrapper and opens the writable connection right away, so a new instance is usable
	 * as soon as it returns; this needs BaseApplication.getInstance() to be available already.
	 */
	DBHelper() {
		if (db == null) {
			db = new MySQLiteDatabase();
		}
		if (!db.isOpen()) {
			// 自己操作数据库类
			open();
		}
	}

	/**
	 * 打开可写数据库；失败时等待 1.5 秒后重试一次，重试仍失败只打印异常。
	 */
	public void open() throws SQLException {
		// A fresh helper replaces the previous one on every call, and checkDBIsOpen later reopens
		// through whichever helper is current.
		dbHelper = new DatabaseHelper(BaseApplication.getInstance());// 具体实现数据库的类

		synchronized (mLocker) {
			try {
				// The previous connection is closed before its replacement is set, so the wrapper
				// never keeps two open.
				if (db != null && db.isOpen()) {
					db.close();
				}
				if (db != null) {
					// 内指数据库操作
					db.setDB(dbHelper.getWritableDatabase());
				}
			} catch (Exception e) {
				try {
					// Sleeps while still holding mLocker, so other open() calls wait as well; if
					// the second try also fails, no new connection is set, and later wrapper calls
					// try to reopen on their own.
					Thread.sleep(1500);
					if (db != null && db.isOpen()) {
						db.close();
					}
					if (db != null) {
						db.setDB(dbHelper.getWritableDatabase());
					}
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
	}

	/**
	 * 单条插入
	 */
	protected boolean insertData(String tableName, ContentValues values,
			SQLiteDatabase db) {
        // Wraps the single row in a list so both overloads share one loop; the caller's
        // ContentValues is cleared afterwards and cannot be reused for another insert.
        try {
            ArrayList<ContentValues> columnUpdateVals = new ArrayList<>();
            columnUpdateVals.add(values);
            return insertData(tableName, columnUpdateVals, db);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

	/**
	 * 批量插入
	 */
	protected boolean insertData(String tableName,
			ArrayList<ContentValues> columnUpdateVals, SQLiteDatabase db) {
		try {
			// No transaction is started here, so if a later row throws, the earlier rows stay
			// stored and false is returned. The row id that insert returns (-1 for a failed row)
			// is not read, so true means every call returned, not that every row was written.
			for (ContentValues item : columnUpdateVals) {
				db.insert(tableName, null, item);
				// Empties each of the caller's ContentValues objects; the list itself keeps its
				// entries.
				item.clear();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Formats numbers with Latin digits whatever the device's language, as SQL needs them.
	 */
	public String format(String format, Object... args) {
		return String.format(Locale.US, format, args);
	}

	/**
	 * SQLite database with method
	 * 
	 */
	public class MySQLiteDatabase {
		private SQLiteDatabase myDb = null;

		/**
		 * Reopens through the current DatabaseHelper only when there is no connection or it was
		 * closed. A failed reopen is only printed and leaves myDb as it was, so the call that
		 * follows can still throw.
		 */
		public synchronized void checkDBIsOpen() {
			try {
				if (myDb == null || !myDb.isOpen()) {
					myDb = dbHelper.getWritableDatabase();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public synchronized void execSQL(String sql) throws SQLException {
			// 避免db close空指针
			checkDBIsOpen();
			myDb.execSQL(sql);
		}

		public synchronized Cursor rawQuery(String sql, String[] selectionArgs) {
			// 避免db close空指针
			checkDBIsOpen();
			return myDb.rawQuery(sql, selectionArgs);
		}

		public synchronized void execSQL(String sql, Object[] bindArgs)
				throws SQLException {
			// 避免db close空指针
			checkDBIsOpen();
			myDb.execSQL(sql, bindArgs);
		}

		/**
		 * False before the first setDB and after close(); the constructor and open() use it to
		 * decide whether to close or reopen.
		 */
		public synchronized boolean isOpen() {
			return myDb != null && myDb.isOpen();
		}

		public synchronized void close() {
			myDb.close();
		}

		/**
		 * Used by open() to put in the connection it has just opened; the new value is not
		 * checked.
		 */
		public synchronized void setDB(SQLiteDatabase mdb) {
			myDb = mdb;
		}

		/**
		 * Returns the raw connection without the reopen check, so the result can be null or
		 * closed.
		 */
		public synchronized SQLiteDatabase getDB() {
			return myDb;
		}

		public synchronized Cursor query(String table, String[] columns,
				String selection, String[] selectionArgs, String groupBy,
				String having, String orderBy) {
			// 避免db close空指针
			checkDBIsOpen();
			return myDb.query(table, columns, selection, selectionArgs,
					groupBy, having, orderBy);
		}

		public synchronized Cursor query(String table, String[] columns,
				String selection, String[] selectionArgs, String groupBy,
				String having, String orderBy, String limit) {
			// 避免db close空指针
			checkDBIsOpen();
			return myDb.query(table, columns, selection, selectionArgs,
					groupBy, having, orderBy, limit);
		}

		public synchronized Cursor query(boolean distinct, String table,
				String[] columns, String selection, String[] selectionArgs,
				String groupBy, String having, String orderBy, String limit) {
			// 避免db close空指针
			checkDBIsOpen();
			return myDb.query(distinct, table, columns, selection,
					selectionArgs, groupBy, having, orderBy, limit);
		}

		public synchronized int update(String table, ContentValues values,
				String whereClause, String[] whereArgs) {
			// 避免db close空指针
			checkDBIsOpen();
			return myDb.update(table, values, whereClause, whereArgs);
		}

		/**
		 * Returns the new row id, or -1 when SQLiteDatabase.insert reports that the row failed.
		 */
		public synchronized long insert(String table, String nullColumnHack,
				ContentValues values) {
			// 避免db close空指针
			checkDBIsOpen();
			return myDb.insert(table, nullColumnHack, values);
		}

		public synchronized int delete(String table, String whereClause,
				String[] whereArgs) {
			// 避免db close空指针
			checkDBIsOpen();
			return myDb.delete(table, whereClause, whereArgs);
		}

	}

	/**
	 * Only open() creates it, passing the application context. The file name and DATABASE_VERSION
	 * decide which of onCreate, onUpgrade or onDowngrade runs on the first getWritableDatabase().
	 */
	private class DatabaseHelper extends SQLiteOpenHelper {
		Context thisContext;

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			this.thisContext = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			initDB(db);
		}

		/**
		 * Used after an upgrade failure or a downgrade: every table is dropped and the current
		 * schema is rebuilt, so all stored rows are lost, and a failure during the rebuild is only
		 * printed.
		 */
		private void reInitDb(SQLiteDatabase db) {
			try {
				clearDB(db);
				initDB(db);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Builds the current schema for a new file. The numbered alter steps are not run here, so
		 * a new install gets only what the CreateSQL scripts define, while upgraded installs also
		 * get the added columns.
		 */
		private void initDB(SQLiteDatabase db) {
			/**
			 * 数据库初始化
			 */
			db.execSQL(CreateSQL.getBookDownloadDb());
			db.execSQL(CreateSQL.getNewWordDbSql());
			db.execSQL(CreateSQL.getWordCategoryDb());
			db.execSQL(CreateSQL.getSearchHistoryWordSql());
			createNewTab2(db);
			createNewTab4(db);
			createNewTab7(db);
			createNewTab8(db);
			createNewTab10(db);
			createNewTab13(db);
			createNewTab21(db);
		}

		private void createNewTab2(SQLiteDatabase db) {
			db.execSQL(CreateSQL.getPBookDownloadDb());
			db.execSQL(CreateSQL.getPBookCatDb());
			db.execSQL(CreateSQL.getProgramDownloadInfoSQL());
			db.execSQL(CreateSQL.getMp3CategoryInfoSql());

		}

		/**
		 * Through the default, every row already in the table gets 1 in the new column.
		 */
		private void alterTable3(SQLiteDatabase db) {
			// TABLE_DOWNLOAD_BOOK
			String sql = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER DEFAULT 1", "table_download_book", "col_book_version");
			db.execSQL(sql);

		}

		private void createNewTab4(SQLiteDatabase db) {
			db.execSQL(CreateSQL.getUserShareDb());

		}

		private void alterTable6(SQLiteDatabase db) {
			// The unique index fails to build if the table already holds two rows with the same
			// word and user id; in onUpgrade that exception sends the whole database through
			// reInitDb.
			String createWordSql = "CREATE UNIQUE INDEX word_user on %s(%s, %s);";
			db.execSQL(String.format(createWordSql, "T_NEW_WORD", "col_word_content", COL_USER_ID));

		}

		private void alterTable5(SQLiteDatabase db) {
			db.execSQL(String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER", "table_download_p_book", "col_version"));

		}

		private void alterTable4(SQLiteDatabase db) {
			String alterSql = "ALTER TABLE %s ADD COLUMN '%s' TEXT";
			db.execSQL(String.format(alterSql, "table_download_book", "col_book_shortname"));

		}

		private void createNewTab7(SQLiteDatabase db) {
			db.execSQL(CreateSQL.getRecordPraise());
			db.execSQL(CreateSQL.getPicStudyHistoryDb());
		}

		private void createNewTab8(SQLiteDatabase db) {
			db.execSQL(CreateSQL.getNewWordBookDbSql());

		}

		/**
		 * The four statements run one after another; if a later one fails, onUpgrade's catch
		 * rebuilds the database.
		 */
		private void alterTable9(SQLiteDatabase db) {
			String sql;
			sql = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER DEFAULT 0", "table_download_book", "col_book_sdk_type");
			db.execSQL(sql);

			sql = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER DEFAULT 0", "table_download_book", "col_book_price");
			db.execSQL(sql);

			sql = String.format("ALTER TABLE %s ADD COLUMN '%s' TEXT", "table_download_book", "col_book_sdk_id");
			db.execSQL(sql);

			sql = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER DEFAULT 1", "table_download_book", "col_book_is_dian_du");
			db.execSQL(sql);

		}

		private void createNewTab10(SQLiteDatabase db) {
			db.execSQL(CreateSQL.getUserReadTryDb());

		}

		private void alterTable11(SQLiteDatabase db) {
			String sql = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER DEFAULT 0", "table_download_book", "col_book_is_oral");
			db.execSQL(sql);
		}

		private void alterTable12(SQLiteDatabase db) {
			String sql = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER DEFAULT 0", "table_download_book", "col_sdk_status");
			db.execSQL(sql);
		}

		private void createNewTab13(SQLiteDatabase db) {
			db.execSQL(CreateSQL.getReadHistory());
			db.execSQL(CreateSQL.getDirTypeDb());
			db.execSQL(CreateSQL.getCategoryCacheDb());
		}

		private void alterTable13(SQLiteDatabase db) {
			String sql = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER DEFAULT 0", "table_download_book", "col_book_class_id");
			db.execSQL(sql);
			sql = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER DEFAULT 0", "table_download_book", "col_book_level");
			db.execSQL(sql);
		}

		private void alterTable14(SQLiteDatabase db) {
			String sql = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER DEFAULT 0", "table_download_program_cat", "examType");
			db.execSQL(sql);
		}

		private void alterTable15(SQLiteDatabase db) {
			String sql = String.format("ALTER TABLE %s ADD COLUMN '%s' TEXT", "table_download_book", "col_book_sdk_new_id");
			db.execSQL(sql);
		}

		private void alterTable16(SQLiteDatabase db) {
			String sql = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER", "table_download_book", "col_book_is_peiyin");
			db.execSQL(sql);
		}

		private void alterTable17(SQLiteDatabase db) {
			String sql = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER", "table_download_book", "col_book_is_exam");
			db.execSQL(sql);
		}

		private void alterTable18(SQLiteDatabase db) {
			String sql = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER", "table_download_book", "col_book_is_bjz");
			db.execSQL(sql);
		}

		private void alterTable19(SQLiteDatabase db) {
			String sqlPlayCost = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER DEFAULT 0", "table_download_program_cat", "playCost");
			String sqlPrice = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER DEFAULT 0", "table_download_program_cat", "price");
			String sqlCatListCount = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER DEFAULT 0", "table_download_program_cat", "catListCount");
			String sqlIsFinish = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER DEFAULT 0", "table_download_program_cat", "isFinish");
			db.execSQL(sqlPlayCost);
			db.execSQL(sqlPrice);
			db.execSQL(sqlCatListCount);
			db.execSQL(sqlIsFinish);
		}

		private void alterTable20(SQLiteDatabase db) {
			String sql;
			sql = String.format("ALTER TABLE %s ADD COLUMN '%s' TEXT", "table_download_book", "COL_BOOK_COURSE_SHORT_NAME");
			db.execSQL(sql);
		}

		private void createNewTab21(SQLiteDatabase db) {
			db.execSQL(CreateSQL.getBookWordDb());
		}

		private void alterTable22(SQLiteDatabase db) {
			String sql = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER", "table_download_book", "col_book_is_bdc");
			db.execSQL(sql);
		}

		private void alterTable23(SQLiteDatabase db) {
			String sql = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER DEFAULT 0", "table_download_program_cat", "subject");
			db.execSQL(sql);
		}

		/**
		 * SQLite matches column names case-insensitively, so queries may refer to col_book_TERM in
		 * any casing.
		 */
		private void alterTable24(SQLiteDatabase db) {
			String sql = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER", "table_download_book", "col_book_TERM");
			String sqlNewTing = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER", "table_download_book", "col_book_is_new_ting");
			String sqlOldTing = String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER", "table_download_book", "col_book_is_old_ting");
			db.execSQL(sql);
			db.execSQL(sqlNewTing);
			db.execSQL(sqlOldTing);
		}

		@Override
		public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Any move to a lower version discards all data and rebuilds the current schema.
			reInitDb(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			try {
				// Each check compares against the stored version, so every step above it runs once
				// and in order. For example, a file at version 21 runs alterTable22, alterTable23
				// and alterTable24 and nothing else. A new schema change needs a new step, a
				// matching check here and a higher DATABASE_VERSION.
				if (newVersion > oldVersion) {
					if (oldVersion < 2) {
						createNewTab2(db);
					}
					if (oldVersion < 3) {
						alterTable3(db);
					}
					if (oldVersion < 4) {
						// Version 4 and version 13 each pair a table creation with an alter step;
						// the create runs first.
						createNewTab4(db);
						alterTable4(db);
					}
					if (oldVersion < 5) {
						alterTable5(db);
					}
					if (oldVersion < 6) {
						alterTable6(db);
					}
					if (oldVersion < 7) {
						createNewTab7(db);
					}
					if (oldVersion < 8) {
						createNewTab8(db);
					}
					if (oldVersion < 9) {
						alterTable9(db);
					}
					if (oldVersion < 10) {
						createNewTab10(db);
					}
					if (oldVersion < 11) {
						alterTable11(db);
					}
					if (oldVersion < 12) {
						alterTable12(db);
					}
					if (oldVersion < 13) {
						createNewTab13(db);
						alterTable13(db);
					}
					if (oldVersion < 14) {
						alterTable14(db);
					}
					if (oldVersion < 15) {
						alterTable15(db);
					}
					if (oldVersion < 16) {
						alterTable16(db);
					}
					if (oldVersion < 17) {
						alterTable17(db);
					}
					if (oldVersion < 18) {
						alterTable18(db);
					}
					if (oldVersion < 19) {
						alterTable19(db);
					}
					if (oldVersion < 20) {
						alterTable20(db);
					}
					if (oldVersion < 21) {
						createNewTab21(db);
					}
					if (oldVersion < 22) {
						alterTable22(db);
					}
					if (oldVersion < 23) {
						alterTable23(db);
					}
					if (oldVersion < 24) {
						alterTable24(db);
					}
				} else if (oldVersion > newVersion) {
					reInitDb(db);
				}
			} catch (Exception e) {
				// A failing step, such as adding a column that already exists, sends the database
				// through reInitDb, which discards all its data.
				reInitDb(db);
			}
		}

		private void alterTable25(SQLiteDatabase db) {
		}

		/**
		 * Lists table names from sqlite_master and drops each one. A table that fails to drop is
		 * printed and skipped, and the cursor is closed in finally.
		 */
		private void clearDB(SQLiteDatabase db) {
			Cursor c = null;
			String sql = "SELECT name FROM sqlite_master WHERE type='table'";
			try {
				c = db.rawQuery(sql, null);
				if (c != null && c.moveToFirst()) {
					do {
						try {
							String dropTableSql = String.format(
									"DROP TABLE IF EXISTS %s", c.getString(0));
							db.execSQL(dropTableSql);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} while (c.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (c != null) {
					c.close();
				}
			}
		}
	}
}
