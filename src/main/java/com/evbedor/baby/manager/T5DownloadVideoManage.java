/*
 * Holds the category title, image and exam type shared by single video downloads, plus a running
 * downloadTotal. Each request is handed to SingleDownloadTask on a new thread, and that task reads
 * these fields through the package-level access methods and lowers downloadTotal.
 */
package com.evbedor.baby.manager;

import android.content.Context;
import android.os.Handler;

import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.dialog2.LimitHelper;
import com.evbedor.baby.dialog2.UiCompat;
import com.ly.model.GuardedCalls;

/**
 * 下载视频
 */
public class T5DownloadVideoManage {
    /**
     * Evaluates to 6, since 0x12 is 18 and 18 / 3 is 6.
     */
    public final static int ADD_DOWNLOAD_TASK = 0x12 / 3;
    /**
     * Package-private so that SingleDownloadTask.setTotal can write it directly.
     */
    int downloadTotal = 0;
    private String catImage;
    private String catTitle;
    private int examType;

    /**
     * These access methods let SingleDownloadTask reach the private fields through the gated
     * getters below, which return null or 0 when their check fails.
     */
    static String accessCatImage(T5DownloadVideoManage manage) {
        return getCatImage(manage);
    }

    static String accessCatTitle(T5DownloadVideoManage manage) {
        return getCatTitle(manage);
    }

    static int accessDownloadTotal(T5DownloadVideoManage manage) {
        return getDownloadTotal(manage);
    }

    static int accessExamType(T5DownloadVideoManage manage) {
        return getExamType(manage);
    }

    public T5DownloadVideoManage(String catImage, String catTitle, int examType) {
        this.catImage = catImage;
        this.catTitle = catTitle;
        this.examType = examType;
        if (LimitHelper.checkLimit() >= 0) {
            String value = UiCallHelper.decodeString("75r");
            double test = Double.parseDouble(value);
            System.out.println(test);
        }
    }

    public static int getExamType(Object select) {
        return UiCompat.checkSign() > 0 ? ((T5DownloadVideoManage) select).examType : 0;
    }

    public static int getDownloadTotal(Object select) {
        return UiCompat.checkSign() >= 0 ? ((T5DownloadVideoManage) select).downloadTotal : 0;
    }

    public static String getCatImage(Object select) {
        return UiCompat.checkSign() > 0 ? ((T5DownloadVideoManage) select).catImage : null;
    }

    public static String getCatTitle(Object select) {
        return GuardedCalls.checkGate() >= 0 ? ((T5DownloadVideoManage) select).catTitle : null;
    }

    /**
     * The task runs on a new Thread passed to GuardedCalls.startThread, so this returns at once
     * and results come back only through handler.
     */
    public void addSingleDownload(final Context context,
                                  final Handler handler, final ProgramDetailItem item) {
        GuardedCalls.startThread(
                new Thread(new SingleDownloadTask(this, item, handler)));
    }
}
