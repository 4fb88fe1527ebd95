/*
 * Runs picture-book downloads through a DownloadService queue and tracks each active book in
 * itemsMap, keyed by its raw download URL. Progress is relayed to whatever MultiDownLoadListener
 * is registered for that URL. Each task gets an ApkDownloadListener that stores the total size and
 * the status in PBookDownloadDbAdapter. On success it extracts the downloaded 7z archive on an io
 * thread, deletes the archive, marks the book INSTALLED, posts a PDownloadMsg on EventBus and
 * drops the URL from both maps. The service receives URLs with whitespace replaced by %20, while
 * both maps keep the raw URL.
 */
package com.evbedor.baby.ui.download;

import android.text.TextUtils;

import com.hzy.lib7z.Un7Zip;
import com.evbedor.baby.db.PBookDownloadDbAdapter;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.download.msg.PDownloadMsg;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.download.DownloadListener;
import com.evbedor.download.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PDownLoadManager {

    private static PDownLoadManager instance;

    /**
     * Listener registrations keyed by raw URL, one per URL; registering again for a URL replaces
     * the earlier entry.
     */
    private final HashMap<String, listenerTag> listeners = new HashMap<>();
    /**
     * Books currently tracked, keyed by raw URL. startDownload adds entries, and stopping,
     * removal, stopAllDownloadTask and the end of extraction take them out.
     */
    private final HashMap<String, PictureBookList> itemsMap = new HashMap<>();
    /**
     * One queue shared by every task, created with argument 2.
     */
    private final DownloadService downloadService = DownloadService.newDownLoadQueue(2);
    /**
     * Default folder for books that have no savePath. It is created in the constructor so that
     * paths built in it can be written to.
     */
    private final File mDownloadDir;

    /**
     * The id passed to the size and result callbacks is the category id given at registration.
     * unzipFailed and unzipSuccess receive the bookId instead.
     */
    public interface MultiDownLoadListener {
        void setDownAllSize(long size, int id);

        void setDownloadedSize(long size, int id);

        void unzipFailed(int id);

        void unzipSuccess(int id);

        void success(String srcUrl, String saveLocation, int id);

        void failed(String srcUrl, Exception e, int id);
    }

    private PDownLoadManager() {
        mDownloadDir = new File(FilePathManager.getInstance().getDictTempPath());
        mDownloadDir.mkdirs();
    }

    public static PDownLoadManager getInstance() {
        if (instance == null) {
            synchronized (PDownLoadManager.class) {

                // The second null test inside the lock means two threads that both saw null still
                // build only one instance.
                if (instance == null) {
                    instance = new PDownLoadManager();
                }

            }

        }

        return instance;
    }

    @SuppressWarnings("unused")
    public void registerReceivedNotifyListener(String apkUrl, MultiDownLoadListener ireceivednotify, int... category_id) {
        // Only the first category_id is kept. Without one, the tag's id stays 0.
        synchronized (listeners) {
            if (listeners.containsKey(apkUrl)) {
                listeners.remove(apkUrl);
            }

            listenerTag tag = new listenerTag();
            tag.downloadListener = ireceivednotify;
            if (category_id != null && category_id.length > 0) {
                tag.id = category_id[0];
            }
            listeners.put(apkUrl, tag);
        }
    }

    @SuppressWarnings("unused")
    public void unregisterReceivedNotifyListener(String apkUrl) {
        // Removing an unknown URL has no effect.
        synchronized (listeners) {
            if (listeners.containsKey(apkUrl)) {
                listeners.remove(apkUrl);
            }
        }
    }

    /**
     * 開始下載
     *
     */
    @SuppressWarnings("unused")
    public void startDownload(PictureBookList items) {
        // 未指定保存路徑時存放在下載目錄
        if (TextUtils.isEmpty(items.savePath)) {
            // For example, a download folder of /d and a save name of b.7z give /d/b.7z. The path
            // is assigned even when the method returns on the next check.
            items.savePath = mDownloadDir.getAbsolutePath() + "/" + items.getSaveName();
        }
        // Without a URL nothing is queued and nothing is tracked.
        if (TextUtils.isEmpty(items.download)){
            return;
        }
        // Only the URL sent to the service is encoded. The listener keeps the raw URL, so its map
        // lookups use the same keys as the maps.
        downloadService.executeAdvanceDownloadTask(
                items.download.replaceAll("\\s", "%20"),
                items.savePath,
                null,
                new ApkDownloadListener(items),
                "application/octet-stream",
                false,
                3);
        // The hit is reported only the first time a URL is tracked. Starting it again while it is
        // still in itemsMap does not count it twice.
        synchronized (itemsMap) {
            if (!itemsMap.containsKey(items.download)) {
                itemsMap.put(items.download, items);
                RetrofitMethods.getInstance().pictureBookDownHits(items.bookId);
            }
        }

    }

    /**
     * Stops the service task under the encoded URL and stops tracking the book under the raw URL.
     * Any listener registered for that URL is kept.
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
     * Stops tracking a book without stopping its transfer. Later callbacks then find no tracked
     * book, so progress is no longer stored and sizes and statuses go straight to the database by
     * bookId.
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


    /**
     * After every tracked transfer is stopped, both the tracked books and all listener
     * registrations are cleared.
     */
    public void stopAllDownloadTask() {
        try {
            synchronized (itemsMap) {
                // stopDownload removes entries from itemsMap, so iterate over a copy of the keys
                for (String key : new ArrayList<>(itemsMap.keySet())) {
                    stopDownload(itemsMap.get(key).download);
                }
                cleanListener();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cleanListener() {
        if (itemsMap != null) {
            itemsMap.clear();
        }
        if (listeners != null) {
            listeners.clear();
        }
    }


    @SuppressWarnings("unused")
    public boolean isHasApkDownLoading() {

        return itemsMap.size() > 0;
    }


    /**
     * One instance exists per startDownload call, holding the raw URL and bookId of that book. The
     * current book and listener are looked up in the shared maps on each callback, so a listener
     * registered after the start still receives events.
     */
    private class ApkDownloadListener implements DownloadListener {

        private String srcUrl;
        private int id;
        /**
         * Last percentage reported to the listener, used to limit progress callbacks to
         * whole-percent steps.
         */
        private int rate = 0;
        private final int maxRate = 100;

        ApkDownloadListener(PictureBookList entity) {
            srcUrl = entity.download;
            id = entity.bookId;
        }

        private listenerTag getListener() {
            if (listeners.containsKey(srcUrl)) {
                return listeners.get(srcUrl);
            }
            return null;
        }

        PictureBookList getEntity(String url) {
            if (itemsMap.containsKey(url)) {

                return itemsMap.get(url);
            }
            return null;
        }

        public PictureBookList getEntity() {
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
            listenerTag chatMsg = getListener();
            if (chatMsg != null) {
                if (chatMsg.downloadListener != null) {
                    chatMsg.downloadListener.setDownAllSize(downLoadAllSize, chatMsg.id);
                }
            }

            PictureBookList entity = getEntity();
            if (entity == null) {

                entity = PBookDownloadDbAdapter.getInstance().getDownloadInfo(id);
            }
            if (entity != null) {
                if (entity.totalByte != downLoadAllSize) {
                    entity.totalByte = downLoadAllSize;
                    PBookDownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(entity.bookId, downLoadAllSize);
                }
            }

        }

        @Override
        public void setDownloadedSize(long downloadedSize) {
            PictureBookList entity = getEntity();
            listenerTag chatMsg = getListener();
            if (entity != null) {
                if (chatMsg != null) {
                    if (chatMsg.downloadListener != null) {
                        if (entity.totalByte > 0) {
                            // For example, with totalByte 2000 and rate 10, 215 bytes gives
                            // 100*215/2000 = 10 and no callback. 220 bytes gives 11, so it is
                            // reported and rate becomes 11. Nothing is reported while totalByte is
                            // 0.
                            int downRate = (int) (maxRate * downloadedSize / entity.totalByte);
                            if (downRate - rate >= 1 || downloadedSize == entity.totalByte) {
                                rate = downRate;
                                chatMsg.downloadListener.setDownloadedSize(downloadedSize, chatMsg.id);
                            }
                        }

                    }
                }
                // Progress is kept only on the in-memory book; it is not written to the database
                // here.
                entity.download_progress = downloadedSize;
            }

        }

        @Override
        public void success(String srcUrl, String saveLocation) {
            // The status becomes COMPLETE, and the listener hears success, before extraction
            // starts.
            updateEntityStatus(Status.STATUS_COMPLETE);

            listenerTag chatMsg = getListener();
            if (chatMsg != null) {
                if (chatMsg.downloadListener != null) {
                    chatMsg.downloadListener.success(srcUrl, saveLocation, chatMsg.id);
                }
            }

            File file = new File(saveLocation);
            if (file.isFile() && file.exists()) {
                install(saveLocation);
            } else {
                // When no listener is registered for the URL, nothing is reported and the book
                // stays in itemsMap.
                if (chatMsg != null) {
                    if (chatMsg.downloadListener != null) {
                        chatMsg.downloadListener.unzipFailed(id);
                        listeners.remove(srcUrl);
                        itemsMap.remove(srcUrl);
                    }
                }
            }
        }

        /**
         * A tracked book is updated in memory and in the database. Otherwise only the database row
         * for this listener's bookId changes.
         */
        private void updateEntityStatus(int status) {
            PictureBookList entity = getEntity(srcUrl);
            if (entity != null) {
                entity.status = status;
                PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, status);
            }else {
                PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(id, status);
            }
        }

        @Override
        public void failed(String srcUrl, Exception e) {
            listenerTag chatMsg = getListener();
            if (chatMsg != null) {
                if (chatMsg.downloadListener != null) {
                    chatMsg.downloadListener.failed(srcUrl, e, chatMsg.id);
                }
            }
        }

        private void install(final String savePath) {
            Observable.just(savePath)
                    .map(new Func1<String, Object>() {
                        @Override
                        public Object call(String s) {
                            try {
                                // The archive is deleted only after extraction succeeds. Any
                                // extraction error is rethrown as a RuntimeException, which
                                // reaches onError with the archive still in place.
                                Un7Zip.extract7z(savePath, FilePathManager.getInstance().getPDictPath());
                                delete7z(savePath);
                            } catch (Exception e) {
                                throw new RuntimeException("解压失败");
                            }
                            return null;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // On the main thread the event is posted before the status changes to
                            // INSTALLED, then the listener is told and the URL is dropped from
                            // both maps.
                            EventBus.getDefault().post(PDownloadMsg.getInstance(id));
                            updateEntityStatus(Status.STATUS_INSTALLED);
                            listenerTag chatMsg = getListener();
                            if (chatMsg != null) {
                                if (chatMsg.downloadListener != null) {
                                    chatMsg.downloadListener.unzipSuccess(id);
                                }
                            }
                            listeners.remove(srcUrl);
                            itemsMap.remove(srcUrl);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();

                            // The status stays COMPLETE. The URL is dropped from the maps only
                            // when a listener is registered for it.
                            listenerTag chatMsg = getListener();
                            if (chatMsg != null) {
                                if (chatMsg.downloadListener != null) {
                                    chatMsg.downloadListener.unzipFailed(id);
                                    listeners.remove(srcUrl);
                                    itemsMap.remove(srcUrl);
                                }
                            }
                        }
                    });

        }

        private void delete7z(String savePath) {
            try {
                // Failures are printed and swallowed, so a leftover archive does not turn a
                // successful extraction into an unzip failure.
                FileUtils.deleteFilesInfo(savePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pairs a registered callback with the id it was registered under.
     */
    private class listenerTag {
        @SuppressWarnings("unused")
        public int id;
        public MultiDownLoadListener downloadListener;
    }
}
