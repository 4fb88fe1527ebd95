/*
 * Tracks seconds of use for three subjects, numbered 1 to 3, in a single shared instance, and
 * uploads them through RetrofitMethods.setGuideUsedTime. startTimer and stopTimer bracket a
 * session; stopTimer adds the elapsed seconds to a pending total, saves it to MMKV now and then,
 * and once it passes 60 seconds hands it to commitUseTime. A 30-second countdown can end a
 * subject's session by itself unless resetCountdown keeps refilling it. startPlay and stopPlay
 * time a separate span and send it without storing it.
 */
package com.evbedor.baby.ui.keshi;

import com.google.gson.JsonElement;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.MMKVUtil;

import java.util.Timer;
import java.util.TimerTask;

public class UseTimeUtils {

    /**
     * Indexed by subject, so slot 0 is never read; every per-subject array below also has 4 slots
     * with slot 0 unused.
     */
    private static final String[] KESHI_USE_TIME_KEYS = {"", "keshi_use_time_1", "keshi_use_time_2", "keshi_use_time_3"};
    /**
     * Zero means the subject's timer is not running; startTimer and stopTimer test for that.
     */
    private final long[] startMillis = new long[4];
    /**
     * Seconds counted but not yet uploaded.
     */
    private final int[] currentUseTime = new int[4];
    /**
     * The pending total as last written to MMKV; stopTimer saves again only when the total has
     * moved 10 or more seconds past it.
     */
    private final int[] currentTickTime = new int[4];
    /**
     * Seconds of an upload still in flight; while nonzero, commitUseTime starts no second upload
     * for that subject.
     */
    private final int[] currentCommitUseTime = new int[4];
    private final int[] countdownTime = new int[4];
    private Timer timerCountdown;
    /**
     * Seconds the server has accepted this run, per subject; currentTodayTime is their sum.
     */
    public final int[] subjectTodayTime = new int[4];
    public int currentTodayTime;
    public int word_true;

    /**
     * Pending seconds saved by an earlier run are reloaded, so time that was never uploaded is not
     * lost.
     */
    private UseTimeUtils() {
        for (int i = 1; i <= 3; i++) {
            int localTime = MMKVUtil.getInt(KESHI_USE_TIME_KEYS[i], 0, null);
            currentUseTime[i] = localTime;
            currentTickTime[i] = localTime;
        }
    }

    public int getCountdownTime() {
        return countdownTime[1];
    }

    public static UseTimeUtils getInstance() {
        return useTimeUtils;
    }

    private static UseTimeUtils useTimeUtils = new UseTimeUtils();

    /**
     * Starting at 30, a tick each second lowers the count to -1 after 31 seconds, and the next
     * tick stops the subject's timer and the countdown, so without a reset the session ends about
     * 32 seconds after this call.
     */
    public void startCountdown(final int subject) {
        if (subject < 1 || subject > 3) return;
        countdownTime[subject] = 30;
        // Only one countdown Timer exists for all subjects, so starting one for any subject
        // cancels the one already running.
        if (timerCountdown != null) timerCountdown.cancel();
        timerCountdown = new Timer();
        timerCountdown.schedule(new TimerTask() {
            @Override
            public void run() {
                if (countdownTime[subject] < 0) {
                    stopTimer(subject);
                    stopCountdownTimer();
                    LogUtil.e("结束计时");
                } else
                    countdownTime[subject]--;
            }
        }, 1000, 1000);
    }

    public void stopCountdownTimer() {
        if (timerCountdown != null) {
            timerCountdown.cancel();
            timerCountdown = null;
        }
    }

    public void resetCountdown(int subject) {
        if (subject < 1 || subject > 3) return;
        countdownTime[subject] = 30;
    }

    public boolean isRunningTimer(int subject) {
        return subject >= 1 && subject <= 3 && startMillis[subject] > 0;
    }

    public boolean isRunningTimer() {
        for (int i = 1; i <= 3; i++) {
            if (startMillis[i] > 0) return true;
        }
        return false;
    }


    public void startTimer(int subject) {
        if (subject < 1 || subject > 3) return;
        // A second call while running keeps the first start time.
        if (startMillis[subject] == 0)
            startMillis[subject] = System.currentTimeMillis();
    }

    public void stopTimer(int subject) {
        if (subject < 1 || subject > 3 || startMillis[subject] == 0) return;
        long currentMillis = System.currentTimeMillis();
        long countTime = (currentMillis - startMillis[subject]) / 1000;
        startMillis[subject] = 0;
        currentUseTime[subject] += (int) countTime;
        // Example: pending 55, saved 50, and a 12-second session give 67, which is 17 past the
        // saved value, so 67 is stored; since 67 > 60 it is then committed.
        if (currentUseTime[subject] - currentTickTime[subject] >= 10) {
            currentTickTime[subject] = currentUseTime[subject];
            MMKVUtil.putInt(KESHI_USE_TIME_KEYS[subject], currentUseTime[subject], null);
        }
        if (currentUseTime[subject] > 60) {
            commitUseTime(subject);
        }
    }

    private void commitUseTime(final int subject) {
        // If an upload is in flight, the seconds stay in currentUseTime and go with a later
        // commit.
        if (currentCommitUseTime[subject] != 0) return;
        currentCommitUseTime[subject] = currentUseTime[subject];
        currentUseTime[subject] = 0;
        currentTickTime[subject] = 0;
        RetrofitMethods.getInstance().setGuideUsedTime(new RetrofitSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                subjectTodayTime[subject] += currentCommitUseTime[subject];
                currentTodayTime = subjectTodayTime[1] + subjectTodayTime[2] + subjectTodayTime[3];
                currentCommitUseTime[subject] = 0;
                MMKVUtil.putInt(KESHI_USE_TIME_KEYS[subject], 0, null);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed upload puts its seconds back into the pending total and saves that
                // total, so the next stopTimer past 60 retries with them.
                currentUseTime[subject] += currentCommitUseTime[subject];
                currentTickTime[subject] = currentUseTime[subject];
                currentCommitUseTime[subject] = 0;
                MMKVUtil.putInt(KESHI_USE_TIME_KEYS[subject], currentUseTime[subject], null);
            }
        }, currentCommitUseTime[subject], subject);
    }

    private long startPlayTime = 0;

    public void startPlay() {
        startPlayTime = System.currentTimeMillis();
    }

    public void stopPlay(final int subject) {
        long currentTimeMillis = System.currentTimeMillis();
        int useTime = (int) ((currentTimeMillis - startPlayTime) / 1000);
        // Spans under 10 seconds are dropped, and startPlayTime is kept, so a later stopPlay
        // measures from the same start.
        if (startPlayTime == 0 || useTime < 10) return;
        startPlayTime = 0;
        RetrofitMethods.getInstance().setGuideUsedTime(new RetrofitSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {

            }


        }, useTime, subject);
    }
}
