/*
 * Editing-mode controller with a single plugin layer: show, hide and hideSplash do nothing, and
 * isShowing stays true. Once MSG_UPDATE_PLAY_P_T is sent, each tick refreshes progress and time,
 * checks the section end, and reschedules itself until onDestroy. playBySection stores a start,
 * end and repeat count and seeks to the start, and onSeekComplete then starts playback.
 * playBySectionByUri loads a video first and sets playBySectionId; the view's onStart callback
 * applies the stored section once the player is in a playback state.
 */
package com.media.video.jplayer;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jcodeing.kmedia.IMediaPlayer;
import com.media.video.jplayer.plugin.InteraGroup;
import com.media.video.jplayer.plugin.InteraLayer;
import com.media.video.jplayer.util.StringUtils;
import com.media.video.jplayer.view.JVideoView;

/**
 * 编辑视频控制器
 */
public class JVPEController implements IJMediaController, JVideoView.OnStartListener, IMediaPlayer.OnSeekCompleteListener {

    /**
     * 进度条 展示进度是:1000
     */
    public static final int PROGRESS_MAX = 1000;

    /**
     * 显示控制器 时间 ：毫秒
     */
    public static final int AUTO_HIDE_DEFAULT_TIMEOUT = 3000;

    private JVideoView jvv;

    /**
     * 播放控制 插件；
     * 编辑模式 只持有1个控制器 ； ==InteraGroup
     */
    private InteraGroup mPGManage;


    /**
     * Last duration read by updatePlayPT.
     */
    private long mDuration;

    private boolean mShowing = true;

    /**
     * 更新 播放进度等 task
     * 1
     */
    public final int MSG_UPDATE_PLAY_P_T = 1;

    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                // Unlike the default controller, this loop does not stop for dragging or
                // visibility; only removing the message stops it.
                case MSG_UPDATE_PLAY_P_T:  //1

                    //  更新进度条、时间文字ui
                    long pos = updatePlayPT();

                    //  在下一个整秒时再次更新
                    mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PLAY_P_T, 1000 - (pos % 1000));

                    break;
            }
            return false;
        }
    });


    /**
     * Non-empty while a section waits for a newly loaded video; onStart clears it once the section
     * is applied.
     */
    private String playBySectionId;
    /**
     * 分段播放之 初始开始时间：毫秒
     */
    private int playBySectionStartTime = -1;
    /**
     * 分段播放之 初始结束时间：毫秒
     */
    private int playBySectionEndTime = -1;
    /**
     * 分段播放之 初始重复次数
     */
    private int playBySectionTimes = -1;
    /**
     * How many times the current section has played, starting at 1; reset to 1 when the repeats
     * are finished.
     */
    private int timesCount = 1;

    /**
     * 是否 onResume继续播放
     */
    private boolean autoPlayByOnResume = false;

    /**
     * The given layer is the only member of the group, so every progress and time update goes to
     * it.
     */
    public JVPEController(InteraLayer pluginGroupPG) {
        super();
        mPGManage = new InteraGroup();
        // 添加
        mPGManage.addInteraLayer(pluginGroupPG);
    }

    @Override
    public void setMediaPlayer(JVideoView mediaPlayer) {
        // Registers this controller for start and seek-complete events, which section playback and
        // auto-start after a seek depend on.
        jvv = mediaPlayer;
        jvv.setOnStartListener(this);
        jvv.setOnSeekCompleteListener(this);
    }

    public JVideoView gMedia() {
        return jvv;
    }

    @Override
    public InteraGroup gPGManage() {
        return mPGManage;
    }

    /**
     * 更新 进度条、时间文字ui
     * 返回当前播放position
     */
    private long updatePlayPT() {

        long position = jvv.getCurrentPosition();
        long duration = jvv.getDuration();

        long _progress = -1;

        //  更新 进度条
        if (duration > 0) {
            _progress = (PROGRESS_MAX * position) / duration;
        }
        int _percent = jvv.getBufferPercentage();
        mPGManage.updatePlayProgress((int) _progress, _percent * 10);

        mDuration = duration;
        //  更新 时间文字
        mPGManage.updatePlayTime(StringUtils.generateTime(position), StringUtils.generateTime(mDuration));

        // Type 0 triggers only when the position has reached the section end.
        playBySectionEndDispose(0);

        return position;
    }


    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void show() {
    }

    @Override
    public void show(final int timeout) {
    }

    @Override
    public void hide() {
    }


    @Override
    public void hideSplash() {
    }

    public void playVideo(String url) {
        if (url.equals(mCurPlayUri)) {// 同一视频
            if (jvv.isInPlaybackState() && !jvv.isPlaying()) {
                jvv.start();
            }
        } else {
            // Remembers the URL so a later call with the same URL is recognized as the same video.
            mCurPlayUri = url;
        }

        if (jvv != null) {
            jvv.pause();
        }

        hide();

        if (url.startsWith("http:") || url.startsWith("https:")) {
            jvv.setVideoURI(Uri.parse(url));
            jvv.start();

        } else if (url.startsWith("/")) {// 本地文件
            jvv.setVideoPath(url);
            jvv.start();
        }
    }

    /**
     * 播放指定视频的 指定 时间片段
     *
     * @param startPosition 开始时间：毫秒，-2表示沿用之前的值
     * @param endPosition   结束时间：毫秒，-2表示沿用之前的值
     * @param times         重复次数
     */
    public boolean playBySection(int startPosition, int endPosition, int times) {

        // -2 keeps the stored value, so playBySection(-2, 8000, 1) changes only the end.
        if (startPosition != -2) {
            playBySectionStartTime = startPosition;
        }

        if (endPosition != -2) {
            playBySectionEndTime = endPosition;
        }

        playBySectionTimes = times;

        // Refused when either bound is still unset (-1) or times is -1; the bounds are stored even
        // on refusal.
        if (playBySectionStartTime == -1
                || playBySectionEndTime == -1
                || playBySectionStartTime == -2
                || playBySectionEndTime == -2
                || times == -1) {

            return false;
        }

        // Playback starts from onSeekComplete once this seek finishes.
        jvv.seekTo(playBySectionStartTime);
        return true;
    }

    /**
     * 播放指定视频的 指定 时间片段
     */
    public boolean playBySectionByUri(String uri, int startPosition, int endPosition, int times) {

        if (startPosition != -2) {
            playBySectionStartTime = startPosition;
        }

        if (endPosition != -2) {
            playBySectionEndTime = endPosition;
        }

        playBySectionTimes = times;

        // Same storing and checks as playBySection, but the seek waits for onStart after the new
        // video loads.
        if (playBySectionStartTime == -1
                || playBySectionEndTime == -1
                || playBySectionStartTime == -2
                || playBySectionEndTime == -2
                || times == -1) {

            return false;
        }

        // 指定了画面
        playBySectionId = uri;

        playVideo(uri);
        return true;
    }

    /**
     * -3表示到末尾
     */
    private boolean playBySectionEndDispose(int disposeType) {

        // -1 means no section is active, and the method returns false.
        if (playBySectionEndTime != -1) {

            // 非到末尾
            if (playBySectionEndTime != -3) {

                if (disposeType == 1 ||
                        jvv.getCurrentPosition() >= playBySectionEndTime) {

                    // times 0 loops the section without end.
                    if (playBySectionTimes == 0) {

                        jvv.seekTo(playBySectionStartTime);

                    } else {

                        // With times 3 the end is reached three times: the count goes 1 to 2, then
                        // 2 to 3, and the third time it pauses and stops watching, so the section
                        // plays three times in all.
                        if (timesCount < playBySectionTimes) {

                            timesCount++;

                            jvv.seekTo(playBySectionStartTime);

                            doPlayOrPause(1);

                        } else { //  播放指定 指定 时间片段 结束

                            doPlayOrPause(2);
                            // 清标志位
                            timesCount = 1;
                            // 停止监听
                            playBySectionEndTime = -1;
                        }
                    }
                }
            }

            // -3 plays to the end and pauses only for type 1.
            if (playBySectionEndTime == -3) {

                if (disposeType == 1) {

                    doPlayOrPause(2);
                }
            }

            return true;
        }

        return false;
    }

    // 重新播放
    public void rePlay() {

        if (jvv.isInPlaybackState()) {

            jvv.seekTo(0);

            jvv.start();
        }
    }

    /*当前播放的视频uri*/
    private String mCurPlayUri;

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

    public void onResume() {

        // Resumes only if onPause paused playback and the play state is 4.
        if (autoPlayByOnResume
                && jvv.getPlayState() == 4) {

            doPlayOrPause(1);
        }
    }

    public void onPause() {

        autoPlayByOnResume = jvv != null && jvv.isPlaying() ? true : false;

        if (autoPlayByOnResume) {

            doPlayOrPause(2);
        }
    }

    public void onDestroy() {

        jvv.stopPlayback();
        jvv.release(true);
        jvv.stopBackgroundPlay();

        mHandler.removeMessages(MSG_UPDATE_PLAY_P_T);
    }

    @Override
    public boolean onStart() {

        if (!TextUtils.isEmpty(playBySectionId)) {

            if (jvv.isInPlaybackState()) {

                // Clearing the id first means a later onStart does not apply the section again.
                playBySectionId = "";

                playBySection(playBySectionStartTime,
                        playBySectionEndTime,
                        playBySectionTimes);

                return true;
            }
        }

        return false;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        // Every completed seek starts playback, whether it came from rePlay, a section loop or
        // playBySection.
        jvv.start();
    }

}
