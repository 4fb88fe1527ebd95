// Stand-in for KMedia's IMediaPlayer (com.jcodeing.kmedia, not served by Maven Central): the low-level player contract, in the manner of android.media.MediaPlayer.
package com.jcodeing.kmedia;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.TextureView;

import java.io.FileDescriptor;
import java.io.IOException;

public interface IMediaPlayer {

    /** Playback states, as ExoPlayer numbers them. */
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** onInfo codes, as android.media.MediaPlayer numbers them. */
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;

    void setDataSource(String path) throws IOException;

    void setDataSource(Context context, Uri uri) throws IOException;

    void setDataSource(FileDescriptor fd) throws IOException;

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    void seekTo(long ms);

    boolean isPlaying();

    /** A source is prepared, so start() can play. */
    boolean isPlayable();

    long getCurrentPosition();

    long getDuration();

    int getBufferedPercentage();

    int getPlaybackState();

    void setVolume(float leftVolume, float rightVolume);

    float getVolume();

    void setPlaybackSpeed(float speed);

    float getPlaybackSpeed();

    void setAudioStreamType(int streamType);

    void setVideo(SurfaceView surfaceView);

    void setVideo(TextureView textureView);

    void clearVideo();

    /** The player events in one place (APlayer takes them); the On*Listener forms serve plain users. */
    void setListener(Listener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnErrorListener(OnErrorListener listener);

    interface Listener {

        void onPrepared();

        void onBufferingUpdate(int percent);

        void onSeekComplete();

        int onCompletion();

        boolean onInfo(int what, int extra);

        boolean onError(int what, int extra, Exception e);

        void onVideoSizeChanged(int width, int height, int unAppliedRotationDegrees, float pixelWidthHeightRatio);

        void onStateChanged(int playbackState);
    }

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
