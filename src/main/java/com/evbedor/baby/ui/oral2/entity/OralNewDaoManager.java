/*
 * Keeps a per-user greenDAO SQLite database of oral-practice sentences, results and scores, and
 * gives subclasses read and write operations on it; each subclass supplies part of the database
 * name. Every operation goes through getDaoSession. On first use it opens the file built from
 * getDbName and the current user id, and when that id changes it closes the file and reopens under
 * the new one. Results are written with sync_status 0. getUnCommitList collects them and records a
 * rowid bound, and a later updateSyncStatus marks rows up to that bound as 1, so the two must be
 * called in that order.
 */
package com.evbedor.baby.ui.oral2.entity;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class OralNewDaoManager {
    /**
     * User id the open database was created for; getDaoMaster and getDaoSession compare it with
     * the live id on every call.
     */
    private String currentUserId;

    /**
     * Opens the database eagerly, so the abstract getDbName runs while the subclass is still being
     * constructed and must not depend on subclass instance fields.
     */
    OralNewDaoManager(){
        getDaoSession();
    }

    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    // Highest result rowid seen by the last getUnCommitList; -1 means no bound.
    private volatile long uncommitMaxRowId = -1;

    /**
     * Builds the file name from getDbName and the user id, so getDbName returning "book" for user
     * "7" opens oral_new_speech_book_7.db. When the user has changed, it closes the old database
     * and recurses once, now taking the null branch.
     */
    private DaoMaster getDaoMaster(){
        if(mDaoMaster == null){
            currentUserId = RetrofitMethods.getInstance().userId;

            String dbName = String.format("oral_new_speech_%s_%s.db", getDbName(), currentUserId);
            OralOpenHelper helper = new OralOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            mDaoMaster = new DaoMaster(db);
        }else if(!RetrofitMethods.getInstance().userId.equals(currentUserId)){
            close();
            return getDaoMaster();
        }
        return mDaoMaster;
    }

    protected abstract String getDbName();

    /**
     * The session is cached with the master. A user change closes both and rebuilds them through
     * getDaoMaster, so callers should fetch the session per operation rather than hold it.
     */
    protected DaoSession getDaoSession(){
        if(mDaoSession == null){
            mDaoSession = getDaoMaster().newSession();
        }else if(!RetrofitMethods.getInstance().userId.equals(currentUserId)){
            close();
            return getDaoSession();
        }
        return mDaoSession;
    }

    /**
     * The fields are cleared only after the database closes; if close throws, they stay set and
     * the exception is printed.
     */
    public void close(){
        try{
            if(mDaoMaster != null){
                mDaoMaster.getDatabase().close();
                mDaoSession = null;
                mDaoMaster = null;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void saveSentencePreviews(OralNewSentence sentence){
        // Stores an empty or null hid as "", so later lookups for an empty hid must also match "".
        if(TextUtils.isEmpty(sentence.hid)){
            sentence.hid = "";
        }
        getDaoSession().insertOrReplace(sentence);
    }

    /**
     * Copies the stored preview audio, score and cache fields into the incoming sentence. Writing
     * it back through saveSentencePreviews, which replaces the whole row, then keeps those values.
     * Failures are printed and leave the sentence unchanged.
     */
    public void updateSentenceScore(OralNewSentence sentence){
        try{
            OralNewSentence old = null;
            if(TextUtils.isEmpty(sentence.hid)){
                // An empty hid matches rows holding either null or "", because both forms can be
                // present in the table.
                WhereCondition condition = OralNewSentenceDao.Properties.Hid.isNull();
                WhereCondition condition2 = OralNewSentenceDao.Properties.Hid.eq("");
                old = getDaoSession().getOralNewSentenceDao().queryBuilder().where(OralNewSentenceDao.Properties.Bookid.eq(sentence.bookid),
                        OralNewSentenceDao.Properties.SentenceId.eq(sentence.sentenceId)).whereOr(condition, condition2).limit(1).unique();
            }else{
                old = getDaoSession().getOralNewSentenceDao().queryBuilder().where(OralNewSentenceDao.Properties.Bookid.eq(sentence.bookid),
                        OralNewSentenceDao.Properties.SentenceId.eq(sentence.sentenceId), OralNewSentenceDao.Properties.Hid.eq(sentence.hid)).limit(1).unique();

            }
            if(old != null) {
                sentence.speechPreviews = old.speechPreviews;
                sentence.scorePreview = old.scorePreview;
                sentence.jiuyinCache = old.jiuyinCache;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as updateSentenceScore, but it carries over the three reply counts, the three
     * scores and the three speech fields instead of the preview fields.
     */
    public void updateSentenceScoreLevel2(OralNewSentence sentence){
        try{
            OralNewSentence old = null;
            if(TextUtils.isEmpty(sentence.hid)){
                WhereCondition condition = OralNewSentenceDao.Properties.Hid.isNull();
                WhereCondition condition2 = OralNewSentenceDao.Properties.Hid.eq("");
                old = getDaoSession().getOralNewSentenceDao().queryBuilder().where(OralNewSentenceDao.Properties.Bookid.eq(sentence.bookid),
                        OralNewSentenceDao.Properties.SentenceId.eq(sentence.sentenceId)).whereOr(condition, condition2).limit(1).unique();
            }else{
                old = getDaoSession().getOralNewSentenceDao().queryBuilder().where(OralNewSentenceDao.Properties.Bookid.eq(sentence.bookid),
                        OralNewSentenceDao.Properties.SentenceId.eq(sentence.sentenceId), OralNewSentenceDao.Properties.Hid.eq(sentence.hid)).limit(1).unique();
            }

            if(old != null) {
                sentence.speechReplyCount1 = old.speechReplyCount1;
                sentence.speechReplyCount2 = old.speechReplyCount2;
                sentence.speechReplyCount3 = old.speechReplyCount3;

                sentence.scoreCosplay = old.scoreCosplay;
                sentence.scoreReCosplay = old.scoreReCosplay;
                sentence.scoreAll = old.scoreAll;

                sentence.speech1 = old.speech1;
                sentence.speech2 = old.speech2;
                sentence.speech3 = old.speech3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Filters on sentenceId alone, ignoring book and hid. Any exception, such as several matches
     * for unique, yields null.
     */
    public OralNewSentence getSentence(long sentenceId){
        OralNewSentence old = null;
        try{
            old = getDaoSession().getOralNewSentenceDao().queryBuilder().where(OralNewSentenceDao.Properties.SentenceId.eq(sentenceId)).unique();
        }catch(Exception e){
        }

        return old;
    }

    public void insertResult(OralResultEntity resultEntity){
        // Resets the status to 0 on every save, so a replaced result is picked up again by
        // getUnCommitList.
        resultEntity.sync_status = 0;
        getDaoSession().getOralResultEntityDao().insertOrReplace(resultEntity);
    }

    public OralResultEntity getResultEntity(int bookid, int imgid, String hid, int type){
        try{
            WhereCondition hidCondition =  OralResultEntityDao.Properties.Hid.eq(hid);
            // For an empty hid only null is matched here, unlike the sentence queries, which also
            // accept "".
            if(TextUtils.isEmpty(hid)){
                hidCondition = OralResultEntityDao.Properties.Hid.isNull();
            }

            return getDaoSession().getOralResultEntityDao().queryBuilder().where(OralResultEntityDao.Properties.Bookid.eq(bookid),
                    OralResultEntityDao.Properties.Imgid.eq(imgid), hidCondition, OralResultEntityDao.Properties.ExamType.eq(type)).limit(1).unique();
        }catch(Exception e){
            return null;
        }
    }

    /**
     * Reads max(rowid) before listing pending results. Rows inserted after that read stay at
     * status 0 through the next updateSyncStatus and are collected on a later pass.
     */
    public List<OralResultEntity> getUnCommitList(){
        long maxRowId = 0;
        Cursor cursor = getDaoSession().getDatabase().rawQuery("select max(rowid) from ORAL_RESULT_ENTITY", null);
        try{
            // An empty table yields a NULL max, leaving the bound 0, which matches no rowid.
            if(cursor.moveToFirst() && !cursor.isNull(0)){
                maxRowId = cursor.getLong(0);
            }
        }finally{
            cursor.close();
        }
        List<OralResultEntity> list = getDaoSession().getOralResultEntityDao().queryBuilder().where(OralResultEntityDao.Properties.Sync_status.eq(0),
                OralResultEntityDao.Properties.Sentenceinfoes.isNotNull()).list();
        // The bound is stored only after both queries succeed.
        uncommitMaxRowId = maxRowId;
        return list;
    }

    /**
     * Marks every row with status 0 that existed at the last getUnCommitList read as synced,
     * including rows with null sentence info that getUnCommitList skipped.
     */
    public void updateSyncStatus(){
        String sql = MessageFormat.format("update {0} set {1}=1 where {2}=0", "ORAL_RESULT_ENTITY", OralResultEntityDao.Properties.Sync_status.columnName, OralResultEntityDao.Properties.Sync_status.columnName);
        long maxRowId = uncommitMaxRowId;
        // With a bound of 42, the update adds "and rowid<=42"; before any getUnCommitList call the
        // bound is -1, and every status-0 row is marked.
        if(maxRowId >= 0){
            getDaoSession().getDatabase().execSQL(sql + " and rowid<=?", new Object[]{maxRowId});
            return;
        }
        getDaoSession().getDatabase().execSQL(sql);
    }

    public void insertOrUpdateScore(ScoreEntity scoreEntity){
        if(scoreEntity==null)return;
        getDaoSession().getScoreEntityDao().insertOrReplace(scoreEntity);
    }

    public ScoreEntity getScore(int bookId, int imgId){
        try{
            return getDaoSession().getScoreEntityDao().queryBuilder().where(ScoreEntityDao.Properties.Bookid.eq(bookId),
                    ScoreEntityDao.Properties.Imgid.eq(imgId)).unique();
        }catch(Exception e){
            return null;
        }
    }
    /**
     * Passing "" selects the branch that matches rows whose hid is empty or null.
     */
    public void clearRecord(int bookId, int imgId, int type){
        clearRecord(bookId, imgId, type,"");
    }
    /**
     * 清除一个录音cache
     * @param bookId
     * @param imgId
     * @param type
     */
    public void clearRecord(int bookId, int imgId, int type, String hid){
        String sqlText1 = "";
        String sqlText2 ="";
        Object[] params;
        // Each branch builds both statements with the same number of placeholders, and type is
        // concatenated into the text rather than bound, so one params array serves both
        // statements.
        if(TextUtils.isEmpty(hid)){
            sqlText1 = String.format("delete from %s where %s=? and %s=? and (%s='' or %s is null)", "ORAL_NEW_SENTENCE",
                    OralNewSentenceDao.Properties.Bookid.columnName,OralNewSentenceDao.Properties.Imgid.columnName,
                    OralNewSentenceDao.Properties.Hid.columnName,OralNewSentenceDao.Properties.Hid.columnName);

            sqlText2 = String.format("delete from %s where %s=? and %s=? and (%s='' or %s is null) and %s="+type, "ORAL_RESULT_ENTITY",
                    OralResultEntityDao.Properties.Bookid.columnName,OralResultEntityDao.Properties.Imgid.columnName,
                    OralResultEntityDao.Properties.Hid.columnName,OralResultEntityDao.Properties.Hid.columnName,
                    OralResultEntityDao.Properties.ExamType.columnName);
            params = new Object[]{bookId, imgId};
        }else{
            sqlText1 = String.format("delete from %s where %s=? and %s=? and %s=?", "ORAL_NEW_SENTENCE",
                    OralNewSentenceDao.Properties.Bookid.columnName,OralNewSentenceDao.Properties.Imgid.columnName,
                    OralNewSentenceDao.Properties.Hid.columnName);

            sqlText2 = String.format("delete from %s where %s=? and %s=? and %s=? and %s="+type, "ORAL_RESULT_ENTITY",
                    OralResultEntityDao.Properties.Bookid.columnName,OralResultEntityDao.Properties.Imgid.columnName,
                    OralResultEntityDao.Properties.Hid.columnName,
                    OralResultEntityDao.Properties.ExamType.columnName);

            params = new Object[]{bookId, imgId, hid};
        }

        // Both deletes share one transaction. Only an SQLException is caught, and it is printed
        // rather than rethrown; in that case the transaction is not marked successful, so
        // endTransaction rolls back both deletes.
        Database db = getDaoSession().getDatabase();
        db.beginTransaction();
        try {
            db.execSQL(sqlText1, params);
            db.execSQL(sqlText2, params);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        }finally{
            db.endTransaction();
        }
    }

    /**
     * Blanks the Speech1 column of the matching sentences instead of deleting them, keeping their
     * other fields, and deletes result rows of the given exam type as clearRecord does.
     */
    public void clearTrainingByIds(int bookId, int imgId, int type, String hid){
        String sqlText1 = "";
        String sqlText2 = "";
        Object[] params;
        if(TextUtils.isEmpty(hid)){
            sqlText1 = String.format("update %s set %s='' where %s=? and %s=? and (%s='' or %s is null)", "ORAL_NEW_SENTENCE",
                    OralNewSentenceDao.Properties.Speech1.columnName,OralNewSentenceDao.Properties.Bookid.columnName,OralNewSentenceDao.Properties.Imgid.columnName,
                    OralNewSentenceDao.Properties.Hid.columnName,OralNewSentenceDao.Properties.Hid.columnName);

            sqlText2 = String.format("delete from %s where %s=? and %s=? and (%s='' or %s is null) and %s="+type, "ORAL_RESULT_ENTITY",
                    OralResultEntityDao.Properties.Bookid.columnName,OralResultEntityDao.Properties.Imgid.columnName,
                    OralResultEntityDao.Properties.Hid.columnName,OralResultEntityDao.Properties.Hid.columnName,
                    OralResultEntityDao.Properties.ExamType.columnName);

            params = new Object[]{bookId, imgId};
        }else{
            sqlText1 = String.format("update %s set %s='' where %s=? and %s=? and %s=?", "ORAL_NEW_SENTENCE",
                    OralNewSentenceDao.Properties.Speech1.columnName,OralNewSentenceDao.Properties.Bookid.columnName,OralNewSentenceDao.Properties.Imgid.columnName,
                    OralNewSentenceDao.Properties.Hid.columnName);

            sqlText2 = String.format("delete from %s where %s=? and %s=? and %s=? and %s="+type, "ORAL_RESULT_ENTITY",
                    OralResultEntityDao.Properties.Bookid.columnName,OralResultEntityDao.Properties.Imgid.columnName,
                    OralResultEntityDao.Properties.Hid.columnName,
                    OralResultEntityDao.Properties.ExamType.columnName);

            params = new Object[]{bookId, imgId, hid};
        }

        Database db = getDaoSession().getDatabase();
        db.beginTransaction();
        try {
            db.execSQL(sqlText1, params);
            db.execSQL(sqlText2, params);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        }finally{
            db.endTransaction();
        }
    }

    /**
     * Sets sync_status to statusCode on every matching result regardless of exam type. It runs
     * outside a transaction, and exceptions propagate to the caller.
     */
    public void updateResultStatus(int bookid, int imgid, String hid, int statusCode){
        Object[] params;
        String sqlText;
        Database db = getDaoSession().getDatabase();

        // An empty hid matches rows with null or "", as in clearRecord.
        if(TextUtils.isEmpty(hid)){
            sqlText = String.format("update %s set %s=? where %s=? and %s=? and (%s='' or %s is null)", "ORAL_RESULT_ENTITY",
                    OralResultEntityDao.Properties.Sync_status.columnName,OralResultEntityDao.Properties.Bookid.columnName,
                    OralResultEntityDao.Properties.Imgid.columnName,OralResultEntityDao.Properties.Hid.columnName,
                    OralResultEntityDao.Properties.Hid.columnName);

            params = new Object[]{statusCode, bookid,imgid};
        }else{
            sqlText = String.format("update %s set %s=? where %s=? and %s=? and %s=?", "ORAL_RESULT_ENTITY",
                    OralResultEntityDao.Properties.Sync_status.columnName,OralResultEntityDao.Properties.Bookid.columnName,
                    OralResultEntityDao.Properties.Imgid.columnName,OralResultEntityDao.Properties.Hid.columnName);

            params = new Object[]{statusCode, bookid,imgid, hid};
        }

        db.execSQL(sqlText, params);
    }
}
