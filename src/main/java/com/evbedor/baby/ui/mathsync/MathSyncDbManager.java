/*
 * Database helper for sync practice, built on MathExamDbManager with its own database named sync.
 * It deletes cached test entities, and optionally their results, by unit, level and hid. It also
 * replaces a saved result and looks one result up. Deletes run as raw SQL on the DaoSession
 * database and print any exception instead of throwing it. A non-empty hid also removes rows whose
 * hid is empty.
 */
package com.evbedor.baby.ui.mathsync;

import android.text.TextUtils;

import com.evbedor.baby.ui.math.entity.MathExamDbManager;
import com.evbedor.baby.ui.math.entity.MathTestEntityDao;
import com.evbedor.baby.ui.math.entity.MathTestResult;
import com.evbedor.baby.ui.math.entity.MathTestResultDao;

import java.util.Locale;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库管理
 **/
public class MathSyncDbManager extends MathExamDbManager {

    /**
     * Double-checked lazy creation: the lock is taken only while the instance is still null.
     */
    public static MathSyncDbManager getInstance() {
        if (instance == null) {
            synchronized (MathSyncDbManager.class) {
                if (instance == null) {
                    instance = new MathSyncDbManager();
                }
            }
        }

        return instance;
    }

    private static MathSyncDbManager instance;

    /**
     * Supplies the database name for the base class's getDbName hook.
     */
    @Override
    protected String getDbName() {
        return "sync";
    }

	/**
	 * 清除试题
	 *
	 * @param twoUnitId 小测id
	 * @param level     等级
	 */

	public void clearExam(int twoUnitId, int level , String hid) {
		String tableName = MathTestEntityDao.TABLENAME;

		String sql;
		// With an empty hid, all three placeholders are bound. So for an empty string, only rows
		// whose hid equals '' are deleted.
		if (TextUtils.isEmpty(hid)) {
			sql = String.format(Locale.CHINA, "delete from %s where %s=? and %s=? and %s=?", tableName, MathTestEntityDao.Properties.Two_unit_id.columnName, MathTestEntityDao.Properties.Level.columnName, MathTestEntityDao.Properties.Hid.columnName);
		} else {
			// With a non-empty hid, the query deletes rows for that hid and also rows with an
			// empty hid, using the literal ''. This matches how MathSyncConfig clears its
			// empty-hid keys. There are still three placeholders.
			sql = String.format(Locale.CHINA, "delete from %s where %s=? and %s=? and( %s=? or %s='')", tableName, MathTestEntityDao.Properties.Two_unit_id.columnName
					, MathTestEntityDao.Properties.Level.columnName, MathTestEntityDao.Properties.Hid.columnName, MathTestEntityDao.Properties.Hid.columnName);
		}

		Database database = getDaoSession().getDatabase();
		try {
			// Errors are only printed, so the caller cannot tell whether the delete succeeded.
			database.execSQL(sql, new Object[]{twoUnitId, level, hid});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清除试题和试题的结果
	 *
	 * @param twoUnitId twoId
	 * @param level     level
	 */

	public void clearExamResult(int twoUnitId, int level, String hid) {

		String tableName = MathTestEntityDao.TABLENAME;
		String tableName1 = MathTestResultDao.TABLENAME;
		String sql;
		String sql1;

		// The results table has no hid column here, so hid is matched against its Log_id column
		// instead.
		if (TextUtils.isEmpty(hid)) {
			sql = String.format(Locale.CHINA, "delete from %s where %s=? and %s=? and %s=?", tableName, MathTestEntityDao.Properties.Two_unit_id.columnName
					, MathTestEntityDao.Properties.Level.columnName, MathTestEntityDao.Properties.Hid.columnName);
			sql1 = String.format(Locale.CHINA, "delete from %s where %s=? and %s=? and %s=?", tableName1, MathTestResultDao.Properties.Two_unit_id.columnName
					, MathTestResultDao.Properties.Level.columnName, MathTestResultDao.Properties.Log_id.columnName);
		} else {
			sql = String.format(Locale.CHINA, "delete from %s where %s=? and %s=? and( %s=? or %s='')", tableName, MathTestEntityDao.Properties.Two_unit_id.columnName
					, MathTestEntityDao.Properties.Level.columnName, MathTestEntityDao.Properties.Hid.columnName, MathTestEntityDao.Properties.Hid.columnName);
			sql1 = String.format(Locale.CHINA, "delete from %s where %s=? and %s=? and( %s=? or %s='')", tableName1, MathTestResultDao.Properties.Two_unit_id.columnName
					, MathTestResultDao.Properties.Level.columnName, MathTestResultDao.Properties.Log_id.columnName, MathTestResultDao.Properties.Log_id.columnName);
		}



		Database database = getDaoSession().getDatabase();
		try {
			// One argument array serves both statements, since each has the same three
			// placeholders. The statements are not in a transaction, so if the second one fails,
			// the first deletion stays.
			Object[] params = new Object[]{twoUnitId, level, hid};
			database.execSQL(sql, params);
			database.execSQL(sql1, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
     * 保存练习结果
     *
     * @param result 结果
     */
    @Override
    public void saveResult(MathTestResult result) {
        // Deletes every result for this book, unit and level, whatever its log id, so at most one
        // result per triple survives the insert.
        String sql = String.format("delete from %s where %s=? and %s=? and %s=?", MathTestResultDao.TABLENAME,
                MathTestResultDao.Properties.Book_id.columnName,
                MathTestResultDao.Properties.Two_unit_id.columnName,
                MathTestResultDao.Properties.Level.columnName);

        Database database = getDaoSession().getDatabase();
        // The delete and insertOrReplace share one transaction. If either throws,
        // setTransactionSuccessful is skipped and endTransaction rolls both back.
        database.beginTransaction();
        try {
            database.execSQL(sql, new Object[]{result.book_id, result.two_unit_id, result.level});
            getDaoSession().insertOrReplace(result);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

    }


    /**
     * 获取结果
     *
     * @param bookId    课本id
     * @param twoUnitId 小测id
     * @param level     等级
     * @return 试题结果
     */
    public MathTestResult getResult(int bookId, int twoUnitId, int level, String hid) {
		// Matches book, unit, level and Log_id = hid. greenDAO's unique() returns null when
		// nothing matches. This method also returns null if the query throws, for example when
		// more than one row matches.
		try {
            return getDaoSession().getMathTestResultDao().queryBuilder().where(
                    MathTestResultDao.Properties.Book_id.eq(bookId),
                    MathTestResultDao.Properties.Two_unit_id.eq(twoUnitId),
					MathTestResultDao.Properties.Level.eq(level),
					MathTestResultDao.Properties.Log_id.eq(hid)
            ).unique();
        } catch (Exception e) {
            return null;
        }
    }

}
