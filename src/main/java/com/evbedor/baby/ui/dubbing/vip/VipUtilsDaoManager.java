/*
 * Keeps one lazily opened greenDAO database per user, in a file named after the user id, and
 * answers small queries about the (type, id) pairs it records. Every public call goes through
 * getDaoSession, which compares the current user id with the id the open database belongs to. On a
 * mismatch it closes the database and recurses, so a fresh database is opened for the new user.
 * The manager is a single process-wide instance, created on the first getInstance call.
 */
package com.evbedor.baby.ui.dubbing.vip;

import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.ArrayList;
import java.util.List;

public class VipUtilsDaoManager {

    private static class SingletonHolder {
        /**
         * The holder class is initialized only on first access, and JVM class initialization runs
         * once, so the instance is created lazily and only once.
         */
        private static final VipUtilsDaoManager INSTANCE = new VipUtilsDaoManager();
    }

    public static VipUtilsDaoManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private String currentUserId;

    private VipUtilsDaoManager() {
        getDaoSession();
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster==null){
            String userId = RetrofitMethods.getInstance().userId;
            currentUserId=userId;
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), String.format("vip_jiuyin_%s.db",userId), null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
       }else {
            String userId = RetrofitMethods.getInstance().userId;
            // close leaves daoMaster null, so the recursive call takes the first branch, opens the
            // new user's file and records the new id.
            if (!userId.equals(currentUserId)){
                close();
                return getDaoMaster();
            }
       }
        return daoMaster;
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        }else {
            String userId = RetrofitMethods.getInstance().userId;
            if (!userId.equals(currentUserId)){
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
                // Clearing both fields makes the next getDaoSession call open the database again.
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertId(int type, long id) {
        JiuYinEntity jiuYinEntity = new JiuYinEntity(type, id);

        // An existing row with the same type and id is replaced, so recording the same pair twice
        // leaves one row.
        getDaoSession().insertOrReplace(jiuYinEntity);
    }

    public boolean isArrow(int type,long id){
        try {
            List<JiuYinEntity> list = getDaoSession().queryBuilder(JiuYinEntity.class)
                    .where(JiuYinEntityDao.Properties.Type.eq(type))
                    .list();
            // Returns true while fewer than three pairs are stored for the type, when this id is
            // already among them, or when the query throws. For example, with ids 5, 7 and 9
            // stored under one type, id 7 gives true and id 8 gives false.
            if (list==null||list.size()<3){
                return true;
            }
            for (JiuYinEntity entity:list){
                if (entity.id==id){
                    return true;
                }
            }
            return false;
        }catch (Exception e){
            return true;
        }
    }
    public int getCountByType(int type){
        long count = 0;
        try {
            count = getDaoSession().queryBuilder(JiuYinEntity.class)
                    .where(JiuYinEntityDao.Properties.Type.eq(type))
                    .count();
        } catch (Exception e) {
            return 0;
        }
        return (int)count;
    }
    public List<JiuYinEntity> getListByType(int type){
        try {
            return getDaoSession().queryBuilder(JiuYinEntity.class)
                    .where(JiuYinEntityDao.Properties.Type.eq(type))
                    .list();
        } catch (Exception e) {
            return new ArrayList<>();
        }

    }
}
