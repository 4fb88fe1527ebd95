/*
 * Drives one video view through two plugin groups, portrait and landscape, that are registered in
 * an InteraGroup and switched when the orientation changes. A Handler runs a loop that refreshes
 * progress and time about once a second while the controls are showing, hides the controls after a
 * timeout, and polls to remove the splash. Seek-bar drags and horizontal swipes share one seek
 * path: onStartTrackingTouch, then onProgressChanged, then onStopTrackingTouch, linked by
 * mDragging, mSeekToPosition and mDuration. Vertical swipes change the music volume on the right
 * half of the screen and the window brightness on the left half. The media view must be set
 * through setMediaPlayer before show, playback or gestures, and the host forwards configuration,
 * key and lifecycle calls.
 */
package com.media.video.jplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.jcodeing.kmedia.assist.OrientationHelper;
import com.jcodeing.kmedia.utils.Metrics;
import com.evbedor.baby.R;
import com.media.video.jplayer.plugin.InteraGroup;
import com.media.video.jplayer.plugin.group.LandscapePG;
import com.media.video.jplayer.plugin.group.PortraitPG;
import com.media.video.jplayer.util.StringUtils;
import com.media.video.jplayer.view.JVideoPlayerView;
import com.media.video.jplayer.view.JVideoView;

/**
 * 默认控制器（不支持单章节播放）
 */
public class JVPController implements IJMediaController {

    /**
     * Seek-bar scale, so progress = position * 1000 / duration; 30000 ms of 120000 ms gives 250.
     */
    public static final int PROGRESS_MAX = 1000;

    public static final int AUTO_HIDE_DEFAULT_TIMEOUT = 3000;

    private JVideoView jvv;

    private InteraGroup mPGManage;

    /*播放控制 插件*/
    private LandscapePG landscapePG;
    private PortraitPG portraitPG;
    private JVideoPlayerView jVPView;

    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; while set, updatePlayPT skips the
     * refresh, and both the tick loop and the auto-hide stop.
     */
    private boolean mDragging;

    /*手势完成后才执行实际的seek*/
    private boolean mInstantSeeking = false;

    /**
     * Last duration read by updatePlayPT; seek and swipe math scale by it, so before the first
     * tick it is 0 and every seek target maps to 0.
     */
    private long mDuration;

    /**
     * -1 means no seek is in progress; otherwise it is the pending target in ms, which endGesture
     * commits.
     */
    private long mSeekToPosition = -1;

    private boolean mShowing;

    private AudioManager mAM;

    /**
     * Used to turn a swipe fraction into volume steps and to show the volume as a percentage.
     */
    private int mMaxVolume;

    public GestureDetector mGestureDetector;

    public final int MSG_UPDATE_PLAY_P_T = 1;

    public final int MSG_HIDE_CONTROLLER = 2;

    public final int MSG_HIDE_SPLASH = 3;

    /**
     * Handler(Callback) binds to the Looper of the thread that builds the controller, so all three
     * messages run on that thread, one at a time.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            long pos;

            switch (msg.what) {
                case MSG_UPDATE_PLAY_P_T:

                    pos = updatePlayPT();

                    if (!mDragging && mShowing) {
                        // Aligns the next tick to the next whole second of playback: at pos 12345
                        // the delay is 1000 - 345 = 655 ms. The loop ends once dragging starts or
                        // the controls hide, and show restarts it.
                        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PLAY_P_T, 1000 - (pos % 1000));
                    }

                    break;

                case MSG_HIDE_CONTROLLER:
                    // Skipped while dragging; onStopTrackingTouch calls show(), which schedules a
                    // new hide.
                    if (!mDragging)
                        hide();
                    break;

                case MSG_HIDE_SPLASH:
                    hideSplash();
                    break;
            }

            // Returning false lets Handler.handleMessage run too, and it does nothing because it
            // is not overridden here.
            return false;
        }
    });

    /**
     * Window flags captured at construction; onConfigurationChanged adds or removes
     * FLAG_FULLSCREEN relative to them.
     */
    private int flagsOrigin;

    public FragmentActivity act;

    /**
     * Set by onPause only when it paused active playback, so onResume restarts only what it
     * stopped.
     */
    private boolean autoPlayByOnResume = false;

    public interface MediaPlayerControl {

        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        int getBufferPercentage();
    }

    /**
     * Both plugin groups are looked up inside jVPView and initialized with this controller before
     * they are registered, so goPortrait(false) can switch their visibility straight away.
     */
    public JVPController(FragmentActivity act, JVideoPlayerView jVPView) {
        super();
        if (act != null) {
            this.act = act;
            flagsOrigin = act.getWindow().getAttributes().flags;
        }
        this.jVPView = jVPView;
        mPGManage = new InteraGroup();
        portraitPG = this.jVPView.findViewById(R.id.jv_plugin_group_port);
        portraitPG.initialize(this);
        landscapePG = this.jVPView.findViewById(R.id.jv_plugin_group_land);
        landscapePG.initialize(this);
        // 添加
        mPGManage.addInteraLayer(portraitPG);
        mPGManage.addInteraLayer(landscapePG);
        // 默认初始为竖屏模式
        goPortrait(false);

        // 手势
        mGestureDetector = new GestureDetector(act, new MyGestureListener());

        // 音量相关
        mAM = (AudioManager) act.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAM.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Turns on sensor-driven orientation changes; onDestroy releases the helper with -1.
        setEnableOrientationHelper(1);
    }

    public LandscapePG getLandscapePG() {
        return landscapePG;
    }

    public PortraitPG getPortraitPG() {
        return portraitPG;
    }

    @Override
    public void setMediaPlayer(JVideoView mediaPlayer) {
        jvv = mediaPlayer;
    }

    public JVideoView gMedia() {
        return jvv;
    }

    @Override
    public InteraGroup gPGManage() {
        return mPGManage;
    }

    /**
     * Returns 0 without refreshing while dragging, so the drag's own time display is not
     * overwritten.
     */
    private long updatePlayPT() {
        if (mDragging) {
            return 0;
        }

        long position = jvv.getCurrentPosition();
        long duration = jvv.getDuration();

        long _progress = -1;

        if (duration > 0) {
            // Stays -1 when the duration is not yet known; for example, 45000 ms of 90000 ms gives
            // 500.
            _progress = (PROGRESS_MAX * position) / duration;
        }

        int _percent = jvv.getBufferPercentage();
        // The buffer percentage of 0 to 100 is multiplied by 10 to match the 0 to 1000 progress
        // scale.
        mPGManage.updatePlayProgress((int) _progress, _percent * 10);

        mDuration = duration;
        mPGManage.updatePlayTime(StringUtils.generateTime(position), StringUtils.generateTime(mDuration));

        return position;
    }

    @Override
    public boolean isShowing() {

        return mShowing;
    }

    @Override
    public void show() {

        show(AUTO_HIDE_DEFAULT_TIMEOUT);
    }

    @Override
    public void show(final int timeout) {
        show(timeout, 1);
    }

    /**
     * @param timeout               自动移除控制器的延时，不大于0时不自动移除
     * @param showOrHideControllerOrder 1：控制器
     */
    public void show(final int timeout, int showOrHideControllerOrder) {
        // Drops any pending hide first, so repeated calls push the auto-hide back instead of
        // letting an earlier one fire.
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);

        if (!mShowing) {
            mShowing = true;

            // 显示插件
            mPGManage.showOrHideController(showOrHideControllerOrder);
        }

        // Play state is pushed on every call, even when the controls are already visible.
        mPGManage.disposePlayState(jvv.getPlayState());

        // 开始每秒更新播放状态的UI
        mHandler.sendEmptyMessage(MSG_UPDATE_PLAY_P_T);

        // A timeout of 0 or less leaves the controls up until hide is called; onStartTrackingTouch
        // relies on this by calling show(0).
        if (timeout > 0) {
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, timeout);
        }
    }

    @Override
    public void hide() {

        hide(0);
    }

    public void hide(int timeout) {
        hide(timeout, 2);
    }

    /**
     * @param timeout               移除控制器的延时，不大于0时立即移除
     * @param showOrHideControllerOrder 2：控制器
     */
    public void hide(int timeout, int showOrHideControllerOrder) {
        // With a positive timeout, only a new delayed hide is scheduled and the controls stay
        // visible.
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);

        if (timeout > 0) {
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, timeout);
            return;
        }

        if (mShowing) {
            // Stops the progress loop along with the controls so ticks do no UI work while hidden.
            mHandler.removeMessages(MSG_UPDATE_PLAY_P_T);
            mShowing = false;

            // 移除插件
            mPGManage.showOrHideController(showOrHideControllerOrder);
        }
    }

    @Override
    public void hideSplash() {
        // Polls every 100 ms until playback position is above 0, then hides the splash with 2, so
        // it covers the view until real frames play.
        if (jVPView.isVisibleSplash()) {
            mHandler.removeMessages(MSG_HIDE_SPLASH);

            if (jvv.getCurrentPosition() > 0) {
                jVPView.showOrHideSplash(2);
            } else {
                mHandler.sendEmptyMessageDelayed(MSG_HIDE_SPLASH, 100);
            }
        }
    }

    public boolean isFullScreen() {
        // Full screen is defined as the landscape group being visible.
        return landscapePG.isVisible();
    }

    /**
     * With byOnClick, only OrientationHelper is asked to rotate; the group swap itself is the
     * false path, which onConfigurationChanged calls.
     */
    public void goLandscape(boolean byOnClick) {
        if (byOnClick) {
            orientationHelper.goLandscape();
        } else {

            portraitPG.setVisible(false);

            landscapePG.setVisible(true);

            landscapePG.onActivated();
        }
    }

    public void goPortrait(boolean byOnClick) {
        if (byOnClick) {
            orientationHelper.goPortrait();
        } else {
            landscapePG.setVisible(false);

            portraitPG.setVisible(true);

            portraitPG.onActivated();
        }
    }

    /**
     * 0 means not chosen yet (reset in onDown), 1 seek, 2 volume, 3 brightness; once set, the rest
     * of the scroll keeps that kind.
     */
    private int gestureType;

    /**
     * 控制显示问题
     */
    public void onConfigurationChanged(Configuration newConfig) {

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // The flags differ only if FLAG_FULLSCREEN was not set at construction; when they
            // differ, the window flags are replaced by flagsOrigin plus full screen.
            int _flags = flagsOrigin | WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (_flags != flagsOrigin) {
                // flag有变
                WindowManager.LayoutParams attrs = act.getWindow().getAttributes();
                attrs.flags = _flags;
                act.getWindow().setAttributes(attrs);
            }

            float _x = Metrics.widthPx(act);
            float _y = Metrics.heightPx(act);

            // Landscape sizes the player to the full screen in pixels.
            jVPView.getLayoutParams().height = (int) _y;
            jVPView.getLayoutParams().width = (int) _x;

            if (callBack != null) {

                callBack.onDisposeOtherView(true);
            }

            goLandscape(false);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            // The same test as landscape, but only the full-screen bit is cleared from the current
            // flags.
            int _flags = flagsOrigin | WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (_flags != flagsOrigin) {
                // flag有变
                WindowManager.LayoutParams attrs = act.getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;// rm
                act.getWindow().setAttributes(attrs);
            }

            float _x = Metrics.widthPx(act);

            // Portrait uses the screen width and a fixed height of 205 dp.
            float _y = Metrics.dp2px(act, 205.0f);

            jVPView.getLayoutParams().height = (int) _y;
            jVPView.getLayoutParams().width = (int) _x;

            if (callBack != null) {
                callBack.onDisposeOtherView(false);
            }

            goPortrait(false);

        }
    }

    /**
     * Pauses, hides the controls and shows the splash (1) before loading. Only http:, https: or
     * absolute-path sources are loaded; any other string leaves the splash up and nothing starts.
     */
    public void playVideo(String url) {
        if (jvv != null)
            jvv.pause();

        hide();

        jVPView.showOrHideSplash(1);

        if (url.startsWith("http:") || url.startsWith("https:")) {

            jvv.setVideoURI(Uri.parse(url));
            jvv.start();

        } else if (url.startsWith("/")) {// 本地文件

            jvv.setVideoPath(url);
            jvv.start();
        }
    }

    public void rePlay() {
        // Replays only when the view is in a playback state; otherwise the call does nothing.
        if (jvv.isInPlaybackState()) {
            jvv.seekTo(0);
            jvv.start();
        }
    }

    /**
     * @param playerControl 0：切换播放/暂停，1：播放，2：暂停
     */
    public void doPlayOrPause(int playerControl) {

        if (playerControl == 0) {

            if (jvv.isPlaying()) {

                jvv.pause();
            } else {

                jvv.start();
            }
        } else if (playerControl == 1) {

            jvv.start();
        } else if (playerControl == 2) {

            jvv.pause();
        }
    }

    public void onProgressChanged(int progress, boolean fromUser) {
        if (!fromUser) {

            return;
        }

        // Maps progress back to ms: with mDuration 120000 and progress 250 the target is 30000.
        long _newPosition = (mDuration * progress) / PROGRESS_MAX;

        if (mInstantSeeking) {
            jvv.seekTo(_newPosition);
        }

        mPGManage.updatePlayTime(StringUtils.generateTime(_newPosition),
                StringUtils.generateTime(mDuration));

        // Icon 3 means the target moved forward of the last one and 31 means it moved back, for
        // example from 30000 to 28000.
        mPGManage.showOrHideCenterView(1, _newPosition > mSeekToPosition ? 3 : 31,
                String.format("%s/%s", StringUtils.generateTime(_newPosition), StringUtils.generateTime(mDuration)));

        // Saved for the next forward or back comparison and for endGesture to commit.
        mSeekToPosition = _newPosition;
    }

    public void onStartTrackingTouch() {

        mDragging = true;

        // show(0) keeps the controls visible with no auto-hide during the drag.
        show(0);

        if (mInstantSeeking) {
            mAM.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }

        // Seeds the target with the current position so swipe deltas in onTimeSlide accumulate
        // from there.
        mSeekToPosition = jvv.getCurrentPosition();

        mPGManage.showOrHideCenterView(1, 3,
                String.format("%s/%s", StringUtils.generateTime(mSeekToPosition), StringUtils.generateTime(mDuration)));
    }

    public void onStopTrackingTouch(int newProgress) {
        if (!mInstantSeeking) {
            // The real seek happens only here, when the drag ends, because instant seeking is off.
            long newposition = (mDuration * newProgress) / PROGRESS_MAX;
            jvv.seekTo(newposition);
        } else {
            mAM.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }

        // Reset to -1 so a later endGesture does not commit the same seek again.
        mSeekToPosition = -1;

        mDragging = false;

        // show() brings back the 3000 ms auto-hide and restarts the progress loop.
        show();

        mPGManage.showOrHideCenterView(2, 0, null);
    }

    public void onResume() {
        // Resumes only if onPause paused playback and the view reports play state 4.
        if (autoPlayByOnResume && jvv.getPlayState() == 4) {
            doPlayOrPause(1);
        }
    }

    public void onPause() {
        autoPlayByOnResume = jvv != null && jvv.isPlaying() ? true : false;

        if (autoPlayByOnResume) {
            // Hides the controls with order 21 before pausing.
            hide(0, 21);
            doPlayOrPause(2);
        }
    }

    public void onDestroy() {
        // Clears every pending tick, hide and splash message before the player is released, so
        // none run against it afterwards.
        mHandler.removeCallbacksAndMessages(null);

        setEnableOrientationHelper(-1);

        jvv.stopPlayback();

        jvv.release(true);

        jvv.stopBackgroundPlay();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return jvv.onKeyDown(keyCode, event);
    }

    /*********************************************
     * -----------------手势-------------------*
     ********************************************/

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            gestureType = 0;
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {

            doPlayOrPause(0);

            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {

            // newX is read but not used.
            float oldX = e1.getX(), oldY = e1.getY();
            @SuppressWarnings("unused")
            float newX = e2.getX(), newY = e2.getY();
            Display disp = act.getWindowManager().getDefaultDisplay();
            int windowWidth = disp.getWidth();
            int windowHeight = disp.getHeight();

            // On the first scroll event a mostly horizontal move chooses seek; otherwise the side
            // of the screen where the touch started chooses volume (right) or brightness (left).
            if ((Math.abs(distanceY) < Math.abs(distanceX) || gestureType == 1)
                    && (gestureType == 0 || gestureType == 1)) {

                gestureType = 1;

                // 时间
                float _scale = mDuration / (float) windowWidth / 4.0f * distanceX;

                onTimeSlide(_scale);

            } else if ((oldX > windowWidth / 2.0f || gestureType == 2)
                    && (gestureType == 0 || gestureType == 2)) {

                gestureType = 2;

                // The fraction is the total upward travel since touch-down over the screen height,
                // so it is applied to the volume captured at the gesture's start, not added up per
                // event.
                onVolumeSlide((oldY - newY) / windowHeight);

            } else if ((oldX < windowWidth / 2.0f || gestureType == 3)
                    && (gestureType == 0 || gestureType == 3)) {

                gestureType = 3;

                onBrightnessSlide((oldY - newY) / windowHeight);
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Commits a pending swipe seek by turning the target back into progress. 30050 of 120000 gives
     * 250, and the seek then goes to 30000, because the round trip drops anything below one
     * progress step. It also clears the volume and brightness baselines so the next gesture reads
     * them again.
     */
    public void endGesture() {

        if (mSeekToPosition != -1) {
            onStopTrackingTouch(mDuration > 0 ? (int) (mSeekToPosition * PROGRESS_MAX / mDuration) : 0);
        }

        mVolume = -1;
        mBrightness = -1f;

        mPGManage.showOrHideCenterView(2, 0, null);
    }

    /**
     * The first call starts tracking. Each event's delta is taken from the last target, which
     * onProgressChanged stores, so the deltas add up.
     */
    private void onTimeSlide(float percent) {

        if (mSeekToPosition == -1) {
            onStartTrackingTouch();
        }

        int _progress = (int) ((mSeekToPosition - percent) * PROGRESS_MAX / mDuration);

        // Clamped to 0 through 1000 so a long swipe stops at the start or end of the video.
        if (_progress > PROGRESS_MAX) {
            _progress = PROGRESS_MAX;
        } else if (_progress < 0) {
            _progress = 0;
        }

        onProgressChanged(_progress, true);
    }

    /**
     * -1 means no starting volume has been captured for the current gesture.
     */
    private int mVolume = -1;

    private void onVolumeSlide(float percent) {

        if (mVolume == -1) {
            mVolume = mAM.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;

            mPGManage.showOrHideCenterView(1, 1,
                    String.format("%d%%", mVolume * 100 / mMaxVolume));
        }

        // With max 15, a start of 5 and a fraction of 0.2: 3 + 5 = 8, shown as 53%.
        int index = (int) (percent * mMaxVolume) + mVolume;

        int volume = index > mMaxVolume ? mMaxVolume : index < 0 ? 0 : index;

        mAM.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

        // Icon 11 is used only when the volume reaches 0.
        mPGManage.showOrHideCenterView(1, volume > 0 ? 1 : 11,
                String.format("%d%%", volume * 100 / mMaxVolume));
    }

    /**
     * Below 0 means no starting brightness has been captured for the current gesture.
     */
    private float mBrightness = -1f;

    private void onBrightnessSlide(float percent) {

        if (mBrightness < 0) {

            mBrightness = act.getWindow().getAttributes().screenBrightness;
            // A negative window brightness means the window follows the system setting, so 0.5 is
            // used as the starting point.
            if (mBrightness <= 0.00f)
                mBrightness = 0.50f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;

            mPGManage.showOrHideCenterView(1, 2,
                    String.format("%d%%", (int) (mBrightness * 100)));
        }

        WindowManager.LayoutParams lpa = act.getWindow().getAttributes();
        // The result is clamped to 0.01 through 1.0; for example, 0.5 plus an upward fraction of
        // 0.3 gives 0.8, shown as 80%.
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f) {

            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {

            lpa.screenBrightness = 0.01f;
        }
        act.getWindow().setAttributes(lpa);

        mPGManage.showOrHideCenterView(1, 2,
                String.format("%d%%", (int) (lpa.screenBrightness * 100)));
    }

    private OrientationHelper orientationHelper;

    /**
     * @param disable 1：启用，0：停用，-1：释放
     */
    public void setEnableOrientationHelper(int disable) {
        if (disable == 1) {
            if (orientationHelper == null) {
                orientationHelper = new OrientationHelper(act);
            }
            orientationHelper.enableFromSensorOrientationChange(true);
        } else if (disable == 0) {
            if (orientationHelper != null) {
                orientationHelper.enableFromSensorOrientationChange(false);
            }
        } else if (disable == -1) {
            // 释放资源
            if (orientationHelper != null) {
                orientationHelper.release();
                orientationHelper = null;
            }
        }
    }

    public Callback callBack;

    public interface Callback {

        public void onCurPlayVIDChanged(Object newVid);

        /**
         * Called with true before switching to landscape and false before portrait, so the host
         * can adjust its other views.
         */
        public void onDisposeOtherView(boolean isGoLanscape);
    }

    public void setCallBack(Callback callBack) {
        this.callBack = callBack;
    }

}
