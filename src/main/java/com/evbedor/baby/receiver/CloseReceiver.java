/*
 * On its broadcast, pauses the application's shared player if it is playing, then finishes every
 * activity tracked by AppManager.
 */
package com.evbedor.baby.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.manager.AppManager;

public class CloseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception in this block is printed and swallowed rather than thrown out of
        // onReceive.
        try {
            // 2 表示正在播放
            if (2 == BaseApplication.getInstance().player.getPlayState()) {
                BaseApplication.getInstance().player.pause();
            }
            AppManager.getAppManager().finishAllActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
