/*
 * Reads stored player preferences through SPUtil and turns their integer codes into display names.
 * Each getter starts from code 0 (Auto or MediaCodec) and keeps it when the read throws, including
 * when the stored value is not an Integer. The String overloads map a code to a label, and any
 * code they do not recognise gets the default label.
 */
package com.evbedor.media;

import com.evbedor.baby.utils.SPUtil;

public class PlayerSettings {

    public static final int PV_PLAYER__Auto = 0;
    public static final int PV_PLAYER__ExoMediaPlayer = 1;

    public static final String pref_key_player_renderer = "pref_key_player_renderer";
    public static final String pref_key_player_video = "pref_key_player_video";
    public static final String pref_key_player = "pref_key_player_v3";

    public static int getPlayerType() {
        int type = PV_PLAYER__Auto;
        try {
            // A stored value of another type fails the int cast, the empty catch swallows the
            // error, and Auto is returned.
            type = (int) SPUtil.get(pref_key_player, PV_PLAYER__Auto);
        } catch (Exception e) {
        }
        return type;
    }

    public static int getPlayerVideoType() {
        int type = PV_PLAYER__Auto;
        try {
            type = (int) SPUtil.get(pref_key_player_video, PV_PLAYER__Auto);
        } catch (Exception e) {
        }
        return type;
    }

    public static String getPlayer() {
        return getPlayer(getPlayerType());
    }

    public static String getPlayer(int pv_player_type) {
        // default shares a branch with Auto, so an unknown code such as 7 returns "Auto Select";
        // codes 2 and 3 have labels but no named constants.
        switch (pv_player_type) {
            default:
            case PV_PLAYER__Auto:
                return "Auto Select";
            case PV_PLAYER__ExoMediaPlayer:
                return "ExoMediaPlayer";
            case 2:
                return "AndroidMediaPlayer";
            case 3:
                return "PrestoMediaPlayer";
        }
    }

    public static final int PLAYER_RENDERER_MEDIACODEC = 0;
    public static final int PLAYER_RENDERER_FFMPEG = 1;

    public static int getPlayerRendererType() {
        int rendererType = PLAYER_RENDERER_MEDIACODEC;
        try {
            rendererType = (int) SPUtil.get(pref_key_player_renderer, PLAYER_RENDERER_MEDIACODEC);
        } catch (Exception e) {
        }
        return rendererType;
    }

    public static String getPlayerRenderer() {
        return getPlayerRenderer(getPlayerRendererType());
    }

    /**
     * Only FFmpeg has its own branch, and every other code, including unknown ones, returns
     * "MediaCodec".
     */
    public static String getPlayerRenderer(int pv_player_RenderType) {
        switch (pv_player_RenderType) {
            case PLAYER_RENDERER_FFMPEG:
                return "FFmpeg";
            case PLAYER_RENDERER_MEDIACODEC:
            default:
                return "MediaCodec";
        }
    }

    /**
     * A constant true is returned, and no preference is read.
     */
    public static boolean getEnableBackgroundPlay() {
        return true;
    }

}
