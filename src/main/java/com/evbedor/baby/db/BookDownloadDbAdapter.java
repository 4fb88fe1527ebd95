/*
 * Stores each user's book download records in one SQLite table and offers reads, updates and a
 * sync list over them. Most queries scope rows by book id plus the userId inherited from the base
 * class, which getInstance refreshes on every call. Sync status 2 marks a row as deleted:
 * deleteById sets it, and the reads that filter on it hide such rows. saveDownloadItems updates a
 * matching row or inserts a new one, saveAll renumbers a whole list and resaves the changed books
 * with sync status 0, and getUnSyncList reports every row whose status isn't 1. The selected book
 * id lives in preferences under a key that starts with the user id.
 */
package com.evbedor.baby.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.CourseBookBase;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Shared adapter for TABLE_DOWNLOAD_BOOK; callers reach it through getInstance so the user id is
 * current before each use.
 */
public class BookDownloadDbAdapter extends BaseDbAdapter {
    /**
     * Created lazily inside getInstance under a lock on the class, so concurrent first calls build
     * only one adapter.
     */
    private static BookDownloadDbAdapter instance;
    /**
     * 下载表->绘本书籍下载
     */
    public static final String TABLE_DOWNLOAD_BOOK = "table_download_book";

    //课程名称
    public static final String COL_COURSE_NAME = "col_course_name";
    //课程图标
    public static final String COL_BOOK_ICON = "col_book_icon";
    //下载链接
    public static final String COL_DICT_DOWNLOAD_URL = "downUrl";
    //保存路径
    public static final String COL_DICT_SAVE_PATH = "savedFilePath";
    //输出路径
    public static final String COL_DICT_OUT_PATH = "savedFileOutPath";
    //文件总大小
    public static final String COL_DICT_TOTAL_BYTES = "totalBytes";
    //当前状态
    public static final String COL_DICT_STATUS = "dictStatus";
    //下载进度
    public static final String COL_DICT_PROGRESS = "downloadProgress";
    //书籍id
    public static final String COL_BOOK_ID = "col_book_id";
    //书籍短名
    public static final String COL_BOOK_SHORTNAME = "col_book_shortname";
    //排序ID
    public static final String COL_BOOK_SORT_NUM = "col_book_sort_num";
    //同步使用的参数
    public static final String COL_BOOK_SYNC_STATUS = "col_book_sync_status";
    //书籍类型
    public static final String COL_BOOK_SDK_TYPE = "col_book_sdk_type";
    //书籍价格
    public static final String COL_BOOK_PRICE = "col_book_price";
    //sdkID
    public static final String COL_BOOK_SDK_ID = "col_book_sdk_id";
    //new_sdkID
    public static final String COL_BOOK_SDK_NEW_ID = "col_book_sdk_new_id";
    //是否点读书
    public static final String COL_BOOK_IS_DIAN_DU = "col_book_is_dian_du";
    //是否听力语音
    public static final String COL_BOOK_IS_ORAL = "col_book_is_oral";
    //硬资源下载状态
    public static final String COL_SDK_STATUS = "col_sdk_status";
    //书的版本号
    public static final String COL_BOOK_VERSION = "col_book_version";
    /**
     * These columns have no extra logic: saveDownloadItems writes them from the CourseBook fields
     * of matching names and getPictureBookListByCursor reads them back into the same fields.
     */
    public static final String COL_BOOK_CLASS_ID = "col_book_class_id";
    public static final String COL_BOOK_LEVEL = "col_book_level";
    public static final String COL_BOOK_IS_PEIYIN = "col_book_is_peiyin";
    public static final String COL_BOOK_IS_EXAM = "col_book_is_exam";
    public static final String COL_BOOK_IS_BJZ = "col_book_is_bjz";
    public static final String COL_BOOK_IS_BDC = "col_book_is_bdc";
    public static final String COL_BOOK_TERM = "col_book_TERM";
    public static final String COL_BOOK_IS_OLD_TING = "col_book_is_old_ting";
    public static final String COL_BOOK_IS_NEW_TING = "col_book_is_new_ting";
    public static final String COL_BOOK_COURSE_SHORT_NAME = "COL_BOOK_COURSE_SHORT_NAME";

    /**
     * Suffix of the preferences key for the selected book; the full key is userId followed by this
     * text, so each user keeps a separate selection.
     */
    String MAIN_SELECTED_COURSER_ID = "main_home_selected_course_id";

    // ================================== 绘本书籍下载相关操作 start ================================================

    public static BookDownloadDbAdapter getInstance() {
        if (instance == null) {
            synchronized (BookDownloadDbAdapter.class) {
                if (instance == null) {
                    instance = new BookDownloadDbAdapter();
                }
            }
        }
        // Runs on every call, not only when the instance is first built, because every per-user
        // query below formats userId into its SQL.
        instance.refreshUserId();
        return instance;
    }

    protected BookDownloadDbAdapter() {
        super();
    }

    /**
     * 获取当前选中的商品id，根据这个id获取课程信息
     */
    public int getSelectBookId() {
        // With no user id there is no key to read, so the method reports -1, the same value passed
        // to SPUtil as the fallback.
        if (!TextUtils.isEmpty(userId)) {
            return SPUtil.get(userId + MAIN_SELECTED_COURSER_ID, -1);
        }

        return -1;
    }

    /**
     * 保存当前选中的商品id
     */
    public void putSelectBookId(int id) {
        // Without a user id the selection is dropped without any signal to the caller.
        if (!TextUtils.isEmpty(userId)) {
            SPUtil.put(userId + MAIN_SELECTED_COURSER_ID, id);
        }
    }

    public void clearSelectBookId() {
        if (!TextUtils.isEmpty(userId)) {
            // After removal, getSelectBookId falls back to -1 and getSelectBook returns null.
            SPUtil.remove(userId + MAIN_SELECTED_COURSER_ID);
        }
    }

    /**
     * Turns the stored selection into a full row through getDownloadInfo; returns null when
     * nothing is selected or this user has no row for that id.
     */
    public CourseBook getSelectBook() {
        int commodityId = getSelectBookId();
        if (commodityId != -1) {
            return getDownloadInfo(commodityId);
        }
        return null;
    }

    /**
     * 保存或者更新下载任务数据
     *
     * @param book 下载的完整信息
     */
    public void saveDownloadItems(CourseBook book) {
        // A course_id of 0 is taken to mean there is no book, so nothing is written.
        if (book.course_id == 0) {
            return;
        }
        // A sortNum of 0 means no position yet, so the book goes after the current highest: if
        // getLastIndex gives 5 the book gets 6; with no rows it gives -1 and the book gets 0.
        if (book.sortNum == 0){
            book.sortNum = getLastIndex()+1;
        }
        // Book id and user id are left out here and added only on insert, because the update's
        // where clause already fixes both.
        ContentValues value = new ContentValues();
        value.put(COL_COURSE_NAME, book.course_name);
        value.put(COL_BOOK_ICON, book.ico);
        value.put(COL_DICT_SAVE_PATH, book.savePath);
        value.put(COL_DICT_OUT_PATH, book.getOutPath());
        value.put(COL_DICT_TOTAL_BYTES, book.totalByte);
        value.put(COL_DICT_STATUS, book.getStatus());
        value.put(COL_DICT_PROGRESS, book.progress);
        value.put(COL_DICT_DOWNLOAD_URL, book.download_url);
        value.put(COL_BOOK_SHORTNAME, book.shortname);
        value.put(COL_BOOK_SORT_NUM, book.sortNum);
        value.put(COL_BOOK_SYNC_STATUS, book.syncStatus);
        value.put(COL_BOOK_SDK_TYPE, book.sdk_type);
        value.put(COL_BOOK_PRICE, book.price);
        value.put(COL_BOOK_SDK_ID, book.sdk_bookid);
        value.put(COL_BOOK_SDK_NEW_ID, book.sdk_newbookid);
        value.put(COL_BOOK_IS_DIAN_DU, book.is_diandu);
        value.put(COL_BOOK_IS_ORAL, book.is_oral);
        value.put(COL_SDK_STATUS, book.sdk_status);
        value.put(COL_BOOK_VERSION, book.version);

        value.put(COL_BOOK_CLASS_ID, book.class_id);
        value.put(COL_BOOK_LEVEL, book.level);
        value.put(COL_BOOK_IS_PEIYIN, book.is_peiyin);
        value.put(COL_BOOK_IS_EXAM, book.is_exam);
        value.put(COL_BOOK_IS_BJZ, book.is_bjz);
        value.put(COL_BOOK_IS_BDC, book.is_bdc);
        value.put(COL_BOOK_TERM, book.term);
        value.put(COL_BOOK_IS_OLD_TING, book.is_oldting);
        value.put(COL_BOOK_IS_NEW_TING, book.is_newting);
        value.put(COL_BOOK_COURSE_SHORT_NAME, book.course_short_name);

        Cursor cursor = null;
        try {
            // 先判断数据是否有已经存在
            String sql = String.format(Locale.US, "select %s from %s where %s = %d and %s = %s",
                    COL_BOOK_ID,
                    TABLE_DOWNLOAD_BOOK,
                    COL_BOOK_ID, book.course_id,
                    "col_user_id", userId
            );
            // The match ignores sync status, so a row marked deleted (2) is updated in place
            // rather than duplicated, and it is revived whenever book.syncStatus is not 2.
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                // 已经存在，那么更新
                updateData(TABLE_DOWNLOAD_BOOK, value, "col_book_id='" + book.course_id + "' and col_user_id=" + userId, null);
            } else {
                // 不存在那么插入
                value.put(COL_BOOK_ID, book.course_id);
                // New rows carry the user id so the per-user queries can find them later.
                value.put("col_user_id", userId);
                insertData(TABLE_DOWNLOAD_BOOK, value);
            }

        } catch (Exception e) {
            // Failures are printed and swallowed, so the caller cannot tell whether the row was
            // written.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the stored version of this user's row for the book, or 1 when there is no row, the
     * row is marked deleted, or the query throws.
     */
    public int getVersion(int appId) {
        int status = 1;
        Cursor c = null;
        try {
            String sql = String.format(Locale.US,
                    "select %s from %s where %s=%d and %s!=2 and %s=%s",
                    COL_BOOK_VERSION,
                    TABLE_DOWNLOAD_BOOK,
                    COL_BOOK_ID, appId,
                    COL_BOOK_SYNC_STATUS,
                    "col_user_id", userId
            );
            c = db.rawQuery(sql, null);
            if (c != null && c.moveToFirst()) {
                status = c.getInt(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
        return status;
    }

    /**
     * Same lookup as getVersion but for the download status column, with 0 as the fallback.
     */
    public int getDownloadStatus(int appId) {
        int status = 0;
        Cursor c = null;
        try {
            String sql = String.format(Locale.US,
                    "select %s from %s where %s=%d and %s!=2 and %s=%s",
                    COL_DICT_STATUS,
                    TABLE_DOWNLOAD_BOOK,
                    COL_BOOK_ID, appId,
                    COL_BOOK_SYNC_STATUS,
                    "col_user_id", userId
            );
            c = db.rawQuery(sql, null);
            if (c != null && c.moveToFirst()) {
                status = c.getInt(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
        return status;
    }

    /**
     * 根据应用id获取下载信息,
     */
    public CourseBook getDownloadInfo(int appId) {
        CourseBook item = null;
        Cursor cursor = null;

        try {
            // Unlike getVersion, this does not filter on sync status, so rows marked deleted are
            // still returned; "==" is SQLite's equality operator.
            cursor = db.query(TABLE_DOWNLOAD_BOOK, null, String.format(Locale.US, "%s==%d and %s=%s", COL_BOOK_ID, appId, "col_user_id", userId), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is mapped; item stays null when there is none.
                item = getPictureBookListByCursor(cursor);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return item;
    }

    /**
     * Runs the query on the computation scheduler and delivers the list to the subscriber on the
     * Android main thread.
     */
    public void getAllDownloadInfoAsync(Subscriber<ArrayList<CourseBook>> subscriber, final int isDianDu) {
        Observable.just(isDianDu)
                .map(new Func1<Integer, ArrayList<CourseBook>>() {
                    @Override
                    public ArrayList<CourseBook> call(Integer integer) {
                        // SQLite treats a negative LIMIT as no limit, so -1 returns every matching
                        // row; an isDianDu of 1 keeps only rows flagged as dian du, and any other
                        // value keeps all of them.
                        return getAllDownloadInfo(-1, integer);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public ArrayList<CourseBook> getInListDownloadInfo(List<CourseBook> list) {
        // A null list gives null, while a query failure gives an empty list.
        if (list == null) {
            return null;
        }
        ArrayList<CourseBook> downloadedBooks = new ArrayList<>();
        Cursor cursor = null;
        try {
            // This match uses book id only, with no user or sync-status filter, so rows of any
            // user and rows marked deleted are included.
            String sql = String.format(
                    "select * from %s where %s in %s",
                    TABLE_DOWNLOAD_BOOK,
                    COL_BOOK_ID, getInIdString(list));
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    downloadedBooks.add(getPictureBookListByCursor(cursor));
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return downloadedBooks;
    }

    /**
     * Maps the row the cursor currently points at; the caller positions the cursor. Columns are
     * looked up by name, so the table's column order does not matter as long as the result set
     * holds every column read here.
     */
    private CourseBook getPictureBookListByCursor(Cursor cursor) {
        CourseBook item = new CourseBook();
        item.course_id = cursor.getInt(cursor.getColumnIndex(COL_BOOK_ID));
        item.course_name = cursor.getString(cursor.getColumnIndex(COL_COURSE_NAME));
        item.ico = cursor.getString(cursor.getColumnIndex(COL_BOOK_ICON));
        item.download_url = cursor.getString(cursor.getColumnIndex(COL_DICT_DOWNLOAD_URL));
        item.sortNum = cursor.getInt(cursor.getColumnIndex(COL_BOOK_SORT_NUM));
        item.syncStatus = cursor.getInt(cursor.getColumnIndex(COL_BOOK_SYNC_STATUS));
        item.shortname = cursor.getString(cursor.getColumnIndex(COL_BOOK_SHORTNAME));
        item.savePath = cursor.getString(cursor.getColumnIndex(COL_DICT_SAVE_PATH));
        // The output path goes through the setter, mirroring getOutPath used when saving.
        item.setOutPath(cursor.getString(cursor.getColumnIndex(COL_DICT_OUT_PATH)));
        item.totalByte = cursor.getLong(cursor.getColumnIndex(COL_DICT_TOTAL_BYTES));
        item.status = cursor.getInt(cursor.getColumnIndex(COL_DICT_STATUS));
        item.progress = cursor.getInt(cursor.getColumnIndex(COL_DICT_PROGRESS));
        item.version = cursor.getInt(cursor.getColumnIndex(COL_BOOK_VERSION));

        item.is_diandu = cursor.getInt(cursor.getColumnIndex(COL_BOOK_IS_DIAN_DU));
        item.is_oral = cursor.getInt(cursor.getColumnIndex(COL_BOOK_IS_ORAL));
        item.sdk_status = cursor.getInt(cursor.getColumnIndex(COL_SDK_STATUS));

        item.class_id = cursor.getInt(cursor.getColumnIndex(COL_BOOK_CLASS_ID));
        item.level = cursor.getInt(cursor.getColumnIndex(COL_BOOK_LEVEL));
        item.is_peiyin = cursor.getInt(cursor.getColumnIndex(COL_BOOK_IS_PEIYIN));
        item.is_exam = cursor.getInt(cursor.getColumnIndex(COL_BOOK_IS_EXAM));
        item.is_bjz = cursor.getInt(cursor.getColumnIndex(COL_BOOK_IS_BJZ));
        item.is_bdc = cursor.getInt(cursor.getColumnIndex(COL_BOOK_IS_BDC));
        item.term = cursor.getInt(cursor.getColumnIndex(COL_BOOK_TERM));
        item.is_oldting = cursor.getInt(cursor.getColumnIndex(COL_BOOK_IS_OLD_TING));
        item.is_newting = cursor.getInt(cursor.getColumnIndex(COL_BOOK_IS_NEW_TING));

        item.sdk_type = cursor.getInt(cursor.getColumnIndex(COL_BOOK_SDK_TYPE));
        item.price = cursor.getInt(cursor.getColumnIndex(COL_BOOK_PRICE));
        item.sdk_bookid = cursor.getString(cursor.getColumnIndex(COL_BOOK_SDK_ID));
        item.sdk_newbookid = cursor.getString(cursor.getColumnIndex(COL_BOOK_SDK_NEW_ID));
        item.course_short_name = cursor.getString(cursor.getColumnIndex(COL_BOOK_COURSE_SHORT_NAME));
        return item;

    }

    /**
     * Builds an SQL IN list from the ids. For example, ids 3 and 7 give "(3,7," and the trailing
     * comma is then removed to give "(3,7)".
     */
    private String getInIdString(List<CourseBook> list) {
        StringBuilder idsStr = new StringBuilder();
        idsStr.append("(");
        for (CourseBook b : list) {
            idsStr.append(b.course_id).append(",");
        }
        idsStr.deleteCharAt(idsStr.length() - 1);
        idsStr.append(")");
        return idsStr.toString();
    }

    /**
     * The public overload always restricts results to dian du books; selectNum is the maximum row
     * count.
     */
    public ArrayList<CourseBook> getAllDownloadInfo(int selectNum) {
        return getAllDownloadInfo(selectNum, 1);
    }

    /**
     * 获取已下载图画书
     *
     * @param selectNum 需要显示的课程
     * @return 列表
     */
    private ArrayList<CourseBook> getAllDownloadInfo(int selectNum, int isDianDu) {
        ArrayList<CourseBook> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // For selectNum 5 and isDianDu 1, this keeps this user's rows that are not deleted and
            // are flagged dian du, sorted by sort number descending, and returns the top five.
            // "1=1" keeps the clause valid when there is no dian du filter.
            String sql = String.format(Locale.US,
                    "select * from %s where %s=%s and %s!=2 and %s order by %s desc limit 0,%d",
                    TABLE_DOWNLOAD_BOOK,
                    "col_user_id", userId,
                    COL_BOOK_SYNC_STATUS,
                    isDianDu == 1 ? COL_BOOK_IS_DIAN_DU + "=1" : "1=1",
                    COL_BOOK_SORT_NUM,
                    selectNum);
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(getPictureBookListByCursor(cursor));
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 获取列表中最大的排序号
     *
     * @return 排序号，没有数据时为-1
     */
    private int getLastIndex() {
        // Stays -1 when this user has no rows that are not deleted, which makes saveDownloadItems
        // give a first book sort number 0.
        int listSize = -1;

        Cursor cursor = null;
        try {
            String sql = String.format(
                    "%s='%s' and %s!=2",
                    "col_user_id", userId,
                    COL_BOOK_SYNC_STATUS);
            // Rows are sorted by sort number descending, so the first row holds the maximum; only
            // that row is read.
            cursor = db.query(
                    TABLE_DOWNLOAD_BOOK, null, sql, null, null, null, COL_BOOK_SORT_NUM + " desc");
            if (cursor != null && cursor.moveToFirst()) {
                listSize = cursor.getInt(cursor.getColumnIndex(COL_BOOK_SORT_NUM));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return listSize;
    }

    /**
     * 更新文件总大小数据
     *
     * @param appId 应用的id
     */
    public void updateDownloadAppTotalSizeInfo(int appId, long totalSize) {
        try {
            ContentValues value = new ContentValues();
            value.put(COL_DICT_TOTAL_BYTES, totalSize);
            // Matches on book id alone, so this book's row is changed for every user, including
            // rows marked deleted.
            db.update(TABLE_DOWNLOAD_BOOK, value,
                    COL_BOOK_ID + "=?", new String[]{"" + appId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新下载进度数据
     *
     * @param appId                应用的id
     * @param downloadProgressSize 下载进度
     */
    public void updateDownloadProgress(int appId, long downloadProgressSize) {
        try {
            ContentValues value = new ContentValues();
            value.put(COL_DICT_PROGRESS, downloadProgressSize);
            // Like the total-size update, this matches on book id only; the progress is stored as
            // given.
            db.update(TABLE_DOWNLOAD_BOOK, value,
                    COL_BOOK_ID + "=?", new String[]{"" + appId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新下载item状态
     *
     * @param appStatus 下载状态
     */
    public void updateDownloadAppStatus(int appStatus) {
        try {
            ContentValues value = new ContentValues();
            value.put(COL_DICT_STATUS, appStatus);
            // With a null where clause, every row in the table gets this status, whatever its user
            // or book.
            db.update(TABLE_DOWNLOAD_BOOK, value,
                    null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新下载状态
     *
     * @param appStatus 下载状态
     */
    public void updateDownloadAppStatusOfId(int id, int appStatus) {
        try {
            ContentValues value = new ContentValues();
            value.put(COL_DICT_STATUS, appStatus);
            // Sets the status of every row with this book id.
            db.update(TABLE_DOWNLOAD_BOOK, value,
                    COL_BOOK_ID + "=?", new String[]{"" + id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateDownloadAppStatusOfId(String sdk_bookid, int appStatus) {
        try {
            ContentValues value = new ContentValues();
            value.put(COL_DICT_STATUS, appStatus);
            // Matches on the new SDK id column; the "" + prefix turns a null id into the text
            // "null" instead of passing null as the argument.
            db.update(TABLE_DOWNLOAD_BOOK, value,
                    COL_BOOK_SDK_NEW_ID + "=?", new String[]{"" + sdk_bookid});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateDownloadSdkAppStatusOfId(String sdk_bookid, int appStatus) {
        try {
            ContentValues value = new ContentValues();
            value.put(COL_DICT_STATUS, appStatus);
            // Same update as the String overload of updateDownloadAppStatusOfId, except the id is
            // passed to the bind argument unchanged.
            db.update(TABLE_DOWNLOAD_BOOK, value,
                    COL_BOOK_SDK_NEW_ID + "=?", new String[]{sdk_bookid});

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据id删除资源
     *
     * @param id 资源id
     */
    public void deleteById(int id) {
        // A soft delete: the row stays with sync status 2, so getUnSyncList still reports it with
        // action_flag 2 while the filtered reads hide it. Unlike the other writes, errors here
        // reach the caller.
        String del = String.format(
                "update %s set %s=2 where %s=%s and %s=%s",
                TABLE_DOWNLOAD_BOOK, COL_BOOK_SYNC_STATUS, "col_user_id", userId, COL_BOOK_ID, id);
        db.execSQL(del);
    }

    /**
     * 更新下载item状态
     *
     * @param sdkStatus 硬资源下载状态
     */
    public void updateRjSdkStatus(int bookId, int sdkStatus) {
        try {
            ContentValues value = new ContentValues();
            value.put(COL_SDK_STATUS, sdkStatus);
            // Writes the hard-resource status for every row with this book id.
            db.update(TABLE_DOWNLOAD_BOOK, value,
                    COL_BOOK_ID + "=?", new String[]{"" + bookId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取未同步的列表
     */
    public JsonArray getUnSyncList() {
        JsonArray array = new JsonArray();
        Cursor c = null;
        try {
            // Selects every row of this user whose sync status isn't 1: 0 for books that saveAll
            // resorted and 2 for books deleteById marked.
            String sql = String.format(Locale.US, "select %s,%s,%s from %s where %s=%s and %s!=%d",
                    COL_BOOK_ID,
                    COL_BOOK_SORT_NUM,
                    COL_BOOK_SYNC_STATUS,
                    TABLE_DOWNLOAD_BOOK,
                    "col_user_id", userId,
                    COL_BOOK_SYNC_STATUS, 1
            );
            c = db.rawQuery(sql, null);
            if (c != null && c.moveToFirst()) {
                do {
                    JsonObject obj = new JsonObject();
                    String id = c.getString(0);
                    int sortId = c.getInt(1);
                    int actionFlag = c.getInt(2);
                    // For example, book 12 at sort 3 marked deleted becomes
                    // {"course_id":"12","sort_id":3,"action_flag":2}; the id is read as a string.
                    obj.addProperty("course_id", id);
                    obj.addProperty("sort_id", sortId);
                    obj.addProperty("action_flag", actionFlag);
                    array.add(obj);

                } while (c.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return array;
    }

    /**
     * 更新数据（事务）
     */
    public synchronized void updateTable(ArrayList<ContentValues> addList) {
        // Takes the underlying SQLiteDatabase so the delete and insert can share one transaction.
        SQLiteDatabase db = this.db.getDB();

        // If anything in the try throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back, so the user's old rows are not lost.
        db.beginTransaction();
        try {
            // 删除当前用户的所有记录
            String updateCode = String.format(
                    "delete from %s where %s=%s", TABLE_DOWNLOAD_BOOK,
                    "col_user_id", userId);
            // Removes all of this user's rows, including those marked deleted. Nothing here adds
            // col_user_id, so inserted rows appear in the per-user queries only if each
            // ContentValues carries it.
            db.execSQL(updateCode, new Object[0]);

            // 插入所有新增的值
            if (addList != null && addList.size() != 0) {
                insertData(TABLE_DOWNLOAD_BOOK, addList);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("------------事务失败！");
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 按列表倒序重新编排排序号，并保存排序有变化的书籍
     */
    public void saveAll(Subscriber<Object> subscriber, final List<CourseBookBase> lists) {
        // The work runs on the io scheduler, and the subscriber is notified on the main thread.
        Observable.just(lists)
                .map(new Func1<List<CourseBookBase>, Object>() {
                    @Override
                    public Object call(List<CourseBookBase> courseBooks) {
                        int size = courseBooks.size();
                        int newSortNum = 1;
                        // Walks from the end so the last book gets 1 and the first gets the
                        // highest number, matching the descending sort order of
                        // getAllDownloadInfo. For example, [A,B,C] gives C=1, B=2, A=3; if B
                        // already had 2, only A and C are saved.
                        for (int i = size - 1; i >= 0; i--) {
                            try {
                                // Entries that are not a CourseBook, and books with course_id 0,
                                // are skipped without using up a number.
                                if (courseBooks.get(i) instanceof CourseBook) {
                                    CourseBook item = (CourseBook) courseBooks.get(i);
                                    if (item.course_id == 0) {
                                        continue;
                                    }

                                    if (item.sortNum != newSortNum) {
                                        item.sortNum = newSortNum;
                                        // Status 0 makes the book show up in getUnSyncList; saving
                                        // it also clears a deleted mark, since saveDownloadItems
                                        // writes the sync status.
                                        item.syncStatus = 0;
                                        saveDownloadItems(item);
                                    }
                                    newSortNum++;

                                }
                            } catch (Exception e) {
                                // Catching per item means one failing book does not stop the rest
                                // from being renumbered.
                                e.printStackTrace();
                            }
                        }
                        // The subscriber's only value is null; the emission just signals that
                        // renumbering finished.
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void updateDownloadAppVersionById(int course_id, int newVersion) {
        try {
            ContentValues value = new ContentValues();
            value.put(COL_BOOK_VERSION, newVersion);
            // Writes the version that getVersion reads back, for every row with this book id.
            db.update(TABLE_DOWNLOAD_BOOK, value,
                    COL_BOOK_ID + "=?", new String[]{"" + course_id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // ================================== 绘本书籍下载相关操作 end ================================================
}
