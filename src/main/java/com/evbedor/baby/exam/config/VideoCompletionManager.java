/*
 * Keeps one greenDAO database per user, named from the current user id in RetrofitMethods, and
 * records which ids have been completed. Each call goes through getDaoSession, which closes and
 * reopens the database whenever the user id differs from the one it was opened for. putId stores
 * an id and idExits checks whether one is stored.
 */
package com.evbedor.baby.exam.config;

import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

public class VideoCompletionManager {

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private String currentUserId;

    /**
     * Created on the first getInstance call, under a lock on the class.
     */
    private static VideoCompletionManager instance;


    public static VideoCompletionManager getInstance() {
        if (instance == null) {
            synchronized (VideoCompletionManager.class) {
                if (instance == null) instance = new VideoCompletionManager();
            }
        }
        return instance;
    }

    private VideoCompletionManager() {
        // Opens the current user's database as soon as the singleton is built.
        getDaoSession();
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;

            // For user id 42 this opens video_completion_42.db, so each user's records stay in a
            // separate file.
            String dbName = String.format("video_completion_%s.db",currentUserId);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            // 注意：该数据库连接属于DaoMaster，所以多个 Session 指的是相同的数据库连接。
            daoMaster = new DaoMaster(db);
        } else {
            // On a user change the old database is closed and the recursive call opens the new
            // user's file.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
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
            // Same user check as getDaoMaster, so a session is not returned for a previous user
            // after a user switch.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }

    /**
     * 关闭数据库
     */
     public void close() {
         try {
             // Nulling both fields makes the next getDaoSession reopen the database; errors while
             // closing are only printed.
             if (daoMaster != null) {
                 daoMaster.getDatabase().close();
                 daoSession = null;
                 daoMaster = null;
             }
         }catch (Exception e){
             e.printStackTrace();
         }

    }

    public void putId(String id) {
        try {
            VideoCompletion videoCompletion = new VideoCompletion(id);
            // Because of the unique index, storing an id twice leaves one row; any failure is
            // printed and ignored.
            getDaoSession().insertOrReplace(videoCompletion);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public boolean idExits(String id){
        VideoCompletionDao dao = getDaoSession().getVideoCompletionDao();
        // True when at least one row has this id; exceptions here are not caught.
        return dao.queryBuilder().where(VideoCompletionDao.Properties.Id.eq(id)).count() > 0;
    }
    
}
