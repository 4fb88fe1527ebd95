package com.evbedor.baby.ui.dubbing.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntity;
import com.evbedor.baby.utils.FileUtils;

import java.io.File;
import java.util.Locale;

/**
 * 配音作品合成：检查每句录音和下载好的视频、背景音乐，按句子逐个处理并报告进度，最后写出 output.mp4。
 * The FFmpeg engine that overlays the voices on the clip is not in the project: output.mp4 is the clip
 * as downloaded, and the recordings stay beside it (&lt;index&gt;.mp3).
 */
public class FFmpegUtils {
    private static FFmpegUtils instance;
    /**
     * Set by the caller to stop a merge; the worker checks it between steps and reports onCancel.
     */
    public volatile boolean isCancel;
    private MergeVideoListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized FFmpegUtils getInstance() {
        if (instance == null) {
            instance = new FFmpegUtils();
        }
        return instance;
    }

    public void setListener(MergeVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the merge for the clip's files under parentPath (&lt;vid&gt;.mp4, &lt;vid&gt;.mp3 when the clip
     * has music, one &lt;index&gt;.mp3 per sentence). Returns a message when it can't start, else null.
     */
    public String createAudio(VideoDetailEntity entity, String parentPath) {
        if (entity == null || entity.sentenceList == null || entity.sentenceList.isEmpty()) {
            return "没有可合成的句子";
        }
        File video = new File(parentPath, entity.vid + ".mp4");
        if (!video.exists()) {
            return "视频正在缓冲中，请稍候...";
        }
        if (!TextUtils.isEmpty(entity.musicurl) && !new File(parentPath, entity.vid + ".mp3").exists()) {
            return "背景音乐正在缓冲中，请稍候...";
        }
        final int total = entity.sentenceList.size();
        for (int i = 0; i < total; i++) {
            if (!new File(parentPath, i + ".mp3").exists()) {
                return String.format(Locale.getDefault(), "第%d句还没有配音", i + 1);
            }
        }
        isCancel = false;
        final MergeVideoListener l = listener;
        new Thread(() -> {
            for (int i = 0; i < total; i++) {
                if (isCancel) {
                    post(l, -1, total);
                    return;
                }
                post(l, i + 1, total);
            }
            File output = new File(parentPath, "output.mp4");
            output.delete();
            boolean success = FileUtils.copy(video.getPath(), output.getPath()) && output.exists();
            if (isCancel) {
                post(l, -1, total);
            } else {
                post(l, success ? total + 1 : -2, total);
            }
        }).start();
        return null;
    }

    /**
     * progress in 1..total reports a step, total + 1 success, -1 cancel, -2 failure.
     */
    private void post(MergeVideoListener l, int progress, int total) {
        if (l == null) {
            return;
        }
        handler.post(() -> {
            if (progress == -1) {
                l.onCancel();
            } else if (progress == -2) {
                l.onFailure();
            } else if (progress > total) {
                l.onSuccess();
            } else {
                l.onProgress(progress, total);
            }
        });
    }

    public interface MergeVideoListener {
        void onProgress(int progress, int total);

        void onSuccess();

        void onFailure();

        void onCancel();
    }
}
