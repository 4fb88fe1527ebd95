/*
 * Reconciles the download status of on-screen lists of course books, picture books and programs
 * with the records in their download database tables and with the files actually on disk, and
 * deletes downloads together with their files. Each check method runs a private checker through an
 * RxJava chain on the io or computation scheduler and delivers to the caller's Subscriber on the
 * Android main thread. A checker loads the stored records for the given items and corrects each
 * record against its file, writing changed values back to the database. It then copies status,
 * progress and path onto the caller's own objects, which are changed in place. The delete methods
 * stop any active transfer, remove the database rows and delete the files.
 */
package com.evbedor.baby.ui.download;

import android.text.TextUtils;

import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.db.PBookDownloadDbAdapter;
import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.boutique.entity.DoubleListParent;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ItemManager {

    /**
     * Shared instance, created on the first call to getInstance.
     */
    private static ItemManager instance;

    /**
     * Returns the shared ItemManager, constructing it the first time it is asked for.
     */
    public static ItemManager getInstance() {
        if (instance == null) {
            synchronized (ItemManager.class) {
                instance = new ItemManager();
            }

        }

        return instance;
    }

    /**
     * The map step emits null, so the subscriber gets one null onNext and then onCompleted on the
     * main thread. By then the books in bookList have been updated in place, so the subscriber
     * should read the list it passed in. Exceptions inside the checker are caught and printed, so
     * they do not reach onError. A null or empty list passes straight through unchanged.
     */
    public void simpleCheckBookDownloadStatusAsync(Subscriber<Object> subscriber, List<CourseBook> bookList) {
        Observable.just(bookList)
                .map(new Func1<List<CourseBook>, Object>() {
                    @Override
                    public Object call(List<CourseBook> pictureBookLists) {
                        simpleCheckBookDownloadStatus(pictureBookLists);
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * When the database returns no records for these books, the loop is skipped and every status
     * keeps its previous value. Otherwise, each sdk_type 0 book is first reset and then takes the
     * status of every record with the same course_id.
     */
    private void simpleCheckBookDownloadStatus(List<CourseBook> bookList) {
        if (bookList != null && !bookList.isEmpty()) {
            try {
                ArrayList<CourseBook> downBookList = updateBookDownLoadStatusInList(bookList);
                if (downBookList != null && downBookList.size() > 0) {
                    for (CourseBook bookItem : bookList) {
                        // Books with a nonzero sdk_type are not touched here and keep whatever
                        // status they already had.
                        if (bookItem.sdk_type != 0) {
                            continue;
                        }
                        // This is the default for a book that has no stored record; a matching
                        // record found below replaces it.
                        bookItem.status = Status.STATUS_NOT_DOWNLOAD;
                        for (CourseBook downBook : downBookList) {
                            if (downBook.course_id == bookItem.course_id) {
                                bookItem.status = downBook.status;
                                // An installed book only gets a version check. The continue moves
                                // on to the next record, so the progress and path copy below is
                                // skipped.
                                if (bookItem.status == Status.STATUS_INSTALLED) {
                                    // For example, the list says version 3 and the stored record
                                    // says 2. The book becomes UPDATE, and its row is set to
                                    // UPDATE and version 3. On the next pass the loader skips
                                    // UPDATE rows, so the book stays UPDATE and is not compared
                                    // again.
                                    if (bookItem.version>downBook.version) {
                                        bookItem.status = Status.STATUS_UPDATE;
                                        BookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(bookItem.course_id, Status.STATUS_UPDATE);
                                        BookDownloadDbAdapter.getInstance().updateDownloadAppVersionById(bookItem.course_id,bookItem.version);
                                    }
                                    continue;
                                }

                                // Only records that are not installed reach this point, so partial
                                // progress and the output path of an unfinished download are
                                // carried onto the displayed book.
                                bookItem.progress = downBook.progress;
                                bookItem.setOutPath(downBook.getOutPath());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failure part way through ends the pass. Books already visited keep their new
                // values and later ones keep their old values.
                e.printStackTrace();
            }
        }
    }
    /**
     * Loads the stored records for the given books and corrects each one against its output file.
     * A non-empty file means INSTALLED. A missing or empty file resets progress to 0 and
     * downgrades INSTALLED to PAUSED. Only a changed status is written back; the progress reset
     * stays in memory. Returns the loaded records as they are, which may be null or empty.
     */
    private ArrayList<CourseBook> updateBookDownLoadStatusInList(List<CourseBook> bookItems) {

        BookDownloadDbAdapter downloadDbAdapter = BookDownloadDbAdapter.getInstance();
        ArrayList<CourseBook> downloadList = downloadDbAdapter.getInListDownloadInfo(bookItems);
        if (downloadList != null && downloadList.size() > 0) {
            for (CourseBook bookItem : downloadList) {
                // Records with a nonzero sdk_type are returned exactly as stored.
                if (bookItem.sdk_type != 0) {
                    continue;
                }
                int svStatus = bookItem.status;
                // An UPDATE record still has its old file on disk. Checking that file would turn
                // the record back into INSTALLED and lose the pending update.
                if (svStatus == Status.STATUS_UPDATE){
                    continue;
                }
                // If getOutPath returns null, the File constructor throws NullPointerException.
                // That ends the whole pass in the caller's catch.
                File file = new File(bookItem.getOutPath());
                // Any non-empty file counts as complete. Its length is not compared with an
                // expected size, unlike in the program checks further down.
                if (file.exists() && file.length() > 0) {
                    //下載完成
                    bookItem.status = Status.STATUS_INSTALLED;
                } else {
                    // This branch also covers records in states such as DOWNLOADING whose file is
                    // gone. Their progress drops to 0 but their status is kept.
                    bookItem.progress=0;
                    if (bookItem.status == Status.STATUS_INSTALLED) {
                        //下載已删除
                        bookItem.status = Status.STATUS_PAUSED;
                    }
                }


                // The comparison is with the status as loaded, so a record that already matched
                // its file causes no database write.
                if (svStatus != bookItem.status) {
                    downloadDbAdapter.updateDownloadAppStatusOfId(bookItem.course_id, bookItem.status);
                }
            }
        }

        return downloadList;
    }
    /**
     * Picture-book counterpart of simpleCheckBookDownloadStatusAsync, with the same threading,
     * null emission and error handling.
     */
    public void simpleCheckDownloadStatusAsync(Subscriber<Object> subscriber, List<PictureBookList> bookList) {
        Observable.just(bookList)
                .map(new Func1<List<PictureBookList>, Object>() {
                    @Override
                    public Object call(List<PictureBookList> pictureBookLists) {
                        simpleCheckDownloadStatus(pictureBookLists);
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Works like the course-book pass but matches records by bookId and has no sdk_type filter. It
     * also fills in a missing download URL and a catid of zero or below from the stored record. As
     * there, an empty result from the database leaves every status unchanged.
     */
    private void simpleCheckDownloadStatus(List<PictureBookList> bookList) {
        if (bookList != null && !bookList.isEmpty()) {
            try {
                ArrayList<PictureBookList> downBookList = updateDownLoadStatusInList(bookList);
                if (downBookList != null && downBookList.size() > 0) {
                    for (PictureBookList bookItem : bookList) {
                        bookItem.status = Status.STATUS_NOT_DOWNLOAD;
                        for (PictureBookList downBook : downBookList) {
                            if (downBook.bookId == bookItem.bookId) {
                                bookItem.status = downBook.status;

                                // This happens before the installed check, so installed books also
                                // get the URL that deletePBookInfo passes to stopDownload.
                                if (TextUtils.isEmpty(bookItem.download)) {
                                    bookItem.download = downBook.download;
                                }

                                if (bookItem.catid <= 0) {
                                    bookItem.catid = downBook.catid;
                                }

                                if (bookItem.status == Status.STATUS_INSTALLED) {
                                    // A newer listed version moves an installed book to UPDATE in
                                    // both the list and the database, where the stored version is
                                    // raised to the listed one.
                                    if (bookItem.version>downBook.version) {
                                        bookItem.status = Status.STATUS_UPDATE;
                                        PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(bookItem.bookId, Status.STATUS_UPDATE);
                                        PBookDownloadDbAdapter.getInstance().updateDownloadAppVersionById(bookItem.bookId,bookItem.version);
                                    }
                                    continue;
                                }

                                // Unfinished downloads get their stored progress and output path
                                // copied onto the displayed book.
                                bookItem.download_progress = downBook.download_progress;
                                bookItem.setOutPath(downBook.getOutPath());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * As in the course-book variant, records in UPDATE are left alone, so an existing old file does
     * not turn them back into INSTALLED.
     */
    private ArrayList<PictureBookList> updateDownLoadStatusInList(List<PictureBookList> bookItems) {
        // Unlike the course-book loader, every record is checked, whatever its sdk_type. Only
        // changed statuses are persisted.
        PBookDownloadDbAdapter downloadDbAdapter = PBookDownloadDbAdapter.getInstance();
        ArrayList<PictureBookList> downloadList = downloadDbAdapter.getInListDownloadInfo(bookItems);
        if (downloadList != null && downloadList.size() > 0) {
            for (PictureBookList bookItem : downloadList) {

                int svStatus = bookItem.status;
                if (svStatus == Status.STATUS_UPDATE){
                    continue;
                }
                File file = new File(bookItem.getOutPath());

                // Any non-empty file counts as a finished download.
                if (file.exists() && file.length() > 0) {
                    //下載完成
                    bookItem.status = Status.STATUS_INSTALLED;
                } else {
                    bookItem.download_progress=0;
                    if (bookItem.status == Status.STATUS_INSTALLED) {
                        //下載已删除
                        bookItem.status = Status.STATUS_PAUSED;
                    }
                }


                if (svStatus != bookItem.status) {
                    downloadDbAdapter.updateDownloadAppStatusOfId(bookItem.bookId, bookItem.status);
                }
            }
        }

        return downloadList;
    }

    /**
     * Corrects stored program records from the actual file length against totalBytes. Both status
     * and progress are compared with their loaded values, and the row is rewritten when either
     * changed. Returns the loaded records, which may be null or empty.
     */
    private ArrayList<ProgramDetailItem> updateProgramDownLoadStatusInList(List<ProgramDetailItem> items) {

        ProgramDownloadDbAdapter downloadDbAdapter = ProgramDownloadDbAdapter.getInstance();
        ArrayList<ProgramDetailItem> list = downloadDbAdapter.getInListDownloadInfo(items);
        if (list != null && list.size() > 0) {

            for (ProgramDetailItem item : list) {
                // Records of type 1 are returned exactly as stored.
                if (item.type == 1) {
                    continue;
                }

                int knStatus = item.getAppStatus();
                long knDoneBytes = item.getDownloadProgress();

                File file = new File(item.getSavedFilePath());
                if (file.exists()) {
                    //下載完成 or 未完成
                    long doneBytes = file.length();
                    item.setDownloadProgress(doneBytes);
                    // The doneBytes > 0 test stops an empty file with totalBytes 0 from counting
                    // as complete.
                    if (doneBytes == item.getTotalBytes() && (doneBytes > 0)) {
                        //下載完成
                        item.setAppStatus(Status.STATUS_COMPLETE);
                    } else {
                        if (item.getAppStatus() == Status.STATUS_COMPLETE) {
                            item.setAppStatus(Status.STATUS_CONNECTING);
                        }
                    }
                } else {
                    //文件被删除
                    item.setDownloadProgress(0);
                    // With the file gone, a COMPLETE record becomes PAUSED and progress is reset.
                    // Other statuses keep their value with progress 0.
                    if (item.getAppStatus() == Status.STATUS_COMPLETE) {
                        item.setAppStatus(Status.STATUS_PAUSED);
                    }
                }
                // For example, a record loaded as DOWNLOADING with progress 1000 whose file now
                // holds 1500 bytes is written, even though its status is unchanged.
                if (knStatus != item.getAppStatus() || knDoneBytes != item.getDownloadProgress()) {
                    downloadDbAdapter.updateDownloadAppStatusProgress(item.id, item.getAppStatus(), item.getDownloadProgress());
                }

            }
        }

        return list;
    }

    /**
     * Program counterpart of the other list checks, with the same io and main-thread scheduling
     * and the same single null emission.
     */
    public void simpleCheckProgramDownloadAsync(Subscriber<Object> subscriber, List<ProgramDetailItem> bookList) {
        Observable.just(bookList)
                .map(new Func1<List<ProgramDetailItem>, Object>() {
                    @Override
                    public Object call(List<ProgramDetailItem> pictureBookLists) {
                        simpleCheckProgramDownload(pictureBookLists);
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Checks each parent's child_arr separately, so there is one database lookup per parent. A
     * null or empty child_arr is passed over by the checker's own test.
     */
    public void simpleCheckProgramDownloadDoubleListAsync(Subscriber<Object> subscriber, List<DoubleListParent> bookList) {
        Observable.just(bookList)
                .map(new Func1<List<DoubleListParent>, Object>() {
                    @Override
                    public Object call(List<DoubleListParent> pictureBookLists) {
                        if (pictureBookLists != null && pictureBookLists.size() > 0) {
                            for (DoubleListParent parent : pictureBookLists) {
                                simpleCheckProgramDownload(parent.child_arr);
                            }
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Emits the list returned by updateDownLoadStatus once and then completes. The work runs on
     * the computation scheduler and delivery happens on the main thread.
     */
    public void getProgramDownloadingAsync(Subscriber<ArrayList<ProgramDetailItem>> subscriber) {
        Observable.create(new Observable.OnSubscribe<ArrayList<ProgramDetailItem>>() {
            @Override
            public void call(Subscriber<? super ArrayList<ProgramDetailItem>> subscriber) {
                subscriber.onNext(updateDownLoadStatus());
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
        ;
    }

    /**
     * Returns the stored downloading records that are still unfinished. The loop runs from the end
     * backwards, so removing an item by index does not shift items still to be visited. Records
     * are rewritten only when they finish or when a COMPLETE record is downgraded. Other progress
     * changes are set on the returned items but not stored.
     */
    private ArrayList<ProgramDetailItem> updateDownLoadStatus() {

        ProgramDownloadDbAdapter downloadDbAdapter = ProgramDownloadDbAdapter.getInstance();
        ArrayList<ProgramDetailItem> list = downloadDbAdapter.getAllDownloadingInfo();
        if (list != null && list.size() > 0) {
            for (int i = list.size() - 1; i >= 0; i--) {
                ProgramDetailItem item = list.get(i);
                File file = new File(item.getSavedFilePath());
                if (file.exists()) {
                    //下載完成 or 未完成
                    long doneBytes = file.length();
                    item.setDownloadProgress(doneBytes);
                    // There is no > 0 guard here, so a record with totalBytes 0 and an empty file
                    // counts as finished. For example, totalBytes 8000 with an 8000-byte file
                    // marks the record COMPLETE, removes it from the result and still writes it
                    // below.
                    if (doneBytes == item.getTotalBytes()) {
                        //下載完成
                        item.setAppStatus(Status.STATUS_COMPLETE);
                        list.remove(i);
                    } else {
                        if (item.getAppStatus() == Status.STATUS_COMPLETE) {
                            item.setAppStatus(Status.STATUS_DOWNLOADING);
                        }else {
                            // A record that was not COMPLETE keeps its status. It stays in the
                            // result with the new progress but is not written.
                            continue;
                        }

                    }
                } else {
                    //文件被删除
                    item.setDownloadProgress(0);
                    if (item.getAppStatus() == Status.STATUS_COMPLETE) {
                        item.setAppStatus(Status.STATUS_PAUSED);
                    }else {
                        // A missing file that was not COMPLETE leaves the record in the result
                        // with progress 0, and no database write is made.
                        continue;
                    }
                }

                // Reached only for files that just finished and for COMPLETE records that were
                // downgraded to DOWNLOADING or PAUSED.
                downloadDbAdapter.updateDownloadAppStatusProgress(item.id, item.getAppStatus(), item.getDownloadProgress());
            }
        }

        return list;
    }

    /**
     * Resets each program to NOT_DOWNLOAD, then copies status, progress and total size from the
     * first record whose id matches. TextUtils.equals also matches two null ids. An empty result
     * from the database leaves the list untouched.
     */
    private void simpleCheckProgramDownload(List<ProgramDetailItem> bookList) {
        if (bookList != null && !bookList.isEmpty()) {
            try {
                ArrayList<ProgramDetailItem> downBookList = updateProgramDownLoadStatusInList(bookList);
                if (downBookList != null && downBookList.size() > 0) {
                    for (ProgramDetailItem bookItem : bookList) {
                        bookItem.setAppStatus(Status.STATUS_NOT_DOWNLOAD);
                        for (ProgramDetailItem downBook : downBookList) {
                            if (TextUtils.equals(downBook.id, bookItem.id)) {
                                bookItem.setAppStatus(downBook.getAppStatus());
                                bookItem.setDownloadProgress(downBook.getDownloadProgress());
                                bookItem.setTotalBytes(downBook.getTotalBytes());
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Runs on the calling thread. It stops the active transfer for the book's URL, removes the
     * stored row by bookId and deletes the file at savePath.
     */
    public void deletePBookInfo(PictureBookList entity) {
        PDownLoadManager.getInstance().stopDownload(entity.download);
        PBookDownloadDbAdapter.getInstance().deleteDownloadingItemsInfo(entity.bookId);
        deleteFile(entity.savePath);
    }

    /**
     * On the computation scheduler, deletes the files of downloaded picture books in the given
     * category, then removes their rows, then emits catid to the subscriber. Categories are
     * compared as strings, so catid 12 matches "12".
     */
    public void deletePBookCat(Subscriber<String> subscriber, String catid) {
        Observable.just(catid)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {

                        ArrayList<PictureBookList> downloadedList = PBookDownloadDbAdapter.getInstance().getAllDownloadedInfo();
                        for (PictureBookList entity : downloadedList) {
                            // "-1" clears every category, as deleteDownloadItemsByCatid does.
                            if (!"-1".equals(catid) && !TextUtils.equals(String.valueOf(entity.catid), catid)) {
                                continue;
                            }
                            deleteFile(entity.getOutPath());
                        }
                        PBookDownloadDbAdapter downloadDbAdapter = PBookDownloadDbAdapter.getInstance();
                        // Rows are removed only after the files, because the loop above needs the
                        // rows to find the file paths.
                        downloadDbAdapter.deleteDownloadItemsByCatid(catid);

                        return catid;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Program counterpart of deletePBookInfo. It stops the transfer through the resources
     * DownLoadManager, removes the row by id and deletes the saved file.
     */
    public void deleteMp3Info(ProgramDetailItem entity) {
        DownLoadManager.getInstance().stopDownload(entity.download);
        ProgramDownloadDbAdapter.getInstance().deleteDownloadingItemsInfo(entity.id);
        deleteFile(entity.getSavedFilePath());
    }

    /**
     * Deletes the files of programs in the category that finished downloading, then removes the
     * category's rows, then emits catid on the main thread.
     */
    public void deleteProgramCat(Subscriber<String> subscriber, String catid) {
        Observable.just(catid)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        ArrayList<ProgramDetailItem> downloadedList = ProgramDownloadDbAdapter.getInstance().getAllDownloadSuccessInfoByCaId(catid);
                        for (ProgramDetailItem entity : downloadedList) {
                            deleteFile(entity.getSavedFilePath());
                        }
                        ProgramDownloadDbAdapter.getInstance().deleteDownloadItemsByCatid(catid);

                        return catid;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * A null or empty path and a file that does not exist are both ignored. The result of delete
     * is not checked, so a failed delete goes unreported.
     */
    public void deleteFile(String savePath) {
        if (!TextUtils.isEmpty(savePath)) {
            File file = new File(savePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
