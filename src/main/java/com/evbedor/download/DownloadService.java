/*
 * Runs file downloads keyed by URL; a URL already in the task map is not queued again. Each task
 * writes to a sibling .tmp file and renames it onto the save path once the stream ends. Tasks are
 * handed to a RunnableExecutor, and inside a task a lock object per save path makes two tasks for
 * the same file run one after another. Every listener call is posted to the main looper, so sizes,
 * success and failure arrive in the order posted. Stopping a task removes it from the map and
 * flags it, leaving the partial .tmp for a later resumed download.
 */
package com.evbedor.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载队列：按 url 下载到指定文件，同一 url 同时只下一次；进度、成功、失败在主线程回调 DownloadListener。
 * 先写到 "文件名.tmp"，下完再改名；不覆盖时从已下的 .tmp 续传
 */
public class DownloadService {

    private static DownloadService defaultService;

    private final RunnableExecutor executor;
    /**
     * Entries are added on submit and removed by stopDownload or when the task ends. remove(url,
     * this) at the end leaves a newer task for the same URL in place.
     */
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    private final Map<String, Object> fileLocks = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadService(int maxTask) {
        executor = RunnableExecutor.newInstance(maxTask);
    }

    /**
     * 新建一个最多同时下 level 个文件的队列
     */
    public static DownloadService newDownLoadQueue(int level) {
        return new DownloadService(level);
    }

    /**
     * 共用的默认队列（同时 3 个）
     */
    public static synchronized DownloadService getDownloadService() {
        if (defaultService == null) {
            defaultService = new DownloadService(3);
        }
        return defaultService;
    }

    /**
     * @param url       下载地址
     * @param savePath  保存到的文件
     * @param title     任务名（可为 null）
     * @param listener  回调（可为 null）
     * @param mimeType  文件类型，如 application/octet-stream
     * @param overwrite true 时重新下载整个文件；false 时接着已下的部分续传
     * @param retry     失败后重试的次数
     */
    public void executeAdvanceDownloadTask(String url, String savePath, String title, DownloadListener listener,
                                           String mimeType, boolean overwrite, int retry) {
        // A URL that already has a task is ignored without any callback, and so are a null URL or
        // a null path.
        if (url == null || savePath == null || tasks.containsKey(url)) return;
        Task task = new Task(url, savePath, listener, overwrite, retry);
        tasks.put(url, task);
        executor.executeTask(task);
    }

    public boolean hasTask(String url) {
        return url != null && tasks.containsKey(url);
    }

    /**
     * 停止下载（已下的部分留作续传）
     */
    public void stopDownload(String url) {
        if (url == null) return;
        Task task = tasks.remove(url);
        // Cancelling only sets the flag. The running task notices it between reads and returns
        // without any listener call.
        if (task != null) task.cancelled = true;
    }

    private class Task implements Runnable {
        final String url;
        final String savePath;
        final DownloadListener listener;
        final boolean overwrite;
        final int retry;
        volatile boolean cancelled;

        Task(String url, String savePath, DownloadListener listener, boolean overwrite, int retry) {
            this.url = url;
            this.savePath = savePath;
            this.listener = listener;
            this.overwrite = overwrite;
            this.retry = retry;
        }

        @Override
        public void run() {
            // The lock is per save path, not per URL, so different URLs saving to one file cannot
            // write the same .tmp at once.
            synchronized (fileLocks.computeIfAbsent(savePath, k -> new Object())) {
                runLocked();
            }
        }

        private void runLocked() {
            Exception last = null;
            // retry counts extra tries, so retry 2 gives three tries and a negative value gives
            // one. Only the first try honours overwrite; later tries resume from whatever the .tmp
            // holds.
            for (int attempt = 0; attempt <= Math.max(0, retry) && !cancelled; attempt++) {
                try {
                    download(attempt == 0 && overwrite);
                    // download also returns normally when cancelled mid-stream, so this check
                    // keeps a stopped task from reporting success.
                    if (!cancelled) {
                        tasks.remove(url, this);
                        post(() -> {
                            if (listener != null) listener.success(url, savePath);
                        });
                    }
                    return;
                } catch (Exception e) {
                    last = e;
                }
            }
            tasks.remove(url, this);
            if (!cancelled) {
                final Exception error = last == null ? new DownloadException() : last;
                post(() -> {
                    if (listener != null) listener.failed(url, error);
                });
            }
        }

        private void download(boolean fresh) throws IOException {
            File target = new File(savePath);
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            File temp = new File(savePath + ".tmp");
            if (fresh && temp.exists()) temp.delete();
            // This is the resume offset: for example, a 1000-byte .tmp makes the request ask for
            // bytes=1000-.
            long start = temp.exists() ? temp.length() : 0;

            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (start > 0) connection.setRequestProperty("Range", "bytes=" + start + "-");
            try {
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    // A 200 means the server ignored the range and sent the whole file, so writing
                    // restarts at 0. A 206 keeps the offset, and any other code fails the try.
                    start = 0;
                } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new DownloadException("下载失败：" + code);
                }
                long length = connection.getContentLengthLong();
                // The reported total is the offset plus the body length, for example 1000 + 4000 =
                // 5000 for a 206. An unknown length is sent as -1.
                final long total = length < 0 ? -1 : start + length;
                post(() -> {
                    if (listener != null) listener.setDownAllSize(total);
                });
                try (InputStream in = connection.getInputStream();
                     RandomAccessFile out = new RandomAccessFile(temp, "rw")) {
                    // Truncating to the offset discards stale bytes past it, which matters when a
                    // 200 resets the offset to 0.
                    out.setLength(start);
                    out.seek(start);
                    byte[] buffer = new byte[8192];
                    long done = start;
                    long lastReport = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (cancelled) return;
                        out.write(buffer, 0, read);
                        done += read;
                        long now = SystemClock.uptimeMillis();
                        // Progress is posted at most every 200 ms. lastReport starts at 0, so the
                        // first chunk is reported at once, and the exact final count is posted
                        // after the loop.
                        if (now - lastReport >= 200) {
                            lastReport = now;
                            final long downloaded = done;
                            post(() -> {
                                if (listener != null) listener.setDownloadedSize(downloaded);
                            });
                        }
                    }
                    final long downloaded = done;
                    post(() -> {
                        if (listener != null) listener.setDownloadedSize(downloaded);
                    });
                }
            } finally {
                connection.disconnect();
            }
            // The old file is deleted before the rename. If renaming fails, the exception counts
            // as a failed try, so the task retries from the kept .tmp.
            if (target.exists()) target.delete();
            if (!temp.renameTo(target)) {
                throw new DownloadException("保存失败：" + savePath);
            }
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
