/*
 * Stores a user's word-spelling practice results in a per-user greenDAO SQLite database and reads
 * them back for display and upload. A lazily created singleton holds one DaoMaster and one
 * DaoSession. Every public method reaches the database through getDaoSession, which reopens the
 * database when the logged-in user id in RetrofitMethods no longer matches the one it was opened
 * for. A practice run is saved as one WordSpellRecord row plus one WordInfo row per word, linked
 * by the record's generated id. Records start with sync status 0, are read back as unsynced, and
 * are set to 1 after upload.
 */
package com.evbedor.baby.ui.book.study;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.dao.book.DaoMaster;
import com.evbedor.baby.dao.book.DaoSession;
import com.evbedor.baby.dao.book.WordInfo;
import com.evbedor.baby.dao.book.WordSpellRecord;
import com.evbedor.baby.dao.book.WordSpellRecordDao;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BookDaoManager {

    private static BookDaoManager instance;

    /**
     * Double-checked locking: the outer null test skips the lock after the first call, and the
     * inner test stops two racing threads from both constructing an instance.
     */
    public static BookDaoManager getInstance(){
        if(instance==null){
            synchronized (BookDaoManager.class){
                if(instance==null){
                    instance=new BookDaoManager();
                }
            }
        }
        return instance;
    }

    private DaoSession daoSession;

    private DaoMaster daoMaster;

    /**
     * User id the open database belongs to; compared against the current login to detect an
     * account switch.
     */
    private String currentUserId;

    private BookDaoManager() {


    }


    private DaoMaster getDaoMaster(){
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            // One database file per user keeps accounts' records apart; for user id "42" the file
            // is book_42.db.
            String dbName = String.format("book_%s.db", currentUserId);

            SQLiteDatabase db = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(),
                    dbName, null).getWritableDatabase();

            daoMaster = new DaoMaster(db);
        } else {
            // user switched: reopen the database for the new user
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                // close() has nulled both fields, so the recursive call takes the first branch and
                // opens the new user's file.
                return getDaoMaster();
            }
        }
        return daoMaster;
    }

    private DaoSession getDaoSession(){

        if (daoSession == null) {

            daoSession = getDaoMaster().newSession();

        } else {
            // Checked here as well, because a cached session would otherwise keep reading and
            // writing the previous user's database.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }

        }
        return daoSession;
    }

    public void close() {
        try {
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                // Clearing both fields forces the next getDaoSession call to rebuild the master
                // and the session; when daoMaster is already null, nothing happens.
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void insertSpellRecord(ArrayList<BackWordEntity> data,int book_id,int unit_id,int section_id,int top_guide_id,int guide_id, int timeCount){
        long time = System.currentTimeMillis();

        // A null id lets greenDAO assign the row id; the trailing 0 is the unsynced status that
        // getUnSyncSpellRecord selects.
        WordSpellRecord wordSpellRecord = new WordSpellRecord(null,book_id,unit_id,section_id,top_guide_id,guide_id,timeCount,time,getScore(data),0);

        // The record goes in first because its generated id is needed to tag every word row built
        // below.
        long record_id=getDaoSession().insert(wordSpellRecord);

        WordInfo[] wordInfos=new WordInfo[data.size()];

        for (int i=0;i<data.size();i++) {

            wordInfos[i]=data.get(i).toGreenWord(record_id);

        }

        // All words are written in one transaction; an empty list still leaves a record row with
        // score 0.
        getDaoSession().getWordInfoDao().insertInTx(wordInfos);


    }

    /**
     * Percentage of entries flagged right, rounded to the nearest integer: 3 of 4 right gives 75,
     * and 2 of 3 gives 66.67, which rounds to 67.
     */
    private int getScore(ArrayList<BackWordEntity> data){

        if(data==null||data.size()==0){

            return 0;
        }

        int score=0;

        for (BackWordEntity wordEntity: data) {

            if(wordEntity.isRight){

                score++;
            }
        }

        return Math.round((score*100f/data.size()));
    }


    public WordSpellRecord getLastSpellRecord(int book_id,int unit_id,int section_id){

        try {

            QueryBuilder<WordSpellRecord> qb = getDaoSession().queryBuilder(WordSpellRecord.class);

            qb.where(WordSpellRecordDao.Properties.BookId.eq(book_id), WordSpellRecordDao.Properties.UnitId.eq(unit_id), WordSpellRecordDao.Properties.Sectionid.eq(section_id));

            // Newest first by save time, so the first element is the latest run.
            qb.orderDesc(WordSpellRecordDao.Properties.Time);

            List<WordSpellRecord> list = qb.list();

            // An empty result makes get(0) throw, and the catch turns that into null, which
            // callers receive when no run exists for the section.
            return list.get(0);

        }catch (Exception e){

            e.printStackTrace();

            return null;

        }

    }

    public void deleteSpellRecord(int book_id,int unit_id,int section_id){

        try {
            // Column names come from the generated DAO properties and the values are bound as
            // parameters; every record for that book, unit and section is removed.
            getDaoSession().getDatabase().execSQL(String.format("delete from %s where %s=? and %s=? and %s=?", "WORD_SPELL_RECORD", WordSpellRecordDao.Properties.BookId.columnName, WordSpellRecordDao.Properties.UnitId.columnName, WordSpellRecordDao.Properties.Sectionid.columnName), new Object[]{book_id, unit_id, section_id});

        }catch (SQLException e){

            e.printStackTrace();
        }

    }

    public long getLastSpellRecordCount(int book_id,int unit_id,int section_id){

        try {

            QueryBuilder<WordSpellRecord> qb = getDaoSession().queryBuilder(WordSpellRecord.class);

            qb.where(WordSpellRecordDao.Properties.BookId.eq(book_id), WordSpellRecordDao.Properties.UnitId.eq(unit_id), WordSpellRecordDao.Properties.Sectionid.eq(section_id));

            return qb.count();

        }catch (Exception e){

            // Any query failure is reported as zero records.
            return 0;
        }
    }

    public List<WordSpellRecord> getUnSyncSpellRecord(){

        try {

            QueryBuilder<WordSpellRecord> qb = getDaoSession().queryBuilder(WordSpellRecord.class);

            qb.where(WordSpellRecordDao.Properties.Sync_status.eq(0));

            return qb.list();

        }catch (Exception e){
            e.printStackTrace();
        }

        // Null is returned only after a failure; an empty list means every record is already
        // synced.
        return null;

    }

    /**
     * Marks the given rows (the ones just uploaded) as synced; rows added since stay unsynced.
     */
    public void updateRecordSyncStatus(List<WordSpellRecord> records){
        // Ids come from the rows passed in, so records inserted after the upload list was read
        // keep status 0.
        Object[] ids = new Object[records.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = records.get(i).getId();
        }
        // Builds one "?" placeholder per id, so three records give "in (?,?,?)" with the ids bound
        // in order.
        getDaoSession().getDatabase().execSQL(String.format("update %s set %s=1 where %s in (%s)", "WORD_SPELL_RECORD", WordSpellRecordDao.Properties.Sync_status.columnName, WordSpellRecordDao.Properties.Id.columnName, TextUtils.join(",", Collections.nCopies(ids.length, "?"))), ids);
    }
}
