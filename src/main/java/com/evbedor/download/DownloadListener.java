package com.evbedor.download;

/**
 * 下载监听接口
 * 用于监听下载的行为，如错误和成功
 */

public interface DownloadListener {
    /**
     * 下载成功
     */
    void success(String url, String message);

    /**
     * 下载失败
     *
     * @param exception 异常信息
     */
    void failed(String url, Exception exception);

    /**
     * Sizes are long, so totals beyond the int range still fit.
     */
    void setDownAllSize(long allSize);

    void setDownloadedSize(long downloadedSize);
}
