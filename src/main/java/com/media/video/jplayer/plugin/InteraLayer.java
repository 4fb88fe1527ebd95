package com.media.video.jplayer.plugin;

/**
 * 交互层：随播放进度、时间和状态更新自己的控件
 */
public interface InteraLayer {

    /**
     * @param progress          播放进度（0-1000，未知时 -1）
     * @param secondaryProgress 缓冲进度（0-1000）
     */
    void updatePlayProgress(int progress, int secondaryProgress);

    void updatePlayTime(String position, String duration);

    /**
     * @param order 1：显示控制器，2：隐藏控制器，21：暂停时隐藏
     */
    void showOrHideController(int order);

    /**
     * @param playState 播放视图的状态（JVideoView.STATE_*）
     */
    void disposePlayState(int playState);

    /**
     * @param showOrHide 1：显示，2：隐藏
     * @param type       1：音量，11：静音，2：亮度，3：快进，31：快退
     */
    void showOrHideCenterView(int showOrHide, int type, String text);
}
