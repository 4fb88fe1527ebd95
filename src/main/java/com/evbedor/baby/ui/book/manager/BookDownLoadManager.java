/*
 * Downloads course book archives one after another through the download service and extracts each
 * into the book folder, keeping the book's status and total size in the database in step. Each
 * book in progress is kept in itemsMap under its raw download_url. Callers register one
 * MultiDownLoadListener per URL in listeners. An ApkDownloadListener created per task passes size,
 * progress, success and failure events from the download service to whichever listener is
 * registered when each event arrives. On success the saved file is 7z-extracted on an io thread
 * and the archive deleted; the caller is then told on the main thread and both map entries are
 * removed. Because the per-task listener looks up its caller on every event, a listener registered
 * while a download is running still receives the rest of its events.
 */
package com.evbedor.baby.ui.book.manager;

import android.text.TextUtils;

import com.hzy.lib7z.Un7Zip;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.download.msg.BookDownloadMsg;
import com.evbedor.baby.ui.download.msg.PDownloadMsg;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.download.DownloadListener;
import com.evbedor.download.DownloadService;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 课本下载与解压
 */

public class BookDownLoadManager {
    /**
     * Keyed by raw download URL; holds at most one listener per URL with the caller-supplied id,
     * looked up afresh on every download event.
     */
    private final HashMap<String, listenerTag> listeners = new HashMap<>();
    /**
     * Books in progress, keyed by the raw download_url, not the %20-encoded form given to the
     * download service; an entry is removed when extraction ends or the download is stopped.
     */
    private final HashMap<String, CourseBook> itemsMap = new HashMap<>();
    private final DownloadService downloadService;
    private final File mDownloadDir;
    private static BookDownLoadManager instance;

    private BookDownLoadManager() {
        downloadService = DownloadService.newDownLoadQueue(1);
        mDownloadDir = new File(FilePathManager.getInstance().getDictTempPath());
        // Created up front so default save paths built from it point at an existing folder.
        mDownloadDir.mkdirs();
    }

    /**
     * Lazy double-checked singleton; the first call creates the download queue and the temp
     * folder.
     */
    public static BookDownLoadManager getInstance() {
        if (instance == null) {
            synchronized (BookDownLoadManager.class) {
                if (instance == null) {
                    instance = new BookDownLoadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 为下载地址注册下载监听，已有的监听会被替换
     */
    public void registerReceivedNotifyListener(String apkUrl, MultiDownLoadListener downLoadListener, int... id) {
        LogUtil.e("\u5f00\u59cb\u6ce8\u518c\u3000\uff1d\u3000" + apkUrl);
        synchronized (listeners) {
            LogUtil.e("\u76d1\u542c\u662f\u5426\u5b58\u5728 = " + listeners.containsKey(apkUrl));
            // Any earlier listener for the URL is dropped, so only the latest caller receives
            // events.
            if (listeners.containsKey(apkUrl)) {
                listeners.remove(apkUrl);
            }
            listenerTag listenerTag = new listenerTag();
            listenerTag.listener = downLoadListener;
            // The optional id stays 0 when omitted; it is passed back on every progress, success
            // and failure callback so the caller can tell which item the event concerns.
            if (id != null && id.length > 0) {
                listenerTag.id = id[0];
            }
            listeners.put(apkUrl, listenerTag);
        }
    }

    public void unregisterReceivedNotifyListener(String apkUrl) {
        synchronized (listeners) {
            if (listeners.containsKey(apkUrl)) {
                listeners.remove(apkUrl);
            }
        }
    }

    /**
     * Drops the listener of this url only if it is still the given one.
     */
    public void unregisterReceivedNotifyListener(String apkUrl, MultiDownLoadListener downLoadListener) {
        synchronized (listeners) {
            listenerTag listenerTag = listeners.get(apkUrl);
            // Reference comparison lets a caller detach itself without removing a listener that
            // another caller registered for the same URL since.
            if (listenerTag != null && listenerTag.listener == downLoadListener) {
                listeners.remove(apkUrl);
            }
        }
    }

    /**
     * Runs the post-download path for a file already at savePath without downloading it: writes
     * status 6, reports success, then extracts the file, or reports unzipFailed if no file is
     * there.
     */
    public void unzip(CourseBook items) {
        if (TextUtils.isEmpty(items.savePath)) {
            // With an empty savePath the default is the temp folder plus the save name, e.g.
            // "<temp dir>/" + getSaveName(); it is filled in even when the method then returns for
            // a missing URL.
            items.savePath = mDownloadDir.getAbsolutePath() + "/" + items.getSaveName();
        }
        if (TextUtils.isEmpty(items.download_url)) {
            return;
        }

        synchronized (itemsMap) {
            // An existing entry is kept, so on a second call for the same URL progress is still
            // written to the first CourseBook object.
            if (!itemsMap.containsKey(items.download_url)) {
                itemsMap.put(items.download_url, items);
            }
        }
        new ApkDownloadListener(items).success(items.download_url, items.savePath);
    }

    /**
     * 下载课本
     *
     * @param items
     */
    public void startDownload(CourseBook items) {
        if (TextUtils.isEmpty(items.savePath)) {
            items.savePath = mDownloadDir.getAbsolutePath() + "/" + items.getSaveName();
        }
        if (TextUtils.isEmpty(items.download_url)) {
            return;
        }

        // Whitespace in the URL is encoded for the request only, e.g. "a b.7z" becomes "a%20b.7z",
        // while both maps keep the raw URL.
        downloadService.executeAdvanceDownloadTask(items.download_url.replaceAll("\\s", "%20"),
                items.savePath,
                null,
                new ApkDownloadListener(items),
                "application/octet-stream",
                false,
                3);
        // The book is tracked only after the task is queued; setDownAllSize falls back to the
        // database row by course id when no entry is present yet.
        synchronized (itemsMap) {
            if (!itemsMap.containsKey(items.download_url)) {
                itemsMap.put(items.download_url, items);
            }
        }
    }

    /**
     * 下载课本并上报下载次数
     *
     * @param items
     */
    public void startDownloadAndHits(CourseBook items) {
        // Same as startDownload, except that a download hit for course_id is reported only when
        // the URL was not already tracked, so restarting a running download is counted once.
        if (TextUtils.isEmpty(items.savePath)) {
            items.savePath = mDownloadDir.getAbsolutePath() + "/" + items.getSaveName();
        }
        if (TextUtils.isEmpty(items.download_url)) {
            return;
        }

        downloadService.executeAdvanceDownloadTask(items.download_url.replaceAll("\\s", "%20"),
                items.savePath,
                null,
                new ApkDownloadListener(items),
                "application/octet-stream",
                false,
                3);
        synchronized (itemsMap) {
            if (!itemsMap.containsKey(items.download_url)) {
                itemsMap.put(items.download_url, items);
                RetrofitMethods.getInstance().bookDownloadHits(items.course_id);
            }
        }
    }

    /**
     * Stops the task using the same %20 encoding used when starting it, then forgets the book; its
     * listener stays registered. Exceptions are printed and swallowed.
     */
    public void stopDownload(String apkUrl) {
        try {
            if (!TextUtils.isEmpty(apkUrl)) {
                downloadService.stopDownload(apkUrl.replaceAll("\\s", "%20"));
                if (itemsMap.containsKey(apkUrl)) {
                    itemsMap.remove(apkUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forgets the book without stopping its download; later progress events find no entity, so
     * progress is neither stored nor forwarded.
     */
    public void removeUrl(String apkUrl) {
        try {
            if (!TextUtils.isEmpty(apkUrl) && itemsMap.containsKey(apkUrl)) {
                itemsMap.remove(apkUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void stopAllDownloadTask() {
        try {
            synchronized (itemsMap) {
                // stopDownload removes entries, so iterate over a copy of the keys
                Set<String> keys = new HashSet<>(itemsMap.keySet());
                for (String key : keys) {
                    // The key and the book's download_url are the same string, so stopDownload
                    // removes exactly this entry.
                    stopDownload(itemsMap.get(key).download_url);
                }
                // Also empties listeners, so no caller hears anything the stopped tasks report
                // afterwards.
                cleanListener();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cleanListener() {
        itemsMap.clear();
        listeners.clear();
    }

    /**
     * True while any book is tracked, whether it is still downloading or waiting to be extracted.
     */
    public boolean isHasApkDownLoading() {
        return itemsMap.size() > 0;
    }


    /**
     * 下载监听
     */
    private class ApkDownloadListener implements DownloadListener {
        /**
         * srcUrl and id are fixed when the task starts and identify the book in both maps and, by
         * course id, in the database.
         */
        private String srcUrl;
        private int id;
        /**
         * Last percentage, 0 to maxRate, that was forwarded to the caller.
         */
        private int rate = 0;
        private int maxRate = 100;

        ApkDownloadListener(CourseBook entity) {
            srcUrl = entity.download_url;
            id = entity.course_id;
        }

        private listenerTag getListener() {
            if (listeners.containsKey(srcUrl)) {
                return listeners.get(srcUrl);
            } else {
                return null;
            }
        }

        public CourseBook getEntity(String url) {
            if (itemsMap.containsKey(url)) {
                return itemsMap.get(url);
            }
            return null;
        }

        /**
         * Same lookup as getEntity(url) for this task's own URL.
         */
        public CourseBook getEntity() {
            try {
                if (itemsMap.containsKey(srcUrl)) {
                    return itemsMap.get(srcUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void setDownAllSize(long downLoadAllSize) {
            // The total is forwarded first, then stored on the tracked book or, if it is
            // untracked, on its database row; the database is written only when the size changed.
            listenerTag listenerTag = getListener();
            if (listenerTag != null && listenerTag.listener != null) {
                listenerTag.listener.setDownAllSize(downLoadAllSize, listenerTag.id);
            }

            CourseBook temp = getEntity();
            if (null == temp) {
                temp = BookDownloadDbAdapter.getInstance().getDownloadInfo(id);
            }
            //初次开始下载的时候，并没有保存bean到数据库。如果当前为null的话，也就没有办法需要保存
            if (null != temp && temp.totalByte != downLoadAllSize) {
                temp.totalByte = downLoadAllSize;
                BookDownloadDbAdapter.getInstance()
                        .updateDownloadAppTotalSizeInfo(temp.course_id, downLoadAllSize);
            }
        }

        @Override
        public void setDownloadedSize(long downloadedSize) {
            CourseBook entity = getEntity();
            listenerTag listenerTag = getListener();
            if (null != entity && (listenerTag != null && listenerTag.listener != null)) {
                // A zero total skips forwarding and avoids dividing by zero, but the progress is
                // still stored below.
                if (entity.totalByte > 0) {
                    // Long arithmetic before the int cast: 500 of 2000 bytes gives 100 * 500 /
                    // 2000 = 25.
                    int newRate = (int) (maxRate * downloadedSize / entity.totalByte);
                    if ((newRate - rate) >= 0.1 || downloadedSize == entity.totalByte) {
                        rate = newRate;
                        listenerTag.listener.setDownloadedSize(downloadedSize, listenerTag.id);
                    }
                }
            }

            if (entity != null) {
                // Progress is stored on the tracked book even when no listener is registered.
                entity.progress = downloadedSize;
            }
        }

        @Override
        public void success(String srcUrl, String saveLocation) {
            // Status 6 is written to the book and its database row first, so it is recorded even
            // if extraction later fails.
            updateEntityStatus(6);
            listenerTag listenerTag = getListener();
            if (listenerTag != null && listenerTag.listener != null) {
                listenerTag.listener.success(srcUrl, saveLocation, listenerTag.id);
            }

            File f = new File(saveLocation);
            // A missing file is reported as unzipFailed, and both map entries are cleared only
            // when a listener is registered.
            if (f.isFile() && f.exists()) {
                install(saveLocation);
            } else {
                if (listenerTag != null && listenerTag.listener != null) {
                    listenerTag.listener.unzipFailed(id);
                    listeners.remove(srcUrl);
                    itemsMap.remove(srcUrl);
                }
            }

            // Posted after every success, whether or not extraction was started.
            EventBus.getDefault().post(BookDownloadMsg.getInstance(0));
        }

        @Override
        public void failed(String srcUrl, Exception e) {
            // Only forwards the error; the book stays tracked and its status is not changed here.
            listenerTag listenerTag = getListener();
            if (listenerTag != null && listenerTag.listener != null) {
                listenerTag.listener.failed(srcUrl, e, listenerTag.id);
            }
        }

        /**
         * Falls back to updating the database by the task's course id when the book is no longer
         * tracked.
         */
        private void updateEntityStatus(int status) {
            CourseBook tempEntity = getEntity(srcUrl);
            if (null != tempEntity) {
                tempEntity.setStatus(status);
                BookDownloadDbAdapter.getInstance()
                        .updateDownloadAppStatusOfId(tempEntity.course_id, status);
            } else {
                BookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(id, status);
            }
        }

        private void install(final String saveLocation) {
            // Extraction and archive deletion run on an io thread; the result is handled on the
            // main thread, where status 7 is written and the maps are cleared.
            Observable.just(saveLocation).map(new Func1<String, Object>() {

                @Override
                public Object call(final String s) {
                    try {
                        Un7Zip.extract7z(s, FilePathManager.getInstance().getBookPath());
                        // The archive is deleted only after a successful extract; an error while
                        // deleting is printed inside delete7z.
                        delete7z(s);
                    } catch (Exception e) {
                        // Any extraction error becomes a RuntimeException, which reaches onError
                        // below.
                        throw new RuntimeException("\u89e3\u538b\u5931\u8d25");
                    }
                    return null;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // PDownloadMsg carries the course id and is posted before status 7 is
                            // written.
                            EventBus.getDefault().post(PDownloadMsg.getInstance(ApkDownloadListener.this.id));
                            updateEntityStatus(7);
                            listenerTag listenerTag = getListener();
                            if (listenerTag != null && listenerTag.listener != null) {
                                listenerTag.listener.unzipSuccess(ApkDownloadListener.this.id);
                            }
                            // Entries are removed whether or not a listener was present, ending
                            // tracking of this URL.
                            listeners.remove(srcUrl);
                            itemsMap.remove(srcUrl);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            listenerTag listenerTag = getListener();
                            if (listenerTag != null && listenerTag.listener != null) {
                                // As with a missing file, the map entries are dropped only when a
                                // listener exists.
                                listenerTag.listener.unzipFailed(ApkDownloadListener.this.id);
                                listeners.remove(srcUrl);
                                itemsMap.remove(srcUrl);
                            }
                        }
                    });
        }

        private void delete7z(String savePath) {
            try {
                FileUtils.deleteFile(savePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Pairs a caller's listener with the id that is passed back in its callbacks.
     */
    private class listenerTag {
        public MultiDownLoadListener listener;
        public int id;
    }

    public interface MultiDownLoadListener {
        /**
         * 设置已经下载的大小
         *
         * @param downloadedSize
         */
        void setDownloadedSize(long downloadedSize, int id);

        /**
         * 下载成功
         *
         * @param srcUrl       源地址
         * @param saveLocation 保存文件的本地地址
         */
        void success(String srcUrl, String saveLocation, int id);

        /**
         * 下载失败
         *
         * @param srcUrl 源地址
         * @param e      异常
         */
        void failed(String srcUrl, Exception e, int id);

        /**
         * 设置需要下载的总字节数
         */
        void setDownAllSize(long downLoadAllSize, int id);

        /**
         * Receives the book's course id, not the id given at registration, when extraction fails
         * or the downloaded file is missing.
         */
        void unzipFailed(int id);

        /**
         * Called on the main thread with the course id once extraction and archive deletion are
         * done.
         */
        void unzipSuccess(int id);
    }

}
