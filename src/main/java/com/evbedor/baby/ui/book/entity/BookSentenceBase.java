/*
 * Gives subclasses a greenDAO session on a per-user SQLite database, plus the sentence queries
 * that run on it. The file name is getDbName(), then "_", the current user id and ".db", so
 * book_sentence_preview with user 42 gives book_sentence_preview_42.db. getDaoMaster and
 * getDaoSession open it lazily. When the user id in RetrofitMethods no longer matches, they close
 * it and reopen the file for the new user. Every query method goes through getDaoSession, so each
 * one hits the current user's file.
 */
package com.evbedor.baby.ui.book.entity;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.class_.sentence.manager.SentenceSQLiteOpenHelper;

import java.util.Locale;

import org.greenrobot.greendao.database.Database;

public abstract class BookSentenceBase {
    private DaoSession daoSession;
    private DaoMaster daoMaster;
    private  String currentUserId;

    /**
     * Calls the abstract getDbName() during construction, so subclass implementations must not
     * rely on their own fields; the shown ones return constants.
     */
    public BookSentenceBase() {
        getDaoSession();
    }


    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            String dbName = String.format(getDbName()+"_%s.db",currentUserId);
            SentenceSQLiteOpenHelper helper = new SentenceSQLiteOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        }else{
            // A changed user closes both objects, and the recursive call then takes the null
            // branch and opens the new user's file.
            if(!RetrofitMethods.getInstance().userId.equals(currentUserId)){
                close();
                return  getDaoMaster();
            }
        }

        return daoMaster;
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        }else{
            if(!RetrofitMethods.getInstance().userId.equals(currentUserId)){
                close();
                return  getDaoSession();
            }
        }
        return daoSession;
    }



    /**
     * Does nothing when nothing is open; failures from closing are printed and swallowed.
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

    protected abstract String getDbName();


    public void saveSentence(Sentence entity) {
        getDaoSession().insertOrReplace(entity);
    }

    public void saveSentence2(Sentence entity){
        getDaoSession().insertOrReplace(entity);
    }

    /**
     * Writes nothing. It copies score, score2, isCommit, result and spellWordList into newEntity
     * from the stored row with the same voice, part and unit ids, so a freshly built sentence
     * keeps earlier progress. With no stored row, newEntity is left unchanged.
     */
    public void updateSentence(Sentence newEntity){
        Sentence entity  = getDaoSession().getSentenceDao().queryBuilder().where(
                SentenceDao.Properties.VoiceId.eq(newEntity.voiceId),
                SentenceDao.Properties.PartId.eq(newEntity.partId),
                SentenceDao.Properties.UnitId.eq(newEntity.unitId)).limit(1).unique();
        if(entity!=null){

            newEntity.score = entity.score;
            newEntity.score2 = entity.score2;
            newEntity.isCommit = entity.isCommit;
            newEntity.result = entity.result;

            newEntity.spellWordList = entity.spellWordList;
        }
    }

    public void clearRecord(int bookId, int unitId, int two_unitId, int partId){

        String sql;
        // The narrow delete needs both sub-keys to be positive; otherwise every row of the book
        // and unit is deleted.
        if(two_unitId>0 && partId>0){
            sql = String.format(Locale.US,"delete from %s where %s=%d and %s=%d and %s=%d and %s=%d",
                    "SENTENCE",
                    SentenceDao.Properties.BookId.columnName, bookId,
                    SentenceDao.Properties.UnitId.columnName, unitId,
                    SentenceDao.Properties.TwoUnitId.columnName, two_unitId,
                    SentenceDao.Properties.PartId.columnName, partId);
        }else{
            sql = String.format(Locale.US,"delete from %s where %s=%d and %s=%d ",
                    "SENTENCE",
                    SentenceDao.Properties.BookId.columnName, bookId,
                    SentenceDao.Properties.UnitId.columnName, unitId);
        }

        Database db = getDaoSession().getDatabase();
        db.beginTransaction();
        try {
            db.execSQL(sql);
            // Reached only if execSQL succeeds; on SQLException the transaction ends without it,
            // so the delete is rolled back.
            db.setTransactionSuccessful();
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
        }


    }

    /**
     * Matches on the VoiceId column rather than a row key, and only empties SpellWordList.
     */
    public void deleteSpellById(long id){
        String sql = String.format(Locale.US,"UPDATE %s SET %s='' WHERE %s=%d",
                "SENTENCE",SentenceDao.Properties.SpellWordList.columnName,SentenceDao.Properties.VoiceId.columnName,id);
        Database db = getDaoSession().getDatabase();
        db.execSQL(sql);
    }

}
