/*
 * Records in a small greenDAO database which users have already seen the grade-choice guide, so
 * the dialog can be shown only once per user. The singleton opens one database file shared by all
 * users, and rows are told apart by userId. The DaoMaster and DaoSession are created lazily and
 * reused until close() drops them, after which the next call opens the database again.
 */
package com.evbedor.baby.main.db;

import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.entity.DaoMaster;
import com.evbedor.baby.main.entity.DaoSession;
import com.evbedor.baby.main.entity.GuideGradleEntity;
import com.evbedor.baby.main.entity.GuideGradleEntityDao;

import java.util.List;

/**
 * 年级弹窗只需要展示一次，记录下即可
 */
public class GuideChooseManager {
    private static GuideChooseManager instance;
    private DaoSession daoSession;
    private String currentUserId;

    private DaoMaster daoMaster;

    /**
     * Double-checked locking means only the first callers take the lock, and later calls return
     * the existing instance directly.
     */
    public static GuideChooseManager getInstance() {
        if (instance == null) {
            synchronized (GuideChooseManager.class) {
                if (instance == null) {
                    instance = new GuideChooseManager();
                }
            }
        }
        return instance;
    }

    private GuideChooseManager() {
        getDaoSession();
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        }
        return daoSession;

    }

    /**
     * Opening the helper's writable database may create or upgrade the file on first use. The file
     * name is fixed as once_guide_gradle_choose.db.
     */
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            RetrofitMethods retrofit = RetrofitMethods.getInstance();
            currentUserId = retrofit.userId;
            String dbName = getDbName();
            String target = String.format("%s.db", dbName);
            GuideGradleChooseSQLiteOpenHelper helper = new GuideGradleChooseSQLiteOpenHelper(BaseApplication.getInstance(), target, null);
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            daoMaster = new DaoMaster(writableDatabase);
        }
        return daoMaster;
    }

    public String getDbName() {
        return "once_guide_gradle_choose";
    }

    /**
     * insertOrReplace overwrites any existing row with the same primary key instead of failing.
     */
    public void saveGuideGradleEntity(GuideGradleEntity entityList) {
        getDaoSession().insertOrReplace(entityList);
    }

    /**
     * Only userId is set; this row is enough for queryGuideGradleById to return true for that
     * user.
     */
    public void saveGuideGradleEntity(String userId) {
        GuideGradleEntity entity = new GuideGradleEntity();
        entity.userId = userId;
        getDaoSession().insertOrReplace(entity);
    }

    /**
     * Returns true when at least one row matches userId. No match, or any exception from the
     * query, yields false, meaning the guide is treated as not yet shown.
     */
    public boolean queryGuideGradleById(String userId) {

        try {

            List<GuideGradleEntity> list = getDaoSession()
                    .getGuideGradleEntityDao()
                    .queryBuilder()
                    .where(GuideGradleEntityDao.Properties.UserId.eq(userId))
                    .build().list();
            if(list == null || list.size() <= 0) {
                return false;
            }
            return true;

        } catch (Exception e) {

        }

        return false;
    }

    /**
     * Clearing both fields after closing the database makes getDaoSession rebuild them on its next
     * call.
     */
    public void close(){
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


}
