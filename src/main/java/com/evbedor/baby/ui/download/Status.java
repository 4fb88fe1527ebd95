package com.evbedor.baby.ui.download;

/**
 * These codes are stored in the database status columns, so their values must not change.
 */
public interface Status {

    //未下载
    int STATUS_NOT_DOWNLOAD = 0;
    //连接中
    int STATUS_CONNECTING = 1;
    //解压失败
    @SuppressWarnings("unused")
    int STATUS_UNZIP_ERROR = 2;
    //正在下载
    int STATUS_DOWNLOADING = 3;
    //暂停
            int STATUS_PAUSED = 4;
    //下载错误
    int STATUS_DOWNLOAD_ERROR = 5;
    //下载完成
    int STATUS_COMPLETE = 6;
    //安装完成
    int STATUS_INSTALLED = 7;

    //升级
    int STATUS_UPDATE = 8;

}
