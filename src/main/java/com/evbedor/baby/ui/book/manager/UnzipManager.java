/*
 * Extracts downloaded book archives into the book folder on an io thread and delivers the
 * CourseBook to the caller's subscriber on the main thread. installList holds the course ids being
 * extracted, so a repeated request for one of them is dropped and at most two extractions run at
 * once. Any further request is retried on the main looper every 5 seconds until a slot frees.
 */
package com.evbedor.baby.ui.book.manager;

import android.os.Handler;
import android.os.Looper;

import com.hzy.lib7z.Un7Zip;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.utils.FileUtils;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 描述：下载完成解压
 */

public class UnzipManager {

    public static UnzipManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final UnzipManager INSTANCE = new UnzipManager();
    }

    private final Handler handler;

    /**
     * Carries the subscriber and the book into the delayed retry.
     */
    abstract static class ParamsRunnable implements Runnable{
         Subscriber<CourseBook> subscriber;
         CourseBook mAppInfo;

        ParamsRunnable(Subscriber<CourseBook> subscriber, CourseBook mAppInfo) {
            this.subscriber = subscriber;
            this.mAppInfo = mAppInfo;
        }
    }

    private UnzipManager() {
        // Both branches bind the handler to the main looper, so delayed retries always run on the
        // main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            handler = new Handler();
        } else {
            handler = new Handler(Looper.getMainLooper());
        }

    }

    private ArrayList<Integer> installList = new ArrayList<>();

    public void unZip(final Subscriber<CourseBook> subscriber, CourseBook mAppInfo) {
        // A course that is already extracting is ignored, and this subscriber receives no events.
        if (installList.contains(mAppInfo.course_id)) {
            return;
        }
        final Integer id = mAppInfo.course_id;
        // With two ids already in the list, a third book waits 5000 ms and then calls unZip again,
        // which repeats both checks.
        if (installList.size() >= 2) {
            wait5sHandle(subscriber,mAppInfo);
        } else {
            installList.add(id);
            Observable.just(mAppInfo).map(new Func1<CourseBook, CourseBook>() {
                @Override
                public CourseBook call(CourseBook s) {
                    try {
                        Un7Zip.extract7z(s.savePath, FilePathManager.getInstance().getBookPath());
                        // The id is freed on success and on failure alike, so a failed book can be
                        // requested again; a failure reaches the subscriber's onError.
                        installList.remove(Integer.valueOf(s.course_id));
                        return s;
                    } catch (Exception e) {
                        installList.remove(Integer.valueOf(s.course_id));
                        throw new RuntimeException();
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        }
    }

    private void wait5sHandle(final Subscriber<CourseBook> subscriber, CourseBook mAppInfo){
        handler.postDelayed(new ParamsRunnable(subscriber,mAppInfo) {
            @Override
            public void run() {
                unZip(this.subscriber, this.mAppInfo);
            }
        }, 5000);
    }

    private void delete7z(String savePath) {
        try {
            FileUtils.deleteFilesInfo(savePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
