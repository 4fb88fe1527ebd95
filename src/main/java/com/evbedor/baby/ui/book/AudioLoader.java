/*
 * Plays one unit's book audio at a time through an ExoPlayer and tracks its position paragraph by
 * paragraph, posting progress and play-state events on the "dian_du_audio" bus. playByAnchor picks
 * the paragraph, stores its start offset in soughWhenReady and hands off to playByID. playByID
 * finds or writes the unit's audio file and calls prepare. When the player reports READY, start()
 * first uses the pending seek and begins playback on a later call. While playing, a 100 ms
 * main-thread loop feeds positions to updateProgress, which uses the shared para, isItInPara and
 * curAnchor fields to find paragraph ends and starts and then applies the read mode, repeat count
 * and interval.
 */
package com.evbedor.baby.ui.book;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.utils.LogUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Registered on its own player in initMedia. Of all the overridden callbacks, only
 * onPlaybackStateChanged does any work.
 */
public class AudioLoader  implements Player.Listener {
    /**
     * Polling period in milliseconds, so a paragraph end or start is seen up to about 100 ms after
     * the player passes it.
     */
    private static final int UPDATE_INTERVAL = 100; // 默认每 100ms 更新一次

    /**
     * Bound to the main looper, so the progress loop runs on the main thread, as do the Rx timer
     * and file-write callbacks that call back into this class.
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * The loop stops rescheduling itself as soon as the player is not playing. It is restarted
     * from onPlaybackStateChanged on READY and from start() when playback resumes.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The null check covers a run that is still queued after stopAndRelease has cleared
            // the player.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                long currentPosition = mMediaPlayer.getCurrentPosition();
                long totalDuration = mMediaPlayer.getDuration();
                long bufferedPosition = mMediaPlayer.getBufferedPosition();
                updateProgress(currentPosition, totalDuration, bufferedPosition);
                // 继续安排下次更新
                progressHandler.postDelayed(this, UPDATE_INTERVAL);
            }
        }
    };

    /**
     * Removing first keeps at most one chain pending. READY and start() both call this, and
     * without the removal each call would add another 100 ms loop.
     */
    private void startProgressUpdate() {
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.post(progressRunnable);
    }

    /**
     * Only cancels the next queued run; progress events already sent are not undone.
     */
    private void stopProgressUpdate() {
        progressHandler.removeCallbacks(progressRunnable);
    }
    /**
     * 用来更新进度条和游标位置的listener
     *
     * @param milliseconds 当前的位置, 单位 毫秒
     * @param duration     总时长 单位 毫秒
     * @param buffPosition 进度条缓存进度
     */
    private void updateProgress(long milliseconds, long duration, long buffPosition) {
        // Until the media's length is known, ExoPlayer reports an unset, negative duration, so
        // nothing is tracked yet.
        if (duration <= 0) {
            return;
        }
        if(audioParagraphs==null || audioParagraphs.isEmpty()){
            return;
        }
        // Phase one: if a paragraph is open, check whether its end has been reached. The
        // containsKey test skips the para values 0 and -1, which are not paragraph keys. Example:
        // para 5 with end 12000, position 12050 ends it.
        if(isItInPara && audioParagraphs.containsKey(para)) {
            AudioParagraph ap = audioParagraphs.get(para);
            if (ap != null && ap.end <= milliseconds) {
                isItInPara = false;
                LogUtil.d("Para(" + para + ") End ...");
                // Only the continuous modes announce the end of a paragraph, using
                // isUpdateParaByStart false.
                if(bdm.readMode.equals(ReadMode.LIAN_DU)
                        || bdm.readMode.equals(ReadMode.AB_REPEAT)) {
                    AudioProgress progress = new AudioProgress();
                    progress.isUpdateParaByStart = false;
                    RxStation.bus("dian_du_audio").send(progress);
                }

                // GEN_DU stops at every paragraph end (endDispose pauses) and never reaches the
                // repeat logic below.
                if(ReadMode.GEN_DU.equals(bdm.readMode)){
                    endDispose();
                    return;
                }

                //单句循环不限次数
                if (sentencesReadingTimes == -8) {
                    if(sentencesReadingInterval>0){
                        pause();
                        //延迟N秒播放
                        Observable.timer(sentencesReadingInterval, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Long>() {
                                    @Override
                                    public void call(Long aLong) {
                                        playByAnchor(curAnchor);
                                    }
                                });
                    }else {
                        playByAnchor(curAnchor);
                    }
                    //单句循环执行次数
                } else if (sentencesReadingTimes > 1) {
                    if (sentencesReadingTimesSign >= sentencesReadingTimes) {
                        sentencesReadingTimesSign = 1;
                        endDispose();
                    } else {
                        if(sentencesReadingInterval>0){
                            pause();
                            //延迟N秒播放
                            Observable.timer(sentencesReadingInterval, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Long>() {
                                        @Override
                                        public void call(Long aLong) {
                                            playByAnchor(curAnchor);
                                            // With an interval, the count goes up only when the
                                            // delayed replay actually runs.
                                            sentencesReadingTimesSign++;
                                        }
                                    });
                        }else {
                            playByAnchor(curAnchor);
                            sentencesReadingTimesSign++;
                        }
                    }
                    //单句循环执行 1 遍的情况
                } else {
                    if(sentencesReadingInterval>0){
                        //暂停流
                        pause();
                        //延迟N秒播放
                        Observable.timer(sentencesReadingInterval, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Long>() {
                                    @Override
                                    public void call(Long aLong) {
                                        start();
                                        endDispose();
                                    }
                                });
                    }else {
                        endDispose();
                    }
                }
                // Returning here stops the same tick from also opening the next paragraph.
                return;
            }
        }

        // Phase two: find the paragraph after para in the sorted key list. Examples with keys
        // [3,7,9]: para 7 gives 9; para 0 gives firstKey 3; para -1 gives indexOf -1, plus one is
        // 0, so also 3.
        int nextPara = -1;
        try{
            if(para==0){
                nextPara = audioParagraphs.firstKey();
            }else {
                nextPara = audioParaKey.get(audioParaKey.indexOf(para) + 1);
            }
        }catch (Exception e){}
        if (audioParagraphs.containsKey(nextPara)){
            AudioParagraph apNext = audioParagraphs.get(nextPara);
            // A paragraph opens once the position reaches its start.
            if(apNext!=null && apNext.start<=milliseconds){
                para = nextPara;
                isItInPara = true;
                // The anchor is looked up by page number, then audio id, then sequence. If a
                // lookup throws, the last anchor given to playByAnchor is used instead, or
                // playback pauses when there is none.
                try{
                    curAnchor = bdm.getAnchorsByPageNum(apNext.page_num).get(mCurAudioId).get(para);
                }catch (Exception e){
                    curAnchor = null;
                    if(playAnchor != null){
                        curAnchor = playAnchor;
                    }else{
                        pause();
                    }
                }

                LogUtil.d("Para("+para+") Start ...");
                // DIANDU reports a start only while playing; the other three modes always do. The
                // anchor is attached only outside DIANDU. A page change is requested when the
                // paragraph sits on a page other than the current one.
                if((bdm.readMode.equals(ReadMode.DIANDU) && mPlayState.equals(MPS.PLAYING))
                        || bdm.readMode.equals(ReadMode.GEN_DU)
                        || bdm.readMode.equals(ReadMode.LIAN_DU)
                        || bdm.readMode.equals(ReadMode.AB_REPEAT)){
                    AudioProgress progress = new AudioProgress();
                    progress.isUpdateParaByStart = true;
                    if(curAnchor != null && !bdm.readMode.equals(ReadMode.DIANDU)) progress.anchor = curAnchor;
                    progress.subtitle_cn = apNext.subtitle_cn;
                    if(apNext.page_num != bdm.getCurPageNum()){
                        progress.isUpdatePage = true;
                        progress.updatePageIndex = bdm.getPageIndexByPageNum(apNext.page_num);
                    }
                    RxStation.bus("dian_du_audio").send(progress);
                }
            }
        }
    }
    /**
     * Paragraphs keyed by sequence in ascending order. audioParaKey holds the same keys as a list
     * so the next key can be found by index, and setAudioParagraphs keeps the two in step.
     */
    private TreeMap<Integer,AudioParagraph> audioParagraphs;
    private List<Integer> audioParaKey;
    private final BookDataManager bdm;
    /**
     * Plays per sentence: -8 means no limit, values above 1 give a fixed count, and anything else
     * plays once.
     */
    public int sentencesReadingTimes=1;
    /**
     * Number of plays already made of the current sentence; reset to 1 after the last one.
     */
    private int sentencesReadingTimesSign=1;
    /**句子循环间时间*/
    public int sentencesReadingInterval=0;
    /**
     * The audio directory at construction; after playByID it is the current unit's audio file.
     */
    private File fileAudio;
    Context context;
    /**
     * Null until the first prepare. Set to PREPARING, PLAYING or PAUSE here and sent on the bus
     * whenever it changes to PLAYING or PAUSE.
     */
    public MPS mPlayState;
    /**
     * True from a paragraph's detected start until its detected end.
     */
    private boolean isItInPara;

    /**
     * Unit whose audio is loaded; playByID compares against it to avoid reloading the same file.
     */
    private int mCurAudioId;
    /**
     * Anchor of the paragraph now being played. playAnchor is the last anchor requested and serves
     * as curAnchor's fallback.
     */
    private Book.Location curAnchor;
    private Book.Location playAnchor;
    /**
     * Created once and reused, so every focus request passes the same listener.
     */
    private AudioManager.OnAudioFocusChangeListener onAFCListener;

    /**
     * Creates the audio directory if needed and pauses the application-wide player so two sources
     * do not play together. Failures there are only logged. The ExoPlayer is then built.
     */
    AudioLoader(BookDataManager bdm, Context context){
        this.bdm = bdm;
        this.context = context;
        fileAudio = new File(FilePathManager.getInstance().getBookAudioPath());
        if(!fileAudio.exists())  fileAudio.mkdirs();
        try{
            BaseApplication.getInstance().player.pause();
        }catch (Exception e){
            e.printStackTrace();
        }
        initMedia();
    }

    /**
     * Key list is rebuilt only for a new map instance or an empty list, so later changes inside
     * the same map instance are not picked up. The map must be non-null whenever a rebuild
     * happens, since its keySet is read.
     */
    void setAudioParagraphs(TreeMap<Integer,AudioParagraph> audioParagraphs){
        if(this.audioParagraphs!=audioParagraphs
                || audioParaKey==null
                || audioParaKey.size()<=0){
            this.audioParagraphs = audioParagraphs;
            if(audioParaKey==null){
                audioParaKey = new ArrayList<>();
            }else {
                audioParaKey.clear();
            }
            audioParaKey.addAll(audioParagraphs.keySet());
        }
    }

    /**
     * Null after stopAndRelease; initMedia builds a new one when playByID runs again.
     */
    ExoPlayer mMediaPlayer;
    /**
     * Returns early if a player exists. Repeat stays off so the player reports ENDED at the end of
     * each unit, which drives the move to the next unit below.
     */
    private void initMedia() {
        if(mMediaPlayer != null) return;
        mMediaPlayer = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(context))
                .build();
        mMediaPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
        mMediaPlayer.setVolume(1.0f);
        mMediaPlayer.addListener(this);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
        // READY calls start(), which performs a pending seek instead of playing when one is set.
        if (playbackState == Player.STATE_READY) {
            start();
        } else if (playbackState == Player.STATE_ENDED) {
            pause();
            if(bdm.readMode.equals(ReadMode.LIAN_DU)
                    || bdm.readMode.equals(ReadMode.AB_REPEAT)){
                // para 0 makes the next unit begin tracking from its first paragraph. The next
                // unit plays only when a UnitEntity for id + 1 is found in bdm.units.
                para = 0;
                isItInPara = false;
                if(bdm.units.contains(new UnitEntity(mCurAudioId + 1))){
                    playByID(mCurAudioId+1);
                }
            }
            // After playByID has called prepare, the state is PREPARING and this check fails, so
            // the next READY starts playback instead.
            if(isInPlaybackState()){
                start();
            }
        }
        // BUFFERING leaves the loop alone; the runnable itself stops once the player is not
        // playing.
        if (playbackState == Player.STATE_READY) {
            startProgressUpdate();
        } else if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) {
            stopProgressUpdate();
        }
    }

    public float sentencesReadingSpeed=1.0f;
    /**
     * Calls the player only when the speed changes and returns the speed in effect. The player
     * must exist when the speed differs.
     */
    public float setPlaybackSpeed(float speed){
        if(speed!=sentencesReadingSpeed){
            mMediaPlayer.setPlaybackSpeed(speed);
            sentencesReadingSpeed = speed;
        }
        return sentencesReadingSpeed;
    }

    /**
     * If the same unit is loaded and playable, start() is enough and also applies any pending
     * seek. Otherwise the unit's paragraphs are loaded and its file is prepared, and a missing
     * file is first written from the DAO on a computation thread.
     */
    private void playByID(final int id) {
        initMedia();
        if(mCurAudioId==id && isInPlaybackState()){
            start();
        }else{
            mCurAudioId=id;
            setAudioParagraphs(bdm.getAudioParagraphs(id));
            // The file name is course_id and id joined with an underscore, e.g. course 12 and unit
            // 3 give "12_3".
            final String pathAudio = FilePathManager.getInstance().getBookAudioPath()+ File.separator + bdm.courseBook.course_id+"_"+id;
            fileAudio = new File(pathAudio);
            if(!fileAudio.exists()) {
                Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        // A DAO exception becomes false, so the stream still emits and nothing is
                        // prepared.
                        Boolean aBoolean;
                        try{
                             aBoolean = bdm.daoManager.getAudioWriteToFile(id, fileAudio);
                        }catch (Exception e){
                            aBoolean = false;
                        }
                        subscriber.onNext(aBoolean);
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                // Nothing is prepared when the write reports false, so the player
                                // stays in its previous state.
                                if (aBoolean) {
                                    prepare(pathAudio);
                                }
                            }
                        });
            }else{
                prepare(pathAudio);
            }
        }
    }

    /**
     * A null anchor, or a sequence that is not a paragraph key, is ignored. para is set to the key
     * just before the anchor so updateProgress finds the anchor's paragraph as the next one and
     * reports its start. Example with keys [3,7,9]: anchor 7 gives para 3; anchor 3 gives index
     * -1, get throws, and para becomes 0.
     */
    public void playByAnchor(Book.Location anchor) {
        if(anchor!=null){
            playAnchor = anchor;
            setAudioParagraphs(bdm.getAudioParagraphs(anchor.unit_id));
            if (audioParagraphs != null) {
                AudioParagraph ap = audioParagraphs.get(anchor.sequence);
                if(ap!=null){
                    try{
                        para = audioParaKey.get(audioParaKey.indexOf(anchor.sequence)-1);
                    }catch (Exception e){
                        para = 0;
                    }
                    isItInPara = false;
                    // Start offset in milliseconds, used by the next start() call.
                    soughWhenReady = ap.start;
                    playByID(anchor.unit_id);
                }
            }
        }
    }

    /**
     * Preparation is asynchronous; READY later reaches onPlaybackStateChanged. On an exception,
     * mPlayState is left unchanged.
     */
    private void prepare(String path) {
        try {
            MediaItem mediaItem = MediaItem.fromUri(
                    path);
            mMediaPlayer.setMediaItem(mediaItem);
            mMediaPlayer.prepare();
            mPlayState = MPS.PREPARING;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * DIANDU and GEN_DU pause at each paragraph end. AB_REPEAT jumps back to the A anchor when the
     * paragraph that ended is the B anchor. In every other case playback simply continues.
     */
    private void endDispose(){
        if(bdm.readMode.equals(ReadMode.DIANDU) || bdm.readMode.equals(ReadMode.GEN_DU)){
            pause();
        }else if(bdm.readMode.equals(ReadMode.AB_REPEAT) && bdm.ab_repeat_e!=null && curAnchor!=null
                && curAnchor.equals(bdm.ab_repeat_e)){
            playByAnchor(bdm.ab_repeat_s);
        }
    }

    /**
     * para: -1 before any tracking, 0 when reset before a unit's first paragraph, otherwise the
     * key of the current or last paragraph. soughWhenReady: pending offset in milliseconds, with
     * -1 meaning none.
     */
    private int para = -1;
    private int soughWhenReady = -1;

    /**
     * Pauses first if playing, so a seek leaves playback paused. Seek exceptions are ignored, and
     * the result is true whenever a player exists.
     */
    public boolean seekTo(int msec){
        if(mMediaPlayer!=null){
            if(mMediaPlayer.isPlaying()){
                pause();
            }
            try{
                mMediaPlayer.seekTo(msec);
            }catch (Exception e){
            }
            return true;
        }else {
            return false;
        }
    }

    /**
     * A pending seek takes priority: it is done and cleared, and the call returns without playing.
     * Otherwise playback resumes only if neither mPlayState nor the player says it is already
     * playing, which avoids repeat focus requests and duplicate PLAYING events.
     */
    public boolean start() {
        if(mMediaPlayer!=null){
            if(soughWhenReady >=0){
                seekTo(soughWhenReady);
                soughWhenReady = -1;
                return true;
            }
            if(mPlayState != MPS.PLAYING && !mMediaPlayer.isPlaying()){
                requestAudioFocus();
                mMediaPlayer.play();
                startProgressUpdate();
                //设置状态
                mPlayState = MPS.PLAYING;
                RxStation.bus("dian_du_audio").send(mPlayState);
            }
            return true;
        }else {
            return false;
        }
    }

    /**
     * The mPlayState guard makes repeat calls return false without sending another PAUSE event.
     */
    public boolean pause() {
        if(mMediaPlayer!=null && mPlayState != MPS.PAUSE){
            //暂停播放
            mMediaPlayer.pause();
            //设置状态为暂停
            mPlayState = MPS.PAUSE;
            RxStation.bus("dian_du_audio").send(mPlayState);
            return true;
        }else {
            return false;
        }
    }

    /**
     * Narrowed to int, which holds positions up to about 24 days. 0 is returned when there is no
     * player or the query throws.
     */
    public int position() {
        if(mMediaPlayer == null) return 0;
        long position;
        try{
            position = mMediaPlayer.getCurrentPosition();
        }catch (Exception e){
            position = 0L;
        }
        return (int)position;
    }


    /**
     * Pauses first so the PAUSE event is sent. Clearing the field lets initMedia build a new
     * player on the next playByID. Any exception gives false.
     */
    public boolean stopAndRelease(){
        try{
            pause();
            if (mMediaPlayer != null) {
                //停止音频播放
                mMediaPlayer.stop();
                //释放Android系统资源
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            return true;
        }catch (Exception e){
            return false;
        }
    }



    /**
     * True when start() can be used without a new prepare. A null mPlayState also passes, since it
     * equals none of the three excluded states.
     */
    public boolean isInPlaybackState() {
        return mMediaPlayer != null &&
                mPlayState != MPS.INVALID &&
                mPlayState != MPS.ERROR &&
                mPlayState != MPS.PREPARING;
    }


    /**
     * Any kind of focus loss, including one that allows ducking, pauses playback. Regaining focus
     * does nothing, so playback does not resume by itself.
     */
    private void requestAudioFocus(){
        try{
            if(onAFCListener == null){
                onAFCListener = new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                        switch (focusChange) {
                            case AudioManager.AUDIOFOCUS_GAIN:
                                //长时间获取了音频焦点
                                LogUtil.d("AUDIOFOCUS_GAIN AudioLoader No Thing");
                                break;
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            case AudioManager.AUDIOFOCUS_LOSS:
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                pause();
                                break;
                        }
                    }
                };
            }
            AudioMgrHelper.i().requestAudioFocus(onAFCListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Writes the whole array to the file. Returns true only if writing and closing finished
     * without an exception.
     */
    private static boolean write(byte[] content, File file) {
        BufferedOutputStream stream = null;
        try {
            stream = new BufferedOutputStream(new FileOutputStream(file));
            stream.write(content, 0, content.length);
            stream.close();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * From here to the end, each override only calls the default Player.Listener method.
     */
    @Override
    public void onAudioAttributesChanged(@NonNull AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public void onAvailableCommandsChanged(@NonNull Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onCues(@NonNull CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public void onCues(@NonNull List<Cue> cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onDeviceInfoChanged(@NonNull DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onEvents(@NonNull Player player, @NonNull Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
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
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMetadata(@NonNull Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    /**
     * Player errors only reach the default handler, so this class does not change mPlayState on an
     * error.
     */
    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPlaylistMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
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
    public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTrackSelectionParametersChanged(@NonNull TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onTracksChanged(@NonNull Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    /**
     * Volume is set to 1.0 in initMedia; changes reported here are not acted on.
     */
    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }
}
