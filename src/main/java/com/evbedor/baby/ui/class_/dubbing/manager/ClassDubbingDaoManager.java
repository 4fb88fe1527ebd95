package com.evbedor.baby.ui.class_.dubbing.manager;

import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.dubbing.entity.DaoMaster;
import com.evbedor.baby.ui.dubbing.entity.DaoSession;
import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntity;
import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntityDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Collections;
import java.util.List;

/**
 * Single holder of a greenDAO session over one database file per user. The file follows
 * RetrofitMethods' userId each time a session is requested.
 */
public class ClassDubbingDaoManager {
    // id of the user whose database is currently open
    private String currentUserId;
    // dao master
    private DaoMaster daoMaster;
    // dao session
    private DaoSession daoSession;

    public static ClassDubbingDaoManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built once, on the first getInstance() call, and class
     * initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final ClassDubbingDaoManager INSTANCE = new ClassDubbingDaoManager();
    }

    /**
     * Opens the current user's database on first use.
     */
    private ClassDubbingDaoManager() {
        getDaoSession();
    }

    /**
     * get the daoMaster object
     *
     * @return the daoMaster
     */
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // each user has a database of their own
            String userId = currentUserId = RetrofitMethods.getInstance().userId;

            // For example, userId "42" gives "class_dubbing_video_42.db".
            final String dbName = String.format("class_dubbing_video_%s.db", userId);
            DubbingSQLiteOpenHelper helper =
                    new DubbingSQLiteOpenHelper(BaseApplication.getInstance(), dbName, null);
            // create db and new daomaster
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else {
            // refresh the daoMaster when you changed the loginMember
            String newUserId = RetrofitMethods.getInstance().userId;
            // newUserId must be non-null here, or equals throws.
            if (!newUserId.equals(currentUserId)) {
                close();
                // close() has cleared daoMaster, so this call takes the first branch and opens the
                // new user's file. It recurses once.
                return getDaoMaster();
            }
        }
        return daoMaster;
    }

    /**
     * get the daoSession object
     *
     * @return the daoSession
     */
    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            // new daomaster and daosession
            daoSession = getDaoMaster().newSession();
        } else {
            // refresh the daoSession when you changed the loginMember
            String newUserId = RetrofitMethods.getInstance().userId;
            // Same user check as getDaoMaster, since a cached session would otherwise keep the old
            // user's file.
            if (!newUserId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }

    /**
     * closes the database and drops the daoMaster and daoSession objects,
     * so that they are created again on next use.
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

    /**
     * get VideoDetailEntity
     */
    public VideoDetailEntity getVideoEntity(String hid, int vid) {
        QueryBuilder<VideoDetailEntity> queryBuilder = getDaoSession()
                .queryBuilder(VideoDetailEntity.class);
        // limit(1): if several rows share vid and hid, only the first is returned.
        queryBuilder.where(VideoDetailEntityDao.Properties.Vid.eq(vid), VideoDetailEntityDao.Properties.Hid.eq(hid)).limit(1);
        List<VideoDetailEntity> list = queryBuilder.list();
        // Returns null when no row matches.
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * get list of VideoDetailEntity by status
     * in reverse order
     */
    public List<VideoDetailEntity> getVideoByStatus(int status) {
        List<VideoDetailEntity> list = getDaoSession().queryBuilder(VideoDetailEntity.class)
                .where(VideoDetailEntityDao.Properties.Status.eq(status)).list();
        // Returns null, not an empty list, when nothing matches. No orderBy is set, so the reverse
        // applies to the query's natural order.
        if (list != null && list.size() > 0) {
            Collections.reverse(list);
            return list;
        } else {
            return null;
        }
    }

    /**
     * insert a VideoDetail info.
     */
    public void insertVideoDetailEntity(VideoDetailEntity entity) {
        if (entity == null) {
            return;
        }
        // insertOrReplace overwrites a row with the same key, so this and updateVideoDetail do the
        // same thing.
        getDaoSession().insertOrReplace(entity);
    }

    /**
     * update videoDetail
     */
    public void updateVideoDetail(VideoDetailEntity info) {
        if (info == null) {
            return;
        }
        getDaoSession().insertOrReplace(info);
    }

    /**
     * delete VideoDetail
     */
    public void deleteVideoDetail(String hid, int vid) {
        StringBuilder sb = new StringBuilder();
        // The table name is a literal and must match VideoDetailEntity's table.
        sb.append("delete from ").append("VIDEO_DETAIL_ENTITY")
                .append(" where ").append(VideoDetailEntityDao.Properties.Vid.columnName).append("=?")
                .append(" and ").append(VideoDetailEntityDao.Properties.Hid.columnName).append("=?");
        // Runs raw SQL on the database rather than through the DAO. vid is bound as text.
        getDaoSession().getDatabase().execSQL(sb.toString(), new String[]{String.valueOf(vid), hid});
    }

}
