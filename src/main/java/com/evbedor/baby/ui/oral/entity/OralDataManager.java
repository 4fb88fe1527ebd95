/*
 * Owns the per-user oral practice database and all reads and writes to it. Every operation first
 * calls getDaoSession(), which opens a database named after the current user id and reopens it
 * when that id changes, so a user switch takes effect at the next call. Sentences are saved with
 * their preview or full-oral rows linked by the sentence's row id. A unit's records are deleted
 * across all four tables in one transaction. Results are saved with sync status 0, listed while
 * unsynced, and set to 1 once uploaded.
 */
package com.evbedor.baby.ui.oral.entity;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class OralDataManager {

	private static OralDataManager instance;
	private DaoMaster daoMaster;
	private DaoSession daoSession;
	/**
	 * The user id the open database was named after; each getDaoMaster and getDaoSession call
	 * compares it with the current id to detect a switch.
	 */
	private String currentUserId;

	/**
	 * The null check outside the lock skips locking once the instance exists; the second check
	 * inside the lock stops two threads that both saw null from creating two managers.
	 */
	public static OralDataManager getInstance() {
		if (instance == null) {
			synchronized (OralDataManager.class) {
				if (instance == null) {
					instance = new OralDataManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Opening the database here means the first getInstance() call already needs a current user
	 * id.
	 */
	private OralDataManager() {
		// 获取greenDao
		getDaoSession();
	}

	/**
	 * With no master open, it records the current user id and opens a writable database named
	 * "oral_speech_<id>.db", so user 42 gets oral_speech_42.db; when a master is open but the id
	 * has changed, close() nulls it and the recursive call takes the open branch for the new user.
	 */
	private DaoMaster getDaoMaster() {
		if (this.daoMaster == null) {
			currentUserId = RetrofitMethods.getInstance().userId;
			String dbName = String.format("oral_speech_%s.db", currentUserId);
			OralSQLiteOpenHelper helper = new OralSQLiteOpenHelper(BaseApplication.getInstance(), dbName, null);
			SQLiteDatabase db = helper.getWritableDatabase();
			this.daoMaster = new DaoMaster(db);
		} else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
			//用户变化，更改greenDao db
			close();
			return getDaoMaster();
		}
		return this.daoMaster;
	}

	/**
	 * After close() both daoMaster and daoSession are null, so the recursive call builds a new
	 * session on a master opened for the new user.
	 */
	protected DaoSession getDaoSession() {
		if (daoSession == null) {
			daoSession = getDaoMaster().newSession();
		} else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
			//用户变化，更改greenDao db
			close();
			return getDaoSession();
		}
		return daoSession;
	}

	/**
	 * Closing drops both references so the next getDaoSession() reopens; with no master open
	 * nothing happens, and any exception from closing is only printed.
	 */
	public void close() {
		try {
			if (daoMaster != null) {
				daoMaster.getDatabase().close();
				daoSession = null;
				daoMaster = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The sentence is written first because its returned row id must be stamped onto every preview
	 * before the previews are saved in one transaction; a null speechPreviews list throws after
	 * the sentence row is already written.
	 */
	public void saveSentencePreviews(OralSentence sentence) {
		long id = getDaoSession().insertOrReplace(sentence);
		for (int i = 0; i < sentence.speechPreviews.size(); i++) {
			sentence.speechPreviews.get(i).setSentenceId(id);
		}
		getDaoSession().getSpeechPreviewDao().insertOrReplaceInTx(sentence.speechPreviews);

	}

	/**
	 * Same order as saveSentencePreviews: the sentence row id is set on each full-oral entry
	 * before they are inserted together.
	 */
	public void saveSentenceOralAll(OralSentence sentence) {
		long id = getDaoSession().insertOrReplace(sentence);
		for (int i = 0; i < sentence.speechAllOral.size(); i++) {
			sentence.speechAllOral.get(i).setSentenceId(id);
		}
		getDaoSession().getSpeechAllOralDao().insertOrReplaceInTx(sentence.speechAllOral);

	}

	/**
	 * Refreshes only the preview score and the cached word list of the given object from its
	 * stored row and leaves every other field as it is; no matching row leaves the object
	 * unchanged, and query errors are printed, not thrown.
	 */
	public void updateSentenceScore(OralSentence sentence) {
		// 手动查询对象
		getDaoSession().getOralSentenceDao().attachEntity(sentence);
		Database database = getDaoSession().getDatabase();
		String sql = String.format("select %s,%s from %s where %s=?", OralSentenceDao.Properties.ScorePreview.columnName,
				OralSentenceDao.Properties.JiuyinCache.columnName, "ORAL_SENTENCE", OralSentenceDao.Properties.Id.columnName);
		Cursor cursor = null;
		try {
			cursor = database.rawQuery(sql, new String[]{String.valueOf(sentence.id)});
			// moveToFirst() is false when no row has this id, so the fields are not touched.
			if (cursor != null && cursor.moveToFirst()) {
				sentence.scorePreview = cursor.getInt(0);
				sentence.jiuyinCache = (new JiuyinCacheConverter()).convertToEntityProperty(cursor.getString(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Returns null when no sentence has this id.
	 */
	public OralSentence getSentence(long sentenceId) {
		return getDaoSession().getOralSentenceDao().queryBuilder().where(OralSentenceDao.Properties.Id.eq(sentenceId)).unique();
	}

	/**
	 * Child rows are deleted first because their subselect finds sentence ids through
	 * ORAL_SENTENCE, which would match nothing once the sentences were gone; an SQLException
	 * leaves the transaction unmarked, so endTransaction rolls back all four deletes and the error
	 * is only printed.
	 */
	public void clearRecord(String unitId) {

		// 构建删除语句
		String preview_delete = String.format("delete from %s where %s in(select %s from %s where %s=?)", "SPEECH_PREVIEW", SpeechPreviewDao.Properties.SentenceId.columnName,
				OralSentenceDao.Properties.Id.columnName, "ORAL_SENTENCE", OralSentenceDao.Properties.UnitId.columnName);
		String speech_delete = String.format("delete from %s where %s in(select %s from %s where %s=?)", "SPEECH_ALL_ORAL", SpeechAllOralDao.Properties.SentenceId.columnName,
				OralSentenceDao.Properties.Id.columnName, "ORAL_SENTENCE", OralSentenceDao.Properties.UnitId.columnName);
		String unit_sentence_delete = String.format("delete from %s where %s=?", "ORAL_SENTENCE", OralSentenceDao.Properties.UnitId.columnName);
		String oral_result_delete = String.format("delete from %s where %s=?", "ORAL_RESULT", OralResultDao.Properties.Unit_id.columnName);

		Database database = getDaoSession().getDatabase();
		database.beginTransaction();
		try {
			database.execSQL(preview_delete, new Object[]{unitId});
			database.execSQL(speech_delete, new Object[]{unitId});
			database.execSQL(unit_sentence_delete, new Object[]{unitId});
			database.execSQL(oral_result_delete, new Object[]{unitId});
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}

	}

	/**
	 * Same steps as clearRecord but without the SPEECH_PREVIEW delete, so preview rows survive;
	 * the argument is bound to every placeholder.
	 */
	public void clearTrainingByIds(String unitIds) {
		// 构建删除语句
		String speech_delete = String.format("delete from %s where %s in(select %s from %s where %s=?)", "SPEECH_ALL_ORAL", SpeechAllOralDao.Properties.SentenceId.columnName,
				OralSentenceDao.Properties.Id.columnName, "ORAL_SENTENCE", OralSentenceDao.Properties.UnitId.columnName);
		String unit_sentence_delete = String.format("delete from %s where %s=?", "ORAL_SENTENCE", OralSentenceDao.Properties.UnitId.columnName);
		String oral_result_delete = String.format("delete from %s where %s=?", "ORAL_RESULT", OralResultDao.Properties.Unit_id.columnName);

		Database database = getDaoSession().getDatabase();
		database.beginTransaction();
		try {
			database.execSQL(speech_delete, new Object[]{unitIds});
			database.execSQL(unit_sentence_delete, new Object[]{unitIds});
			database.execSQL(oral_result_delete, new Object[]{unitIds});
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Runs the same four deletes, in the same order and in one transaction, as clearRecord.
	 */
	public void clearSentenceByIds(String unitIds) {
		// 构建删除语句
		String preview_delete = String.format("delete from %s where %s in(select %s from %s where %s=?)", "SPEECH_PREVIEW", SpeechPreviewDao.Properties.SentenceId.columnName,
				OralSentenceDao.Properties.Id.columnName, "ORAL_SENTENCE", OralSentenceDao.Properties.UnitId.columnName);
		String speech_delete = String.format("delete from %s where %s in(select %s from %s where %s=?)", "SPEECH_ALL_ORAL", SpeechAllOralDao.Properties.SentenceId.columnName,
				OralSentenceDao.Properties.Id.columnName, "ORAL_SENTENCE", OralSentenceDao.Properties.UnitId.columnName);
		String unit_sentence_delete = String.format("delete from %s where %s=?", "ORAL_SENTENCE", OralSentenceDao.Properties.UnitId.columnName);
		String oral_result_delete = String.format("delete from %s where %s=?", "ORAL_RESULT", OralResultDao.Properties.Unit_id.columnName);

		Database database = getDaoSession().getDatabase();
		database.beginTransaction();
		try {
			database.execSQL(preview_delete, new Object[]{unitIds});
			database.execSQL(speech_delete, new Object[]{unitIds});
			database.execSQL(unit_sentence_delete, new Object[]{unitIds});
			database.execSQL(oral_result_delete, new Object[]{unitIds});
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}

	}

	/**
	 * Status 0 is set before saving so the row shows up in getUnCommitList; a stored row with the
	 * same key is replaced.
	 */
	public void insertLog(OralResult oralResult) {
		oralResult.setSync_status(0);
		getDaoSession().getOralResultDao().insertOrReplace(oralResult);
	}

	/**
	 * Returns null when no result matches both the book and the unit.
	 */
	public OralResult getResultById(int bookId, int unitId) {
		return getDaoSession().getOralResultDao().queryBuilder().where(OralResultDao.Properties.Book_id.eq(bookId), OralResultDao.Properties.Unit_id.eq(unitId)).unique();
	}

	// 获取未提交同步的数据
	public List<OralResult> getUnCommitList() {
		// Rows whose sentenceinfoes is null are left out even when unsynced.
		return getDaoSession().getOralResultDao().queryBuilder().where(OralResultDao.Properties.Sync_status.eq(0), OralResultDao.Properties.Sentenceinfoes.isNotNull()).list();
	}

	// 更改同步提交标记
	public void updateSyncStatus(List<OralResult> list) {
		// Marks only the given (uploaded) results as synced; a result saved since keeps status 0.
		String sql = MessageFormat.format("update {0} set {1}=1 where {2}=? and {3}=? and {4}=?", "ORAL_RESULT", OralResultDao.Properties.Sync_status.columnName,
				OralResultDao.Properties.Book_id.columnName, OralResultDao.Properties.Unit_id.columnName, OralResultDao.Properties.Time.columnName);
		// The three placeholders are bound per result in the order book_id, unit_id, time; each
		// update runs as its own statement.
		for (OralResult result : list) {
			getDaoSession().getDatabase().execSQL(sql, new Object[]{result.book_id, result.unit_id, result.time});
		}
	}


}
