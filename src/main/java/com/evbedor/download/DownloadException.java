/*
 * Unchecked exception for failed downloads; the no-argument form supplies a fixed message.
 */
package com.evbedor.download;

/**
 * 下载错误异常类
 */

public class DownloadException extends RuntimeException{
    public DownloadException() {
        super("下载失败");
    }

    public DownloadException(String detailMessage) {
        super(detailMessage);
    }
}
