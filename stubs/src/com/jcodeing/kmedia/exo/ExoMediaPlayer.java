// Stand-in for KMedia's ExoMediaPlayer (com.jcodeing.kmedia, not served by Maven Central): IMediaPlayer handed on to media3's ExoPlayer.
package com.jcodeing.kmedia.exo;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.FileDescriptorDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.jcodeing.kmedia.IMediaPlayer;
import com.jcodeing.kmedia.assist.AudioMgrHelper;

import java.io.File;
import java.io.FileDescriptor;

public class ExoMediaPlayer implements IMediaPlayer {

    private final Context context;
    private final ExoPlayer exo;
    private Listener listener;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnErrorListener onErrorListener;

    private boolean prepared;
    private boolean seeking;
    private boolean buffering;

    public ExoMediaPlayer(Context context) {
        this(context, 0);
    }

    /** rendererType 1 asks for extension (FFmpeg) renderers first; with none on the class path the default ones play. */
    public ExoMediaPlayer(Context context, int rendererType) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AudioMgrHelper.init(context);
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(this.context)
                .setExtensionRendererMode(rendererType == 1
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this.context, renderers);
        if (Looper.myLooper() == null) {
            builder.setLooper(Looper.getMainLooper());
        }
        exo = builder.build();
        exo.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && !prepared) {
                    prepared = true;
                    if (listener != null) listener.onPrepared();
                    if (onPreparedListener != null) onPreparedListener.onPrepared(ExoMediaPlayer.this);
                }
                if (state == Player.STATE_BUFFERING && prepared && !buffering) {
                    buffering = true;
                    if (listener != null) listener.onInfo(MEDIA_INFO_BUFFERING_START, 0);
                } else if (state != Player.STATE_BUFFERING && buffering) {
                    buffering = false;
                    if (listener != null) listener.onInfo(MEDIA_INFO_BUFFERING_END, 0);
                }
                if (seeking && (state == Player.STATE_READY || state == Player.STATE_ENDED)) {
                    seekComplete();
                }
                if (listener != null) listener.onStateChanged(state);
                if (state == Player.STATE_ENDED) {
                    if (listener != null) listener.onCompletion();
                    if (onCompletionListener != null) onCompletionListener.onCompletion(ExoMediaPlayer.this);
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                if (listener != null) listener.onStateChanged(exo.getPlaybackState());
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                if (seeking && reason == Player.DISCONTINUITY_REASON_SEEK && exo.getPlaybackState() == Player.STATE_READY) {
                    seekComplete();
                }
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                if (listener != null) listener.onBufferingUpdate(exo.getBufferedPercentage());
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                if (listener != null) listener.onVideoSizeChanged(videoSize.width, videoSize.height,
                        0, videoSize.pixelWidthHeightRatio);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                prepared = false;
                boolean handled = listener != null && listener.onError(error.errorCode, 0, error);
                if (!handled && onErrorListener != null) onErrorListener.onError(ExoMediaPlayer.this, error.errorCode, 0);
            }
        });
    }

    private void seekComplete() {
        seeking = false;
        if (listener != null) listener.onSeekComplete();
        if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(this);
    }

    /** The ExoPlayer that plays. */
    public ExoPlayer getExoPlayer() {
        return exo;
    }

    @Override
    public void setDataSource(String path) {
        if (TextUtils.isEmpty(path)) throw new IllegalArgumentException("empty path");
        Uri uri = Uri.parse(path);
        setDataSource(context, uri.getScheme() == null ? Uri.fromFile(new File(path)) : uri);
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        prepared = false;
        exo.setMediaItem(MediaItem.fromUri(uri));
    }

    @Override
    public void setDataSource(FileDescriptor fd) {
        prepared = false;
        DataSource.Factory factory = () -> new FileDescriptorDataSource(fd, 0, C.LENGTH_UNSET);
        exo.setMediaSource(new ProgressiveMediaSource.Factory(factory)
                .createMediaSource(MediaItem.fromUri(Uri.EMPTY)));
    }

    @Override
    public void prepareAsync() {
        exo.prepare();
    }

    @Override
    public void start() {
        if (exo.getPlaybackState() == Player.STATE_ENDED) {
            exo.seekTo(0);
        }
        exo.play();
    }

    @Override
    public void pause() {
        exo.pause();
    }

    @Override
    public void stop() {
        exo.stop();
        prepared = false;
    }

    @Override
    public void reset() {
        exo.stop();
        exo.clearMediaItems();
        prepared = false;
        seeking = false;
    }

    @Override
    public void release() {
        exo.release();
        prepared = false;
    }

    @Override
    public void seekTo(long ms) {
        seeking = true;
        exo.seekTo(Math.max(0, ms));
    }

    @Override
    public boolean isPlaying() {
        int state = exo.getPlaybackState();
        return exo.getPlayWhenReady() && (state == Player.STATE_READY || state == Player.STATE_BUFFERING);
    }

    @Override
    public boolean isPlayable() {
        return prepared;
    }

    @Override
    public long getCurrentPosition() {
        return exo.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        long duration = exo.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public int getBufferedPercentage() {
        return exo.getBufferedPercentage();
    }

    @Override
    public int getPlaybackState() {
        return exo.getPlaybackState();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        exo.setVolume(Math.max(0f, Math.min(1f, Math.max(leftVolume, rightVolume))));
    }

    @Override
    public float getVolume() {
        return exo.getVolume();
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        exo.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public float getPlaybackSpeed() {
        return exo.getPlaybackParameters().speed;
    }

    @Override
    public void setAudioStreamType(int streamType) {
        exo.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(streamType == AudioManager.STREAM_MUSIC ? C.USAGE_MEDIA : C.USAGE_UNKNOWN)
                .setContentType(streamType == AudioManager.STREAM_MUSIC ? C.AUDIO_CONTENT_TYPE_MUSIC : C.AUDIO_CONTENT_TYPE_UNKNOWN)
                .build(), false);
    }

    /** Turns the tracks of a renderer (0 video, 1 audio, ...) off or on again, as the dubbing screens silence the original. */
    public void setRendererDisabled(int rendererIndex, boolean disabled) {
        if (rendererIndex < 0 || rendererIndex >= exo.getRendererCount()) return;
        exo.setTrackSelectionParameters(exo.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(exo.getRendererType(rendererIndex), disabled)
                .build());
    }

    @Override
    public void setVideo(SurfaceView surfaceView) {
        exo.setVideoSurfaceView(surfaceView);
    }

    @Override
    public void setVideo(TextureView textureView) {
        exo.setVideoTextureView(textureView);
    }

    @Override
    public void clearVideo() {
        exo.clearVideoSurface();
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }
}
