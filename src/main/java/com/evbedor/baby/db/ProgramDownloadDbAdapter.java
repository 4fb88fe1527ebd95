/*
 * Data access for two SQLite tables: one row per downloadable program in table_download_program,
 * and one row per category in table_download_program_cat. Item rows are keyed by their id column
 * and linked to a category through cid. Callers first take the shared adapter from getInstance(),
 * then upsert rows with the save methods, move status and progress with the update methods, and
 * read lists back as ProgramDetailItem or Category objects. Many queries treat status 6 as a
 * separate group: status == 6 for some lists, counts and paths, status != 6 for others. Nearly
 * every method catches exceptions, prints them, and returns an empty list, null, 0 or false
 * instead of throwing.
 */
package com.evbedor.baby.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.ui.resources.entity.Category;
import com.evbedor.baby.utils.ByteFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProgramDownloadDbAdapter extends BaseDbAdapter {

    /**
     * Column names for the category table, used by saveDownloadCategory and the join in
     * getAllCategoryInfoWhereCount0. COL_TOTAL and COL_EXAM_TYPE, declared in the next group, are
     * also written to this table.
     */
    public static final String TABLE_MP3_CATEGORY_INFO = "table_download_program_cat";
    public static final String COL_MP3_ID = "C_ID";
    public static final String COL_MP3_TITLE = "TITLE";
    public static final String COL_MP3_ICON = "ICON";
    public static final String COL_MP3_TYPE = "mp3_type";
    public static final String COL_IS_BOOK = "is_book";
    public static final String COL_PLAY_COST = "playCost";
    public static final String COL_PRICE = "price";
    public static final String COL_CAT_LIST_COUNT = "catListCount";
    public static final String COL_IS_FINISH = "isFinish";
    public static final String COL_SUBJECT = "subject";


    /**
     * Column names for the per-item table. getColumnIndexArray and cursorToBean read 14 of them by
     * position, so a column added here must be added to both in the same slot.
     */
    public static final String TABLE_DOWNLOAD_APP_INFO = "table_download_program";
    public static final String COL_C_ID = "cid";
    public static final String COL_TOTAL = "total";
    public static final String COL_EXAM_TYPE = "examType";
    public static final String COL_APP_ICON = "icon";
    public static final String COL_APP_ID = "id";
    public static final String COL_APP_DES = "description";
    public static final String COL_APP_DOWNLOAD_TIME = "downloadTime";
    public static final String COL_APP_TOTAL_BYTES = "totalBytes";
    public static final String COL_APP_STATUS = "appStatus";
    public static final String COL_APP_PROGRESS = "downloadProgress";
    public static final String COL_APP_SAVE_PATH = "savedFilepath";
    public static final String COL_APP_FLAG = "appFlag";
    public static final String COL_APP_UPDATE_TIME = "updateTime";
    public static final String COL_APP_HITS = "mp3hits";
    public static final String COL_APP_DOWNLOAD_URL = "downUrl";
    public static final String COL_APP_MP3LEN = "mp3len";

    /**
     * Protected, so outside this package and its subclasses the instance comes from getInstance()
     * rather than from new.
     */
    protected ProgramDownloadDbAdapter() {
    }

    /**
     * Lazily created shared adapter. Once set it is reused for the life of the process.
     */
    private static ProgramDownloadDbAdapter instance;

    /**
     * Creates the adapter on first use with a check, a lock, and a second check. A second caller
     * that was waiting on the lock then finds the instance already built and does not create
     * another one.
     */
    public static ProgramDownloadDbAdapter getInstance() {
        if (instance == null) {
            synchronized (ProgramDownloadDbAdapter.class) {
                if (instance == null) {
                    instance = new ProgramDownloadDbAdapter();
                }
            }
        }
        // Runs on every call, not only the first, so each caller gets the adapter after
        // refreshUserId has run again.
        instance.refreshUserId();
        return instance;
    }


    /**
     * 判断id是否存在
     *
     * @param newSId
     * @return
     */
    public boolean isContainsNewSId(String newSId) {
        // Only the id column is selected, since the answer depends only on whether any row
        // matches, not on its values.
        Cursor cursor = null;
        try {
            cursor = db
                    .query(TABLE_DOWNLOAD_APP_INFO,
                            new String[]{COL_APP_ID},
                            COL_APP_ID + "=?", new String[]{newSId}, null,
                            null, null);
            // One or more matching rows gives true. A query error is caught below and falls
            // through to false.
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Upserts one item row by id. It builds the full column set, looks for an existing row, then
     * updates it or inserts a new one. For example, saving an item whose id is 42 twice gives one
     * row, and the second call's values replace the first.
     */
    public void saveDownloadItems(ProgramDetailItem item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_APP_ID, item.id);
        contentValues.put(COL_C_ID, item.catId);
        // The item's title goes into the description column, and cursorToBean reads it back into
        // title.
        contentValues.put(COL_APP_DES, item.title);
        contentValues.put(COL_APP_ICON, item.thumb);
        contentValues.put(COL_APP_TOTAL_BYTES, item.getTotalBytes());
        contentValues.put(COL_APP_SAVE_PATH, item.getSavedFilePath());
        contentValues.put(COL_APP_STATUS, item.getAppStatus());
        contentValues.put(COL_APP_PROGRESS, item.getDownloadProgress());
        contentValues.put(COL_APP_DOWNLOAD_TIME, item.getDownloadTime());
        contentValues.put(COL_APP_FLAG, item.type);
        contentValues.put(COL_APP_UPDATE_TIME, item.updatetime);
        contentValues.put(COL_APP_HITS, item.hits);
        contentValues.put(COL_APP_MP3LEN, item.mp3len);
        contentValues.put(COL_APP_DOWNLOAD_URL, item.download);
        Cursor cursor = null;
        try {
            // This existence check must happen before the write so the same ContentValues can go
            // to either updateData or insertData. If the query fails, neither write runs.
            cursor = db
                    .query(TABLE_DOWNLOAD_APP_INFO,
                            new String[]{COL_APP_ID},
                            COL_APP_ID + "=?", new String[]{String.valueOf(item.id)}, null,
                            null, null);
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_DOWNLOAD_APP_INFO, contentValues, COL_APP_ID + "=?", new String[]{String.valueOf(item.id)});
            } else {
                insertData(TABLE_DOWNLOAD_APP_INFO, contentValues);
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
     * Counts item rows whose status is 6 by running the query and taking the cursor's row count.
     * It returns 0 if the query fails.
     */
    public int getAllDownSuccCount() {
        int allDownSuccCount = 0;
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null,
                    COL_APP_STATUS + "==6", null, null, null, null);
            if (cursor != null) {
                allDownSuccCount = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return allDownSuccCount;
    }

    /**
     * Same count as getAllDownSuccCount, limited to one category. The cid is passed as a bound
     * argument, so it is matched as a value and not spliced into the SQL.
     */
    public int getAllDownSuccessCountById(String ca_id) {
        int allDownSuccCount = 0;
        Cursor cursor = null;
        try {
            String where = COL_APP_STATUS + "==6 and "
                    + COL_C_ID + "==?";
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, where, new String[]{ca_id},
                    null, null, null);
            if (cursor != null) {
                allDownSuccCount = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return allDownSuccCount;
    }

    /**
     * Runs getAllDownloadSuccessInfoByCaId(catid) on the io scheduler and delivers the list to the
     * subscriber on the Android main thread. An empty catid reaches onNext as null, not as an
     * empty list.
     */
    public void getAllDownloadSuccessInfoByCatIdAsync(Subscriber<ArrayList<ProgramDetailItem>> subscriber,String catid){
        Observable.just(catid).map(new Func1<String, ArrayList<ProgramDetailItem>>() {
            @Override
            public ArrayList<ProgramDetailItem> call(String s) {
                return getAllDownloadSuccessInfoByCaId(s);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    public ArrayList<ProgramDetailItem> getAllDownloadSuccessInfoByCaId(String ca_id) {
        return getAllDownloadSuccessInfoByCaId(ca_id,null);
    }

    /**
     * Loads all status-6 items, optionally for one category. A null or empty ca_id returns null.
     * The value "-1" drops the category filter and returns items from every category. Any other
     * value filters on cid. sort is passed as the ORDER BY clause, and null leaves the order to
     * SQLite.
     */
    public ArrayList<ProgramDetailItem> getAllDownloadSuccessInfoByCaId(String ca_id,String sort) {
        if (TextUtils.isEmpty(ca_id)) {
            return null;
        }
        ArrayList<ProgramDetailItem> downloadInfoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String where;
            String[] whereArgs;
            if ("-1".equals(ca_id)) {
                where = BaseDbAdapter.format("%s==%d", COL_APP_STATUS, 6);
                whereArgs = null;
            } else {
                where = BaseDbAdapter.format("%s==%d and %s==?", COL_APP_STATUS,
                        6,
                        COL_C_ID);
                whereArgs = new String[]{ca_id};
            }
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, where, whereArgs, null, null, sort);
            // Column positions are looked up once per cursor and reused for every row in the loop
            // below.
            int[] indexs = getColumnIndexArray(cursor);
            // moveToFirst returns false on an empty result, so the do/while loop never reads from
            // an empty cursor.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ProgramDetailItem downloadInfo = cursorToBean(indexs, cursor);
                    downloadInfoList.add(downloadInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return downloadInfoList;
    }


    /**
     * Status-6 items whose flag column is not '1', from every category. Rows with flag '1' are
     * left out of this list.
     */
    public ArrayList<ProgramDetailItem> getAllDownloadSuccessInfoInMp3() {
        ArrayList<ProgramDetailItem> downloadInfoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String where = COL_APP_STATUS + "==6 and " + COL_APP_FLAG + "!='1'";

            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, where, null,
                    null, null, null);
            int[] indexs = getColumnIndexArray(cursor);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ProgramDetailItem downloadInfo = cursorToBean(indexs, cursor);
                    downloadInfoList.add(downloadInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return downloadInfoList;
    }

    /**
     * Every item whose status is anything other than 6, with no category filter and no ordering.
     */
    public ArrayList<ProgramDetailItem> getAllDownloadingInfo() {
        ArrayList<ProgramDetailItem> downloadInfoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String where = COL_APP_STATUS + "!=6";
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, where, null,
                    null, null, null);
            int[] indexs = getColumnIndexArray(cursor);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ProgramDetailItem downloadInfo = cursorToBean(indexs, cursor);
                    downloadInfoList.add(downloadInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return downloadInfoList;
    }

    /**
     * Returns column positions in a fixed order that cursorToBean reads by slot: 0 is id, 1 is
     * cid, and so on up to 13, mp3len. A column missing from the cursor gets -1, so callers query
     * with all columns (null projection or select *).
     */
    private int[] getColumnIndexArray(Cursor cursor) {
        return new int[]{
                cursor.getColumnIndex(COL_APP_ID),
                cursor.getColumnIndex(COL_C_ID),
                cursor.getColumnIndex(COL_APP_STATUS),
                cursor.getColumnIndex(COL_APP_TOTAL_BYTES),
                cursor.getColumnIndex(COL_APP_PROGRESS),
                cursor.getColumnIndex(COL_APP_DOWNLOAD_TIME),
                cursor.getColumnIndex(COL_APP_SAVE_PATH),
                cursor.getColumnIndex(COL_APP_DES),
                cursor.getColumnIndex(COL_APP_ICON),
                cursor.getColumnIndex(COL_APP_DOWNLOAD_URL),
                cursor.getColumnIndex(COL_APP_FLAG),
                cursor.getColumnIndex(COL_APP_UPDATE_TIME),
                cursor.getColumnIndex(COL_APP_HITS),
                cursor.getColumnIndex(COL_APP_MP3LEN)
        };
    }


    /**
     * Builds one ProgramDetailItem from the cursor's current row, using the positions from
     * getColumnIndexArray. The numeric fields (status, total bytes, progress, download time, flag)
     * are read as int or long. The text fields are copied as strings.
     */
    private ProgramDetailItem cursorToBean(int[] indexs, Cursor cursor) {
        ProgramDetailItem downloadInfo = new ProgramDetailItem();
        downloadInfo.id = cursor.getString(indexs[0]);
        downloadInfo.catId = cursor.getString(indexs[1]);
        downloadInfo.setAppStatus(cursor.getInt(indexs[2]));
        downloadInfo.setTotalBytes(cursor.getLong(indexs[3]));
        downloadInfo.setDownloadProgress(cursor.getLong(indexs[4]));
        downloadInfo.setDownloadTime(cursor.getLong(indexs[5]));
        downloadInfo.setSavedFilePath(cursor.getString(indexs[6]));
        downloadInfo.title = cursor.getString(indexs[7]);
        downloadInfo.thumb = cursor.getString(indexs[8]);
        downloadInfo.download = cursor.getString(indexs[9]);
        downloadInfo.type = cursor.getInt(indexs[10]);
        downloadInfo.updatetime = cursor.getString(indexs[11]);
        downloadInfo.hits = cursor.getString(indexs[12]);
        downloadInfo.mp3len = cursor.getString(indexs[13]);
        return downloadInfo;
    }

    /**
     * Returns the saved path of an item only when its status is 6. An unknown id, a row with
     * another status, or a query error gives null.
     */
    public String getMp3FilePath(String id) {
        String mp3FilePath = null;
        Cursor cursor = null;
        try {
            String where = COL_APP_ID + "==? and " + COL_APP_STATUS + "==6";
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, where, new String[]{id},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                mp3FilePath = cursor.getString(cursor.getColumnIndex(COL_APP_SAVE_PATH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mp3FilePath;
    }

    /**
     * Unlike getMp3FilePath, this matches the id regardless of status and maps the first matching
     * row to an item. It returns null when nothing matches.
     */
    public ProgramDetailItem getDownloadInfo(String id) {
        ProgramDetailItem downloadInfo = null;
        Cursor cursor = null;
        try {
            String where = COL_APP_ID + "==?";
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, where, new String[]{id},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int[] indexs = getColumnIndexArray(cursor);
                downloadInfo = cursorToBean(indexs, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return downloadInfo;
    }

    /**
     * Bulk-inserts rows into the named table through the base adapter's list overload, using the
     * underlying database handle. It pairs with getAllDownloadContentValues for copying a table's
     * rows.
     */
    public void saveAll(ArrayList<ContentValues> contentValuesList, String TABLE) {
        insertData(TABLE, contentValuesList, db.getDB());
    }

    /**
     * Copies every row of the named table into its own ContentValues, keyed by column name, via
     * DatabaseUtils.cursorRowToContentValues. The result has the same shape saveAll takes.
     */
    public ArrayList<ContentValues> getAllDownloadContentValues(String TABLE) {
        ArrayList<ContentValues> downloadInfoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE, null, null, null,
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues contentValues = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(cursor, contentValues);
                    downloadInfoList.add(contentValues);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return downloadInfoList;
    }


    /**
     * Every item row, whatever its status or category, in the order SQLite returns them.
     */
    public ArrayList<ProgramDetailItem> getAllDownloadInfo() {
        ArrayList<ProgramDetailItem> downloadInfoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, null, null, null,
                    null, null);
            int[] indexs = getColumnIndexArray(cursor);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ProgramDetailItem downloadInfo = cursorToBean(indexs, cursor);
                    downloadInfoList.add(downloadInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return downloadInfoList;
    }

    /**
     * 把DownloadInfo列表组成 IN 字符串, 如：(id1,id2,id3)
     *
     * @param downloadInfoList
     * @return
     */
    public static String getInIdString(List<ProgramDetailItem> downloadInfoList) {
        // Ids are appended as they are, without quotes. The trailing comma is removed afterwards:
        // for ids 3 and 7 the builder goes "(3,7," then "(3,7" then "(3,7)".
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        for (ProgramDetailItem appInfo : downloadInfoList) {
            sb.append(appInfo.id).append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        sb.append(")");
        return sb.toString();
    }

    /**
     * 根据id列表查出对应的downloadInfo
     *
     * @param idList
     * @return
     */
    public ArrayList<ProgramDetailItem> getInListDownloadInfo(List<ProgramDetailItem> idList) {
        if (idList == null) {
            return null;
        }
        ArrayList<ProgramDetailItem> downloadInfoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] args = new String[idList.size()];
            for (int i = 0; i < idList.size(); i++) {
                args[i] = String.valueOf(idList.get(i).id);
            }
            // For three items this produces "select * from table_download_program where id in
            // (?,?,?)" with the three ids as arguments.
            String sql = String.format("select * from %s where %s in (%s)", TABLE_DOWNLOAD_APP_INFO, COL_APP_ID, makePlaceholders(args.length));
            cursor = db.rawQuery(sql, args);
            int[] indexs = getColumnIndexArray(cursor);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ProgramDetailItem downloadInfo = cursorToBean(indexs, cursor);
                    downloadInfoList.add(downloadInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return downloadInfoList;
    }

    /**
     * Builds a comma-separated list of count question marks: 3 gives "?,?,?", 1 gives "?", and 0
     * gives an empty string.
     */
    private static String makePlaceholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }
        return sb.toString();
    }

    /**
     * 删除表中的所有数据
     */
    public void deleteAll() {
        // Clears the item table only. Category rows stay until deleteAllCategory runs.
        deleteData(TABLE_DOWNLOAD_APP_INFO, null, null);
    }

    /**
     * 根据id删除数据
     *
     * @param nId
     */
    public void deleteDownloadingItemsInfo(String nId) {
        deleteData(TABLE_DOWNLOAD_APP_INFO, COL_APP_ID + "=?", new String[]{nId});
    }

    /**
     * Deletes the items of one category. "-1" is treated as every category and clears the whole
     * item table, the same sentinel getAllDownloadSuccessInfoByCaId uses.
     */
    public void deleteDownloadItemsByCatid(String catId) {
        if(!"-1".equals(catId)){
            deleteData(TABLE_DOWNLOAD_APP_INFO,COL_C_ID + "=?", new String[]{catId});
        }else {
            deleteData(TABLE_DOWNLOAD_APP_INFO,null, null);
        }
    }

    /**
     * 根据id更新下载的状态以及进度
     *
     * @param id
     * @param status
     * @param progress
     */
    public void updateDownloadAppStatusProgress(String id, int status, float progress) {
        try {
            ContentValues values = new ContentValues();
            values.put(COL_APP_STATUS, status);
            values.put(COL_APP_PROGRESS, progress);
            db.update(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + "=?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新appInfo的status
     *
     * @param appId
     * @param appStatus
     */
    public void updateDownloadAppInfo(String appId, int appStatus) {
        try {
            ContentValues values = new ContentValues();
            values.put(COL_APP_STATUS, appStatus);
            db.update(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + "=?", new String[]{appId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the progress column. Status and download time keep their stored values.
     */
    public void updateDownloadProgress(String id, long progress) {
        try {
            ContentValues values = new ContentValues();
            values.put(COL_APP_PROGRESS, progress);
            db.update(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + "=?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 批量更新下载的状态
     *
     * @param downloadStatus
     */
    public void updateDownloadMultiStatusOfId(int downloadStatus, List<String> idList) {
        if (idList == null || idList.size() == 0) {
            return;
        }
        if (idList.size() == 1) {
            updateDownloadAppStatusOfId(idList.get(0), downloadStatus);
            return;
        }
        String[] args = new String[idList.size()];
        for (int i = 0; i < idList.size(); i++) {
            args[i] = idList.get(i);
        }
        try {
            ContentValues values = new ContentValues();
            values.put(COL_APP_STATUS, downloadStatus);
            // The IN clause gets one placeholder per id. With ids a, b and c the where clause
            // becomes "id in (?,?,?)" with those three values bound.
            db.update(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + " in (" + makePlaceholders(args.length) + ")", args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新downloadInfo的status
     *
     * @param id
     * @param appStatus
     */
    public void updateDownloadAppStatusOfId(String id, int appStatus) {
        try {
            ContentValues values = new ContentValues();
            values.put(COL_APP_STATUS, appStatus);
            values.put(COL_APP_DOWNLOAD_TIME, RetrofitMethods.currentTimeMillis());
            db.update(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + "=?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新appInfo的totalBytes
     *
     * @param totalBytes
     */
    public void updateDownloadAppTotalSizeInfo(String id, long totalBytes) {
        try {
            ContentValues values = new ContentValues();
            values.put(COL_APP_TOTAL_BYTES, totalBytes);
            db.update(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + "=?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取正在下载的数量
     */
    public int getDownloadCount() {
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, COL_APP_STATUS + "!=6", null, null, null, null);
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

    /**
     * Upserts one category row by its id, in the same query-then-update-or-insert way as
     * saveDownloadItems.
     */
    public void saveDownloadCategory(Category catInfo) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_MP3_ID, catInfo.id);
        contentValues.put(COL_MP3_TITLE, catInfo.title);
        contentValues.put(COL_TOTAL, catInfo.total);
        contentValues.put(COL_EXAM_TYPE, catInfo.examType);
        contentValues.put(COL_SUBJECT,catInfo.subject);
        // An empty or null icon is left out of the values. An update then keeps whatever icon the
        // row already has, and an insert leaves the column unset.
        if (!TextUtils.isEmpty(catInfo.icon))
            contentValues.put(COL_MP3_ICON, catInfo.icon);
        contentValues.put(COL_MP3_TYPE, catInfo.type);
        contentValues.put(COL_IS_BOOK, catInfo.isBook);
        contentValues.put(COL_PLAY_COST, catInfo.playCost);
        contentValues.put(COL_PRICE, catInfo.price);
        contentValues.put(COL_CAT_LIST_COUNT, catInfo.catListCount);
        contentValues.put(COL_IS_FINISH, catInfo.isFinish);
        Cursor cursor = null;
        try {
            cursor = db
                    .query(TABLE_MP3_CATEGORY_INFO,
                            new String[]{COL_MP3_ID},
                            COL_MP3_ID + "=?", new String[]{String.valueOf(catInfo.id)}, null,
                            null, null);
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_MP3_CATEGORY_INFO, contentValues, COL_MP3_ID + "=?", new String[]{String.valueOf(catInfo.id)});
            } else {
                insertData(TABLE_MP3_CATEGORY_INFO, contentValues);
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
     * Runs getAllCategoryInfoWhereCount0 on the io scheduler and emits its list once, then
     * completes, on the Android main thread.
     */
    public void getAllCategoryInfoWhereCount0Async(Subscriber<ArrayList<Category>> subscriber){
        Observable.create(new Observable.OnSubscribe<ArrayList<Category>>() {
            @Override
            public void call(Subscriber<? super ArrayList<Category>> subscriber) {
                subscriber.onNext(getAllCategoryInfoWhereCount0());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Builds one Category per category that has at least one status-6 item. The inner join drops
     * categories with none. Results are grouped and ordered by category id, and each carries the
     * summed byte size and the count of those items.
     */
    public ArrayList<Category> getAllCategoryInfoWhereCount0() {
        ArrayList<Category> categoryList = new ArrayList<>();
        String cat_id = String.format("%s.%s", TABLE_MP3_CATEGORY_INFO, COL_MP3_ID),
                cat_title = String.format("%s.%s", TABLE_MP3_CATEGORY_INFO, COL_MP3_TITLE),
                cat_icon = String.format("%s.%s", TABLE_MP3_CATEGORY_INFO, COL_MP3_ICON),
                cat_type = String.format("%s.%s", TABLE_MP3_CATEGORY_INFO, COL_MP3_TYPE),
                cat_total = String.format("%s.%s", TABLE_MP3_CATEGORY_INFO, COL_TOTAL),
                cat_ls_book = String.format("%s.%s", TABLE_MP3_CATEGORY_INFO, COL_IS_BOOK),
                cat_download_size = String.format("sum(%s.%s)", TABLE_DOWNLOAD_APP_INFO, COL_APP_TOTAL_BYTES),
                cat_app_count = String.format("count(%s.%s)", TABLE_DOWNLOAD_APP_INFO, COL_APP_ID),
                cat_examType = String.format("%s.%s", TABLE_MP3_CATEGORY_INFO, COL_EXAM_TYPE),
                cat_playCost = String.format("%s.%s", TABLE_MP3_CATEGORY_INFO, COL_PLAY_COST),
                cat_price = String.format("%s.%s", TABLE_MP3_CATEGORY_INFO, COL_PRICE),
                cat_catListCount = String.format("%s.%s", TABLE_MP3_CATEGORY_INFO, COL_CAT_LIST_COUNT),
                cat_isFinish = String.format("%s.%s", TABLE_MP3_CATEGORY_INFO, COL_IS_FINISH),
                cat_subject=String.format("%s.%s",TABLE_MP3_CATEGORY_INFO,COL_SUBJECT);
        // The fourteen selected expressions are read back by position 0 to 13 in the loop below,
        // so their order here and the getter indexes there must stay in step.
        String sql = String.format("select %s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s from %s inner join %s on %s where %s group by %s order by %s",
                cat_id, cat_title, cat_icon, cat_type, cat_total, cat_ls_book, cat_download_size,
                cat_app_count, cat_examType, cat_playCost, cat_price, cat_catListCount, cat_isFinish,cat_subject,
                TABLE_MP3_CATEGORY_INFO, TABLE_DOWNLOAD_APP_INFO,
                String.format("%s = %s.%s", cat_id, TABLE_DOWNLOAD_APP_INFO, COL_C_ID),
                String.format(Locale.US, "%s.%s=%d", TABLE_DOWNLOAD_APP_INFO, COL_APP_STATUS, 6),
                cat_id, cat_id);
        // try-with-resources closes the cursor even when reading a row throws. The catch below
        // then returns whatever rows were collected up to that point.
        try (Cursor cursor = db.rawQuery(sql, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        Category category = new Category();
                        category.id = cursor.getString(0);
                        category.title = cursor.getString(1);
                        category.icon = cursor.getString(2);
                        category.type = cursor.getInt(3);
                        category.total = cursor.getInt(4);
                        category.isBook = cursor.getInt(5);
                        category.totalSize = ByteFormat.convertToStringRepresentation(cursor.getLong(6));
                        category.downloadCount = cursor.getInt(7);
                        category.examType = cursor.getInt(8);
                        category.playCost = cursor.getInt(9);
                        category.price = cursor.getInt(10);
                        category.catListCount = cursor.getInt(11);
                        category.isFinish = cursor.getInt(12);
                        category.subject=cursor.getInt(13);
                        categoryList.add(category);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return categoryList;
    }

    public void updateCategoryDownCount(String catid) {
    }

    /**
     * Finds one status-6 item whose flag is not 1 and returns its saved file path. It returns null
     * when there is no such row or the query fails.
     */
    public String getFirstDownloadPath() {
        String sql = String.format(Locale.CHINA, "select * from %s where %s==%d and %s != 1 limit 1", TABLE_DOWNLOAD_APP_INFO, COL_APP_STATUS, 6, COL_APP_FLAG);
        String path = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            int[] indexs = getColumnIndexArray(cursor);
            if (cursor.moveToFirst()) {
                ProgramDetailItem item = cursorToBean(indexs, cursor);
                return item.getSavedFilePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Rewrites the saved path of every item row with SQL REPLACE, swapping each occurrence of
     * oldMp3Path for the current path from FilePathManager. Only the path column changes. SQLite
     * matches column names without regard to case, so savedfilepath refers to savedFilepath.
     * Unlike most methods here, an error from execSQL is not caught.
     */
    public void updateAllDownloadStatusAndOutPath(String oldMp3Path) {
        String sql = "update table_download_program set savedfilepath =REPLACE(savedfilepath,?,?)";
        // String.valueOf turns a null old path into the text "null", so the REPLACE then only
        // touches paths that contain that text.
        db.getDB().execSQL(sql, new Object[]{String.valueOf(oldMp3Path), String.valueOf(FilePathManager.getInstance().getMp3Path())});
    }

    /**
     * Clears the category table only. Item rows that point at those categories are kept.
     */
    public void deleteAllCategory() {
        deleteData(TABLE_MP3_CATEGORY_INFO, null, null);
    }
}
