/*
 * Singleton that ties the sentence base to the "class_book_sentence_training" database and adds
 * operations on SENTENCE_RESULT rows. Results are saved, looked up by book, unit, part and hid,
 * and cleared. A sync flow reads rows whose IsSync is false, and after they are sent elsewhere,
 * updateUnSyncResult marks them by book, unit, two-unit, part and time. Every call uses the
 * inherited getDaoSession, so it targets the current user's file.
 */
package com.evbedor.baby.ui.class_.sentence;

import com.evbedor.baby.ui.book.entity.SentenceResult;
import com.evbedor.baby.ui.book.entity.SentenceResultDao;

import java.util.List;
import java.util.Locale;

public class ClassBookTrainingManager extends ClassBookSentenceBase {

    private static ClassBookTrainingManager instance;

    /**
     * The inherited constructor opens the current user's database when the single instance is
     * created.
     */
    private ClassBookTrainingManager() {}

    @Override
    protected String getDbName() {
        return "class_book_sentence_training";
    }

    /**
     * Creates the instance on the first call. The second null check inside the class lock stops a
     * thread that waited on the lock from creating another one.
     */
    public static ClassBookTrainingManager getInstance() {
        if (instance == null) {
            synchronized (ClassBookTrainingManager.class) {
                if (instance == null) {
                    instance = new ClassBookTrainingManager();
                }
            }
        }
        return instance;
    }

    public void saveResult(SentenceResult result) {
        // A row that matches an existing key or unique constraint is replaced.
        getDaoSession().insertOrReplace(result);
    }

    /**
     * 清空答案结果
     */
    public void clearResult(String hid, int bookId, int unitId, int two_unitId, int partId) {
        // Unlike clearRecord, this always filters on all five columns, so a two_unitId or partId
        // of 0 only matches rows stored with 0.
        String sql = String.format(Locale.US, "delete from %s where %s=%d and %s=%d and %s=? and %s=%d and %s=%d",
                "SENTENCE_RESULT",
                SentenceResultDao.Properties.BookId.columnName, bookId,
                SentenceResultDao.Properties.UnitId.columnName, unitId,
                SentenceResultDao.Properties.Hid.columnName,
                SentenceResultDao.Properties.Two_unit_id.columnName, two_unitId,
                SentenceResultDao.Properties.Partid.columnName, partId);
        getDaoSession().getDatabase().execSQL(sql, new Object[]{hid});
    }

    /**
     * 获取答案结果
     */
    public SentenceResult getResult(String hid, int bookId, int unitId, int partId) {
        // two_unit_id is not in the filter, so rows that differ only in it all match and unique()
        // throws. That exception, like any other, is caught and returns null, so null means either
        // no row or a failure.
        try {
            return getDaoSession().getSentenceResultDao()
                    .queryBuilder().where(SentenceResultDao.Properties.BookId.eq(bookId),
                            SentenceResultDao.Properties.UnitId.eq(unitId),
                            SentenceResultDao.Properties.Partid.eq(partId),
                            SentenceResultDao.Properties.Hid.eq(hid))
                    .build().unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取全部答案
     */
    public List<SentenceResult> getAllResult(String hid, int bookId, int unitId) {
        // No exception handling here, and it returns rows of every part and two-unit for the book,
        // unit and hid.
        return getDaoSession().getSentenceResultDao()
                .queryBuilder().where(SentenceResultDao.Properties.BookId.eq(bookId),
                        SentenceResultDao.Properties.UnitId.eq(unitId),
                        SentenceResultDao.Properties.Hid.eq(hid))
                .build().list();
    }

    /**
     * 获取未同步成绩
     */
    public List<SentenceResult> getUnSyncResult() {
        // Returns an empty list when every row is synced, and null only when the query throws.
        try {
            return getDaoSession()
                    .getSentenceResultDao()
                    .queryBuilder().where(SentenceResultDao.Properties.IsSync.eq(false))
                    .build().list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 标记同步状态
     */
    public void updateUnSyncResult(List<SentenceResult> list) {
        try {
            // Only the given (uploaded) rows get their sync flag set to 1; a row saved since keeps
            // 0.
            String sql = String.format("update %s set %s=1 where %s=? and %s=? and %s=? and %s=? and %s=?", "SENTENCE_RESULT",
                    SentenceResultDao.Properties.IsSync.columnName,
                    SentenceResultDao.Properties.BookId.columnName, SentenceResultDao.Properties.UnitId.columnName,
                    SentenceResultDao.Properties.Two_unit_id.columnName, SentenceResultDao.Properties.Partid.columnName,
                    SentenceResultDao.Properties.Time.columnName);
            // Runs one UPDATE per result, outside any transaction. If the second of three fails,
            // the first stays marked and the rest keep 0. A null list throws, and that is caught
            // the same way.
            for (SentenceResult result : list) {
                getDaoSession().getDatabase().execSQL(sql, new Object[]{result.bookId, result.unitId, result.two_unit_id, result.partid, result.time});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记已提交状态
     */
    public void updateUnCommitResult(SentenceResult result) {
        try {
            // Sets Commit to 1 for every row matching hid, book, unit, two-unit and part, whatever
            // its time, while hid is bound through the placeholder.
            String sql = String.format(Locale.CHINA, "UPDATE %s SET %s=1 WHERE %s=? AND %s='%d' AND %s='%d' and %s=%d and %s=%d",
                    "SENTENCE_RESULT",
                    SentenceResultDao.Properties.Commit.columnName,
                    SentenceResultDao.Properties.Hid.columnName,
                    SentenceResultDao.Properties.BookId.columnName, result.bookId,
                    SentenceResultDao.Properties.UnitId.columnName, result.unitId,
                    SentenceResultDao.Properties.Two_unit_id.columnName, result.two_unit_id,
                    SentenceResultDao.Properties.Partid.columnName, result.partid);
            getDaoSession().getDatabase().execSQL(sql, new Object[]{result.hid});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
