/*
 * Tracks program media downloads. startDownload hands a file to a DownloadService built with a
 * queue size of one and remembers the item by its raw download URL in itemsMap; screens register a
 * MultiDownLoadListener under the same URL to get progress and results. Each started file gets its
 * own ApkDownloadListener, which forwards sizes, progress, success and failure to the registered
 * listener and keeps the item and the program download database in step. On success it also queues
 * the item's JSON content through DownLoadJsonManager. Both maps are keyed by the raw URL, while
 * the service receives the URL with whitespace turned into %20.
 */
package com.evbedor.baby.ui.resources.manager;

import android.text.TextUtils;

import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.ui.download.msg.ProgramDownloadMsg;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.download.DownloadListener;
import com.evbedor.download.DownloadService;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class DownLoadManager
{
    private static DownLoadManager instance;

    /**
     * Keyed by raw download URL; a URL holds at most one listener, and a new registration replaces
     * the old one.
     */
    private final HashMap<String, ListenerTag> listeners = new HashMap<>();
    private final HashMap<String, ProgramDetailItem> itemsMap = new HashMap<>();
    private final DownloadService downloadService;
    private String jsonRootPath = "";

    private static final String SAVE_PATH_IS_EXTERNAL = "savePathIsExternal";

    private DownLoadManager()
    {
        this.downloadService = DownloadService.newDownLoadQueue(1);
        // The JSON folder is read once, when the instance is built.
        jsonRootPath = FilePathManager.getInstance().getJsonPath();
    }

    public String getJsonRootPath()
    {
        return jsonRootPath;
    }

    /**
     * Built lazily with double-checked locking; the first call also fixes the JSON root path.
     */
    public static DownLoadManager getInstance()
    {
        if (instance == null)
        {
            synchronized (DownLoadManager.class)
            {
                if (instance == null)
                {
                    instance = new DownLoadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first of the optional ids is kept and passed back with every callback; when none is
     * given it stays null.
     */
    public void registerReceivedNotifyListener(String apkUrl, MultiDownLoadListener listener, String... id)
    {
        synchronized (listeners)
        {
            listeners.remove(apkUrl);
            ListenerTag listenerTag = new ListenerTag();
            listenerTag.listener = listener;
            if (id != null && id.length > 0)
            {
                listenerTag.id = id[0];
            }
            listeners.put(apkUrl, listenerTag);
        }
    }

    public void unregisterReceivedNotifyListener(String apkUrl)
    {
        synchronized (listeners)
        {
            listeners.remove(apkUrl);
        }
    }

    public void startDownload(ProgramDetailItem entity)
    {
        // Items without a save path or a download URL are skipped entirely: no transfer, no map
        // entry.
        if (TextUtils.isEmpty(entity.getSavedFilePath()) || TextUtils.isEmpty(entity.download))
        {
            return;
        }
        // Whitespace in the URL becomes %20 for the service, so "a b.mp3" is sent as "a%20b.mp3"
        // while the map keeps "a b.mp3".
        downloadService.
                executeAdvanceDownloadTask(entity.download.replaceAll("\\s", "%20"),
                        entity.getSavedFilePath(), null,
                        new ApkDownloadListener(entity),
                        "application/octet-stream", false, 3);
        synchronized (itemsMap)
        {
            // A repeat start for the same URL keeps the first item object, and that object is what
            // every listener for the URL reads.
            if (!itemsMap.containsKey(entity.download))
            {
                itemsMap.put(entity.download, entity);
            }
        }
    }

    public void stopDownload(String url)
    {
        try
        {
            if (!TextUtils.isEmpty(url))
            {
                // The URL is converted the same way as in startDownload so the service finds the
                // task; the map entry is removed under the raw key.
                downloadService.stopDownload(url.replaceAll("\\s", "%20"));
                itemsMap.remove(url);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void removeUrl(String downloadurl)
    {
        try
        {
            if (!TextUtils.isEmpty(downloadurl))
            {
                // Only forgets the item; the service is not told, so a running transfer keeps
                // going.
                itemsMap.remove(downloadurl);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void stopAllDownloadTask()
    {
        try
        {
            synchronized (itemsMap)
            {
                // iterate over a copy, stopDownload removes entries from itemsMap
                for (String url : new ArrayList<>(itemsMap.keySet()))
                {
                    ProgramDetailItem entity = itemsMap.get(url);
                    stopDownload(entity.download);
                    LogUtil.e("DOWNLOAD", entity.download);
                }
                // Clears the listeners for every URL too, so screens must register again after
                // this.
                cleanListener();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void cleanListener()
    {
        if (itemsMap != null)
        {
            itemsMap.clear();
        }
        if (listeners != null)
        {
            listeners.clear();
        }
    }

    private class ListenerTag
    {
        public MultiDownLoadListener listener;

        public String id;
    }

    public interface MultiDownLoadListener
    {
        void setDownAllSize(long downAllSize, String id);

        void setDownloadedSize(long downSize, String id);

        void success(String url, String savedLocation, String id);

        void failed(String url, Exception e, String id);
    }

    private class ApkDownloadListener implements DownloadListener
    {
        private String srcUrl;
        /**
         * The last reported whole percent, used to limit how often progress is forwarded.
         */
        private int rate = 0;
        private int maxRate = 100;
        private String id;

        ApkDownloadListener(ProgramDetailItem entity)
        {
            this.srcUrl = entity.download;
            this.id = entity.id;
        }

        // 获取与此下载任务相关的通知监听者
        private ListenerTag getListener()
        {
            // The listener is looked up on each callback, so a registration made after the start
            // still receives later events.
            if (listeners.containsKey(srcUrl))
            {
                return (listeners.get(srcUrl));
            }
            return null;
        }

        public ProgramDetailItem getEntity()
        {
            try
            {
                // Returns null once the item has left itemsMap, for example after stopDownload,
                // removeUrl or cleanListener.
                if (itemsMap.containsKey(srcUrl))
                {
                    return itemsMap.get(srcUrl);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void setDownAllSize(long downLoadAllSize)
        {
            ListenerTag listener = getListener();
            if (listener != null && listener.listener != null)
            {
                listener.listener.setDownAllSize(downLoadAllSize, listener.id);
            }

            // When the item is no longer tracked, the database copy is loaded by id so the stored
            // total can still be updated.
            ProgramDetailItem entity = getEntity();
            if (entity == null)
            {
                entity = ProgramDownloadDbAdapter.getInstance().getDownloadInfo(id);
            }

            // Writes only when the total changed, so repeated reports of the same size cause no
            // database update.
            if (entity != null && entity.getTotalBytes() != downLoadAllSize)
            {
                entity.setTotalBytes(downLoadAllSize);
                ProgramDownloadDbAdapter.getInstance().
                        updateDownloadAppTotalSizeInfo(entity.id, downLoadAllSize);
            }
        }

        @Override
        public void setDownloadedSize(long downloadedSize)
        {
            ProgramDetailItem entity = getEntity();

            ListenerTag listener = getListener();
            if (entity != null && listener != null && listener.listener != null
                    && entity.getTotalBytes() > 0)
            {
                // Computed in long arithmetic; with 2,000 total bytes, 50 downloaded gives
                // 100*50/2000 = 2.
                int newRate = (int) (maxRate * downloadedSize / entity.getTotalBytes());
                // Reports only when the percent rose by at least one, or when the last byte
                // arrived. Starting from rate 0, 50 of 2,000 bytes (2%) is reported, then 60 (3%)
                // is reported, but 70 (still 3%) is not.
                if (newRate - rate >= 1 || downloadedSize == entity.getTotalBytes())
                {
                    rate = newRate;
                    listener.listener.setDownloadedSize(downloadedSize, listener.id);
                }
            }
            if (entity != null)
            {
                // Progress is stored on the item even when no listener is registered or the total
                // is unknown.
                entity.setDownloadProgress(downloadedSize);
            }
        }

        @Override
        public void success(String url, String savedLocation)
        {
            ProgramDetailItem entity = getEntity();
            if (entity != null)
            {
                // Status 6 is set on the tracked item and in the database; an untracked item is
                // updated in the database by id only.
                entity.setAppStatus(6);
                itemsMap.remove(srcUrl);
                ProgramDownloadDbAdapter.getInstance().
                        updateDownloadAppStatusOfId(entity.id, 6);
            }
            else
            {
                ProgramDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(id, 6);
            }
            // The event is posted for every success, whether or not a listener is registered.
            EventBus.getDefault().post(ProgramDownloadMsg.getInstance(id));
            ListenerTag listener = getListener();
            if (listener != null && listener.listener != null)
            {
                listener.listener.success(url, savedLocation, listener.id);
                // The listener is dropped after its success callback, so it gets no further events
                // for this URL.
                listeners.remove(srcUrl);
            }
            // JSON content is fetched only for a tracked item whose id is neither empty nor "0".
            if (entity != null && !(TextUtils.isEmpty(entity.id) || "0".equals(entity.id)))
            {
                DownLoadJsonManager.getInstance().addDownloadTask(entity.id, entity.catId, null);
            }
        }

        @Override
        public void failed(String url, Exception exception)
        {
            // Failures are only logged and forwarded; the item stays in itemsMap and its status is
            // not changed here.
            LogUtil.e("download failed" + url + "===" + exception.getMessage());
            ListenerTag listener = getListener();
            if (listener != null && listener.listener != null)
            {
                listener.listener.failed(url, exception, listener.id);
            }
        }
    }

    public boolean isHasApkDownLoading()
    {
        // True while any item is still tracked, that is, started and not yet finished, stopped or
        // cleared; failed items count as tracked.
        return itemsMap != null && itemsMap.size() > 0;
    }

    public String getSavePath()
    {
        // The MP3 folder; addDownload also saves .mp4 files here.
        return FilePathManager.getInstance().getMp3Path();
    }
}
