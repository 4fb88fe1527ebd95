/*
 * Downloads a file from a URL on a background thread with OkHttp, streams it into a temporary file
 * and renames that onto the target only after the whole body has arrived. A map keyed by URL,
 * guarded by its own lock, holds the listeners of each running download. A second request for the
 * same URL only adds its listener and returns, so it does not start another transfer. When the
 * transfer ends, the entry is removed and each listener collected so far is told the result on the
 * main thread.
 */
package com.evbedor.baby.ui.dubbing.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 配音素材(视频、背景音乐)下载：先写到临时文件，完整下载后改名为目标文件；同一地址同时只下载一次
 */
public class VideoDownloadUtils {
    private static VideoDownloadUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    // Addresses being downloaded, each with the listeners to tell when it ends.
    private final Map<String, List<DownloadRetListener>> downloading = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized VideoDownloadUtils getInstance() {
        if (instance == null) {
            instance = new VideoDownloadUtils();
        }
        return instance;
    }

    /**
     * Fire-and-forget form: no one is told the result.
     */
    public void startDownload(String url, File tempFile, File targetFile) {
        startDownload(url, tempFile, targetFile, null);
    }

    /**
     * The listener hears on the main thread whether targetFile now holds the whole download.
     */
    public void startDownload(String url, File tempFile, File targetFile, DownloadRetListener listener) {
        // A null or empty URL fails at once, but the failure still reaches the listener through
        // the main-thread handler, never synchronously.
        if (TextUtils.isEmpty(url)) {
            notify(listener, false);
            return;
        }
        synchronized (downloading) {
            List<DownloadRetListener> listeners = downloading.get(url);
            boolean running = listeners != null;
            // First request for this URL: an empty list is registered, which marks the download as
            // running even when no listener is given.
            if (!running) {
                listeners = new ArrayList<>();
                downloading.put(url, listeners);
            }
            if (listener != null) {
                listeners.add(listener);
            }
            // A duplicate request only joins the listener list; its own tempFile and targetFile
            // are not used, and the first caller's files receive the data.
            if (running) {
                return;
            }
        }
        new Thread(() -> {
            boolean success = false;
            List<DownloadRetListener> waiting = null;
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    tempFile.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tempFile)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    // Removes any old target first so the rename does not collide with an existing
                    // file; success means the rename worked.
                    targetFile.delete();
                    success = tempFile.renameTo(targetFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // A failed HTTP status, a thrown error or a failed rename each remove the partial
                // temp file, so it is never taken for a finished download.
                if (!success) {
                    tempFile.delete();
                }
                synchronized (downloading) {
                    // The entry is removed under the lock, so a request after this point starts a
                    // new download instead of joining one that has already reported.
                    waiting = downloading.remove(url);
                }
            }
            // Every listener added before the removal is notified, including ones that joined
            // while the bytes were being written.
            for (DownloadRetListener l : waiting) {
                notify(l, success);
            }
        }).start();
    }

    private void notify(DownloadRetListener listener, boolean success) {
        if (listener != null) {
            handler.post(() -> listener.ret(success));
        }
    }

    public interface DownloadRetListener {
        void ret(boolean success);
    }
}
