/*
 * Keeps one process-wide greenDAO session over a database file for each user, holding one praise
 * value for each pair of type and source id. Before use, getDaoSession and getDaoMaster compare
 * the current RetrofitMethods user id with the id the file was opened for. On a change they close
 * that file and open the one named after the new user, so setPraise and isPraise act on the file
 * of the user id current at the call.
 */
package com.evbedor.baby.ui.rank.entity;

import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

public class PraiseDbManager {

    public final static int TYPE_VIDEO_RANK = 1;

    private String currentUserId;

    private static PraiseDbManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;


    /**
     * Created on first call, and the constructor already opens the session.
     */
    public static PraiseDbManager getInstance() {
        if (instance == null) {
            synchronized (PraiseDbManager.class) {
                if (instance == null) {
                    instance = new PraiseDbManager();
                }
            }
        }
        return instance;


    }

    private PraiseDbManager()
    {
        getDaoSession();
    }

    private DaoMaster getDaoMaster() {

        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            // For user id "42" the file is rank_praise_42.db.
            String DB_NAME = String.format("rank_praise_%s.db", currentUserId);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), DB_NAME, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);

        } else if(!RetrofitMethods.getInstance().userId.equals(currentUserId)){
            // Another user id is now current. close() drops both master and session, so the
            // recursive call opens the new user's file.
            close();
            return getDaoMaster();
        }

        return daoMaster;
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else if(!RetrofitMethods.getInstance().userId.equals(currentUserId)){
            // close() also nulls the master, so the recursive call rebuilds both for the current
            // user.
            close();
            return getDaoSession();
        }
        return daoSession;
    }

    public void close() {
        try {

            // With no open master nothing is closed. Any failure while closing is printed and
            // swallowed.
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPraise(int type,String fromId,int isPraise)
    {
        PraiseEntity entity = new PraiseEntity(type,fromId,isPraise);
        // The unique index on TYPE and FROM_ID makes this overwrite any earlier row for the same
        // pair.
        getDaoSession().insertOrReplace(entity);
    }

    public int isPraise(int type,String fromId)
    {
        try {
            // When no row matches, unique() yields null and the field read throws. The catch turns
            // that, and any query error, into 0.
            PraiseEntity entity = getDaoSession().getPraiseEntityDao().queryBuilder()
                    .where(PraiseEntityDao.Properties.Type.eq(type),
                            PraiseEntityDao.Properties.FromId.eq(fromId)).limit(1).unique();
            return entity.isPraise;
        }catch (Exception e)
        {

        }
        return 0;
    }

}
