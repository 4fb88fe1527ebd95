/*
 * Stores download records and category records in two tables of the database reached through the
 * inherited db handle, behind a lazily created shared instance. Download rows are keyed by id and
 * turned into ProgramDetailItem objects by getColumnIndexArray followed by cursorToBean. The
 * status column splits them: queries with status equal to 4 form the finished set, and queries
 * with status not equal to 4 form the in-progress set. Category rows are keyed by C_ID and carry a
 * download counter that callers set or increment. Most methods catch and print exceptions and fall
 * back to an empty list, 0 or null.
 */
package com.evbedor.baby.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.ui.resources.entity.Category;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 下载数据库相关
 */
public class DownloadDbAdapter extends BaseDbAdapter {
    /**
     * Table names shared by every query below; the first holds one row per download item, the
     * second one row per category.
     */
    public static final String TABLE_DOWNLOAD_APP_INFO = "T_DOWNLOADAPPINFO";
    public static final String TABLE_MP3_CATEGORY_INFO = "T_CATEGORY_INFO";

    /**
     * Columns of the download table, fourteen in all; getColumnIndexArray resolves each of them,
     * so adding a column means extending both that array and cursorToBean.
     */
    public static final String COL_APP_ID = "id";
    public static final String COL_C_ID = "cid";
    public static final String COL_APP_STATUS = "appStatus";
    public static final String COL_APP_TOTAL_BYTES = "totalBytes";
    public static final String COL_APP_PROGRESS = "downloadProgress";
    public static final String COL_APP_DOWNLOAD_TIME = "downloadTime";
    public static final String COL_APP_SAVE_PATH = "savedfilepath";
    public static final String COL_APP_DES = "description";
    public static final String COL_APP_ICON = "icon";
    public static final String COL_APP_DOWNLOAD_URL = "downUrl";
    public static final String COL_APP_FLAG = "appflag";
    public static final String COL_APP_UPDATE_TIME = "updateTime";
    public static final String COL_APP_HITS = "mp3hits";
    public static final String COL_APP_MP3LEN = "mp3len";

    /**
     * Columns of the category table; C_ID is the key used for lookups, upserts and counter
     * updates.
     */
    public static final String COL_MP3_ICON = "ICON";
    public static final String COL_MP3_TITLE = "TITLE";
    public static final String COL_MP3_DOWN_COUNT = "DOWN_COUNT";
    public static final String COL_MP3_TYPE = "mp3_type";
    public static final String COL_MP3_ID = "C_ID";


    private static DownloadDbAdapter instance = null;

    /**
     * refreshUserId runs on every call, not only when the instance is first built, so each caller
     * gets the instance refreshed first.
     */
    public static DownloadDbAdapter getInstance() {
        if (instance == null) {
            synchronized (DownloadDbAdapter.class) {
                if (instance == null) {
                    instance = new DownloadDbAdapter();
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    /**
     * Protected so callers go through getInstance and share one instance.
     */
    protected DownloadDbAdapter() {
    }

    /**
     * 插入一个数据，已存在则更新
     *
     * @param item 下载项
     */
    public void saveDownloadItems(ProgramDetailItem item) {
        // Every field is copied, so an update overwrites all fourteen columns with the item's
        // current values, including the status and the progress.
        ContentValues cv = new ContentValues();
        cv.put(COL_APP_ID, item.id);
        cv.put(COL_C_ID, item.catId);
        cv.put(COL_APP_DES, item.title);
        cv.put(COL_APP_ICON, item.thumb);
        cv.put(COL_APP_TOTAL_BYTES, item.getTotalBytes());
        cv.put(COL_APP_SAVE_PATH, item.getSavedFilePath());
        cv.put(COL_APP_STATUS, item.getAppStatus());
        cv.put(COL_APP_PROGRESS, item.getDownloadProgress());
        cv.put(COL_APP_DOWNLOAD_TIME, item.getDownloadTime());
        cv.put(COL_APP_FLAG, item.type);
        cv.put(COL_APP_UPDATE_TIME, item.updatetime);
        cv.put(COL_APP_HITS, item.hits);
        cv.put(COL_APP_MP3LEN, item.mp3len);
        cv.put(COL_APP_DOWNLOAD_URL, item.download);
        Cursor cursor = null;
        try {
            // Only the id column is fetched because the query exists just to decide between update
            // and insert, which keeps at most one row per id when writes go through this method.
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, new String[]{COL_APP_ID}, COL_APP_ID + "=?", new String[]{item.id}, null, null, null);
            // A null cursor or no match falls through to insert; any exception is printed and
            // neither write happens.
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_DOWNLOAD_APP_INFO, cv, COL_APP_ID + "=?", new String[]{item.id});
            } else {
                insertData(TABLE_DOWNLOAD_APP_INFO, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 获取下载完成的项的数目
     *
     * @return int
     */
    public int getAllDownSuccCount() {
        Cursor cursor = null;
        try {
            // Counts rows with status 4 by materialising the full result and reading its size;
            // null cursor or error yields 0.
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, COL_APP_STATUS + "==4", null, null, null, null);
            return cursor != null ? cursor.getCount() : 0;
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
     * 根据分类ID 查询下载完成的数目
     *
     * @param ca_id ca_id
     * @return int
     */
    public int getAllDownSuccessCountById(String ca_id) {
        Cursor cursor = null;
        try {
            // Same count as getAllDownSuccCount, narrowed to one category; ca_id is bound as an
            // argument rather than concatenated.
            String whereCasue = COL_APP_STATUS + "==4 and " + COL_C_ID + "==?";
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, whereCasue, new String[]{ca_id}, null, null, null);
            return cursor != null ? cursor.getCount() : 0;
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
     * 获取 所有APP相关信息，ca_id 为 -1 时不按分类过滤
     *
     * @return ArrayList
     */
    public ArrayList<ProgramDetailItem> getAllDownloadSuccessInfoByCaId(String ca_id, String order) {
        // A null or empty id returns null, while a valid id with no matches returns an empty list,
        // so callers must handle both.
        if (TextUtils.isEmpty(ca_id)) {
            return null;
        }
        Cursor mCursor = null;
        ArrayList<ProgramDetailItem> appItems = new ArrayList<ProgramDetailItem>();
        try {
            String where;
            String[] whereArgs = null;
            // The literal "-1" drops the category filter; any other value, for example "12", gives
            // the clause "appStatus==4 and cid==?" with args {"12"}.
            if ("-1".equals(ca_id)) {
                where = String.format(Locale.US, "%s==%d", COL_APP_STATUS, 4);
            } else {
                where = String.format(Locale.US, "%s==%d and %s==?", COL_APP_STATUS, 4, COL_C_ID);
                whereArgs = new String[]{ca_id};
            }
            // order is handed to SQLite as the ORDER BY text; null leaves the row order
            // unspecified.
            mCursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, where, whereArgs, null, null, order);
            // Indices are resolved once per cursor and reused for every row; all columns are
            // selected, so each lookup finds its column.
            int[] row_index = getColumnIndexArray(mCursor);
            if (mCursor != null && mCursor.moveToFirst()) {
                do {
                    appItems.add(cursorToBean(row_index, mCursor));
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return appItems;
    }

    /**
     * 获取 所有APP相关信息
     *
     * @return ArrayList
     */
    public ArrayList<ProgramDetailItem> getAllDownloadSuccessInfoByCaId(String mCategoryId) {
        // Same as the two-argument form with no ordering.
        return getAllDownloadSuccessInfoByCaId(mCategoryId, null);
    }

    public ArrayList<ProgramDetailItem> getAllDownloadSuccessInfoInMp3() {
        ArrayList<ProgramDetailItem> appItems = new ArrayList<ProgramDetailItem>();
        Cursor mCursor = null;
        try {
            // Finished rows whose appflag is not the text '1'; rows with that flag are left out of
            // this list.
            mCursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, COL_APP_STATUS + "==4 and "
                    + COL_APP_FLAG + "!='1'", null, null, null, null);
            int[] row_index = getColumnIndexArray(mCursor);
            if (mCursor != null && mCursor.moveToFirst()) {
                do {
                    appItems.add(cursorToBean(row_index, mCursor));
                } while (mCursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return appItems;
    }

    /**
     * 获取 所有未下载完成的项
     *
     * @return ArrayList
     */
    public ArrayList<ProgramDetailItem> getAllDownloadingInfo() {
        ArrayList<ProgramDetailItem> appItems = new ArrayList<ProgramDetailItem>();
        Cursor mCursor = null;
        try {
            // Everything whose status is not 4, which is the same set getDownloadCount counts.
            mCursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, COL_APP_STATUS + "!=4", null, null, null, null);
            int[] row_index = getColumnIndexArray(mCursor);
            if (mCursor != null && mCursor.moveToFirst()) {
                do {
                    appItems.add(cursorToBean(row_index, mCursor));
                } while (mCursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return appItems;
    }

    /**
     * The position of each entry is the contract with cursorToBean: slot 0 is id, slot 1 is cid
     * and so on through slot 13 for mp3len, so the two must be reordered together.
     */
    private int[] getColumnIndexArray(Cursor mCursor) {
        return new int[]{mCursor.getColumnIndex(COL_APP_ID),
                mCursor.getColumnIndex(COL_C_ID), mCursor.getColumnIndex(COL_APP_STATUS),
                mCursor.getColumnIndex(COL_APP_TOTAL_BYTES), mCursor.getColumnIndex(COL_APP_PROGRESS),
                mCursor.getColumnIndex(COL_APP_DOWNLOAD_TIME), mCursor.getColumnIndex(COL_APP_SAVE_PATH),
                mCursor.getColumnIndex(COL_APP_DES), mCursor.getColumnIndex(COL_APP_ICON), mCursor.getColumnIndex(COL_APP_DOWNLOAD_URL),
                mCursor.getColumnIndex(COL_APP_FLAG),
                mCursor.getColumnIndex(COL_APP_UPDATE_TIME),
                mCursor.getColumnIndex(COL_APP_HITS),
                mCursor.getColumnIndex(COL_APP_MP3LEN)

        };

    }

    /**
     * Reads one row at the cursor's current position using indices from getColumnIndexArray; it
     * does not move the cursor, so the calling loop advances it.
     */
    private ProgramDetailItem cursorToBean(int[] row_index, Cursor mCursor) {
        final ProgramDetailItem info = new ProgramDetailItem();
        info.id = mCursor.getString(row_index[0]);
        info.catId = mCursor.getString(row_index[1]);
        info.setAppStatus(mCursor.getInt(row_index[2]));
        info.setTotalBytes(mCursor.getLong(row_index[3]));
        info.setDownloadProgress(mCursor.getLong(row_index[4]));
        info.setDownloadTime(mCursor.getLong(row_index[5]));
        info.setSavedFilePath(mCursor.getString(row_index[6]));
        info.title = mCursor.getString(row_index[7]);
        info.thumb = mCursor.getString(row_index[8]);
        info.download = mCursor.getString(row_index[9]);
        info.type = mCursor.getInt(row_index[10]);
        info.updatetime = mCursor.getString(row_index[11]);
        info.hits = mCursor.getString(row_index[12]);
        info.mp3len = mCursor.getString(row_index[13]);
        return info;
    }

    public String getMp3FilePath(String id) {
        String mp3Path = null;
        Cursor mCursor = null;
        try {
            // Only a row with status 4 qualifies, so an id still in progress yields null just like
            // an unknown id.
            String where = COL_APP_ID + "==? and " + COL_APP_STATUS + "==4";
            mCursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, where, new String[]{id}, null, null, null);
            // The path is read from the first match only; null is returned when nothing matches or
            // the query throws.
            if (mCursor != null && mCursor.moveToFirst() && mCursor.getCount() > 0) {
                mp3Path = mCursor.getString(mCursor.getColumnIndex(COL_APP_SAVE_PATH));
            }
            return mp3Path;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return null;
    }

    public ProgramDetailItem getDownloadInfo(String id) {
        ProgramDetailItem item = null;
        Cursor mCursor = null;
        try {
            String where = COL_APP_ID + "==?";
            // No status filter here, so in-progress and finished rows are both found; only the
            // first match is converted.
            mCursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, where, new String[]{id}, null, null, null);
            if (mCursor != null && mCursor.moveToFirst()) {
                item = cursorToBean(getColumnIndexArray(mCursor), mCursor);
            }
            return item;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return null;
    }

    /**
     * 添加多个数据
     *
     * @param mData cv
     * @param table 表名
     */
    public void saveAll(ArrayList<ContentValues> mData, String table) {
        // Hands the whole list to the base class's bulk insert with the underlying database
        // object; any error handling is the base class's.
        insertData(table, mData, db.getDB());
    }

    /**
     * 获取表中所有项的ContentValues
     *
     * @return ContentValues列表
     */
    public ArrayList<ContentValues> getAllDownloadContentValues(String table) {
        Cursor mCursor = null;
        ArrayList<ContentValues> cvs = new ArrayList<ContentValues>();
        try {
            // Reads every row and column of the named table, whichever table is passed, in the
            // ContentValues shape that saveAll accepts.
            mCursor = db.query(table, null, null, null, null, null, null);
            if (mCursor != null && mCursor.moveToFirst()) {
                do {
                    ContentValues contentValues = new ContentValues();
                    // DatabaseUtils.cursorRowToContentValues stores blob columns as bytes and the
                    // other columns as strings, so numeric columns come back as text values.
                    DatabaseUtils.cursorRowToContentValues(mCursor, contentValues);
                    cvs.add(contentValues);
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return cvs;
    }

    /**
     * 获取 所有APP相关信息
     *
     * @return ArrayList
     */
    public ArrayList<ProgramDetailItem> getAllDownloadInfo() {
        ArrayList<ProgramDetailItem> appItems = new ArrayList<ProgramDetailItem>();
        Cursor mCursor = null;
        try {
            // Unfiltered: returns every download row regardless of status.
            mCursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, null, null, null, null, null);
            int[] row_index = getColumnIndexArray(mCursor);
            if (mCursor != null && mCursor.moveToFirst()) {
                do {
                    appItems.add(cursorToBean(row_index, mCursor));
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return appItems;
    }

    /**
     * Builds an unquoted parenthesised id list; for items with ids 3 and 7 it yields "(3,7)",
     * where the trailing comma is removed before the closing bracket.
     */
    public static String getInIdString(List<ProgramDetailItem> items) {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        for (ProgramDetailItem item : items) {
            builder.append(item.id);
            builder.append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        builder.append(")");
        return builder.toString();
    }

    /**
     * 获取 列表中各项的下载信息
     *
     * @return ArrayList
     */
    public ArrayList<ProgramDetailItem> getInListDownloadInfo(List<ProgramDetailItem> items) {
        // A null list returns null rather than an empty list.
        if (items == null) return null;
        ArrayList<ProgramDetailItem> appItems = new ArrayList<ProgramDetailItem>();
        Cursor mCursor = null;
        try {
            // One placeholder per item with ids bound as arguments; three items give "(?,?,?)"
            // with args {id0, id1, id2}.
            StringBuilder placeholders = new StringBuilder("(");
            String[] args = new String[items.size()];
            for (int i = 0; i < args.length; i++) {
                if (i > 0) {
                    placeholders.append(",");
                }
                placeholders.append("?");
                args[i] = items.get(i).id;
            }
            placeholders.append(")");
            String sql = String.format("select * from %s where %s in %s", TABLE_DOWNLOAD_APP_INFO, COL_APP_ID, placeholders.toString());
            // Items with no stored row are simply absent from the result, and the rows' order is
            // not tied to the order of the input list.
            mCursor = db.rawQuery(sql, args);
            int[] row_index = getColumnIndexArray(mCursor);
            if (mCursor != null && mCursor.moveToFirst()) {
                do {
                    appItems.add(cursorToBean(row_index, mCursor));
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return appItems;
    }

    /**
     * 删除所有下载项
     */
    public void deleteAll() {
        // Clears the download table only; category rows and their counters stay as they are.
        deleteData(TABLE_DOWNLOAD_APP_INFO, null, null);
    }

    /**
     * 删除下载中的项
     */
    public void deleteDownloadingItemsInfo(String nid) {
        // Removes the row with this id whatever its status, despite the method's comment.
        deleteData(TABLE_DOWNLOAD_APP_INFO, COL_APP_ID + "=?", new String[]{nid});
    }


    /**
     * 更改下载状态和进度
     *
     * @param appId          下载项的id
     * @param appDownStatus  下载的状态
     * @param downloadStatus 下载进度
     */
    public void updateDownloadAppStatusProgress(String appId, int appDownStatus, float downloadStatus) {
        // Writes the status and progress together in one update so the two columns change in the
        // same statement; an unknown id changes nothing and errors are only printed.
        try {
            ContentValues values = new ContentValues();
            values.put(COL_APP_STATUS, appDownStatus);
            values.put(COL_APP_PROGRESS, downloadStatus);
            db.update(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + "=?", new String[]{appId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新下载项的状态
     *
     * @param appId
     * @param appDownStatus
     */
    public void updateDownloadAppInfo(String appId, int appDownStatus) {
        // Touches only the status column; progress, path and size keep their stored values.
        try {
            ContentValues values = new ContentValues();
            values.put(COL_APP_STATUS, appDownStatus);
            db.update(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + "=?", new String[]{appId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateDownloadProgressAppInfo(String appId, float progress) {
        try {
            ContentValues values = new ContentValues();
            // Writes only the progress column, leaving the status as stored.
            values.put(COL_APP_PROGRESS, progress);
            db.update(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + "=?", new String[]{appId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateDownloadAppStatusOfId(String appId, int appDownStatus, String downloadTime) {
        try {
            ContentValues values = new ContentValues();
            // The status and the download time are written in the same update.
            values.put(COL_APP_STATUS, appDownStatus);
            values.put(COL_APP_DOWNLOAD_TIME, downloadTime);
            db.update(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + "=?", new String[]{appId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新数据库中文件总的大小
     *
     * @param appId      下载项的id
     * @param totalBytes 文件总大小
     */
    public void updateDownloadAppTotalSizeInfo(String appId, String totalBytes) {
        try {
            ContentValues values = new ContentValues();
            // Stored exactly as the caller's string; cursorToBean later reads this column with
            // getLong.
            values.put(COL_APP_TOTAL_BYTES, totalBytes);
            db.update(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + "=?", new String[]{appId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取下载的数目
     *
     * @return 下载的数目
     */
    public int getDownloadCount() {
        Cursor cursor = null;
        try {
            // Counts rows whose status is not 4; the result matches the size of
            // getAllDownloadingInfo.
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, COL_APP_STATUS + "!=4", null, null, null, null);
            return cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    public void updateCategoryDownCount(String ca_id, int downCount) {
        Cursor cursor = null;
        try {
            // Checks that the category exists before writing the absolute count.
            cursor = db.query(TABLE_MP3_CATEGORY_INFO, new String[]{COL_MP3_ID}, COL_MP3_ID + "=?", new String[]{ca_id}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                values.put(COL_MP3_DOWN_COUNT, downCount);
                updateData(TABLE_MP3_CATEGORY_INFO, values, COL_MP3_ID + "=?", new String[]{ca_id});
            } else {
                // This exception is caught by the catch just below, so an unknown id only prints a
                // stack trace, writes nothing and the method returns normally.
                throw new RuntimeException("该id在数据库中不存在,请检查 后重试!!!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void updateCategoryDownCount(String ca_id) {
        Cursor cursor = null;
        try {
            // Increments by reading the stored count and writing it back plus one, for example 5
            // becomes 6; the read and write are separate calls.
            cursor = db.query(TABLE_MP3_CATEGORY_INFO, new String[]{COL_MP3_ID, COL_MP3_DOWN_COUNT}, COL_MP3_ID + "=?", new String[]{ca_id}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                int currCount = cursor.getInt(cursor.getColumnIndex(COL_MP3_DOWN_COUNT));
                currCount += 1;
                values.put(COL_MP3_DOWN_COUNT, currCount);
                updateData(TABLE_MP3_CATEGORY_INFO, values, COL_MP3_ID + "=?", new String[]{ca_id});
            } else {
                // As in the other overload, a missing id only reaches the printed stack trace and
                // nothing is updated.
                throw new RuntimeException("该id在数据库中不存在,请检查 后重试!!!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void saveDownloadCategory(Category category) {
        ContentValues cv = new ContentValues();
        cv.put(COL_MP3_ID, category.id);
        cv.put(COL_MP3_TITLE, category.title);
        // An empty icon is left out of the values, so an update keeps the icon already stored and
        // an insert leaves that column at its default.
        if (!TextUtils.isEmpty(category.icon))
            cv.put(COL_MP3_ICON, category.icon);
        cv.put(COL_MP3_DOWN_COUNT, category.downloadCount);
        cv.put(COL_MP3_TYPE, category.type);
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_MP3_CATEGORY_INFO, new String[]{COL_MP3_ID},
                    COL_MP3_ID + "=?", new String[]{category.id}, null, null, null);
            // Upsert on C_ID in the same way as saveDownloadItems: update when a row exists,
            // otherwise insert.
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_MP3_CATEGORY_INFO, cv, COL_MP3_ID + "=?", new String[]{category.id});
            } else {
                insertData(TABLE_MP3_CATEGORY_INFO, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is also sent to LogUtil at debug level, in addition to the printed
            // stack trace.
            LogUtil.d("------>execccc:" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    public ArrayList<Category> getAllCategoryInfo() {
        ArrayList<Category> items = new ArrayList<Category>();
        Cursor mCursor = null;
        try {
            mCursor = db.query(TABLE_MP3_CATEGORY_INFO, null, null, null, null, null, null);
            if (mCursor != null && mCursor.moveToFirst()) {
                // Iterates by the row count after moveToFirst, advancing once per loaded item, so
                // each row is read exactly once.
                int size = mCursor.getCount();
                for (int i = 0; i < size; i++) {
                    Category item = new Category();
                    item.id = mCursor.getString(mCursor.getColumnIndex(COL_MP3_ID));
                    item.icon = mCursor.getString(mCursor.getColumnIndex(COL_MP3_ICON));
                    item.title = mCursor.getString(mCursor.getColumnIndex(COL_MP3_TITLE));
                    item.downloadCount = mCursor.getInt(mCursor.getColumnIndex(COL_MP3_DOWN_COUNT));
                    item.type = mCursor.getInt(mCursor.getColumnIndex(COL_MP3_TYPE));
                    items.add(item);
                    mCursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return items;
    }

    public ArrayList<Category> getAllCategoryInfoWhereCount0() {
        ArrayList<Category> items = new ArrayList<Category>();
        Cursor mCursor = null;
        try {
            // Despite the name, this keeps only categories whose count is greater than 0.
            mCursor = db.query(TABLE_MP3_CATEGORY_INFO, null, COL_MP3_DOWN_COUNT + ">0", null, null, null, null);
            if (mCursor != null && mCursor.moveToFirst()) {
                int size = mCursor.getCount();
                for (int i = 0; i < size; i++) {
                    Category item = new Category();
                    item.id = mCursor.getString(mCursor.getColumnIndex(COL_MP3_ID));
                    item.icon = mCursor.getString(mCursor.getColumnIndex(COL_MP3_ICON));
                    item.title = mCursor.getString(mCursor.getColumnIndex(COL_MP3_TITLE));
                    item.downloadCount = mCursor.getInt(mCursor.getColumnIndex(COL_MP3_DOWN_COUNT));
                    item.type = mCursor.getInt(mCursor.getColumnIndex(COL_MP3_TYPE));
                    items.add(item);
                    mCursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return items;
    }

    public ArrayList<Category> getAllCategoryInfoWhereCount0AndType() {
        ArrayList<Category> items = new ArrayList<Category>();
        Cursor mCursor = null;
        try {
            // Categories with a positive count, excluding those whose type is 1 or 5.
            mCursor = db.query(TABLE_MP3_CATEGORY_INFO, null, COL_MP3_DOWN_COUNT + ">0 and "
                    + COL_MP3_TYPE + "!=1"
                    + " and " + COL_MP3_TYPE + "!=5", null, null, null, null);
            if (mCursor != null && mCursor.moveToFirst()) {
                int size = mCursor.getCount();
                for (int i = 0; i < size; i++) {
                    Category item = new Category();
                    item.id = mCursor.getString(mCursor.getColumnIndex(COL_MP3_ID));
                    item.icon = mCursor.getString(mCursor.getColumnIndex(COL_MP3_ICON));
                    item.title = mCursor.getString(mCursor.getColumnIndex(COL_MP3_TITLE));
                    item.downloadCount = mCursor.getInt(mCursor.getColumnIndex(COL_MP3_DOWN_COUNT));
                    item.type = mCursor.getInt(mCursor.getColumnIndex(COL_MP3_TYPE));
                    items.add(item);
                    mCursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return items;
    }

    public void deleteAllCategory() {
        // Empties the category table without touching download rows.
        deleteData(TABLE_MP3_CATEGORY_INFO, null, null);
    }


    public void updateAllDownloadStatusAndOutPath() {
        // Uses the first external storage path joined with a fixed subfolder as the prefix to
        // replace.
        updateAllDownloadStatusAndOutPath(StorageUtils.getFirstExternalPath()
                + File.separator + "kekexueba/article_mp3");
    }

    public void updateAllDownloadStatusAndOutPath(String oldMp3Path) {
        // SQL REPLACE rewrites every row's savedfilepath, swapping each occurrence of oldMp3Path
        // for a fixed internal directory; rows whose path does not contain it are unchanged, and
        // the status column is not written. sqlEscapeString quotes the old path so quotes inside
        // it cannot break the statement.
        String sql = "update " + TABLE_DOWNLOAD_APP_INFO + " set savedfilepath =REPLACE(savedfilepath,"
                + DatabaseUtils.sqlEscapeString(oldMp3Path) + ",'/data/user/0/com.evbedor.xueba/files/article_mp3/')";
        // Runs straight on the underlying database with no try/catch, so unlike most methods here
        // a SQL error propagates to the caller.
        db.getDB().execSQL(sql);
    }
}
