/*
 * Re-sends player buffering progress and buffering info events as app broadcasts through the given
 * Context. onBufferingUpdate builds its intent directly. onInfo gets its intents from
 * LocalPlayer.getBroadCast and passes them to onIntent, which sends one only when the superclass
 * accepts it and a context exists.
 */
package com.evbedor.media.audio;

import android.content.Context;
import android.content.Intent;

import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.utils.L;
import com.evbedor.media.LocalPlayer;

public class PlayerBroadcastListener extends PlayerListener {

    private Context context;
    private LocalPlayer localPlayer;

    public PlayerBroadcastListener(Context context, LocalPlayer localPlayer) {
        this.context = context;
        this.localPlayer = localPlayer;
    }

    @Override
    public void onBufferingUpdate(int percent) {
        Intent intent = new Intent("com.evbedor.baby.media.voice.download_progress.broadcast");// 这里只是一个广播动作，自己定义
        // The current music id is sent as a String by concatenating it with an empty string.
        intent.putExtra("id", (localPlayer.getCurMusicId() + ""));
        intent.putExtra("isBU", true);
        intent.putExtra("bufferingUpdate_percent", percent);
        context.sendBroadcast(intent);
    }

    @Override
    public boolean onInfo(int what, int extra) {
        L.i("onInfo", "-w-->" + what + ":e:" + extra);
        switch (what) {
            default:
                return false;
            // The log text labels 701 as buffering start and 702 as buffering end; codes other
            // than 701, 702 and 902 broadcast nothing.
            case 701:
                L.i("L~", "MEDIA_INFO_BUFFERING_START::" + extra);
                onIntent(localPlayer.getBroadCast(701));
                break;
            case 902:
                onIntent(localPlayer.getBroadCast(-2));
                // falls through: also reported as buffering end
            case 702:
                L.i("L~", "MEDIA_INFO_BUFFERING_END::" + extra + "mPlayState--->" + localPlayer.getPlayState());
                onIntent(localPlayer.getBroadCast(702));
                break;
        }
        // onInfo returns false whichever code it handled.
        return false;
    }

    @Override
    public boolean onIntent(Intent intent) {
        // A broadcast is sent only when the superclass accepts the intent and a context is
        // present; otherwise false is returned.
        if (super.onIntent(intent)) {
            if (context != null) {
                context.sendBroadcast(intent);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRemoved() {
        super.onRemoved();
        // On removal the listener adds itself back to the player, so it stays attached.
        localPlayer.addListener(this);
    }
}
