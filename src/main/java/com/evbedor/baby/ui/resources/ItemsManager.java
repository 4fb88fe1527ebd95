/*
 * Keeps the download status of program items in step with the download database and the files on
 * disk. The update methods load records from DownloadDbAdapter and compare the saved file length
 * of each non-type-1 record with its total bytes to adjust status and progress. They write a
 * record back only when it changed. The check methods run one of these updates and copy the
 * status, progress, time and path of the matching record onto the caller's items. Deletion stops
 * the download, removes the record and then deletes the file.
 */
package com.evbedor.baby.ui.resources;

import android.content.Context;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.db.DownloadDbAdapter;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ItemsManager {
    private static ItemsManager instance;
    private  Context mContext;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static ItemsManager getInstance() {
        if (instance == null) {
            synchronized (ItemsManager.class) {
                instance= new ItemsManager();
            }
        }
        return instance;
    }

    /**
     * Stores BaseApplication.getInstance() as the context that checkDownloadStatus passes to
     * updateDownLoadStatus.
     */
    private ItemsManager() {
        this.mContext = BaseApplication.getInstance();
    }

    /**
     * 对列表中的item检查其下载状态，使用list-in的遍历方法
     */
    public void simpleCheckDownloadStatus(List<ProgramDetailItem> items) {
        try {
            // Only records for these items are fetched and refreshed. When none exist, the items
            // keep their current status instead of being reset to 0 as in checkDownloadStatus.
            if (items == null || items.isEmpty()) {
                return;
            }
            ArrayList<ProgramDetailItem> downTaskItems = updateDownLoadStatusInList(items);
            if (downTaskItems != null && downTaskItems.size() > 0) {
                for (ProgramDetailItem linkedItem : items) {
                    // 先重置状态，再按下载记录填充
                    linkedItem.setAppStatus(0);
                    for (ProgramDetailItem downloadingItem : downTaskItems) {
                        // Items are matched by id, and break keeps the first match. A blank saved
                        // path in the record leaves the item's existing path in place.
                        if (downloadingItem.id.equals(linkedItem.id)) {
                            linkedItem.setAppStatus(downloadingItem.getAppStatus());
                            linkedItem.setDownloadProgress(downloadingItem.getDownloadProgress());
                            linkedItem.setDownloadTime(downloadingItem.getDownloadTime());
                            if (!TextUtils.isEmpty(downloadingItem.getSavedFilePath())) {
                                linkedItem.setSavedFilePath(downloadingItem.getSavedFilePath());
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends the whole pass: items already visited keep their new values and
            // later items are left unchanged.
            e.printStackTrace();
        }
    }

    /**
     * 对列表中的item检查其下载状态
     */
    public void checkDownloadStatus(List<ProgramDetailItem> items) {
        try {
            // The update runs before the empty check, so the whole database is refreshed and
            // written back where needed even when items is null or empty.
            ArrayList<ProgramDetailItem> downTaskItems = updateDownLoadStatus(mContext);
            if (items == null || items.size() <= 0) {
                return;
            }
            for (ProgramDetailItem linkedItem : items) {
                // 先重置状态，再按下载记录填充
                linkedItem.setAppStatus(0);
                // With no records at all, each item is still reset to status 0.
                if (downTaskItems == null || downTaskItems.size() <= 0) {
                    continue;
                }
                // There is no break here, so when several records share an id the last one's
                // values end up on the item.
                for (ProgramDetailItem downloadingItem : downTaskItems) {
                    if (downloadingItem.id.equals(linkedItem.id)) {
                        linkedItem.setAppStatus(downloadingItem.getAppStatus());
                        linkedItem.setDownloadProgress(downloadingItem.getDownloadProgress());
                        linkedItem.setDownloadTime(downloadingItem.getDownloadTime());
                        if (!TextUtils.isEmpty(downloadingItem.getSavedFilePath())) {
                            linkedItem.setSavedFilePath(downloadingItem.getSavedFilePath());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes one record by id. Returns null when the database has no record and returns a type
     * 1 record unchanged. Only a status change is saved; a change in progress alone is not
     * written.
     */
    public ProgramDetailItem updateDownloadItemsStatus(Context context, final String id) {
        ProgramDetailItem downloadInfo = DownloadDbAdapter.getInstance().getDownloadInfo(id);
        if (downloadInfo == null) {
            return null;
        }
        int oldAppStatus = downloadInfo.getAppStatus();
        // 第一先判断下载状态，如果是同步数据，则不做判断
        if (downloadInfo.type != 1) {
            File file = new File(downloadInfo.getSavedFilePath());
            if (file.exists()) {
                long hasRead = file.length();
                downloadInfo.setDownloadProgress(hasRead);
                // hasRead is compared as a float with Float.valueOf(getTotalBytes()). With a total
                // of 2048, a 2048-byte file sets status 4. A 1024-byte file moves a status-4
                // record to 1 and leaves any other status unchanged.
                if (hasRead == Float.valueOf(downloadInfo.getTotalBytes())) {
                    downloadInfo.setAppStatus(4);
                } else {
                    if (downloadInfo.getAppStatus() == 4) {
                        downloadInfo.setAppStatus(1);
                    }
                }
            } else {
                // A missing file sets progress to 0 and moves status 4 to 3; other statuses stay.
                downloadInfo.setDownloadProgress(0);
                if (downloadInfo.getAppStatus() == 4) {
                    downloadInfo.setAppStatus(3);
                }
            }
            if (oldAppStatus != downloadInfo.getAppStatus()) {
                DownloadDbAdapter.getInstance().updateDownloadAppStatusProgress(downloadInfo.id,
                        downloadInfo.getAppStatus(), downloadInfo.getDownloadProgress());
            }
        }
        return downloadInfo;
    }

    /**
     * 根据本地文件校验列表中各项的下载状态和进度，有变化时写回数据库
     */
    public ArrayList<ProgramDetailItem> updateDownLoadStatusInList(List<ProgramDetailItem> downTaskItemLs) {
        DownloadDbAdapter downloadDbAdapter = DownloadDbAdapter.getInstance();
        // Only records that match the given items are loaded. Apart from that, the loop below is
        // the same as in updateDownLoadStatus.
        ArrayList<ProgramDetailItem> downTaskItems = downloadDbAdapter.getInListDownloadInfo(downTaskItemLs);
        if (downTaskItems != null && downTaskItems.size() > 0) {
            for (ProgramDetailItem downloadingItem : downTaskItems) {
                // Type 1 records are skipped. A null record throws when its type is read and is
                // skipped by the catch, so it does not stop the loop.
                try {
                    if (downloadingItem.type == 1) {
                        continue;
                    }
                } catch (Exception e) {
                    continue;
                }
                int oldAppStatus = downloadingItem.getAppStatus();
                // Progress is recorded before the file check, so a change in progress alone still
                // causes a write, e.g. 1024 to 1536 bytes with the same status.
                float downloadProgress = downloadingItem.getDownloadProgress();
                File file = new File(downloadingItem.getSavedFilePath());
                if (file.exists()) {
                    long hasRead = file.length();
                    downloadingItem.setDownloadProgress(hasRead);
                    if (hasRead == Float.valueOf(downloadingItem.getTotalBytes())) {
                        downloadingItem.setAppStatus(4);
                    } else {
                        if (downloadingItem.getAppStatus() == 4) {
                            downloadingItem.setAppStatus(1);
                        }
                    }
                } else {
                    downloadingItem.setDownloadProgress(0);//如果文件不存在，设置progress为0
                    if (downloadingItem.getAppStatus() == 4) {
                        downloadingItem.setAppStatus(3);
                    }
                }
                //如果不一致就做更新
                if (!(oldAppStatus == downloadingItem.getAppStatus()) || !(downloadProgress == downloadingItem.getDownloadProgress())) {
                    downloadDbAdapter.updateDownloadAppStatusProgress(downloadingItem.id,
                            downloadingItem.getAppStatus(), downloadingItem.getDownloadProgress());
                }
            }
            // The loaded list is returned with the refreshed values in place; it may be null or
            // empty.
            return downTaskItems;
        }
        return downTaskItems;
    }

    /**
     * 循环遍历db中的数据，根据本地文件校验下载状态和进度，有变化时写回数据库
     */
    public ArrayList<ProgramDetailItem> updateDownLoadStatus(Context context) {
        DownloadDbAdapter downloadDbAdapter = DownloadDbAdapter.getInstance();
        // Loads every stored download record, so the work grows with the whole table rather than
        // with the caller's list.
        ArrayList<ProgramDetailItem> downTaskItems = downloadDbAdapter.getAllDownloadInfo();
        if (downTaskItems != null && downTaskItems.size() > 0) {
            for (ProgramDetailItem downloadingItem : downTaskItems) {
                try {
                    // Uses the same skip rule, status rules and write condition as
                    // updateDownLoadStatusInList.
                    if (downloadingItem.type == 1) {
                        continue;
                    }
                } catch (Exception e) {
                    continue;
                }
                int oldAppStatus = downloadingItem.getAppStatus();
                float downloadProgress = downloadingItem.getDownloadProgress();
                File file = new File(downloadingItem.getSavedFilePath());
                if (file.exists()) {
                    long hasRead = file.length();
                    downloadingItem.setDownloadProgress(hasRead);
                    if (hasRead == Float.valueOf(downloadingItem.getTotalBytes())) {
                        downloadingItem.setAppStatus(4);
                    } else {
                        if (downloadingItem.getAppStatus() == 4) {
                            downloadingItem.setAppStatus(1);
                        }
                    }
                } else {
                    downloadingItem.setDownloadProgress(0);//如果文件不存在，设置progress为0
                    if (downloadingItem.getAppStatus() == 4) {
                        downloadingItem.setAppStatus(3);
                    }
                }
                //如果不一致就做更新
                if (!(oldAppStatus == downloadingItem.getAppStatus()) || !(downloadProgress == downloadingItem.getDownloadProgress())) {
                    downloadDbAdapter.updateDownloadAppStatusProgress(downloadingItem.id,
                            downloadingItem.getAppStatus(), downloadingItem.getDownloadProgress());
                }
            }
            return downTaskItems;
        }
        return downTaskItems;
    }

    // 删除
    public void deleteMp3Info(Context context, ProgramDetailItem entity) {
        // The download is stopped first, then its database record is removed, and then the file is
        // deleted.
        DownLoadManager.getInstance().stopDownload(entity.download);
        DownloadDbAdapter.getInstance().deleteDownloadingItemsInfo(entity.id);
        // 删除MP3 文件
        deletFile(entity);
    }

    /**
     * 描述：删除文件
     */
    public void deletFile(ProgramDetailItem entity) {
        // A blank saved path or a missing file means nothing is deleted.
        if (!TextUtils.isEmpty(entity.getSavedFilePath())) {
            File file = new File(entity.getSavedFilePath());
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
