/*
 * Stores class-mode recite-word progress and results through the ReciteWordManager base under its
 * own database name, each keyed by book id, hid and part id. Reads use the DAO query builder and
 * turn any exception into null. Deletes and the sync-status update instead run raw SQL with bound
 * arguments. Results whose IsSync is 0 are what getUnCommitResult returns for upload, and
 * updateResultStatus changes that flag for one key.
 */
package com.evbedor.baby.ui.class_.word;

import com.evbedor.baby.ui.book.recite.news.entity.ReciteWordManager;
import com.evbedor.baby.ui.book.recite.news.entity.ReciteWordResult;
import com.evbedor.baby.ui.book.recite.news.entity.ReciteWordResultDao;
import com.evbedor.baby.ui.book.recite.news.entity.StudyRecordEntity;
import com.evbedor.baby.ui.book.recite.news.entity.StudyRecordEntityDao;

import java.util.List;
import java.util.Locale;

public class ClassReciteWordManager extends ReciteWordManager {
    private static ClassReciteWordManager instance;

    /**
     * Lazily creates the single shared instance; the second null check inside the class lock keeps
     * two threads from both constructing it.
     */
    public static ClassReciteWordManager getInstance() {
        if (instance == null) {
            synchronized (ClassReciteWordManager.class) {
                if (instance == null) {
                    instance = new ClassReciteWordManager();
                }
            }
        }
        return instance;
    }

    /**
     * Overrides the base manager's database name with this class-specific one.
     */
    @Override
    public String getDbName() {
        return "class_recite_word_new";
    }

    /**
     * limit(1) keeps unique() to at most one row; a missing row and a failed query both yield
     * null, so callers cannot tell them apart.
     */
    public StudyRecordEntity getReciteRecord(int bookId, String hid, int partId) {
        try {
            return getDaoSession().getStudyRecordEntityDao().queryBuilder()
                    .where(StudyRecordEntityDao.Properties.BookId.eq(bookId),
                            StudyRecordEntityDao.Properties.Hid.eq(hid),
                            StudyRecordEntityDao.Properties.PartId.eq(partId))
                    .limit(1).unique();
        } catch (Exception e) {
            return null;
        }
    }

    public void deleteReciteRecord(int bookId, String hid, int partId) {
        // Table and column names come from the DAO properties and are formatted into the text,
        // while the three key values are passed as bound arguments rather than spliced in.
        getDaoSession().getDatabase().execSQL(String.format(Locale.CHINA,
                "delete from %s where %s=? and %s=? and %s=?",
                "STUDY_RECORD_ENTITY", StudyRecordEntityDao.Properties.BookId.columnName, StudyRecordEntityDao.Properties.Hid.columnName, StudyRecordEntityDao.Properties.PartId.columnName),
                new Object[]{bookId, hid, partId});
    }

    public void deleteReciteResult(int bookId, String hid, int partId) {
        getDaoSession().getDatabase().execSQL(String.format(Locale.CHINA,
                "delete from %s where %s=? and %s=?  and %s=?",
                "RECITE_WORD_RESULT", ReciteWordResultDao.Properties.Bookid.columnName, ReciteWordResultDao.Properties.Hid.columnName, ReciteWordResultDao.Properties.Partid.columnName),
                new Object[]{bookId, hid, partId});
    }

    public ReciteWordResult getReciteWordResult(int bookId, String hid, int partId) {
        try {
            return getDaoSession().getReciteWordResultDao().queryBuilder()
                    .where(ReciteWordResultDao.Properties.Bookid.eq(bookId),
                            ReciteWordResultDao.Properties.Hid.eq(hid),
                            ReciteWordResultDao.Properties.Partid.eq(partId))
                    .limit(1).unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when the query throws but an empty list when nothing is pending, so callers
     * must handle both.
     */
    @Override
    public List<ReciteWordResult> getUnCommitResult() {
        try {
            return getDaoSession().getReciteWordResultDao().queryBuilder()
                    .where(ReciteWordResultDao.Properties.IsSync.eq(0))
                    .build().list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes sync into IsSync for every row matching all three keys; writing 0 makes those results
     * come back from getUnCommitResult.
     */
    public void updateResultStatus(int bookId, String hid, int partId, int sync) {
        getDaoSession().getDatabase().execSQL(String.format("update %s set %s=? where %s=? and %s=? and %s=?",
                "RECITE_WORD_RESULT", ReciteWordResultDao.Properties.IsSync.columnName,
                ReciteWordResultDao.Properties.Bookid.columnName, ReciteWordResultDao.Properties.Hid.columnName,
                ReciteWordResultDao.Properties.Partid.columnName), new Object[]{sync, bookId, hid, partId});
    }
}
