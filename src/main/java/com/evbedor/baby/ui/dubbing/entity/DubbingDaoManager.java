/*
 * Lazily opens a per-user SQLite database of VideoDetailEntity rows and serves lookups, upserts
 * and deletes on it through a greenDAO session. Every data method goes through getDaoSession(),
 * which first compares the current user id from RetrofitMethods with the one the database was
 * opened for. If the id has changed, it closes the open database and reopens the file named after
 * the new id. The singleton's master, session and currentUserId are the shared state behind this
 * check.
 */
package com.evbedor.baby.ui.dubbing.entity;

import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.class_.dubbing.manager.DubbingSQLiteOpenHelper;

import org.greenrobot.greendao.query.QueryBuilder;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;

public class DubbingDaoManager {
    /**
     * The holder class is loaded on the first getInstance() call, so the database opens then and
     * not at class load.
     */
    private static class SingletonHolder {
        private static final DubbingDaoManager INSTANCE = new DubbingDaoManager();
    }

    public static DubbingDaoManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private DaoSession daoSession;
    private DaoMaster daoMaster;
    private String currentUserId;

    private DubbingDaoManager() {
        getDaoSession();
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            // For example, user id 42 gives the file dubbing_video_42.db.
            String dbName = String.format("dubbing_video_%s.db", currentUserId);
            DubbingSQLiteOpenHelper helper = new DubbingSQLiteOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase database = helper.getWritableDatabase();
            daoMaster = new DaoMaster(database);
        } else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoMaster();
        }
        return daoMaster;
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            // Creating the session opens the master first, which records currentUserId.
            daoSession = getDaoMaster().newSession();
        } else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoSession();
        }
        return daoSession;
    }

    public void close() {
        try {
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                // Both references are dropped so the next getDaoSession() rebuilds master and
                // session from scratch.
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoDetailEntity getVideoEntity(int vid) {
        QueryBuilder<VideoDetailEntity> qb = getDaoSession().queryBuilder(VideoDetailEntity.class);
        // limit(1) returns at most the first row with this vid; no match gives null.
        List<VideoDetailEntity> entities = qb.where(VideoDetailEntityDao.Properties.Vid.eq(vid)).limit(1).list();
        if (entities != null && entities.size() > 0) {
            return entities.get(0);
        }
        return null;
    }

    public List<VideoDetailEntity> getVideoByStatus(int status) {
        QueryBuilder<VideoDetailEntity> qb = getDaoSession().queryBuilder(VideoDetailEntity.class);
        List<VideoDetailEntity> entities = qb.where(VideoDetailEntityDao.Properties.Status.eq(status)).list();
        if (entities != null && entities.size() > 0) {
            // Reverses the list order before returning it; an empty result gives null, not an
            // empty list.
            Collections.reverse(entities);
            return entities;
        }
        return null;
    }

    public void insertVideoDetailEntity(VideoDetailEntity entity) {
        if (entity == null) return;
        getDaoSession().insertOrReplace(entity);
    }

    /**
     * This uses the same insertOrReplace as insertVideoDetailEntity, so updating a row that does
     * not exist inserts it.
     */
    public void updateVideoDetail(VideoDetailEntity entity) {
        if (entity == null) return;
        getDaoSession().insertOrReplace(entity);
    }

    public void deleteVideoDetail(int vid) {
        // MessageFormat fills {0}, {1} and {2}; for vid 7 this gives delete from
        // VIDEO_DETAIL_ENTITY where <vid column>=7.
        String sql = "delete from {0} where {1}={2}";
        String sql_execute = MessageFormat.format(sql, "VIDEO_DETAIL_ENTITY",
                VideoDetailEntityDao.Properties.Vid.columnName, String.valueOf(vid));
        getDaoSession().getDatabase().execSQL(sql_execute);
    }
}
