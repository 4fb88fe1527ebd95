/*
 * Contract for a playback controller: it takes the video view, exposes the interaction-layer group
 * it feeds, and shows or hides its controls.
 */
package com.media.video.jplayer;

import com.media.video.jplayer.plugin.InteraGroup;
import com.media.video.jplayer.view.JVideoView;

/**
 * 播放控制器：持有播放视图，把播放进度和状态交给插件组
 */
public interface IJMediaController {

    void setMediaPlayer(JVideoView mediaPlayer);

    InteraGroup gPGManage();

    boolean isShowing();

    void show();

    void show(int timeout);

    void hide();

    void hideSplash();
}
