package com.evbedor.baby.utils;

import android.media.MediaPlayer;

/**
 * 用途：媒体助手
 */
public class MediaAssist {

    /**
     * 获取媒体时长
     * @param filePath 媒体地址
     * @return 时长
     */
    public static double getDuration(String filePath)
    {
        // Prepares the file synchronously and reads its duration through MediaPlayer, which
        // reports it in milliseconds. Any exception gives 0.
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            double mediaLength = mediaPlayer.getDuration();
            mediaPlayer.release();
            return mediaLength;
        }catch (Exception e)
        {
            return 0;
        }
    }
}
