/*
 * Stores and clears sync-test results and entities in the database this manager names "class",
 * through the greenDAO session of SyncTestDbManager. It is a lazily created singleton. Each write
 * deletes the old rows that match a few key columns and then inserts the new object, with the pair
 * done in one transaction. The list save runs its loop on an RxJava computation thread, while
 * single saves, status updates, lookups and clears run on the caller's thread.
 */
package com.evbedor.baby.ui.class_;

import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestDbManager;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntityDao;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestResult;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestResultDao;

import java.util.List;

import org.greenrobot.greendao.database.Database;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SyncTestDbClass extends SyncTestDbManager {

    /**
     * Created on the first getInstance() call and then shared.
     */
    private static SyncTestDbClass instance=null;

    private SyncTestDbClass(){

    }

    @Override
    protected String getDbName() {
        return "class";
    }

    /**
     * The lock is taken only while the instance is null, and the second check stops two threads
     * that both saw null from each creating one.
     */
    public static SyncTestDbClass getInstance(){
        if(instance==null){
            synchronized (SyncTestDbClass.class){
                if(instance==null){
                    instance=new SyncTestDbClass();
                }
            }
        }

        return instance;
    }

    @Override
    public void saveResult(SyncTestResult result) {

        // The delete matches four columns, and the third placeholder is bound below to result.id.
        String SQL_DELETE_SYNC_TEST_RESULT = String.format("delete from %s where %s=? and %s=? and %s=? and %s=?",
                "SYNC_TEST_RESULT",
                SyncTestResultDao.Properties.Book_id.columnName,
                SyncTestResultDao.Properties.Top_unit_id.columnName,
                SyncTestResultDao.Properties.Three_unit_id.columnName,
                SyncTestResultDao.Properties.Log_id.columnName);


        Database db=getDaoSession().getDatabase();
        // The delete and the insert share one transaction. If either throws, the exception is
        // printed and swallowed, and endTransaction without setTransactionSuccessful rolls both
        // back.
        db.beginTransaction();
        try{
            db.execSQL(SQL_DELETE_SYNC_TEST_RESULT,new Object[]{
                    result.book_id,result.top_unit_id,result.id,result.log_id
            });

            // insertOrReplace also overwrites any row that still shares the primary key.
            getDaoSession().insertOrReplace(result);
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
        }
    }
    @Override
    public void saveResultList(List<SyncTestResult> result) {
        // subscribe() returns at once and the loop runs later on the computation scheduler, so the
        // caller does not wait for it.
        Observable.just(result).map(new Func1<List<SyncTestResult>, Object>() {
            @Override
            public Object call(List<SyncTestResult> examEntityList) {
                Database db=getDaoSession().getDatabase();
                db.beginTransaction();
                // This delete has no top-unit column, so it removes rows with the same book, unit
                // and log id whatever their top unit.
                String SQL_DELETE_SYNC_TEST_RESULT = String.format("delete from %s where %s=? and %s=? and %s=?",
                        "SYNC_TEST_RESULT",
                        SyncTestResultDao.Properties.Book_id.columnName,
                        SyncTestResultDao.Properties.Three_unit_id.columnName,
                        SyncTestResultDao.Properties.Log_id.columnName);

                try{
                    // The whole list is one transaction, so a failure on any item rolls back the
                    // items already written.
                    for(SyncTestResult result:examEntityList){
                        db.execSQL(SQL_DELETE_SYNC_TEST_RESULT,new Object[]{
                                result.book_id,result.id,result.log_id
                        });
                        getDaoSession().insertOrReplace(result);
                    }
                    db.setTransactionSuccessful();

                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    db.endTransaction();
                }

                return null;
            }
        }).subscribeOn(Schedulers.computation()).subscribe();

        // Runs on the calling thread right after subscribing, so it is not ordered after the
        // background deletes and inserts.
        getDaoSession().getSyncTestResultDao().updateInTx(result);
    }

    /**
     * Sets the sync flag on the result rows keyed by book, unit and log id, with no transaction.
     * Any SQL error goes to the caller.
     */
    public void updateResultStatus(int book_id,int three_unit_id,String hid,int isSync){

        String SQL_UPDATE_RESULT_STATUS = String.format("update %s set %s=? where %s=? and %s=? and %s=?",
                "SYNC_TEST_RESULT",
                SyncTestResultDao.Properties.IsSync.columnName,
                SyncTestResultDao.Properties.Book_id.columnName,
                SyncTestResultDao.Properties.Three_unit_id.columnName,
                SyncTestResultDao.Properties.Log_id.columnName);

        // The order follows the placeholders: isSync fills the SET, then the three WHERE keys.
        Object[] values=new Object[4];
        values[0]=isSync;
        values[1]=book_id;
        values[2]=three_unit_id;
        values[3]=hid;

        getDaoSession().getDatabase().execSQL(SQL_UPDATE_RESULT_STATUS,values);
    }


    public SyncTestResult getResult(int book_id,int three_unit_id,String hid){

        try{
                // unique() gives null when nothing matches and throws when more than one row
                // matches. The catch turns that case and any query failure into null too.
                SyncTestResult result= getDaoSession()
                        .getSyncTestResultDao()
                        .queryBuilder()
                        .where(SyncTestResultDao.Properties.Book_id.eq(book_id),
                                SyncTestResultDao.Properties.Three_unit_id.eq(three_unit_id),
                                SyncTestResultDao.Properties.Log_id.eq(hid))
                        .unique();

                return result;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Deletes the matching entity rows and result rows together.
     */
    public void clearExam(int book_id,int list_id,String top_hid){

        String SQL_DELETE_SYNC_TEST_ENTITY = String.format("delete from %s where %s=? and %s=? and %s=?",
                "SYNC_TEST_ENTITY",
                SyncTestEntityDao.Properties.Bookid.columnName,
                SyncTestEntityDao.Properties.Listid.columnName,
                SyncTestEntityDao.Properties.Hid.columnName);

        String SQL_DELETE_SYNC_TEST_RESULT = String.format("delete from %s where %s=? and %s=? and %s=?",
                "SYNC_TEST_RESULT",
                SyncTestResultDao.Properties.Book_id.columnName,
                SyncTestResultDao.Properties.Three_unit_id.columnName,
                SyncTestResultDao.Properties.Log_id.columnName);


        Database db = getDaoSession().getDatabase();
        db.beginTransaction();

        try{
            // One array serves both deletes. list_id matches Listid in the entity table and
            // Three_unit_id in the result table, and top_hid matches Hid and Log_id.
            Object[] values=new Object[]{
                    book_id,list_id,top_hid
            };
            db.execSQL(SQL_DELETE_SYNC_TEST_ENTITY,values);
            db.execSQL(SQL_DELETE_SYNC_TEST_RESULT,values);
            // Commits both deletes together. An exception skips this line, so neither delete is
            // kept.
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
        }
    }
}
