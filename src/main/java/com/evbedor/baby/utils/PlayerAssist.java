/*
 * Keeps a single Player built on ExoMediaPlayer. It is created lazily and reused, and
 * getDefaultPlayer resets an existing player so every caller starts from a cleared state.
 */
package com.evbedor.baby.utils;

import android.content.Context;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;

/**
 * 播放器拥有器
 */
public class PlayerAssist {
    private final Context context;

    public PlayerAssist(Context context) {
        this.context = context;
    }

    private Player defaultPlayer;

    public Player getDefaultPlayer() {
        if (defaultPlayer != null) {
            defaultPlayer.reset();
            return defaultPlayer;
        }
        defaultPlayer = new Player(context).init(new ExoMediaPlayer(context));
        return defaultPlayer;
    }

    public void reset() {
        if (defaultPlayer != null) {
            defaultPlayer.reset();
        }
    }
}
