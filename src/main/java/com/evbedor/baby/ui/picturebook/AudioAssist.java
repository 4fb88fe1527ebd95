/*
 * Plays a picture-book record page's audio on a shared Player, limited to the span of the page's
 * sentences, with each sentence exposed to the player as a position unit. playByRecordPage stores
 * the page, sets the A-B range from the first sentence's start to the last sentence's end, pauses,
 * installs the unit list, then plays the file named by the first sentence's aID. A missing file is
 * first written from the DAO on a computation thread and played on the main thread only if that
 * page is still current. The player is registered with AppManager on construction and released
 * through shutdown.
 */
package com.evbedor.baby.ui.picturebook;

import android.net.Uri;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.definition.IPositionUnitList;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.ui.picturebook.entity.AudioParagraph;
import com.evbedor.baby.ui.picturebook.record.RecordPage;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AudioAssist {

    public Player player;
    private RecordPage recordPage;
    private PBookDaoManager dao;

    /**
     * Progress updates are set to 100 ms, and the value returned by that setter is kept as the
     * player.
     */
    public AudioAssist(Player player, PBookDaoManager dao) {
        AppManager.getAppManager().addPlayer(player);
        this.player = player.setUpdatePlayProgressDelayMs(100);
        this.dao = dao;
    }

    public void shutdown() {
        AppManager.getAppManager().shutdownPlayer(player);
    }

    public RecordPage getRecordPage() {
        return recordPage;
    }

    public void playByRecordPage(RecordPage recordPage) {
        // The page is stored before the empty check, so a pending load started for an earlier page
        // sees a different pageId and does not play.
        this.recordPage = recordPage;
        ArrayList<AudioParagraph> sentences = recordPage.sentences;
        if (sentences == null || sentences.isEmpty()) return;
        AudioParagraph start = sentences.get(0);
        // For example, sentences spanning 1000–3000, 3000–5200 and 5200–8000 give an A-B range of
        // 1000 to 8000; a single sentence uses its own start and end.
        if (sentences.size() > 1) {
            AudioParagraph end = sentences.get(sentences.size() - 1);
            player.setAB(start.start, end.end);
        } else {
            player.setAB(start.start, start.end);
        }
        player.pause();
        player.setPositionUnitList(createPositionUnitList(recordPage, start.location.aID));
        long pageId = recordPage.pageId;
        playByID(start.location.aID, pageId);
    }

    /**
     * Reads page.sentences at call time, so the player sees the list as it is when queried; a null
     * list or bad index yields 0.
     */
    private IPositionUnitList createPositionUnitList(final RecordPage page, final int audioId) {
        final String audioPath = FilePathManager.getInstance().getPBookAudioPath() + File.separator + audioId;
        return new IPositionUnitList() {
            @Override
            public String getMediaId() {
                return audioPath;
            }

            @Override
            public int positionUnitSize() {
                try {
                    return page.sentences.size();
                } catch (Exception e) {
                    return 0;
                }

            }

            @Override
            public long getStartPosition(int posUnitIndex) {
                try {
                    return page.sentences.get(posUnitIndex).start;
                } catch (Exception e) {
                    return 0;
                }

            }

            @Override
            public long getEndPosition(int posUnitIndex) {
                try {
                    return page.sentences.get(posUnitIndex).end;
                } catch (Exception e) {
                    return 0;
                }
            }
        };
    }

    /**
     * The path is the picture-book audio directory plus the id, so id 42 maps to a file named 42
     * there.
     */
    private void playByID(final int id, final long pageId) {
        final String audioPath = FilePathManager.getInstance().getPBookAudioPath() + File.separator + id;
        final File fileAudio = new File(audioPath);
        File parentFile = fileAudio.getParentFile();
        // Parent directories are created so the DAO can write the file.
        if (!parentFile.exists()) parentFile.mkdirs();
        if (!fileAudio.exists()) {
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    try {
                        subscriber.onNext(dao.getAudioWriteToFile(id, fileAudio));
                    } catch (Exception e) {
                        // A failing DAO write emits false, so nothing is played.
                        subscriber.onNext(false);
                    }
                }
            }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    // Plays only if the write succeeded and the user has not moved to another page
                    // meanwhile.
                    if (aBoolean && recordPage != null && recordPage.pageId == pageId)
                        player.play(Uri.parse(audioPath));
                }
            });
        } else
            player.play(Uri.parse(audioPath));
    }
}
