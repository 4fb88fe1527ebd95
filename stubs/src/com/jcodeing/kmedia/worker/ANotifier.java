// Stand-in for KMedia's ANotifier (com.jcodeing.kmedia, not served by Maven Central): the player notification of a PlayerService, with a receiver for its buttons.
package com.jcodeing.kmedia.worker;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.service.PlayerService;

public abstract class ANotifier extends BroadcastReceiver {

    protected static final String TAG = "ANotifier";
    protected static final int NOTIFICATION_ID = 412;

    protected PlayerService playerService;
    protected NotificationManager helper;
    protected Notification notification;
    protected IMediaItem mediaItem;
    private boolean registered;

    public void init(PlayerService playerService) {
        this.playerService = playerService;
        helper = (NotificationManager) playerService.getSystemService(Context.NOTIFICATION_SERVICE);
        IntentFilter filter = getAudioControlsIntentFilter();
        if (filter != null && !registered) {
            ContextCompat.registerReceiver(playerService, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            registered = true;
        }
    }

    public boolean isInitSuccess() {
        return playerService != null && helper != null && playerService.player() != null;
    }

    /** The intents the notification's buttons send; onReceive gets them. */
    protected IntentFilter getAudioControlsIntentFilter() {
        return null;
    }

    protected abstract Notification createNotification(IMediaItem mediaItem);

    /** Shows the notification for the current item (isShow: rebuild it fully). */
    public void updateNotification(boolean isShow) {
        if (isInitSuccess()) {
            if (notification == null || isShow) {
                notification = createNotification(mediaItem);
            }
            helper.notify(NOTIFICATION_ID, notification);
        }
    }

    public void stopNotification() {
        if (helper != null) {
            helper.cancel(NOTIFICATION_ID);
        }
    }

    /** IPlayer.NOTIFICATION_STOP hides it; the other orders show it for the player's current item. */
    public void onNotificationRequired(int order) {
        if (!isInitSuccess()) {
            return;
        }
        if (order == IPlayer.NOTIFICATION_STOP) {
            stopNotification();
            return;
        }
        IMediaItem item = playerService.player().getMediaQueue().getCurrentMediaItem();
        if (item == null) {
            return;
        }
        boolean changed = item != mediaItem;
        mediaItem = item;
        updateNotification(changed || order == IPlayer.NOTIFICATION_SHOW);
    }

    public void shutdown() {
        stopNotification();
        if (registered && playerService != null) {
            playerService.unregisterReceiver(this);
            registered = false;
        }
    }
}
