/*
 * Plays the audio for one unit of a book. A single shared instance is kept for one book id; asking
 * for a different book closes the old database helper and builds a new one from that book's
 * download output path. On first use, a unit's audio is read from the book database into a cached
 * file on a background thread. It is then handed to the application player with its AB start, end
 * and repeat count, and later calls reuse the cached file.
 */
package com.evbedor.baby.ui.book;

import android.net.Uri;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.manager.FilePathManager;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AudioAssist {

    /**
     * The shared instance, tied to the bookID it was created with.
     */
    private static AudioAssist instance;

    private File fileAudio;

    private BookDaoManager daoManager;

    private int bookID;

    private AudioAssist(int bookID) {
        // Reads the book's download record, so a record must exist for this id.
        this.daoManager = BookDaoManager.getInstance(BookDownloadDbAdapter.getInstance().getDownloadInfo(bookID).getOutPath());
        this.bookID = bookID;
    }

    public void close() {
        if(daoManager != null)
            daoManager.closeDB();
    }

    public static AudioAssist getInstance(int bookID) {
        if(instance == null) {
            synchronized (AudioAssist.class){
                if(instance == null)
                    instance = new AudioAssist(bookID);
            }
        }else {
            // For a different book, the old instance's database is closed and the instance
            // dropped, then the call recurses once and builds the new one through the null branch.
            if(instance.bookID != bookID) {
                instance.close();
                instance = null;
                return getInstance(bookID);
            }
        }
        return instance;
    }


    /**
     * 读取一个unit，并播放
     * @param unitId
     */
    public void playBySectionByUnitId(final int unitId, final int start, final int end, final int times) {
        // bookID and unitId are joined with an underscore, so each pair gives its own file name.
        final String audioPath = FilePathManager.getInstance().getBookAudioPath() + File.separator + bookID + "_" + unitId;
        final File targetFile = new File(audioPath);
        // Set before the file is written, so it names the target path even if writing fails.
        fileAudio = targetFile;
        if(!targetFile.exists()) {  //如果文件不存在
            //取出后台操作，生成文件
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    try {
                        // Runs on a computation thread. A thrown exception is turned into false,
                        // so the subscriber never gets an error event.
                        boolean success = daoManager.getAudioWriteToFile(unitId, targetFile);
                        subscriber.onNext(success);
                    }catch (Exception e) {
                        subscriber.onNext(false);
                    }
                }
            }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            // When writing failed, nothing plays and nothing is reported.
                            if(aBoolean) {
                                BaseApplication.getInstance().player.setAB(start, end, times, 0).play(Uri.parse(audioPath));
                            }
                        }
                    });
        }else {  //如果文件存在
            BaseApplication.getInstance().player.setAB(start, end, times, 0).play(Uri.parse(audioPath));
        }
    }



    public void pause() {
        try {
            // Any exception from the player is swallowed, so pause never throws.
            BaseApplication.getInstance().player.pause();
        } catch (Exception e) {

        }
    }
}
