/*
 * Single instance of BookSentenceBase on the book_sentence_training database, adding
 * SentenceResult storage. Results are saved with insert-or-replace and read per book and unit.
 * Syncing takes two steps: getUnSyncResult returns the rows whose IsSync is false, and once they
 * are uploaded, updateUnSyncResult sets IsSync to 1 on those same rows.
 */
package com.evbedor.baby.ui.book.entity;

import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.database.Database;

public class BookTrainingManager extends BookSentenceBase{
    private static BookTrainingManager instance;

    private BookTrainingManager() {
        super();
    }

    @Override
    protected String getDbName() {
        return "book_sentence_training";
    }

    public static BookTrainingManager getInstance(){
        if(instance == null){
            synchronized (BookTrainingManager.class){
                if(instance == null){
                    instance = new BookTrainingManager();
                }
            }
        }
        return instance;
    }


    public void saveResult(SentenceResult entity) {
        getDaoSession().insertOrReplace(entity);
    }

    /**
     * Deletes every result row of the book and unit, whatever its sub-unit or part, outside a
     * transaction.
     */
    public void clearResult(int bookId, int unitId){
        String sql = String.format(Locale.US, "delete from %s where %s=%d and %s=%d",
                "SENTENCE_RESULT",
                SentenceResultDao.Properties.BookId.columnName, bookId,
                SentenceResultDao.Properties.UnitId.columnName, unitId);

        Database db = getDaoSession().getDatabase();
        db.execSQL(sql);
    }

    public SentenceResult getResult(int bookId, int unitId, int twoUnitId, int partId) {
        try {

            // Either sub-key being positive selects the exact four-key lookup; unique() throws
            // when several rows match, and the catch turns that into null.
            if(twoUnitId>0 || partId>0) {
                return getDaoSession().getSentenceResultDao().queryBuilder().where(SentenceResultDao.Properties.BookId.eq(bookId),
                        SentenceResultDao.Properties.UnitId.eq(unitId),
                        SentenceResultDao.Properties.Two_unit_id.eq(twoUnitId),
                        SentenceResultDao.Properties.Partid.eq(partId)).build().unique();
            }else{
                // With both sub-keys zero or negative, any row of the book and unit will do, and
                // the first listed is returned.
                List<SentenceResult> results =  getDaoSession().getSentenceResultDao().queryBuilder().where(SentenceResultDao.Properties.BookId.eq(bookId),
                        SentenceResultDao.Properties.UnitId.eq(unitId)).build().list();
                if(results.size()>0)
                    return  results.get(0);
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null, not an empty list, when the query fails.
     */
    public List<SentenceResult> getUnSyncResult(){
        try {
            return getDaoSession().getSentenceResultDao().queryBuilder().where(SentenceResultDao.Properties.IsSync.eq(false)).build().list();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Marks only the given (uploaded) rows synced; a row saved after getUnSyncResult was read keeps 0.
     */
    public void updateUnSyncResult(List<SentenceResult> list){
        try {
            String filed = SentenceResultDao.Properties.IsSync.columnName;
            // Matches each row on book, unit, sub-unit, part and time together. A null list or any
            // failing statement is caught and printed, and rows already updated stay updated.
            String sql = String.format("update %s set %s=1 where %s=? and %s=? and %s=? and %s=? and %s=?","SENTENCE_RESULT",filed,
                    SentenceResultDao.Properties.BookId.columnName, SentenceResultDao.Properties.UnitId.columnName,
                    SentenceResultDao.Properties.Two_unit_id.columnName, SentenceResultDao.Properties.Partid.columnName,
                    SentenceResultDao.Properties.Time.columnName);
            for (SentenceResult result : list) {
                getDaoSession().getDatabase().execSQL(sql, new Object[]{result.bookId, result.unitId, result.two_unit_id, result.partid, result.time});
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
