/*
 * Stores picture-book download records and their categories in two SQLite tables and reads them
 * back as PictureBookList and PictureBookHContent objects. saveDownloadItems inserts or updates a
 * book row keyed by book id plus col_user_id. The update methods change progress, size, status,
 * version or timestamp on rows matched by book id alone. Reads pick rows by status 7 (finished) or
 * anything else (in progress), by category, or by a list of ids, and getPictureBookListByCursor
 * turns each row into an object. The Async wrappers run those reads or writes on RxJava
 * schedulers, and the read wrappers deliver results on the Android main thread.
 */
package com.evbedor.baby.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.picturebook.entity.PictureBookHContent;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.utils.ByteFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Singleton over the two tables; db, userId, refreshUserId and the
 * insertData/updateData/deleteData/format helpers used below come from BaseDbAdapter.
 */
public class PBookDownloadDbAdapter extends BaseDbAdapter {
    static final String COL_BOOK_ID = "col_book_id";
    static final String COL_COURSE_NAME_EN = "col_course_name_en";
    static final String COL_COURSE_NAME = "col_course_name";
    /**
     * Holds the same string as COL_CAT_ID, so book rows and category rows share a column named
     * col_cat_id; saveDownloadItems writes it through COL_CAT_ID and getPictureBookListByCursor
     * reads it through COL_C_CAT_ID, which works only while both strings stay equal.
     */
    static final String COL_C_CAT_ID = "col_cat_id";
    static final String COL_BOOK_ICON = "col_book_icon";
    static final String COL_TIMESTAMP = "col_timestamp";
    static final String COL_VERSION = "col_version";
    static final String COL_HITS = "col_hits";
    static final String COL_LENGTH = "col_length";
    static final String COL_SIZE = "col_size";
    static final String COL_DICT_OUT_PATH = "savedFileOutPath";
    static final String COL_DICT_STATUS = "dictStatus";
    static final String COL_DICT_PROGRESS = "downloadProgress";
    static final String COL_DICT_TOTAL_BYTES = "totalBytes";
    static final String COL_DICT_SAVE_PATH = "savedFilePath";
    static final String COL_DICT_DOWNLOAD_URL = "downUrl";
    static final String COL_GRADE_MSG = "col_grade_msg";
    /**
     * Book rows are scoped by col_user_id; the category table written by saveCategory has no user
     * column.
     */
    static final String TABLE_DOWNLOAD_P_BOOK = "table_download_p_book";
    static final String TABLE_DOWNLOAD_P_CAT = "table_download_p_cat";

    static final String COL_CAT_GRADE = "col_cat_grade";
    static final String COL_CAT_ID = "col_cat_id";
    static final String COL_CAT_NAME = "col_cat_name";
    static final String COL_CAT_ICON = "col_cat_icon";
    /**
     * Used only as aliases for the sum and count in getCatListOrDownloaded, whose results are read
     * by position rather than by these names.
     */
    private static final String COL_CAT_COUNT = "col_cat_count";
    private static final String COL_CAT_TOTAL = "col_cat_total";
    
    private static PBookDownloadDbAdapter instance;

    private PBookDownloadDbAdapter() {
    }

    /**
     * Double-checked locking creates the instance once, but refreshUserId runs outside the lock on
     * every call, so each caller triggers it before getting the shared object.
     */
    public static PBookDownloadDbAdapter getInstance() {
        if (instance == null) {
            synchronized (PBookDownloadDbAdapter.class) {
                if (instance == null) {
                    instance = new PBookDownloadDbAdapter();
                }
            }
        }

        instance.refreshUserId();

        return instance;
    }

    /**
     * Upsert: fills the data columns, then checks whether a row exists for this book and user; it
     * updates that row if so, otherwise it adds the key columns and inserts. Errors are printed
     * and swallowed, so the caller cannot tell whether the save happened.
     */
    public void saveDownloadItems(PictureBookList info) {
        ContentValues values = new ContentValues();
        values.put(COL_CAT_ID, info.catid);
        values.put(COL_COURSE_NAME, info.titleCn);
        values.put(COL_COURSE_NAME_EN, info.titleEn);
        values.put(COL_BOOK_ICON, info.icon);
        values.put(COL_DICT_SAVE_PATH, info.savePath);
        values.put(COL_DICT_OUT_PATH, info.getOutPath());
        values.put(COL_DICT_TOTAL_BYTES, info.totalByte);
        values.put(COL_DICT_STATUS, info.status);
        values.put(COL_DICT_PROGRESS, info.download_progress);
        values.put(COL_DICT_DOWNLOAD_URL, info.download);
        values.put(COL_HITS, info.hits);
        values.put(COL_LENGTH, info.length);
        values.put(COL_SIZE, info.size);
        values.put(COL_GRADE_MSG, info.grade_msg);
        values.put(COL_VERSION, info.version);
        values.put(COL_TIMESTAMP, info.getTimestamp());

        Cursor cursor = null;
        try {
            // Locale.US keeps the %d digits plain ASCII; userId goes in through %s without quotes.
            String sql = String.format(Locale.US, "select %s from %s where %s = %d and %s = %s",
                    COL_BOOK_ID, TABLE_DOWNLOAD_P_BOOK,
                    COL_BOOK_ID, info.bookId, "col_user_id", userId);
            cursor = db.rawQuery(sql, null);

            // Any matching row chooses the update path; the count is enough because the row
            // content is not read.
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_DOWNLOAD_P_BOOK, values, COL_BOOK_ID + "='" + info.bookId + "' and col_user_id=" + userId, null);
            } else {
                // Book id and user id are added only on the insert path, so an update never
                // rewrites the key columns.
                values.put(COL_BOOK_ID, info.bookId);
                values.put("col_user_id", userId);

                insertData(TABLE_DOWNLOAD_P_BOOK, values);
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
     * Returns the status column for this book and the current user, or 0 when there is no row or
     * the query throws, so a missing row looks the same as a stored status of 0.
     */
    public int getDownloadStatus(int _id) {
        Cursor cursor = null;

        try {
            String sql = String.format(Locale.US, "select %s from %s where %s=%d and %s=%s",
                    COL_DICT_STATUS, TABLE_DOWNLOAD_P_BOOK,
                    COL_BOOK_ID, _id, "col_user_id", userId);

            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return 0;
    }

    public PictureBookList getDownloadInfo(int id) {
        PictureBookList info = null;
        Cursor cursor = null;
        try {
            // In SQLite "==" is the same comparison as "=".
            String where = String.format(Locale.US, "%s==%d and %s=%s", COL_BOOK_ID, id, "col_user_id", userId);
            cursor = db.query(TABLE_DOWNLOAD_P_BOOK, null, where, null, null, null, null);
            // A successful moveToFirst already implies a count above zero; the result stays null
            // when nothing matches or the query fails.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                info = getPictureBookListByCursor(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return info;
    }

    /**
     * Runs getDownloadedByCatId on the io scheduler and hands the list to the subscriber on the
     * main thread.
     */
    public void getDownloadedByCatIdAsync(ProgressSubscriber<ArrayList<PictureBookList>> subscriber, String catid) {
        Observable.just(catid)
                .map(new Func1<String, ArrayList<PictureBookList>>() {
                    @Override public ArrayList<PictureBookList> call(String catid) {
                        return getDownloadedByCatId(catid);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Collects the current user's finished books in one category, newest timestamp first; catid is
     * bound as a query argument rather than formatted into the SQL.
     */
    private ArrayList<PictureBookList> getDownloadedByCatId(String catid) {
        ArrayList<PictureBookList> downloadedApps = new ArrayList<>();
        Cursor cursor = null;

        try {
            // status 7 marks a finished download
            String sql = format("select * from %s where %s=? and %s=%d and %s=%s order by %s desc",
                    TABLE_DOWNLOAD_P_BOOK, COL_C_CAT_ID, COL_DICT_STATUS, 7, "col_user_id", userId, COL_TIMESTAMP);
            cursor = db.rawQuery(sql, new String[]{catid});

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    downloadedApps.add(getPictureBookListByCursor(cursor));
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Empty when nothing matches; if a read fails partway, rows added before the failure are
        // still returned.
        return downloadedApps;
    }

    /**
     * Maps the cursor's current row by column name, so the query must select every column read
     * here, as the select * queries do; the cursor is not moved.
     */
    private PictureBookList getPictureBookListByCursor(Cursor cursor) {
        PictureBookList info = new PictureBookList();
        info.bookId = cursor.getInt(cursor.getColumnIndex(COL_BOOK_ID));
        info.catid = cursor.getInt(cursor.getColumnIndex(COL_C_CAT_ID));
        info.titleCn = cursor.getString(cursor.getColumnIndex(COL_COURSE_NAME));
        info.titleEn = cursor.getString(cursor.getColumnIndex(COL_COURSE_NAME_EN));
        info.icon = cursor.getString(cursor.getColumnIndex(COL_BOOK_ICON));
        info.download = cursor.getString(cursor.getColumnIndex(COL_DICT_DOWNLOAD_URL));
        info.savePath = cursor.getString(cursor.getColumnIndex(COL_DICT_SAVE_PATH));
        info.setOutPath(cursor.getString(cursor.getColumnIndex(COL_DICT_OUT_PATH)));
        info.totalByte = cursor.getLong(cursor.getColumnIndex(COL_DICT_TOTAL_BYTES));
        // The display string is derived from totalByte after it is read, so both fields always
        // agree for a mapped row.
        info.totalByteStr = ByteFormat.convertToStringRepresentation(info.totalByte) ;
        info.status = cursor.getInt(cursor.getColumnIndex(COL_DICT_STATUS));
        info.download_progress = cursor.getLong(cursor.getColumnIndex(COL_DICT_PROGRESS));
        info.setTimestamp(cursor.getLong(cursor.getColumnIndex(COL_TIMESTAMP)));
        info.hits = cursor.getInt(cursor.getColumnIndex(COL_HITS));
        info.length = cursor.getInt(cursor.getColumnIndex(COL_LENGTH));
        info.size = cursor.getInt(cursor.getColumnIndex(COL_SIZE));
        info.grade_msg = cursor.getString(cursor.getColumnIndex(COL_GRADE_MSG));
        info.version = cursor.getInt(cursor.getColumnIndex(COL_VERSION));
        return info;
    }

    /**
     * Same pattern as getDownloadedByCatIdAsync but on the computation scheduler; the returned
     * Subscription lets the caller unsubscribe before the list arrives.
     */
    public Subscription getAllDownloadingInfoAsync(Subscriber<ArrayList<PictureBookList>> subscriber, int donwloadingCount) {
        return Observable.just(donwloadingCount)
                .map(new Func1<Integer, ArrayList<PictureBookList>>() {
                    @Override public ArrayList<PictureBookList> call(Integer donwloadingCount) {
                        return getAllDownloadingInfo(donwloadingCount);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Returns null for a null list, otherwise the rows whose book id is in the list, with no
     * filter on user or status. An empty list makes getInIdString return ")", the query throws,
     * and the catch leaves an empty result.
     */
    public ArrayList<PictureBookList> getInListDownloadInfo(List<PictureBookList> list) {
        if (list == null) {
            return null;
        }

        ArrayList<PictureBookList> downloadingApps = new ArrayList<>();
        Cursor cursor = null;

        try {
            String sql = String.format("select * from %s where %s in %s", TABLE_DOWNLOAD_P_BOOK, COL_BOOK_ID, getInIdString(list));
            cursor = db.rawQuery(sql, null);
            
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    downloadingApps.add(getPictureBookListByCursor(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return downloadingApps;
    }

    /**
     * Builds an SQL IN list: for books 3 and 8 the builder holds "(3,8," before the trailing comma
     * is removed and ")" is added, giving "(3,8)".
     */
    private String getInIdString(List<PictureBookList> list) {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        for (PictureBookList info : list) {
            sb.append(info.bookId).append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Every finished row (status 7) for the current user, in no defined order.
     */
    public ArrayList<PictureBookList> getAllDownloadedInfo() {
        ArrayList<PictureBookList> downloadingApps = new ArrayList<>();
        Cursor cursor = null;

        try {
            String sql = String.format(Locale.US, "select * from %s where %s=%s and %s==%d",
                    TABLE_DOWNLOAD_P_BOOK, "col_user_id", userId, COL_DICT_STATUS, 7);
            cursor = db.rawQuery(sql, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    downloadingApps.add(getPictureBookListByCursor(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return downloadingApps;
    }

    /**
     * Rows for the current user whose status is anything but 7, in no defined order; "limit 0,%d"
     * means offset 0. In SQLite a negative limit means no upper bound, so a negative count returns
     * every such row.
     */
    public ArrayList<PictureBookList> getAllDownloadingInfo(int donwloadingCount) {
        ArrayList<PictureBookList> downloadingApps = new ArrayList<>();
        Cursor cursor = null;
        
        try {
            // 仅仅返回donwloadingCount条记录
            String sql = String.format(Locale.US, "select * from %s where %s=%s and %s!=%d limit 0,%d",
                    TABLE_DOWNLOAD_P_BOOK, "col_user_id", userId, COL_DICT_STATUS, 7, donwloadingCount);
            cursor = db.rawQuery(sql, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    downloadingApps.add(getPictureBookListByCursor(cursor));
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return downloadingApps;
    }
    
    /**
     * Matches on book id only, so rows for the same book under any user are updated; the timestamp
     * is also refreshed, which changes where the book sorts in getDownloadedByCatId.
     */
    public void updateDownloadProgress(int id, long progress) {
        try {
            ContentValues values = new ContentValues();
            values.put(COL_DICT_PROGRESS, progress);
            values.put(COL_TIMESTAMP, RetrofitMethods.currentTimeMillis());

            db.update(TABLE_DOWNLOAD_P_BOOK, values, COL_BOOK_ID + "=?", new String[]{id + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same matching and timestamp refresh as updateDownloadProgress, applied to the total byte
     * count.
     */
    public void updateDownloadAppTotalSizeInfo(int id, long totalSize) {
        try {
            ContentValues values = new ContentValues();
            values.put(COL_DICT_TOTAL_BYTES, totalSize);
            values.put(COL_TIMESTAMP, RetrofitMethods.currentTimeMillis());

            db.update(TABLE_DOWNLOAD_P_BOOK, values, COL_BOOK_ID + "=?", new String[]{id + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty input does nothing. A single id goes through updateDownloadAppStatusOfId,
     * which also stamps the current time. Two or more ids run one raw UPDATE that changes only the
     * status, so the timestamp is left alone in that case.
     */
    public void updateDownloadMultiStatusOfId(int status, List<Integer> ids) {
        if(ids == null || ids.size() == 0) {
            return;
        }

        if (ids.size() == 1) {
            updateDownloadAppStatusOfId(ids.get(0), status);
            return;
        }

        // For ids [4, 9] this builds "4,9" after the trailing comma is removed, filling the
        // parentheses of the IN clause.
        StringBuilder id_bld = new StringBuilder();
        for (Integer id : ids) {
            id_bld.append(id.intValue()).append(",");
        }
        id_bld.deleteCharAt(id_bld.length() - 1);

        try {
            // Backticks quote the column names as SQLite identifiers; status is formatted as %d
            // and the id list is spliced in as text.
            String format = "UPDATE %s SET `%s`=%d where `%s` in (%s)";
            // format here is the inherited helper, called with the local string that happens to be
            // named format.
            String sql = format(format, TABLE_DOWNLOAD_P_BOOK,
                    COL_DICT_STATUS, status, COL_BOOK_ID, id_bld.toString());

            db.execSQL(sql);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stamps the row with the current time along with the new status.
     */
    public void updateDownloadAppStatusOfId(int id, int status) {
        updateDownloadAppStatusOfId(id, status, RetrofitMethods.currentTimeMillis());
    }

    /**
     * Changes only the version; unlike the other updates, the timestamp is left as it was.
     */
    public void updateDownloadAppVersionById(int id, int version) {
        try {
            ContentValues values = new ContentValues();
            values.put(COL_VERSION, version);
            db.update(TABLE_DOWNLOAD_P_BOOK, values, COL_BOOK_ID + "=?", new String[]{id + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Taking the timestamp from the caller lets it control the ordering value used by
     * getDownloadedByCatId; rows for every user with this book id are matched.
     */
    public void updateDownloadAppStatusOfId(int id, int status, long timestamp) {
        try {
            ContentValues values = new ContentValues();
            values.put(COL_DICT_STATUS, status);
            values.put(COL_TIMESTAMP, timestamp);
            db.update(TABLE_DOWNLOAD_P_BOOK, values, COL_BOOK_ID + "=?", new String[]{id + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upsert for a category keyed by catid alone, with the same lookup-then-update-or-insert steps
     * as saveDownloadItems; Locale.getDefault is harmless since only %s is formatted.
     */
    private void saveCategory(PictureBookHContent catEntity) {
        ContentValues values = new ContentValues();
        values.put(COL_CAT_NAME, catEntity.title);
        values.put(COL_CAT_ICON, catEntity.icon);
        values.put(COL_CAT_GRADE, catEntity.grade_msg);

        Cursor cursor = null;
        try {
            String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ?",
                    COL_CAT_ID, TABLE_DOWNLOAD_P_CAT,
                    COL_CAT_ID);

            cursor = db.rawQuery(sql, new String[]{catEntity.catid});

            // When the row exists only name, icon and grade are rewritten; catid is added to the
            // values only for an insert.
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_DOWNLOAD_P_CAT, values, COL_CAT_ID + "=?", new String[]{catEntity.catid});
            } else {
                values.put(COL_CAT_ID, catEntity.catid);
                insertData(TABLE_DOWNLOAD_P_CAT, values);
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
     * Fire-and-forget write on the io scheduler; map returns null because only the side effect
     * matters, and with no observeOn nothing is delivered to the main thread.
     */
    public void saveCategoryAsync(PictureBookHContent catEntity) {
        Observable.just(catEntity)
                .map(new Func1<PictureBookHContent, Object>() {
                    @Override
                    public Object call(PictureBookHContent catEntity) {
                        saveCategory(catEntity);
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
    
    public void getCatListOrDownloadedAsync(Subscriber<ArrayList<PictureBookHContent>> subscriber) {
        // Emits the single category list and then completes, so the subscriber sees exactly one
        // onNext.
        Observable.create(new Observable.OnSubscribe<ArrayList<PictureBookHContent>>() {
                    @Override public void call(Subscriber<? super ArrayList<PictureBookHContent>> subscriber) {
                        subscriber.onNext(getCatListOrDownloaded());
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Joins categories to book rows on col_cat_id, keeps the current user's finished books, and
     * groups by category to sum their byte totals and count them. The inner join drops categories
     * with no such books. For example, a category with finished books of 1000 and 2500 bytes
     * yields a total of 3500 and a count of 2.
     */
    private ArrayList<PictureBookHContent> getCatListOrDownloaded() {
        String categoryIdFormat = String.format("%s.%s", TABLE_DOWNLOAD_P_CAT, COL_CAT_ID);
        String sql = String.format("select %s,%s,%s,%s,%s,%s from %s inner join %s on %s where %s group by %s order by %s",
                categoryIdFormat,
                String.format("%s.%s", TABLE_DOWNLOAD_P_CAT, COL_CAT_NAME),
                String.format("%s.%s", TABLE_DOWNLOAD_P_CAT, COL_CAT_ICON),
                String.format("%s.%s", TABLE_DOWNLOAD_P_CAT, COL_CAT_GRADE),
                String.format("sum(%s.%s) as %s", TABLE_DOWNLOAD_P_BOOK, COL_DICT_TOTAL_BYTES, COL_CAT_TOTAL),
                String.format("count(%s.%s) as %s", TABLE_DOWNLOAD_P_BOOK, COL_DICT_TOTAL_BYTES, COL_CAT_COUNT),
                TABLE_DOWNLOAD_P_CAT,
                TABLE_DOWNLOAD_P_BOOK,
                String.format("%s = %s.%s", categoryIdFormat, TABLE_DOWNLOAD_P_BOOK, COL_C_CAT_ID),
                String.format(Locale.US, "%s.%s=%d and %s.%s=%s",
                        TABLE_DOWNLOAD_P_BOOK, COL_DICT_STATUS, 7, TABLE_DOWNLOAD_P_BOOK, "col_user_id", userId),
                categoryIdFormat, categoryIdFormat);

        ArrayList<PictureBookHContent> list = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    PictureBookHContent bean = new PictureBookHContent();
                    // Columns are read by position, so indexes 0 to 5 must follow the select list
                    // order: id, name, icon, grade, summed bytes, count.
                    bean.catid = cursor.getString(0);
                    bean.title = cursor.getString(1);
                    bean.icon = cursor.getString(2);
                    bean.grade_msg = cursor.getString(3);
                    // The summed byte total is turned into a display string here; the raw number
                    // is not kept on the bean.
                    bean.totalSize = ByteFormat.convertToStringRepresentation(cursor.getLong(4));
                    bean.downloadCount = cursor.getInt(5);
                    list.add(bean);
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
     * "-1" clears every book row for every user; any other value deletes book rows in that
     * category for all users with a bound argument. The category table is never touched here.
     */
    public void deleteDownloadItemsByCatid(String catid) {
        if ("-1".equals(catid)) {
            deleteData(TABLE_DOWNLOAD_P_BOOK, null, null);
        } else {
            deleteData(TABLE_DOWNLOAD_P_BOOK, "col_cat_id=?", new String[]{catid});
        }
    }

    /**
     * Removes the rows for this book id under every user; the id is compared as a quoted string.
     */
    public void deleteDownloadingItemsInfo(int _id) {
        deleteData(TABLE_DOWNLOAD_P_BOOK, COL_BOOK_ID + "='" + _id + "'", null);
    }
}
