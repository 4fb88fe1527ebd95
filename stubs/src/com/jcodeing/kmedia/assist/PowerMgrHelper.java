// Stand-in for KMedia's PowerMgrHelper (com.jcodeing.kmedia, not served by Maven Central): keeps the screen on through a wake lock.
package com.jcodeing.kmedia.assist;

import android.os.PowerManager;

public class PowerMgrHelper {

    private final PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    public PowerMgrHelper(PowerManager powerManager) {
        this.powerManager = powerManager;
    }

    public PowerManager.WakeLock newWakeLock(int levelAndFlags, String tag) {
        wakeLock = powerManager.newWakeLock(levelAndFlags, tag);
        wakeLock.setReferenceCounted(false);
        return wakeLock;
    }

    public void stayAwake(boolean awake) {
        if (wakeLock == null) return;
        if (awake && !wakeLock.isHeld()) {
            wakeLock.acquire();
        } else if (!awake && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
