// Stand-in for KMedia's IPlayer (com.jcodeing.kmedia, not served by Maven Central): the player contract (sources, queue, A-B and sentence loops, progress) and its listener.
package com.jcodeing.kmedia;

import android.content.Intent;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.TextureView;

import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.definition.IMediaQueue;
import com.jcodeing.kmedia.definition.IPositionUnitList;

import java.util.ArrayList;

public interface IPlayer<P extends IPlayer> {

    /** An argument that keeps the value set before. */
    int UNCHANGED = 316111518;
    /** An argument that takes the default value (no loop, no pause between loops). */
    int DEFAULT = 316111851;
    /** Loop mode: loop without end. */
    int LOOP_INFINITE = -8;

    /** onCompletion results: playing goes on (a loop or the next item), or it ended. */
    int COMPLETION_CONTINUED = 331318561;
    int COMPLETION_ENDED = 331318514;

    /** States of onABProgress and onPositionUnitProgress: started, inside, reached the end (a loop follows), finished. */
    int AB_STATE_START = 1;
    int AB_STATE_PROGRESS = 2;
    int AB_STATE_END = 3;
    int AB_STATE_FINISH = 4;

    /** onNotificationRequired orders. */
    int NOTIFICATION_STOP = 0;
    int NOTIFICATION_SHOW = 1;
    int NOTIFICATION_UPDATE = 2;

    P init(IMediaPlayer player);

    IMediaPlayer internalPlayer();

    boolean prepare(Uri uri);

    boolean prepare(IMediaItem mediaItem);

    boolean prepareMediaId(String mediaId);

    boolean play();

    boolean play(Uri uri);

    boolean play(IMediaItem mediaItem);

    boolean playMediaId(String mediaId);

    boolean start();

    boolean pause();

    void stop();

    void reset();

    void release();

    void shutdown();

    boolean seekTo(long timeInMs);

    boolean seekTo(long timeInMs, int processingLevel);

    boolean fastForwardRewind(long diff);

    void seekToPending(long pendingSeekTimeInMs);

    long seekToProgress(int progress, int progressMax);

    P shouldAutoPlayWhenSeekComplete(boolean auto);

    void setVideo(SurfaceView surfaceView);

    void setVideo(TextureView textureView);

    void clearVideo();

    void setVolume(float volume);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    int getPlaybackState();

    boolean isPlayable();

    String getCurrentMediaId();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    P setUpdatePlayProgressDelayMs(long updatePlayProgressDelayMs);

    P setEnabledWifiLock(boolean enable);

    P setEnabledAudioFocusManage(boolean enable);

    AudioMgrHelper getAudioMgrHelper();

    // ---- position units (sentences)

    P setPositionUnitList(IPositionUnitList posUnitList);

    int getCurrentPositionUnitIndex();

    void setCurrentPositionUnitIndex(int posUnitIndex);

    long seekToPositionUnitIndex(int posUnitIndex);

    int calibrateCurrentPositionUnitIndex(long curPosInMs);

    P setEnabledPositionUnitLoop(boolean enabled, int loopMode, int loopInterval);

    P setPositionUnitLoopIndexList(ArrayList<Integer> posUnitLoopIndexList);

    // ---- A-B

    P setAB(long A, long B);

    P setABLoop(int loopMode, int loopInterval);

    P setAB(long A, long B, int loopMode, int loopInterval);

    P setClearAB(boolean clearAB);

    void clearAB();

    // ---- queue

    void setMediaQueue(IMediaQueue mediaQueue);

    IMediaQueue getMediaQueue();

    interface Listener extends IMediaPlayer.Listener {

        void onAdded();

        void onRemoved();

        /** An intent the player hands to its listeners (the app broadcasts them); true when taken. */
        boolean onIntent(Intent intent);

        void onNotificationRequired(int order);

        boolean onPlayProgress(long position, long duration);

        void onPositionUnitProgress(long position, long duration, int posUnitIndex, int posUnitState);

        void onABProgress(long position, long duration, int abState);
    }
}
