/*
 * Syncs the user's book collection between the local download table and the server. A caller sets
 * a listener and then calls syncBookCollectCollect. The unsynced local list is read on a
 * computation thread and handed to sendSync on the main thread, which passes it to
 * RetrofitMethods.syncReadCollect. updateDbAndDelete then writes the server's list into the table
 * on an io thread and reports to the listener. The single instance holds one listener, so a later
 * setListener replaces the one that an earlier sync will call back.
 */
package com.evbedor.baby.ui.book;

import android.content.ContentValues;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//同步 单书的收藏
public class SyncBookCollectManager {

    private static SyncBookCollectManager instance;
    /**
     * Shared by every sync started through the singleton; when it is null, results and failures
     * are dropped without notice.
     */
    private SyncBookCollectManager.SyncCompleteListener syncCompleteListener;

    /**
     * Creates the instance on the first call; the second null check inside the lock stops two
     * threads that both passed the first check from building two instances.
     */
    public static SyncBookCollectManager getInstance() {
        if (instance == null) {
            synchronized (SyncBookCollectManager.class) {
                if (instance == null) {
                    instance = new SyncBookCollectManager();
                }
            }
        }
        return instance;
    }
    //私有的构造方法，只能通过 getInstance() 获取实例。
    private SyncBookCollectManager() {
    }

    /**
     * Returns this so calls can be chained, as in
     * getInstance().setListener(l).syncBookCollectCollect(0).
     */
    public SyncBookCollectManager setListener(SyncCompleteListener syncCompleteListener) {
        this.syncCompleteListener = syncCompleteListener;
        return this;
    }

    /**
     * 同步 单书收藏数据
     *
     * @param isSync 是否是全部同步 (   0:增量同步 ),(     1:全量同步 回调判断删除本地数据 )
     */
    public void syncBookCollectCollect(final int isSync) {

        // Reads the unsynced rows off the main thread, then passes the result unchanged to
        // sendSync on the main thread with the same isSync flag.
        Observable.create(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                subscriber.onNext(BookDownloadDbAdapter.getInstance().getUnSyncList());
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement book) {
                        sendSync(book, isSync);
                    }
                });
    }

    //上传 新数据
    private void sendSync(JsonElement unSyncList, final int isSync) {

        // Only incremental sync skips the request when there is nothing to upload, reporting
        // success with a null list; full sync makes the request even when the list is empty.
        if (isSync == 0) {
            JsonArray jsonArray = unSyncList.getAsJsonArray();
            if (jsonArray == null || jsonArray.size() == 0) {
                successCallBack(null);
                return;
            }
        }
        RetrofitMethods.getInstance().syncReadCollect(new RetrofitSubscriber<ArrayList<CourseBook>>() {
            @Override
            public void onNext(ArrayList<CourseBook> serviceNewWordEntities) {
                // A null response ends the sync with neither callback, so the listener hears
                // nothing in that case.
                if (serviceNewWordEntities == null) {
                    return;
                }
                updateDbAndDelete(serviceNewWordEntities, isSync);
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, then the listener is told of the failure;
                // onSuccess is not called on this path.
                super.onError(e);

                if (syncCompleteListener != null) {
                    syncCompleteListener.onFailure();
                }
            }
        }, unSyncList, isSync);
    }


    //更新表
    private void updateDbAndDelete(ArrayList<CourseBook> serviceNewWordEntities, int isSync) {

        // An empty server list in full sync passes null to updateTable, while incremental sync
        // leaves the table untouched; in both cases the listener gets the empty server list, not a
        // reread table.
        if (serviceNewWordEntities.isEmpty()) {
            if (isSync == 1) {
                BookDownloadDbAdapter.getInstance().updateTable(null);
            }
            successCallBack(serviceNewWordEntities);
            return;
        }
        // The table write and reread run on an io thread, and the listener receives the whole
        // local list from getAllDownloadInfo(-1), not the server list.
        Observable.just(serviceNewWordEntities)
                .map(new Func1<ArrayList<CourseBook>, ArrayList<CourseBook>>() {
                    @Override
                    public ArrayList<CourseBook> call(ArrayList<CourseBook> newWordEntities) {

                        BookDownloadDbAdapter instance = BookDownloadDbAdapter.getInstance();
                        instance.updateTable(getInsertContentValues(newWordEntities));
                        return instance.getAllDownloadInfo(-1);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<CourseBook>>() {
                    @Override
                    public void onNext(ArrayList<CourseBook> newWordEntities) {
                        successCallBack(newWordEntities);
                    }
                });

    }

    private void successCallBack(ArrayList<CourseBook> newWordEntities) {

        if (syncCompleteListener != null) {
            syncCompleteListener.onSuccess(newWordEntities);
        }
    }

    /**
     * Builds one row per server book for updateTable and skips books whose course_id is 0, so
     * three books with one zero id give two rows. Each entity is also changed in place: syncStatus
     * becomes 1, and status is set from the state of the local package file.
     */
    private static ArrayList<ContentValues> getInsertContentValues(List<CourseBook> newList) {

        BookDownloadDbAdapter instance = BookDownloadDbAdapter.getInstance();
        ArrayList<ContentValues> contentValuesList = new ArrayList<>();
        String userId = RetrofitMethods.getInstance().userId;
        for (CourseBook entity : newList) {
            if (entity.course_id == 0) continue;
            entity.syncStatus = 1;
            ContentValues cv = new ContentValues();
            cv.put("col_user_id", userId);
            cv.put("col_book_id", entity.course_id);
            cv.put("col_book_icon", entity.ico);
            cv.put("col_course_name", entity.course_name);
            cv.put("savedFileOutPath", entity.getOutPath());
            cv.put("downUrl", entity.download_url);
            cv.put("col_book_shortname", entity.shortname);
            cv.put("col_book_sort_num", entity.sortNum);
            cv.put("col_book_sync_status", entity.syncStatus);
            cv.put("col_book_version", entity.version);
            cv.put("col_book_is_dian_du", entity.is_diandu);
            cv.put("col_book_sdk_type", entity.sdk_type);
            cv.put("col_book_price", entity.price);
            cv.put("col_book_sdk_id", entity.sdk_bookid);
            cv.put("col_book_sdk_new_id", entity.sdk_newbookid);
            cv.put("col_book_is_oral", entity.is_oral);
            cv.put("col_book_is_peiyin", entity.is_peiyin);
            cv.put("col_book_is_exam", entity.is_exam);
            cv.put("col_book_is_bjz", entity.is_bjz);
            cv.put("col_book_is_bdc", entity.is_bdc);
            cv.put("col_book_TERM", entity.term);
            cv.put("col_book_is_old_ting", entity.is_oldting);
            cv.put("col_book_is_new_ting", entity.is_newting);
            cv.put("col_book_class_id", entity.class_id);
            cv.put("col_book_level", entity.level);
            cv.put("COL_BOOK_COURSE_SHORT_NAME", entity.course_short_name);

            // Status 7 keeps an existing non-empty package; status 8 marks it for download when
            // the file is missing, empty, or deleted as outdated.
            File file = new File(entity.getOutPath());
            if (file.exists() && file.length() > 0) {
                // 本地已有书包
                entity.status = 7;
                // The file is deleted only when both the table version and the version read from
                // the package are below the server version; for example, table 2, package 3 and
                // server 3 keep the file at status 7.
                if (instance.getVersion(entity.course_id) < entity.version && BookDaoManager.getBookVersion(entity.getOutPath()) < entity.version) {
                    // 本地版本过旧，删除后需重新下载
                    entity.status = 8;
                    FileUtils.deleteFilesInfo(entity.getOutPath());
                }

            } else {
                entity.status = 8;
            }
            cv.put("dictStatus", entity.status);
            contentValuesList.add(cv);
        }
        return contentValuesList;
    }

    /**
     * onSuccess gets null when incremental sync had nothing to upload, the empty server list when
     * the server returned none, and otherwise the reread local table.
     */
    public interface SyncCompleteListener {
        void onSuccess(ArrayList<CourseBook> serviceCollectBookList);

        void onFailure();
    }

}
