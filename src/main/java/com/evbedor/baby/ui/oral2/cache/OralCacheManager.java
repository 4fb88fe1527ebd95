/*
 * Keeps a per-user SQLite cache of unit pages and sentence lists, with one database file per user
 * id. Every access goes through getDaoSession, which compares the current user id with the one the
 * database was opened for and reopens on a mismatch. Saves run asynchronously on the computation
 * scheduler, and reads run on the calling thread. A read returns null when no single row matches
 * or when anything fails.
 */
package com.evbedor.baby.ui.oral2.cache;

import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.baby.ui.oral2.entity.PageOutEntity;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OralCacheManager {

    private static OralCacheManager instance = null;

    private DaoMaster daoMaster;
    private DaoSession daoSession;

    /**
     * The user id of the database that is open now, which user-change checks compare against.
     */
    private String currentUserId;

    public static OralCacheManager getInstance() {
        if (instance == null) {
            synchronized (OralCacheManager.class) {
                if (instance == null) {
                    instance = new OralCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the current user's database as soon as the singleton is first built.
     */
    private OralCacheManager() {
        getDaoSession();
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            // Example: user id 42 gives the file oral_cache_42.db.
            String dbName = String.format("oral_cache_%s.db", currentUserId);
            SQLiteDatabase writableDatabase = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), dbName, null).getWritableDatabase();
            daoMaster = new DaoMaster(writableDatabase);
        } else {
            String userId = RetrofitMethods.getInstance().userId;
            // A different user closes the old database; the recursive call then takes the null
            // branch and opens the new user's file.
            if (!userId.equals(currentUserId)) {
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
            String userId = RetrofitMethods.getInstance().userId;
            // close clears both master and session, so this recursion rebuilds both for the new
            // user.
            if (!userId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }

    /**
     * If closing throws, the exception is only printed and both fields keep their old values.
     */
    public void close(){
        try {
            if (daoMaster != null){
                daoMaster.getDatabase().close();
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns before the write happens, so a getPageItem call made right after may still see the
     * older row. The unique index on book and unit makes a second save for the same pair replace
     * the first.
     */
    public void savePageItem(int bookId, int unitId, PageOutEntity pageOutEntity) {
        Observable.just(new PageEntity(bookId, unitId, pageOutEntity))
                .map(new Func1<PageEntity, Object>() {
                    @Override
                    public Object call(PageEntity pageEntity) {
                        getDaoSession().insertOrReplace(pageEntity);
                        return null;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .subscribe(new SimpleSubscriber<>());
    }

    /**
     * Works the same way as savePageItem, keyed by book, image and type.
     */
    public void saveSentenceItem(int bookId, int imgId, int type, ArrayList<OralNewSentence> oralNewSentences) {
        Observable.just(new SentenceCacheEntity(bookId, imgId, type, oralNewSentences))
                .map(new Func1<SentenceCacheEntity, Object>() {
                    @Override
                    public Object call(SentenceCacheEntity sentenceCacheEntity) {
                        getDaoSession().insertOrReplace(sentenceCacheEntity);
                        return null;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .subscribe(new SimpleSubscriber<>());
    }

    /**
     * unique() gives null when no row matches, and the exception that follows is caught; more than
     * one match also ends in null. A null result can therefore mean absent, duplicated or failed.
     */
    public PageOutEntity getPageItem(int bookId, int unitId) {
        try {
            PageEntity pageEntity = getDaoSession().queryBuilder(PageEntity.class)
                    .where(PageEntityDao.Properties.BookId.eq(bookId),
                            PageEntityDao.Properties.UnitId.eq(unitId))
                    .unique();
            return pageEntity.getPageOutEntity();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same null contract as getPageItem, matching on all three of book, image and type.
     */
    public ArrayList<OralNewSentence> getSentences(int bookId, int imgId, int type) {
        try {
            SentenceCacheEntity sentenceCacheEntity = getDaoSession().queryBuilder(SentenceCacheEntity.class)
                    .where(SentenceCacheEntityDao.Properties.BookId.eq(bookId),
                            SentenceCacheEntityDao.Properties.ImgId.eq(imgId),
                            SentenceCacheEntityDao.Properties.Type.eq(type))
                    .unique();
            return sentenceCacheEntity.getOralNewSentences();
        } catch (Exception e) {
            return null;
        }
    }
}
