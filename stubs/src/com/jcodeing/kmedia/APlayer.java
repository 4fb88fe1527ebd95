// Stand-in for KMedia's APlayer (com.jcodeing.kmedia, not served by Maven Central): the player over an IMediaPlayer, with queue, A-B loop, sentence (position unit) loop and progress ticks.
package com.jcodeing.kmedia;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.assist.PositionsHelper;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.definition.IMediaQueue;
import com.jcodeing.kmedia.definition.IPositionUnitList;
import com.jcodeing.kmedia.worker.MediaQueue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class APlayer<P extends APlayer> implements IPlayer<P>, IPlayer.Listener {

    protected Context context;
    protected IMediaPlayer internalPlayer;
    protected String currentMediaId;
    protected final List<Listener> listeners = new CopyOnWriteArrayList<>();
    protected final Handler handler = new Handler(Looper.getMainLooper());

    protected long updatePlayProgressDelayMs = 1000;
    protected long pendingSeekTimeInMs = -1;
    protected boolean autoPlayWhenSeekComplete;
    protected boolean playWhenPrepared;
    private int lastBufferedPercent = -1;

    private boolean audioFocusManage = true;
    private AudioMgrHelper audioMgrHelper;
    private boolean wifiLockEnabled;
    private WifiManager.WifiLock wifiLock;

    protected IMediaQueue mediaQueue;

    // position units (sentences)
    protected IPositionUnitList posUnitList;
    protected int currentPosUnitIndex = -1;
    protected boolean posUnitLoopEnabled;
    protected int posUnitLoopMode;
    protected int posUnitLoopInterval;
    protected int posUnitLoopedCount;
    protected ArrayList<Integer> posUnitLoopIndexList;
    private boolean posUnitWaiting;

    // A-B
    protected long abStartPosition = -1;
    protected long abEndPosition = -1;
    protected int abLoopMode;
    protected int abLoopInterval;
    protected int abLoopedCount;
    protected boolean abEnabled;
    protected boolean isInAB;
    protected boolean clearAB = true;
    private boolean abSeekIssued;
    private boolean abWaiting;

    private final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                if (isPlaying()) pause();
            }
        }
    };

    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            if (internalPlayer == null) return;
            tick();
            if (isPlaying()) handler.postDelayed(this, updatePlayProgressDelayMs);
        }
    };

    public APlayer(Context context) {
        this.context = context;
        AudioMgrHelper.init(context);
        mediaQueue = new MediaQueue(this);
    }

    protected abstract P returnThis();

    // ============================================= set up

    @Override
    public P init(IMediaPlayer player) {
        if (internalPlayer != null && internalPlayer != player) {
            handler.removeCallbacks(progressTicker);
            internalPlayer.setListener(null);
            internalPlayer.release();
        }
        internalPlayer = player;
        initConfig(player);
        return returnThis();
    }

    /** Takes the events of the internal player. */
    protected boolean initConfig(IMediaPlayer player) {
        if (player == null) {
            return false;
        }
        player.setListener(this);
        return true;
    }

    @Override
    public IMediaPlayer internalPlayer() {
        return internalPlayer;
    }

    // ============================================= sources

    @Override
    public boolean prepare(Uri uri) {
        if (internalPlayer == null || uri == null) {
            return false;
        }
        handler.removeCallbacks(progressTicker);
        playWhenPrepared = false;
        isInAB = false;
        abSeekIssued = false;
        abLoopedCount = 0;
        currentPosUnitIndex = -1;
        posUnitLoopedCount = 0;
        lastBufferedPercent = -1;
        internalPlayer.reset();
        try {
            internalPlayer.setDataSource(context, uri);
        } catch (java.io.IOException e) {
            return false;
        }
        internalPlayer.prepareAsync();
        currentMediaId = uri.toString();
        return true;
    }

    @Override
    public boolean prepare(IMediaItem mediaItem) {
        if (mediaItem == null || !prepare(mediaItem.getMediaUri())) {
            return false;
        }
        currentMediaId = mediaItem.getMediaId();
        return true;
    }

    @Override
    public boolean prepareMediaId(String mediaId) {
        return mediaQueue.setCurrentIndex(mediaId) && prepare(mediaQueue.getCurrentMediaItem());
    }

    @Override
    public boolean play() {
        if (isPlayable()) {
            return start();
        }
        return play(mediaQueue.getCurrentMediaItem());
    }

    /** Prepares the source; the player starts once it is prepared. */
    @Override
    public boolean play(Uri uri) {
        if (!prepare(uri)) {
            return false;
        }
        playWhenPrepared = true;
        onNotificationRequired(NOTIFICATION_SHOW);
        return true;
    }

    @Override
    public boolean play(IMediaItem mediaItem) {
        if (mediaItem == null || !play(mediaItem.getMediaUri())) {
            return false;
        }
        currentMediaId = mediaItem.getMediaId();
        return true;
    }

    @Override
    public boolean playMediaId(String mediaId) {
        return mediaQueue.setCurrentIndex(mediaId) && play(mediaQueue.getCurrentMediaItem());
    }

    // ============================================= control

    @Override
    public boolean start() {
        if (internalPlayer == null) {
            return false;
        }
        if (!internalPlayer.isPlayable()) {
            playWhenPrepared = true;
            return false;
        }
        if (audioFocusManage) {
            getAudioMgrHelper().requestAudioFocus(focusListener);
        }
        if (abEnabled && !isInAB) {
            long position = internalPlayer.getCurrentPosition();
            if (position < abStartPosition || position >= abEndPosition) {
                internalPlayer.seekTo(abStartPosition);
                abSeekIssued = true;
            }
        }
        holdWifiLock(true);
        internalPlayer.start();
        handler.post(progressTicker);
        return true;
    }

    @Override
    public boolean pause() {
        playWhenPrepared = false;
        if (internalPlayer == null || !internalPlayer.isPlaying()) {
            return false;
        }
        internalPlayer.pause();
        holdWifiLock(false);
        return true;
    }

    @Override
    public void stop() {
        playWhenPrepared = false;
        handler.removeCallbacksAndMessages(null);
        if (internalPlayer != null) {
            internalPlayer.stop();
        }
        holdWifiLock(false);
        onNotificationRequired(NOTIFICATION_STOP);
    }

    @Override
    public void reset() {
        playWhenPrepared = false;
        handler.removeCallbacksAndMessages(null);
        if (internalPlayer != null) {
            internalPlayer.reset();
        }
        currentMediaId = null;
        isInAB = false;
    }

    @Override
    public void release() {
        playWhenPrepared = false;
        handler.removeCallbacksAndMessages(null);
        if (internalPlayer != null) {
            internalPlayer.setListener(null);
            internalPlayer.release();
            internalPlayer = null;
        }
        holdWifiLock(false);
        if (audioMgrHelper != null) {
            audioMgrHelper.abandonAudioFocus(focusListener);
        }
        onNotificationRequired(NOTIFICATION_STOP);
    }

    @Override
    public void shutdown() {
        release();
        for (Listener listener : listeners) {
            removeListener(listener);
        }
    }

    @Override
    public boolean seekTo(long timeInMs) {
        return seekTo(timeInMs, 1);
    }

    /** processingLevel 0 only seeks; above it the sentence index follows the new position. */
    @Override
    public boolean seekTo(long timeInMs, int processingLevel) {
        if (internalPlayer == null || !internalPlayer.isPlayable()) {
            pendingSeekTimeInMs = timeInMs;
            return false;
        }
        internalPlayer.seekTo(timeInMs);
        if (processingLevel > 0) {
            if (posUnitList != null) {
                calibrateCurrentPositionUnitIndex(timeInMs);
                posUnitLoopedCount = 0;
            }
            if (abEnabled && (timeInMs < abStartPosition || timeInMs >= abEndPosition)) {
                isInAB = false;
            }
        }
        return true;
    }

    @Override
    public boolean fastForwardRewind(long diff) {
        long target = getCurrentPosition() + diff;
        long duration = getDuration();
        if (duration > 0 && target > duration) target = duration;
        return seekTo(Math.max(0, target));
    }

    @Override
    public void seekToPending(long pendingSeekTimeInMs) {
        if (isPlayable()) {
            seekTo(pendingSeekTimeInMs);
        } else {
            this.pendingSeekTimeInMs = pendingSeekTimeInMs;
        }
    }

    @Override
    public long seekToProgress(int progress, int progressMax) {
        long duration = getDuration();
        if (duration <= 0 || progressMax <= 0) {
            return -1;
        }
        long position = duration * progress / progressMax;
        return seekTo(position) ? position : -1;
    }

    @Override
    public P shouldAutoPlayWhenSeekComplete(boolean auto) {
        autoPlayWhenSeekComplete = auto;
        return returnThis();
    }

    @Override
    public void setVideo(SurfaceView surfaceView) {
        if (internalPlayer != null) internalPlayer.setVideo(surfaceView);
    }

    @Override
    public void setVideo(TextureView textureView) {
        if (internalPlayer != null) internalPlayer.setVideo(textureView);
    }

    @Override
    public void clearVideo() {
        if (internalPlayer != null) internalPlayer.clearVideo();
    }

    @Override
    public void setVolume(float volume) {
        if (internalPlayer != null) internalPlayer.setVolume(volume, volume);
    }

    /** Plays at this speed (1 normal); false without a player. */
    public boolean setPlaybackSpeed(float speed) {
        if (internalPlayer == null) {
            return false;
        }
        internalPlayer.setPlaybackSpeed(speed);
        return true;
    }

    public float getPlaybackSpeed() {
        return internalPlayer != null ? internalPlayer.getPlaybackSpeed() : 1f;
    }

    @Override
    public long getCurrentPosition() {
        return internalPlayer != null ? internalPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return internalPlayer != null ? internalPlayer.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return internalPlayer != null && internalPlayer.isPlaying();
    }

    @Override
    public int getPlaybackState() {
        return internalPlayer != null ? internalPlayer.getPlaybackState() : IMediaPlayer.STATE_IDLE;
    }

    @Override
    public boolean isPlayable() {
        return internalPlayer != null && internalPlayer.isPlayable();
    }

    @Override
    public String getCurrentMediaId() {
        return currentMediaId;
    }

    @Override
    public P setUpdatePlayProgressDelayMs(long updatePlayProgressDelayMs) {
        this.updatePlayProgressDelayMs = Math.max(10, updatePlayProgressDelayMs);
        return returnThis();
    }

    @Override
    public P setEnabledWifiLock(boolean enable) {
        wifiLockEnabled = enable;
        if (!enable) holdWifiLock(false);
        return returnThis();
    }

    private void holdWifiLock(boolean hold) {
        if (hold && wifiLockEnabled && context != null) {
            if (wifiLock == null) {
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                wifiLock = wifi.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "kmedia");
                wifiLock.setReferenceCounted(false);
            }
            wifiLock.acquire();
        } else if (!hold && wifiLock != null) {
            wifiLock.release();
        }
    }

    @Override
    public P setEnabledAudioFocusManage(boolean enable) {
        audioFocusManage = enable;
        return returnThis();
    }

    @Override
    public AudioMgrHelper getAudioMgrHelper() {
        if (audioMgrHelper == null) {
            audioMgrHelper = context != null ? new AudioMgrHelper(context) : AudioMgrHelper.i();
        }
        return audioMgrHelper;
    }

    // ============================================= listeners

    @Override
    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            listener.onAdded();
        }
    }

    @Override
    public void removeListener(Listener listener) {
        if (listeners.remove(listener)) {
            listener.onRemoved();
        }
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRemoved() {
    }

    @Override
    public boolean onIntent(Intent intent) {
        boolean taken = false;
        for (Listener listener : listeners) {
            taken |= listener.onIntent(intent);
        }
        return taken;
    }

    @Override
    public void onNotificationRequired(int order) {
        for (Listener listener : listeners) {
            listener.onNotificationRequired(order);
        }
    }

    @Override
    public void onPrepared() {
        if (pendingSeekTimeInMs >= 0) {
            internalPlayer.seekTo(pendingSeekTimeInMs);
            pendingSeekTimeInMs = -1;
        }
        if (abEnabled) {
            internalPlayer.seekTo(abStartPosition);
            abSeekIssued = true;
        }
        for (Listener listener : listeners) {
            listener.onPrepared();
        }
        if (playWhenPrepared) {
            playWhenPrepared = false;
            start();
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        lastBufferedPercent = percent;
        for (Listener listener : listeners) {
            listener.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onSeekComplete() {
        for (Listener listener : listeners) {
            listener.onSeekComplete();
        }
        if (autoPlayWhenSeekComplete && !isPlaying()) {
            start();
        }
    }

    /**
     * The medium ended: an A-B segment running to the end takes its loop, else the queue plays the
     * item again or the next one. Listeners that start something else themselves keep it.
     */
    @Override
    public int onCompletion() {
        handler.removeCallbacks(progressTicker);
        String mediaId = currentMediaId;
        for (Listener listener : listeners) {
            listener.onCompletion();
        }
        if (internalPlayer == null || internalPlayer.getPlaybackState() != IMediaPlayer.STATE_ENDED
                || (mediaId != null && !mediaId.equals(currentMediaId))) {
            return COMPLETION_CONTINUED;
        }
        if (abEnabled && isInAB) {
            return abReachedEnd(getDuration(), getDuration()) ? COMPLETION_CONTINUED : COMPLETION_ENDED;
        }
        if (mediaQueue instanceof MediaQueue && ((MediaQueue) mediaQueue).onCompletion()) {
            return COMPLETION_CONTINUED;
        }
        holdWifiLock(false);
        onNotificationRequired(NOTIFICATION_UPDATE);
        return COMPLETION_ENDED;
    }

    @Override
    public boolean onInfo(int what, int extra) {
        boolean taken = false;
        for (Listener listener : listeners) {
            taken |= listener.onInfo(what, extra);
        }
        return taken;
    }

    @Override
    public boolean onError(int what, int extra, Exception e) {
        handler.removeCallbacks(progressTicker);
        boolean taken = false;
        for (Listener listener : listeners) {
            taken |= listener.onError(what, extra, e);
        }
        return taken;
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unAppliedRotationDegrees, float pixelWidthHeightRatio) {
        for (Listener listener : listeners) {
            listener.onVideoSizeChanged(width, height, unAppliedRotationDegrees, pixelWidthHeightRatio);
        }
    }

    @Override
    public void onStateChanged(int playbackState) {
        if (isPlaying()) {
            handler.post(progressTicker);
        }
        for (Listener listener : listeners) {
            listener.onStateChanged(playbackState);
        }
        if (playbackState == IMediaPlayer.STATE_READY) {
            onNotificationRequired(NOTIFICATION_UPDATE);
        }
    }

    @Override
    public boolean onPlayProgress(long position, long duration) {
        boolean taken = false;
        for (Listener listener : listeners) {
            taken |= listener.onPlayProgress(position, duration);
        }
        return taken;
    }

    @Override
    public void onPositionUnitProgress(long position, long duration, int posUnitIndex, int posUnitState) {
        for (Listener listener : listeners) {
            listener.onPositionUnitProgress(position, duration, posUnitIndex, posUnitState);
        }
    }

    @Override
    public void onABProgress(long position, long duration, int abState) {
        for (Listener listener : listeners) {
            listener.onABProgress(position, duration, abState);
        }
    }

    // ============================================= progress

    private void tick() {
        long position = internalPlayer.getCurrentPosition();
        long duration = internalPlayer.getDuration();
        if (abEnabled) {
            tickAB(position, duration);
        } else if (posUnitList != null && posUnitList.positionUnitSize() > 0) {
            tickPositionUnit(position, duration);
        }
        int buffered = internalPlayer.getBufferedPercentage();
        if (buffered != lastBufferedPercent) {
            onBufferingUpdate(buffered);
        }
        onPlayProgress(position, duration);
    }

    private void tickAB(long position, long duration) {
        if (abWaiting) {
            return;
        }
        if (!isInAB) {
            if (position >= abStartPosition && position < abEndPosition) {
                isInAB = true;
                abSeekIssued = false;
                onABProgress(position, duration, AB_STATE_START);
            } else if (!abSeekIssued) {
                internalPlayer.seekTo(abStartPosition);
                abSeekIssued = true;
            }
        } else if (position >= abEndPosition) {
            abReachedEnd(position, duration);
        } else {
            onABProgress(position, duration, AB_STATE_PROGRESS);
        }
    }

    /** B is reached: loops again (after the loop interval) while loops last. True when it loops. */
    private boolean abReachedEnd(long position, long duration) {
        onABProgress(position, duration, AB_STATE_END);
        isInAB = false;
        if (abLoopMode == LOOP_INFINITE || abLoopedCount < abLoopMode) {
            abLoopedCount++;
            replayFrom(abStartPosition, abLoopInterval, true);
            return true;
        }
        abLoopedCount = 0;
        pause();
        abSeekIssued = true;
        onABProgress(abEndPosition, duration, AB_STATE_FINISH);
        if (clearAB) {
            clearAB();
        }
        return false;
    }

    private void replayFrom(final long position, int intervalMs, final boolean ab) {
        if (intervalMs <= 0) {
            internalPlayer.seekTo(position);
            internalPlayer.start();
            handler.post(progressTicker);
            return;
        }
        if (ab) abWaiting = true; else posUnitWaiting = true;
        internalPlayer.pause();
        internalPlayer.seekTo(position);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                abWaiting = false;
                posUnitWaiting = false;
                if (internalPlayer != null) {
                    internalPlayer.start();
                    handler.post(progressTicker);
                }
            }
        }, intervalMs);
    }

    private void tickPositionUnit(long position, long duration) {
        if (posUnitWaiting) {
            return;
        }
        int current = currentPosUnitIndex;
        if (current >= 0 && current < posUnitList.positionUnitSize()) {
            long end = posUnitList.getEndPosition(current);
            boolean naturalEnd = position >= end && position - end < Math.max(1500, 2 * updatePlayProgressDelayMs);
            if (naturalEnd) {
                onPositionUnitProgress(position, duration, current, AB_STATE_END);
                if (posUnitLoopEnabled && loopsUnit(current)) {
                    positionUnitEnded(current);
                    return;
                }
            }
        }
        int index = PositionsHelper.searchStartIndex(posUnitList, position);
        if (index >= 0 && position >= posUnitList.getEndPosition(index)) {
            index = -1;
        }
        if (index >= 0 && index != currentPosUnitIndex) {
            currentPosUnitIndex = index;
            posUnitLoopedCount = 0;
            onPositionUnitProgress(position, duration, index, AB_STATE_START);
        } else if (index >= 0) {
            onPositionUnitProgress(position, duration, index, AB_STATE_PROGRESS);
        }
    }

    private boolean loopsUnit(int index) {
        return posUnitLoopIndexList == null || posUnitLoopIndexList.isEmpty() || posUnitLoopIndexList.contains(index);
    }

    /** The unit ended with the loop on: again while its loops last, then the next (listed) unit, after the interval. */
    private void positionUnitEnded(int index) {
        if (posUnitLoopMode == LOOP_INFINITE || posUnitLoopedCount < posUnitLoopMode) {
            posUnitLoopedCount++;
            replayFrom(posUnitList.getStartPosition(index), posUnitLoopInterval, false);
            onPositionUnitProgress(posUnitList.getStartPosition(index), getDuration(), index, AB_STATE_START);
            return;
        }
        posUnitLoopedCount = 0;
        int next = index + 1;
        if (posUnitLoopIndexList != null && !posUnitLoopIndexList.isEmpty()) {
            int at = posUnitLoopIndexList.indexOf(index);
            next = posUnitLoopIndexList.get((at + 1) % posUnitLoopIndexList.size());
        }
        if (next >= posUnitList.positionUnitSize()) {
            currentPosUnitIndex = -1;
            return;
        }
        currentPosUnitIndex = next;
        replayFrom(posUnitList.getStartPosition(next), posUnitLoopInterval, false);
        onPositionUnitProgress(posUnitList.getStartPosition(next), getDuration(), next, AB_STATE_START);
    }

    // ============================================= position units

    @Override
    public P setPositionUnitList(IPositionUnitList posUnitList) {
        this.posUnitList = posUnitList;
        currentPosUnitIndex = -1;
        posUnitLoopedCount = 0;
        return returnThis();
    }

    @Override
    public int getCurrentPositionUnitIndex() {
        return currentPosUnitIndex;
    }

    @Override
    public void setCurrentPositionUnitIndex(int posUnitIndex) {
        currentPosUnitIndex = posUnitIndex;
    }

    @Override
    public long seekToPositionUnitIndex(int posUnitIndex) {
        if (posUnitList == null || posUnitIndex < 0 || posUnitIndex >= posUnitList.positionUnitSize()) {
            return -1;
        }
        long start = posUnitList.getStartPosition(posUnitIndex);
        seekTo(start, 0);
        currentPosUnitIndex = posUnitIndex;
        posUnitLoopedCount = 0;
        onPositionUnitProgress(start, getDuration(), posUnitIndex, AB_STATE_START);
        return start;
    }

    @Override
    public int calibrateCurrentPositionUnitIndex(long curPosInMs) {
        if (posUnitList == null) {
            return -1;
        }
        currentPosUnitIndex = PositionsHelper.searchStartIndex(posUnitList, curPosInMs);
        return currentPosUnitIndex;
    }

    @Override
    public P setEnabledPositionUnitLoop(boolean enabled, int loopMode, int loopInterval) {
        posUnitLoopEnabled = enabled;
        if (loopMode != UNCHANGED) posUnitLoopMode = loopMode == DEFAULT ? 0 : loopMode;
        if (loopInterval != UNCHANGED) posUnitLoopInterval = loopInterval == DEFAULT ? 0 : loopInterval;
        posUnitLoopedCount = 0;
        return returnThis();
    }

    @Override
    public P setPositionUnitLoopIndexList(ArrayList<Integer> posUnitLoopIndexList) {
        this.posUnitLoopIndexList = posUnitLoopIndexList;
        return returnThis();
    }

    // ============================================= A-B

    @Override
    public P setAB(long A, long B) {
        return setAB(A, B, UNCHANGED, UNCHANGED);
    }

    @Override
    public P setABLoop(int loopMode, int loopInterval) {
        if (loopMode != UNCHANGED) abLoopMode = loopMode == DEFAULT ? 0 : loopMode;
        if (loopInterval != UNCHANGED) abLoopInterval = loopInterval == DEFAULT ? 0 : loopInterval;
        abLoopedCount = 0;
        return returnThis();
    }

    /** An A-B segment plays from A to B, looping loopMode more times (-8 without end), loopInterval ms apart. */
    @Override
    public P setAB(long A, long B, int loopMode, int loopInterval) {
        abStartPosition = A;
        abEndPosition = B;
        abEnabled = A >= 0 && B > A;
        isInAB = false;
        abSeekIssued = false;
        abWaiting = false;
        setABLoop(loopMode, loopInterval);
        return returnThis();
    }

    /** Whether the A-B points are dropped once the segment finished. */
    @Override
    public P setClearAB(boolean clearAB) {
        this.clearAB = clearAB;
        return returnThis();
    }

    @Override
    public void clearAB() {
        abStartPosition = -1;
        abEndPosition = -1;
        abEnabled = false;
        isInAB = false;
        abLoopMode = 0;
        abLoopInterval = 0;
        abLoopedCount = 0;
        abWaiting = false;
    }

    public boolean isAbEnabled() {
        return abEnabled;
    }

    // ============================================= queue

    @Override
    public void setMediaQueue(IMediaQueue mediaQueue) {
        this.mediaQueue = mediaQueue;
    }

    @Override
    public IMediaQueue getMediaQueue() {
        return mediaQueue;
    }
}
