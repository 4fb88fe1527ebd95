// Stand-in for KMedia's PlayerService (com.jcodeing.kmedia, not served by Maven Central): a bound service holding the player (for background play) and its notifier.
package com.jcodeing.kmedia.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.worker.ANotifier;

/**
 * Swapping the player or the notifier first unhooks the old one: its listener is removed, or the
 * notifier is shut down. Each notification order from the player goes to whichever notifier is
 * current, and the notifier is also shut down with the service.
 */
public class PlayerService extends Service {

    protected IPlayer player;
    protected ANotifier notifier;
    private final IBinder binder = new PlayerBinder();

    /** Hands the notifier the player's notification orders. */
    private final PlayerListener notificationListener = new PlayerListener() {
        @Override
        public void onNotificationRequired(int order) {
            if (notifier != null) {
                notifier.onNotificationRequired(order);
            }
        }
    };

    public class PlayerBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AudioMgrHelper.init(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public IPlayer player() {
        return player;
    }

    public void setPlayer(IPlayer player) {
        if (this.player != null) {
            this.player.removeListener(notificationListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(notificationListener);
        }
    }

    public void setNotifier(ANotifier notifier) {
        if (this.notifier != null) {
            this.notifier.shutdown();
        }
        this.notifier = notifier;
        if (notifier != null) {
            notifier.init(this);
        }
    }

    @Override
    public void onDestroy() {
        if (notifier != null) {
            notifier.shutdown();
        }
        super.onDestroy();
    }
}
