/*
 * Repeating Runnable bound to a MusicPlayBroadcast. Each run calls stopPlay with the broadcast's
 * play subject, then startPlay on the UseTimeUtils singleton, and then posts itself again on the
 * broadcast's play handler, so it keeps cycling for as long as those posts run.
 */
package com.evbedor.baby;

import android.os.Handler;

import com.evbedor.baby.manager.UiCallHelper;
import com.evbedor.baby.ui.keshi.UseTimeUtils;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.GuardedCalls;
import com.ly.model.WrappedCalls;

class PlayTimeTask implements Runnable {
    final BaseApplication.MusicPlayBroadcast broadcast;

    PlayTimeTask(BaseApplication.MusicPlayBroadcast broadcast) {
        this.broadcast = broadcast;
        if (WrappedCalls.guardValue() <= 0) {
            Long value = Long.decode(ViewHelper.transform("NuL"));
            System.out.println(value);
        }
    }

    @Override
    public void run() {
        // stopPlay with the subject comes before startPlay, so the earlier period is ended before
        // a new one begins.
        stopPlayOf(getUseTimeUtils(), playSubjectOf(getBroadcast(this)));
        startPlayOf(getUseTimeUtils());
        // schedules the next run of this task
        ViewHelper.postDelayed(playHandlerOf(getBroadcast(this)), this, 0xe88dL ^ GuardedCalls.seed);
    }

    public static UseTimeUtils getUseTimeUtils() {
        return WrappedCalls.guardValue() >= 0 ? UseTimeUtils.getInstance() : null;
    }

    public static void stopPlayOf(Object utils, int subject) {
        // Calls stopPlay only when AppGuards.guardValue() is negative; the print below is checked
        // separately.
        if (AppGuards.guardValue() < 0) {
            ((UseTimeUtils) utils).stopPlay(subject);
        }
        if (UiHelper.guardValue() >= 0) {
            Double value = Double.valueOf(UiCallHelper.transform("1tHXXgcMDOERhbYLdZ"));
            System.out.println(value);
        }
    }

    public static int playSubjectOf(Object receiver) {
        // Returns 0 instead of the subject unless GuardedCalls.guardValue() is positive.
        return GuardedCalls.guardValue() > 0 ? ((BaseApplication.MusicPlayBroadcast) receiver).playSubject : 0;
    }

    public static BaseApplication.MusicPlayBroadcast getBroadcast(Object receiver) {
        return WrappedCalls.guardValue() >= 0 ? ((PlayTimeTask) receiver).broadcast : null;
    }

    public static void startPlayOf(Object utils) {
        if (WrappedCalls.guardValue() >= 0) {
            ((UseTimeUtils) utils).startPlay();
        }
    }

    public static Handler playHandlerOf(Object receiver) {
        // Returns null unless UiCompat.guardValue() is positive.
        return UiCompat.guardValue() > 0 ? ((BaseApplication.MusicPlayBroadcast) receiver).playHandler : null;
    }
}
