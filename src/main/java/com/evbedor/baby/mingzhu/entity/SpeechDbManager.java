/*
 * Keeps one speech-result database per logged-in user behind a lazily created singleton. Each
 * database access first goes through getDaoMaster or getDaoSession, which compare the user id from
 * RetrofitMethods with the one the open database was made for and reopen on a change.
 * Single-article reads run off the main thread through RxJava; counts and deletes use raw SQL on
 * the same database.
 */
package com.evbedor.baby.mingzhu.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import org.greenrobot.greendao.database.Database;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpeechDbManager {
    private static SpeechDbManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private String currentUserId;

    /**
     * Opening the session here means the first getInstance() call already opens the current user's
     * database.
     */
    protected SpeechDbManager() {
        getDaoSession();
    }

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * building a manager.
     */
    public static SpeechDbManager getInstance() {
        if (instance == null) {
            synchronized (SpeechDbManager.class) {
                if (instance == null) {
                    instance = new SpeechDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * The file name carries the user id, so user 42 gets article_speech_42.db. When the user id no
     * longer equals the one the open database was made for, it closes that database and recurses,
     * and the recursive call opens the new user's file.
     */
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            String dbName = String.format("article_speech_%s.db", currentUserId);
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase db = devOpenHelper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoMaster();
        }
        return daoMaster;
    }


    /**
     * Same user check as getDaoMaster; since close() clears both fields, the recursive call builds
     * a new session on the new user's database.
     */
    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoSession();
        }
        return daoSession;
    }


    /**
     * 关闭数据库
     */
    public void close() {
        try {
            // Does nothing when no database is open; otherwise both fields are cleared so the next
            // access reopens for the current user.
            if (null != daoMaster) {
                daoMaster.getDatabase().close();
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the lookup on a new thread and delivers on the Android main thread; the subscriber gets
     * null when no row matches or the query throws.
     */
    public void getSpeechResult(String news_id, Subscriber<SpeechResult> subscriber) {
        Observable.just(news_id)
                .map(this::getArticleResult)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    public int getSpeechIsFinish(String news_id) {
        Cursor cursor = null;
        try {
            // Counts rows for this news_id whose point is zero or more. The unique NEWS_ID index
            // makes this 0 or 1 for a non-null id, and 0 is also returned on any error.
            String sql_count = String.format("SELECT count(%s) from %s where %s=? and %s >= 0",
                    SpeechResultDao.Properties.News_id.columnName,
                    SpeechResultDao.TABLENAME,
                    SpeechResultDao.Properties.News_id.columnName,
                    SpeechResultDao.Properties.Point.columnName);
            Database database = getDaoMaster().getDatabase();
            cursor = database.rawQuery(sql_count, new String[]{news_id});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * A null or empty id is ignored; otherwise every row with that news_id is deleted by plain
     * SQL.
     */
    public void clearSpeechResult(String news_id) {
        if (TextUtils.isEmpty(news_id)) {
            return;
        }
        String sql_delete = String.format("Delete from %s where %s=?",
                SpeechResultDao.TABLENAME,
                SpeechResultDao.Properties.News_id.columnName);
        Database database = getDaoMaster().getDatabase();
        database.execSQL(sql_delete, new String[]{news_id});
    }

    private SpeechResult getArticleResult(String news_id) {
        SpeechResult result = null;
        try {
            result = getDaoSession().getSpeechResultDao()
                    .queryBuilder()
                    .where(SpeechResultDao.Properties.News_id.eq(news_id))
                    .unique();
        } catch (Exception e) {
            return result;
        }
        return result;
    }

    /**
     * insertOrReplace plus the unique NEWS_ID index means a second save for the same news_id
     * overwrites the first row instead of adding another.
     */
    public void updateResult(SpeechResult origin) {
        getDaoSession().getSpeechResultDao().insertOrReplace(origin);
    }
}
