/*
 * Receives the player's voice broadcast and hands the play state to two hooks that subclasses
 * override. getDefaultFilter returns a filter for the same action that onReceive checks, for use
 * when registering.
 */
package com.evbedor.baby.mingzhu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.evbedor.baby.BaseApplication;

/**
 * 封装的SimplePlayStateReceiver
 */
public class SimplePlayStateReceiver extends BroadcastReceiver {

    public static IntentFilter getDefaultFilter() {
        return new IntentFilter("com.evbedor.baby.media.voice.broadcast");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "com.evbedor.baby.media.voice.broadcast")) {
            String mUrl = null;
            try {
                // Any exception while reading the current URI is swallowed, leaving the path null.
                mUrl = BaseApplication.getInstance().player.getCurPlayUri();
            } catch (Exception e){

            }

            // -1 when the broadcast carries no state.
            int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
            LogUtils.d("------->play state:" + state);
            onPlayStateChange(state, mUrl, context, intent);
            // Called after onPlayStateChange with the same state; the id is null when the extra is
            // absent.
            onPlayIdStateChange(state, intent.getStringExtra("id"), context, intent);

        }
    }

    /**
     * 播放状态回调
     *
     * @param state    播放状态
     * @param path     当前播放的音频地址
     */
    public void onPlayStateChange(int state, String path, Context context, Intent intent) {

    }

    public void onPlayIdStateChange(int state, String id, Context context, Intent intent) {

    }
}
