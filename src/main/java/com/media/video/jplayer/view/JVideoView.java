/*
 * Wraps one media player that draws into a TextureView. Each new address releases the old player,
 * builds a new ExoMediaPlayer and prepares it asynchronously. Two states drive the view: the
 * current state, which setState also forwards to the controller's gPGManage, and the target state,
 * which records what callers asked for before the player was ready. start, pause and seekTo act at
 * once only in a playback state (prepared, playing, paused or completed); otherwise a start or a
 * seek is remembered and applied in onPrepared.
 */
package com.media.video.jplayer.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.jcodeing.kmedia.IMediaPlayer;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.media.video.jplayer.IJMediaController;
import com.media.video.jplayer.JVPController;

import java.io.IOException;

/**
 * 视频播放视图：在 TextureView 上播放一个地址，并把状态交给控制器
 */
public class JVideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public interface OnStartListener {
        /**
         * 开始播放时回调，返回 true 表示已自行处理
         */
        boolean onStart();
    }

    private final TextureView textureView;
    private IMediaPlayer mMediaPlayer;
    private IJMediaController mMediaController;
    private OnStartListener mOnStartListener;
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private Uri mUri;
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    private long mSeekWhenPrepared;
    private int mCurrentBufferPercentage;

    private final IMediaPlayer.Listener mListener = new IMediaPlayer.Listener() {
        @Override
        public void onPrepared() {
            setState(STATE_PREPARED);
            // A seek requested before preparation is applied now. setState has just made
            // isInPlaybackState true, so seekTo reaches the player instead of storing the position
            // again.
            if (mSeekWhenPrepared > 0) {
                seekTo(mSeekWhenPrepared);
            }
            // If start was called during preparation, playback begins now; otherwise the
            // controller is shown instead.
            if (mTargetState == STATE_PLAYING) {
                start();
            } else if (mMediaController != null) {
                mMediaController.show();
            }
        }

        @Override
        public void onBufferingUpdate(int percent) {
            mCurrentBufferPercentage = percent;
        }

        @Override
        public void onSeekComplete() {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(mMediaPlayer);
            }
        }

        @Override
        public int onCompletion() {
            // The target becomes completed as well, so a later address opened without a call to
            // start is prepared but not started.
            mTargetState = STATE_PLAYBACK_COMPLETED;
            setState(STATE_PLAYBACK_COMPLETED);
            if (mMediaController != null) {
                mMediaController.show(0);
            }
            return 0;
        }

        @Override
        public boolean onInfo(int what, int extra) {
            if (mMediaController != null) {
                // While buffering, the controller is told STATE_PREPARING without mCurrentState
                // changing. When buffering ends, it is given the unchanged mCurrentState back.
                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    mMediaController.gPGManage().disposePlayState(STATE_PREPARING);
                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    mMediaController.gPGManage().disposePlayState(mCurrentState);
                }
            }
            return true;
        }

        @Override
        public boolean onError(int what, int extra, Exception e) {
            // Error becomes both the current and the target state, so start and seekTo only record
            // requests until a new address is opened.
            mTargetState = STATE_ERROR;
            setState(STATE_ERROR);
            return true;
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unAppliedRotationDegrees, float pixelWidthHeightRatio) {
        }

        @Override
        public void onStateChanged(int playbackState) {
        }
    };

    public JVideoView(Context context) {
        this(context, null);
    }

    public JVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setMediaController(IJMediaController controller) {
        mMediaController = controller;
    }

    public void setOnStartListener(OnStartListener listener) {
        mOnStartListener = listener;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    /**
     * The pending seek is cleared before opening, so seekTo has to come after this call to resume
     * at a position. For example, setVideoPath followed by seekTo(30000) starts 30 s in once the
     * player is prepared.
     */
    public void setVideoURI(Uri uri) {
        mUri = uri;
        mSeekWhenPrepared = 0;
        openVideo();
    }

    private void openVideo() {
        if (mUri == null) {
            return;
        }
        // release(false) keeps the target state, so a start requested before this call still takes
        // effect when the new player is prepared.
        release(false);
        try {
            mMediaPlayer = new ExoMediaPlayer(getContext());
            mMediaPlayer.setListener(mListener);
            mMediaPlayer.setVideo(textureView);
            mCurrentBufferPercentage = 0;
            // A URI without a scheme, such as a bare file path, is passed as a string; other URIs
            // go through the Context-based overload.
            if (mUri.getScheme() == null) {
                mMediaPlayer.setDataSource(mUri.toString());
            } else {
                mMediaPlayer.setDataSource(getContext(), mUri);
            }
            mMediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (IOException | IllegalArgumentException e) {
            mTargetState = STATE_ERROR;
            setState(STATE_ERROR);
        }
    }

    private void setState(int state) {
        mCurrentState = state;
        if (mMediaController != null) {
            mMediaController.gPGManage().disposePlayState(state);
        }
    }

    public void start() {
        // Before preparation, only the target is set, and onPrepared later calls start again to do
        // the real work. Once playing, the cover is hidden and the start listener is called.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            setState(STATE_PLAYING);
            if (mMediaController != null) {
                mMediaController.hideSplash();
            }
            if (mOnStartListener != null) {
                mOnStartListener.onStart();
            }
        }
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        // The player is paused only if it is actually playing, but paused is always recorded as
        // the target, which cancels a pending auto-start.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
        }
        mTargetState = STATE_PAUSED;
    }

    public void seekTo(long msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : -1;
    }

    public int getBufferPercentage() {
        // Returns the last percentage reported by onBufferingUpdate; it is reset to 0 for each new
        // player.
        return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public boolean isInPlaybackState() {
        // Idle, preparing and error are excluded, so every caller of this check leaves the player
        // alone until onPrepared. Completed is included, so start and seekTo still act after
        // playback has ended.
        return mMediaPlayer != null && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING;
    }

    public int getPlayState() {
        return mCurrentState;
    }

    public void stopPlayback() {
        // Unlike release, this goes through setState, so the controller learns that the view is
        // idle.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            setState(STATE_IDLE);
            mTargetState = STATE_IDLE;
        }
    }

    /**
     * @param clearTargetState 同时清除目标状态（不再在准备好后自动播放）
     */
    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            // mCurrentState is set directly, so the controller is not told here; openVideo reports
            // preparing right after.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    /**
     * 视图已离开窗口时，不再让播放在后台继续
     */
    public void stopBackgroundPlay() {
        // release(true) also clears the target, so a pending start cannot restart playback later.
        if (!isAttachedToWindow()) {
            release(true);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only to leave full screen through goPortrait(true); otherwise it is
        // returned unhandled so the host can process it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 全屏时返回键先退出全屏
            if (mMediaController instanceof JVPController && ((JVPController) mMediaController).isFullScreen()) {
                ((JVPController) mMediaController).goPortrait(true);
                return true;
            }
            return false;
        }
        if (!isInPlaybackState()) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // Play/pause and the headset button toggle playback. Stop is treated as pause, so
                // the player is kept and can resume.
                if (isPlaying()) pause();
                else start();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                start();
                return true;
            case KeyEvent.KEYCODE_MEDIA_STOP:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                pause();
                return true;
            default:
                return false;
        }
    }
}
