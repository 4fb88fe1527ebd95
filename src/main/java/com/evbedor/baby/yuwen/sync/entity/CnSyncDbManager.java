/*
 * Holds one process-wide greenDAO session over a per-user SQLite file and runs the reads, inserts
 * and hand-written SQL for sync test entities and their results. Every method reaches the database
 * through getDaoSession or getDaoMaster. These compare the current user id from RetrofitMethods
 * with the id the file was opened for, and on a change they close it and open that user's file.
 * Test entities saved with a non-empty hid also get a copy with hid set to '', and the update and
 * delete statements match either the exact hid or the empty one. Errors are printed and swallowed
 * rather than thrown.
 */
package com.evbedor.baby.yuwen.sync.entity;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.database.Database;

public class CnSyncDbManager {
    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static CnSyncDbManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * User id the open file was named for; it is compared on every access to notice a switch of
     * user.
     */
    private String currentUserId;

    /**
     * Opens or creates the current user's database at construction, through getDaoSession.
     */
    protected CnSyncDbManager() {
        getDaoSession();
    }

    /**
     * Double-checked locking: the inner check stops two threads that both passed the outer check
     * from each creating an instance.
     */
    public static CnSyncDbManager getInstance() {
        if (instance == null) {
            synchronized (CnSyncDbManager.class) {
                if (instance == null) {
                    instance = new CnSyncDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Prefix of the file name: for user id 42 the file becomes common_cn_sync_42.db.
     */
    protected String getDbName() {
        return "common";
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            // The prefix is joined into the pattern before formatting, and the single %s then
            // takes the user id.
            String dbName = String.format(getDbName() + "_cn_sync_%s.db", currentUserId);
            CnSyncSQLiteOpenHelper helper = new CnSyncSQLiteOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoMaster();
        }
        return daoMaster;
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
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
                // The fields are cleared only after the close succeeds, so the next access reopens
                // the file. If closing throws, they keep their old values.
                daoMaster.getDatabase().close();
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveSyncTestEntity(CnSyncTestEntity syncTestEntity) {
        getDaoSession().insertOrReplace(syncTestEntity);
        /**
         * hid不为空时，再以空hid保存一份副本，
         * 查询、update和delete时会同时匹配hid=''的记录
         */
        if (!TextUtils.isEmpty(syncTestEntity.hid)) {
            // The original hid is put back after the second insert, so the caller's entity ends
            // with the value it came in with.
            String hid = syncTestEntity.hid;
            syncTestEntity.hid = "";
            getDaoSession().insertOrReplace(syncTestEntity);
            syncTestEntity.hid = hid;
        }
    }
    //修改回复条数
    public void updateReplyCount(CnSyncTestEntity entity, int replycount) {
        // Optional filter: with an empty category_id the statement ends at the hid condition,
        // otherwise " and <category column>=?" is appended.
        String category_id = TextUtils.isEmpty(entity.category_id) ? "" : " and " + CnSyncTestEntityDao.Properties.Category_id.columnName + "=?";
        try {
            String sql = String.format(Locale.CHINA, "update %s set %s=? where %s=? and %s=? and %s=? and( %s=? or %s='')%s", "CN_SYNC_TEST_ENTITY", CnSyncTestEntityDao.Properties.ReplyCount.columnName, CnSyncTestEntityDao.Properties.Id.columnName, CnSyncTestEntityDao.Properties.Book_id.columnName, CnSyncTestEntityDao.Properties.Two_unit_id.columnName, CnSyncTestEntityDao.Properties.Hid.columnName, CnSyncTestEntityDao.Properties.Hid.columnName, category_id );
            // The argument count must match the placeholders: 5 when category_id is empty and 6
            // otherwise, with category_id last to match the appended clause.
            Object[] bindArgs = TextUtils.isEmpty(entity.category_id)
                    ? new Object[]{replycount, entity.id, entity.book_id, entity.two_unit_id, entity.hid}
                    : new Object[]{replycount, entity.id, entity.book_id, entity.two_unit_id, entity.hid, entity.category_id};
            getDaoMaster().getDatabase().execSQL(sql, bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //结合本地Point replys ,更新本地题目的数据
    public void updateSyncTest(CnSyncTestEntity entity){
        try {
            CnSyncTestEntityDao dao = getDaoSession().getCnSyncTestEntityDao();
            // Finds the stored row with the same id, unit, catid, hid and category. limit(1) keeps
            // unique() from failing when several rows match.
            CnSyncTestEntity pg = dao.queryBuilder().where(CnSyncTestEntityDao.Properties.Id.eq(entity.id),
                    CnSyncTestEntityDao.Properties.Two_unit_id.eq(entity.two_unit_id),
                    CnSyncTestEntityDao.Properties.Catid.eq(entity.catid),
                    CnSyncTestEntityDao.Properties.Hid.eq(entity.hid),
                    CnSyncTestEntityDao.Properties.Category_id.eq(entity.category_id)).limit(1).unique();
            if (pg != null) {
                    // Copies the stored score, replies and reply count into the caller's object
                    // only; nothing is written back. If no row matches, the entity is left
                    // unchanged.
                    entity.point = pg.point;
                    entity.reply = pg.reply;
                    entity.reply2 = pg.reply2;
                    entity.replyCount = pg.replyCount;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveResult(CnSyncResult cnSyncResult) {
        // Picks which old rows to remove: an empty hid matches HID=? alone, while hid "h1" removes
        // rows with HID 'h1' or ''. Both forms take three arguments, and neither filters on
        // unit_id.
        String sql = TextUtils.isEmpty(cnSyncResult.hid) ? String.format("delete from %s where %s=? and %s=? and %s=?" , CnSyncResultDao.TABLENAME , CnSyncResultDao.Properties.Book_id.columnName, CnSyncResultDao.Properties.Two_unit_id.columnName, CnSyncResultDao.Properties.Hid.columnName) :
                String.format("delete from %s where %s=? and %s=? and( %s=? or %s='')" , CnSyncResultDao.TABLENAME , CnSyncResultDao.Properties.Book_id.columnName, CnSyncResultDao.Properties.Two_unit_id.columnName, CnSyncResultDao.Properties.Hid.columnName, CnSyncResultDao.Properties.Hid.columnName);

        Database database = getDaoSession().getDatabase();
        // The delete and the insert commit together. An exception skips setTransactionSuccessful,
        // so endTransaction rolls both back.
        database.beginTransaction();
        try {
            database.execSQL(sql ,new Object[]{cnSyncResult.book_id , cnSyncResult.two_unit_id , cnSyncResult.hid});
            getDaoSession().insertOrReplace(cnSyncResult);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public CnSyncResult getResult(int book_id , int two_unit_id , String hid) {
        try {
            CnSyncResultDao cnSyncResultDao = getDaoSession().getCnSyncResultDao();
            // Matches hid exactly, with no '' fallback. If more than one row matches, unique()
            // throws and the method returns null.
            return cnSyncResultDao.queryBuilder().where(CnSyncResultDao.Properties.Book_id.eq(book_id), CnSyncResultDao.Properties.Two_unit_id.eq(two_unit_id), CnSyncResultDao.Properties.Hid.eq(hid)).unique();
        } catch (Exception e) {
            return null;
        }
    }

    public List<CnSyncResult> getUnCommitResult() {
        try {
            CnSyncResultDao cnSyncResultDao = getDaoSession().getCnSyncResultDao();
            // Rows whose isSync is 0. Returns null rather than an empty list if the query fails.
            return cnSyncResultDao.queryBuilder().where(CnSyncResultDao.Properties.IsSync.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void deleteAllResult() {
        try {
            CnSyncResultDao cnSyncResultDao = getDaoSession().getCnSyncResultDao();
            // Empties the result table in the current user's file only.
            cnSyncResultDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void clearExam(String category_id, String news_id) {
        // Removes the test rows for one category and news id, whatever their hid.
        String sql = String.format("delete from %s where %s=? and %s=?", "CN_SYNC_TEST_ENTITY", CnSyncTestEntityDao.Properties.Category_id.columnName, CnSyncTestEntityDao.Properties.News_id.columnName);
        Database database = getDaoSession().getDatabase();
        try {
            database.execSQL(sql, new Object[]{category_id, news_id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearExam(int two_unit_id , String hid) {
        // Same hid rule as saveResult: a non-empty hid also removes the '' copies made by
        // saveSyncTestEntity. Both forms take two arguments.
        String sql = TextUtils.isEmpty(hid) ? String.format("delete from %s where %s=? and %s=?", "CN_SYNC_TEST_ENTITY", CnSyncTestEntityDao.Properties.Two_unit_id.columnName, CnSyncTestEntityDao.Properties.Hid.columnName)
                : String.format("delete from %s where %s=? and( %s=? or %s='')", "CN_SYNC_TEST_ENTITY", CnSyncTestEntityDao.Properties.Two_unit_id.columnName, CnSyncTestEntityDao.Properties.Hid.columnName, CnSyncTestEntityDao.Properties.Hid.columnName);

        Database database = getDaoSession().getDatabase();
        try {
            database.execSQL(sql, new Object[]{two_unit_id, hid});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearExam(int book_id, int two_unit_id, String hid) {
        String delSql = TextUtils.isEmpty(hid) ? String.format("delete from %s where %s=? and %s=? and %s=?" , CnSyncResultDao.TABLENAME , CnSyncResultDao.Properties.Book_id.columnName, CnSyncResultDao.Properties.Two_unit_id.columnName, CnSyncResultDao.Properties.Hid.columnName) :
                String.format("delete from %s where %s=? and %s=? and( %s=? or %s='')" , CnSyncResultDao.TABLENAME , CnSyncResultDao.Properties.Book_id.columnName, CnSyncResultDao.Properties.Two_unit_id.columnName, CnSyncResultDao.Properties.Hid.columnName, CnSyncResultDao.Properties.Hid.columnName);
        String delSql1 = TextUtils.isEmpty(hid) ? String.format("delete from %s where %s=? and %s=? and %s=?", "CN_SYNC_TEST_ENTITY", CnSyncTestEntityDao.Properties.Book_id.columnName, CnSyncTestEntityDao.Properties.Two_unit_id.columnName, CnSyncTestEntityDao.Properties.Hid.columnName) :
                String.format("delete from %s where %s=? and %s=? and( %s=? or %s='')", "CN_SYNC_TEST_ENTITY", CnSyncTestEntityDao.Properties.Book_id.columnName, CnSyncTestEntityDao.Properties.Two_unit_id.columnName, CnSyncTestEntityDao.Properties.Hid.columnName, CnSyncTestEntityDao.Properties.Hid.columnName);

        Database database = getDaoSession().getDatabase();
        database.beginTransaction();
        try {
            // One argument array serves both deletes, because each has three placeholders in the
            // order book, unit, hid.
            Object[] selectionArgs = new Object[]{book_id ,two_unit_id, hid};
            database.execSQL(delSql , selectionArgs);
            database.execSQL(delSql1, selectionArgs);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

}
