/*
 * Plays picture-book audio through an ExoPlayer and keeps the reading position in step with the
 * book's text paragraphs. Callers start playback with playByAnchor or playByIds. These set a
 * pending seek to the paragraph start and load the audio file, first extracting it through the
 * data manager's DAO when it is not yet on disk. A 100 ms main-thread poll in updateProgress
 * detects paragraph starts and ends. Those boundaries drive the read-mode rules (pause, repeat,
 * A-B loop, next audio) and are broadcast as AudioProgress and MPS values on the
 * pbook_dian_du_audio bus.
 */
package com.evbedor.baby.ui.picturebook;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.MPS;
import com.evbedor.baby.ui.book.ReadMode;
import com.evbedor.baby.ui.picturebook.entity.AudioParagraph;
import com.evbedor.baby.ui.picturebook.entity.PBook;
import com.evbedor.baby.utils.LogUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Registered as its own player's listener in initMedia, so the callbacks below react to
 * mMediaPlayer only.
 */
public class PAudioLoader implements Player.Listener {
    /**
     * Fired in LIAN_DU, LIAN_DU_PAGE and AB_REPEAT when a file ends and there is nothing more to
     * read: either no next audio id exists, or the current anchor is the last paragraph of the
     * map.
     */
    interface OnPBookPlayCompletion {
        void onPBookPlayCompletion();
    }

    private OnPBookPlayCompletion onPBookPlayCompletion;

    public void setOnPBookPlayCompletion(OnPBookPlayCompletion listener) {
        this.onPBookPlayCompletion = listener;
    }

    /**
     * State recorded by prepare, start and pause; null until the first prepare, and broadcast on
     * the bus whenever start or pause change it.
     */
    private MPS mPlayState;
    private PBookDataManager bdm;
    Context context;

    /**
     * Ensures the book audio directory exists, pauses the application-wide player held by
     * BaseApplication, then builds the ExoPlayer; an exception while pausing is printed and
     * construction continues.
     */
    PAudioLoader(PBookDataManager dm, Context context) {
        this.bdm = dm;
        this.context = context;
        fileAudio = new File(FilePathManager.getInstance().getPBookAudioPath());
        //文件夹不存在则创建
        if (!fileAudio.exists()) {
            fileAudio.mkdirs();
        }
        try {
            BaseApplication.getInstance().player.pause();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        initMedia();
    }

    /**
     * How many times each paragraph is read: 1 reads it once, a larger value N reads it N times in
     * a row, and -8 repeats it without end.
     */
    public int sentencesReadingTimes = 1;
    /**
     * 1-based count of readings already done in the current round when sentencesReadingTimes is
     * above 1; reset to 1 once the round completes.
     */
    private int sentencesReadingTimesSign = 1;
    /**
     * Gap in seconds, passed to Observable.timer, before a paragraph is replayed or before
     * playback continues after a single reading; 0 means no gap.
     */
    public int sentencesReadingInterval = 0;

    private static final int UPDATE_INTERVAL = 100; // 100ms更新一次
    /**
     * True from the poll that detects a paragraph's start until the poll that detects its end;
     * only while it is set does updateProgress check for an end.
     */
    private boolean isItInPara;

    /**
     * Bound to the main looper, so polling runs on the same thread as the Rx timers below, which
     * deliver on AndroidSchedulers.mainThread().
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Polls every 100 ms only while playing. Once playback stops it no longer reschedules itself,
     * and it is restarted on STATE_READY and whenever playback starts again.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                long currentPosition = mMediaPlayer.getCurrentPosition();
                long duration = mMediaPlayer.getDuration();
                long bufferedPosition = mMediaPlayer.getBufferedPosition();
                updateProgress(currentPosition, duration, bufferedPosition);
                // 100ms后再次执行，直到播放结束
                progressHandler.postDelayed(this, UPDATE_INTERVAL);
            }
        }
    };

    /**
     * Removing first keeps a single polling chain: both STATE_READY and onIsPlayingChanged call
     * this, and two posted runnables would each reschedule themselves and poll twice per interval.
     */
    private void startProgressUpdate() {
        // 先移除之前的回调，避免重复启动
        progressHandler.removeCallbacks(progressRunnable);
        // 开始更新进度
        progressHandler.post(progressRunnable);
    }

    private void stopProgressUpdate() {
        // 停止更新进度
        progressHandler.removeCallbacks(progressRunnable);
    }


    /**
     * Positions arrive in milliseconds. The method first checks whether the current paragraph has
     * ended; if so, it applies the read-mode and repetition rules and returns. Otherwise it looks
     * up the key that follows para and enters that paragraph once the position reaches its start.
     * Paragraphs whose location.aID differs from mCurAudioId are ignored in both steps.
     */
    private void updateProgress(long currentPosition, long duration, long bufferedPosition) {
        if (duration > 0 && audioParagraphs != null && !audioParagraphs.isEmpty()) {
            if (isItInPara && audioParagraphs.containsKey(para)) {
                AudioParagraph curApg = audioParagraphs.get(para);
                if (curApg != null && curApg.location.aID == mCurAudioId) {
                    // Clearing isItInPara here means later polls do not handle this end again;
                    // they look ahead to the following paragraph instead.
                    if (curApg.end <= currentPosition) {
                        isItInPara = false;
                        LogUtil.d("Para(" + para + ") End ...");
                        try {
                            //朗读一页停止
                            if (bdm.readMode.equals(ReadMode.GEN_DU)) {
                                pause();
                            } else if (bdm.readMode.equals(ReadMode.LIAN_DU_PAGE)) {
                                // In page-by-page reading, stop only when this anchor is the last
                                // one on the current page, and not when it is the last paragraph
                                // of the whole map.
                                if (!audioParagraphs.lastEntry().getValue().location.equals(curAnchor)) {
                                    //非全部段落最后一节
                                    if (bdm.getCurAnchors().lastEntry().getValue().equals(curAnchor)) {
                                        //当前页面最后一节
                                        pause();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            //ignored
                        }
                        // isUpdateParaByStart=false tells bus listeners that a paragraph ended
                        // rather than began.
                        if (bdm.readMode.equals(ReadMode.DIANDU) || bdm.readMode.equals(ReadMode.LIAN_DU) || bdm.readMode.equals(ReadMode.LIAN_DU_PAGE) || bdm.readMode.equals(ReadMode.AB_REPEAT)) {
                            AudioProgress ap = new AudioProgress();
                            ap.isUpdateParaByStart = false;
                            RxStation.bus("pbook_dian_du_audio").send(ap);
                        }
                        // -8 loops the current sentence: playByAnchor resets para to the key
                        // before this paragraph and sets a seek to its start, so the look-ahead
                        // re-enters the same paragraph.
                        if (sentencesReadingTimes == -8) {
                            //单句循环朗读
                            if (sentencesReadingInterval > 0) {
                                pause();
                                // Pausing before the timer leaves a silent gap of
                                // sentencesReadingInterval seconds; the timer callback then
                                // replays the same anchor on the main thread.
                                Observable.timer(sentencesReadingInterval, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).
                                        subscribe(new Action1<Long>() {
                                            @Override
                                            public void call(Long o) {
                                                playByAnchor(curAnchor);
                                            }
                                        });
                            } else {
                                playByAnchor(curAnchor);
                            }
                        } else if (sentencesReadingTimes > 1) {
                            //多遍
                            if (sentencesReadingTimesSign >= sentencesReadingTimes) {
                                sentencesReadingTimesSign = 1;
                                endDispose();
                            } else {
                                //使用间隔时间播放
                                if (sentencesReadingInterval > 0) {
                                    pause();
                                    Observable.timer(sentencesReadingInterval, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).
                                            subscribe(new Action1<Long>() {
                                                @Override
                                                public void call(Long o) {
                                                    playByAnchor(curAnchor);
                                                    sentencesReadingTimesSign += 1;
                                                }
                                            });
                                } else {
                                    playByAnchor(curAnchor);
                                    sentencesReadingTimesSign += 1;
                                }
                            }
                        } else {
                            //默认一遍，使用间隔时间播放
                            if (sentencesReadingInterval > 0) {
                                // Single reading with a gap: pause, then after the interval resume
                                // from the current position via start and run endDispose, which in
                                // DIANDU pauses again; with no gap endDispose runs at once.
                                pause();
                                Observable.timer(sentencesReadingInterval, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).
                                        subscribe(new Action1<Long>() {
                                            @Override
                                            public void call(Long o) {
                                                start();
                                                endDispose();
                                            }

                                        });
                            } else {
                                endDispose();
                            }
                        }
                        return;
                    }
                }
            }
            // preNum is the key that follows para in audioParaKey. Example with keys [10, 20, 30]:
            // para 10 gives 20; para 0, or a para not in the list (indexOf -1, so index 0), gives
            // the first key 10; para 30 reads past the end, throws, and falls back to -1.
            int preNum;
            try {
                if (para == 0) {
                    preNum = audioParagraphs.firstKey();
                } else {
                    preNum = audioParaKey.get(audioParaKey.indexOf(para) + 1);
                }
            } catch (Exception e) {
                preNum = -1;
            }
            if (audioParagraphs.containsKey(preNum)) {
                AudioParagraph curApg = audioParagraphs.get(preNum);
                if (curApg != null && curApg.location.aID == mCurAudioId) {
                    // A start is detected on the first poll at or after it, so entry can lag by up
                    // to one polling interval.
                    if (curApg.start <= currentPosition) {
                        para = preNum;
                        isItInPara = true;
                        try {
                            // The anchor is taken from the paragraph's own page, keyed by the
                            // paragraph key; a lookup that throws leaves curAnchor null and pauses
                            // playback.
                            this.curAnchor = bdm.getAnchorsByPageNum(bdm.getPageNum(curApg.pageID)).get(para);
                        } catch (Exception e) {
                            this.curAnchor = null;
                            pause();
                        }
                        LogUtil.d("Para(" + para + ") Start ...");
                        // In DIANDU a start is reported only while playing, and its AudioProgress
                        // carries no anchor; the other modes also send the anchor. When the
                        // paragraph lies on a page other than the current one, isUpdatePage and
                        // updatePageIndex tell listeners which page to show.
                        if ((bdm.readMode.equals(ReadMode.DIANDU) && mPlayState.equals(MPS.PLAYING))
                                || bdm.readMode.equals(ReadMode.LIAN_DU)
                                || bdm.readMode.equals(ReadMode.LIAN_DU_PAGE)
                                || bdm.readMode.equals(ReadMode.AB_REPEAT)) {
                            AudioProgress ap = new AudioProgress();
                            ap.isUpdateParaByStart = true;
                            if (curAnchor != null) {
                                if (!bdm.readMode.equals(ReadMode.DIANDU)) {
                                    ap.anchor = curAnchor;
                                }
                                ap.subtitle_cn = curApg.subtitle_cn;
                                ap.subtitle_en = curApg.subtitle_en;
                                if (curApg.pageID != bdm.getCurPageID()) {
                                    ap.isUpdatePage = true;
                                    ap.updatePageIndex = bdm.getPageIndexByPageNum(bdm.getPageNum(curApg.pageID));
                                }
                            }
                            RxStation.bus("pbook_dian_du_audio").send(ap);
                        }
                    }
                }
            }
        }
    }

    /**
     * Keys of audioParagraphs in ascending TreeMap order, giving index access to the paragraphs
     * before and after a key.
     */
    private List<Integer> audioParaKey;
    //音频与文本内容对应关联段落
    private TreeMap<Integer, AudioParagraph> audioParagraphs;

    /**
     * Rebuilds audioParaKey only when a different map instance is passed or the key list is still
     * empty, so repeated calls with the same map keep the existing list.
     */
    void setAudioParagraphs(TreeMap<Integer, AudioParagraph> treeMap) {
        if (audioParagraphs != treeMap || (audioParaKey == null || audioParaKey.isEmpty())) {
            audioParagraphs = treeMap;
            if (audioParaKey == null) {
                audioParaKey = new ArrayList<>();
            } else {
                audioParaKey.clear();
            }
            audioParaKey.addAll(treeMap.keySet());
        }
    }

    /**
     * Null before initMedia and again after stopAndRelease.
     */
    ExoPlayer mMediaPlayer;
    /**
     * Id of the audio file last loaded; paragraphs are matched against it through location.aID.
     */
    private int mCurAudioId;
    /**
     * Points at the audio directory after construction, and at the current audio file after
     * playByID.
     */
    private File fileAudio;

    //初始化音频播放器
    private void initMedia() {
        // Returns at once when a player exists, so playByID can call this on every request and a
        // new player is built only after stopAndRelease.
        if (mMediaPlayer != null) {
            return;
        }
        mMediaPlayer = new ExoPlayer.Builder(context).setMediaSourceFactory(new DefaultMediaSourceFactory(context)).build();

        mMediaPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
        mMediaPlayer.setVolume(1.0f);

        mMediaPlayer.addListener(this);
    }


    /**
     * STATE_READY calls start, which either applies the pending seek or begins playing. In
     * LIAN_DU, LIAN_DU_PAGE and AB_REPEAT, STATE_ENDED moves on to the next audio id from the data
     * manager. When no next id exists, or the current anchor is the last paragraph, the completion
     * listener is notified instead. Polling starts on READY and stops on IDLE or ENDED.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        Player.Listener.super.onPlaybackStateChanged(state);
        if (state == Player.STATE_READY) {
            start();
        } else if (state == Player.STATE_ENDED) {
            pause();
            if (bdm.readMode.equals(ReadMode.LIAN_DU)
                    || bdm.readMode.equals(ReadMode.LIAN_DU_PAGE)
                    || bdm.readMode.equals(ReadMode.AB_REPEAT)) {
                // Cleared so that the next file's first paragraph is found by its start position
                // rather than checked for an end.
                isItInPara = false;
                Integer nextId = bdm.getNextAudioId(mCurAudioId);
                if (nextId != null && audioParagraphs != null) {
                    if (!audioParagraphs.lastEntry().getValue().location.equals(curAnchor)) {
                        playByID(nextId);
                    } else {
                        if (onPBookPlayCompletion != null) {
                            onPBookPlayCompletion.onPBookPlayCompletion();
                        }
                    }
                } else {
                    if (onPBookPlayCompletion != null) {
                        onPBookPlayCompletion.onPBookPlayCompletion();
                    }
                }
            }
        }
        if (state == Player.STATE_READY) {
            startProgressUpdate(); // 准备好后开始计算播放进度
        } else if (state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
            stopProgressUpdate(); // 空闲或播放结束后停止计算播放进度
        }
    }

    /**
     * 变速播放
     */
    public float sentencesReadingSpeed = 1.0f;

    /**
     * Applies the speed to the player directly, so it needs a player; mMediaPlayer is null after
     * stopAndRelease.
     */
    public float setPlaybackSpeed(float speed) {
        mMediaPlayer.setPlaybackSpeed(speed);
        return sentencesReadingSpeed;
    }

    /**
     * Plays the file named by the audio id inside the book audio directory. If that id is already
     * loaded and past preparing, it only calls start, which applies any pendingSeekTo set by
     * playByIds. A missing file is first written by the DAO on a computation thread. prepare then
     * runs on the main thread only if that write returns true, so a failed extraction prepares
     * nothing.
     */
    private void playByID(final int nextId) {
        //判断控件是否初始化过来，如果没有那么我们重新创建多媒体播放器

        initMedia();

        if (mCurAudioId == nextId && isInPlaybackState()) {
            start();
            return;
        }
        mCurAudioId = nextId;

        // Refreshed before the file changes, since updateProgress matches paragraphs against the
        // new mCurAudioId.
        setAudioParagraphs(bdm.getAudioParagraphs());

        String str = FilePathManager.getInstance().getPBookAudioPath() + File.separator + nextId;
        fileAudio = new File(str);

        if (!fileAudio.exists()) {
            Observable.create((Observable.OnSubscribe<Boolean>) sub -> {
                try {
                    sub.onNext(bdm.daoManager.getAudioWriteToFile(nextId, new File(str)));
                } catch (Exception e) {
                    sub.onNext(false);
                }
            }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                prepare(str);
                            }
                        }
                    });
        } else {
            prepare(str);
        }
    }

    /**
     * Key of the paragraph most recently entered, -1 at first; 0 is read by the look-ahead as
     * "before the first key".
     */
    private int para = -1;

    /**
     * Example with keys [10, 20, 30] and contentId 20: para becomes 10, so the look-ahead in
     * updateProgress lands on 20 once the seek to its start takes effect. For contentId 10, index
     * 0 - 1 throws and para becomes 0, which the look-ahead also maps to the first key.
     */
    public void playByIds(int contentId, int aId) {
        setAudioParagraphs(bdm.getAudioParagraphs());
        if (audioParagraphs != null) {
            AudioParagraph curApg = audioParagraphs.get(contentId);
            try {
                para = audioParaKey.get(audioParaKey.indexOf(contentId) - 1);
            } catch (Exception e) {
                para = 0;
            }
            isItInPara = false;
            // Stored rather than applied here, because the file may still need extracting or
            // preparing; start performs the seek.
            pendingSeekTo = curApg.start;
            playByID(aId);
        }
    }

    void playByAnchor(PBook.Location anchor) {
        if (anchor == null) return;
        playByIds(anchor.contentID, anchor.aID);
    }

    /**
     * Location of the paragraph being read; compared with the last paragraph of the map, with the
     * last anchor of the page and with the AB end marker to decide where reading stops.
     */
    private PBook.Location curAnchor;
    /**
     * Position in ms to seek to on the next start call; -1 means none.
     */
    private int pendingSeekTo = -1;

    /**
     * Sets the file as the only media item and prepares it; MPS.PREPARING keeps isInPlaybackState
     * false until start or pause records another state.
     */
    private void prepare(String pathName) {
        try {
            mMediaPlayer.setMediaItem(MediaItem.fromUri(pathName));
            mMediaPlayer.prepare();
            mPlayState = MPS.PREPARING;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after a paragraph's last reading. DIANDU pauses after each paragraph, and AB_REPEAT
     * jumps back to ab_repeat_s when the paragraph just finished is ab_repeat_e; other modes keep
     * playing.
     */
    private void endDispose() {
        if (bdm.readMode.equals(ReadMode.DIANDU)) {
            pause();
        } else if (bdm.readMode.equals(ReadMode.AB_REPEAT)) {
            if (bdm.ab_repeat_e != null && curAnchor != null && curAnchor.equals(bdm.ab_repeat_e)) {
                playByAnchor(bdm.ab_repeat_s);
            }
        }
    }

    /**
     * Pauses first when playing, so a seek never leaves playback running; returns true whenever a
     * player exists, even if the seek threw.
     */
    public boolean seekTo(int pos) {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                pause();
            }
            try {
                mMediaPlayer.seekTo(pos);
            } catch (Exception ignored) {
                //ignored
            }
            return true;
        }
        return false;
    }

    /**
     * With a pending seek, this call only seeks and clears it, so a later start call, such as one
     * from STATE_READY, is needed to play. Otherwise it plays only when neither the recorded state
     * nor the player show it is already playing, and broadcasts PLAYING.
     */
    public boolean start() {
        if (mMediaPlayer != null) {
            if (pendingSeekTo >= 0) {
                seekTo(pendingSeekTo);
                pendingSeekTo = -1;
            } else {
                if (mPlayState != MPS.PLAYING && !mMediaPlayer.isPlaying()) {
                    mMediaPlayer.play();
                    mPlayState = MPS.PLAYING;
                    RxStation.bus("pbook_dian_du_audio").send(mPlayState);
                }
            }
            return true;
        }
        return false;
    }


    /**
     * Records and broadcasts PAUSE on every call, even when the player was already paused.
     */
    public boolean pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
            mPlayState = MPS.PAUSE;
            RxStation.bus("pbook_dian_du_audio").send(mPlayState);
            return true;
        }
        return false;
    }

    /**
     * Current position in ms cast to int; 0 when there is no player or the query throws.
     */
    public int position() {
        if (mMediaPlayer == null) return 0;
        long callback = 0;
        try {
            callback = mMediaPlayer.getCurrentPosition();
        } catch (Exception ignored) {
        }
        return (int) callback;
    }

    /**
     * pause runs first, so listeners receive PAUSE before the player is released; afterwards
     * playByID builds a fresh player through initMedia.
     */
    public boolean stopAndRelease() {
        try {
            pause();
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public MPS getPlayState() {
        return mPlayState;
    }

    /**
     * False with no player or during PREPARING, INVALID or ERROR; playByID uses it to decide
     * whether an id that is already loaded can simply be started again.
     */
    public boolean isInPlaybackState() {
        return mMediaPlayer != null &&
                mPlayState != MPS.INVALID &&
                mPlayState != MPS.ERROR &&
                mPlayState != MPS.PREPARING;

    }

    private static boolean write(byte[] data, File dest) {
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(dest));
            bos.write(data, 0, data.length);
            bos.close();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Every listener callback from here on only forwards to the interface default, except
     * onIsPlayingChanged.
     */
    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public void onCues(List<Cue> cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    /**
     * The poll stops rescheduling itself once isPlaying turns false, so it has to be posted again
     * each time playback begins.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
        if (isPlaying) {
            startProgressUpdate();
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Player.TimelineChangeReason int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }
}
