/*
 * Gives the app one access point to word-practice records, kept in a separate SQLite file per
 * logged-in user. getDaoSession and getDaoMaster compare the current userId from RetrofitMethods
 * with the one the open database was made for; on a change they close it and reopen a database
 * named after the new user, so reads and writes made through them use the current user's file.
 * saveWord stores a record with insertOrReplace and getWord looks one up by its word.
 */
package com.evbedor.baby.ui.word.record;

import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.List;

public class WordRecordManager {

    private static WordRecordManager instance;
    private DaoSession daoSession;
    private DaoMaster daoMaster;

    private String currentUserId;

    /**
     * Lazily created; the second null check inside the lock stops two threads that both saw null
     * from each building an instance.
     */
    public static WordRecordManager getInstance() {
        if (instance == null) {
            synchronized (WordRecordManager.class) {
                if (instance == null) {
                    instance = new WordRecordManager();
                }
            }
        }
        return instance;
    }

    private WordRecordManager() {

        // Opens the current user's database as soon as the singleton is built.
        getDaoSession();

    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            // For example, userId 42 gives the file name word_record_42.db.
            String name = String.format("word_record_%s.db", currentUserId);

            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), name, null);
            SQLiteDatabase database = helper.getWritableDatabase();
            daoMaster = new DaoMaster(database);

        } else {
            //判断用户是否改变.如果改变需要切换到该用户的数据库
            String userId = RetrofitMethods.getInstance().userId;
            if (!userId.equals(currentUserId)) {
                // close clears daoMaster, so the recursive call takes the first branch and opens
                // the new user's file.
                close();
                return getDaoMaster();
            }
        }
        return daoMaster;
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else {
            //判断用户是否改变.如果改变需要切换到该用户的数据库
            String userId = RetrofitMethods.getInstance().userId;
            if (!userId.equals(currentUserId)) {
                // close also drops the session, so the recursive call builds a new one on the new
                // user's database.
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
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void saveWord(WordRecordEntity wordRecordEntity) {
        // Because of the unique index on WORD, saving a word that already has a record replaces
        // that row instead of adding a second one.
        getDaoSession().getWordRecordEntityDao().insertOrReplace(wordRecordEntity);
    }

    public WordRecordEntity getWord(String word) {
        try {
            // limit(1) returns at most one match, and any exception during the query is swallowed
            // so the caller gets null, the same as when the word is absent.
            List<WordRecordEntity> list = getDaoSession().getWordRecordEntityDao().queryBuilder().where(WordRecordEntityDao.Properties.Word.eq(word)).limit(1).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {

        }

        return null;
    }
}
