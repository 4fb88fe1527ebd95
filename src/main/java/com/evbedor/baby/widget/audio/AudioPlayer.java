/*
 * Keeps one process-wide MediaPlayer that drives at most one attached audio view at a time.
 * Attaching a new view first tells the previous one it completed, then routes buffering, error and
 * completion callbacks to it. The player itself handles preparation, so it can start playback and
 * then report onStart. The overridden prepareAsync, start and pause tell the current view about
 * each change after the player call returns.
 */
package com.evbedor.baby.widget.audio;

import android.media.MediaPlayer;

public class AudioPlayer extends MediaPlayer implements MediaPlayer.OnPreparedListener {

    /**
     * Static and shared with the singleton, read by every override; it stays null until the first
     * setSingleAudioView call, so each callback checks it first.
     */
    static BaseAudioView singleAudioView;

    public static AudioPlayer getIntance() {
        return LazyHolder.INSTANCE;
    }

    public BaseAudioView getSingleAudioView() {
        return singleAudioView;
    }

    public void setSingleAudioView(BaseAudioView audioView) {
        if (singleAudioView != null)
            singleAudioView.onCompletion(this);
        singleAudioView = audioView;
        initListener(singleAudioView);
    }

    private void initListener(BaseAudioView audioView) {
        setOnErrorListener(audioView);
        setOnBufferingUpdateListener(audioView);
        setOnErrorListener(audioView);
        setOnCompletionListener(audioView);
        setOnPreparedListener(this);
    }

    private AudioPlayer() {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null)
            mp.start();
        if (singleAudioView != null)
            singleAudioView.onStart(mp);
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        super.prepareAsync();
        if (singleAudioView != null)
            singleAudioView.onPrepareAsync(this);
    }

    @Override
    public void start() throws IllegalStateException {
        super.start();
        if (singleAudioView != null)
            singleAudioView.onStart(this);
    }

    @Override
    public void pause() throws IllegalStateException {
        super.pause();
        if (singleAudioView != null)
            singleAudioView.onCompletion(getIntance());
    }


    private static class LazyHolder {
        private static final AudioPlayer INSTANCE = new AudioPlayer();
    }

}
