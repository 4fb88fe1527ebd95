/*
 * Tracks study time per subject through UseTimeUtils for the screens that extend it. A timer and a
 * countdown start on resume and stop on pause. Each touch resets the countdown and restarts both
 * if the timer has stopped.
 */
package com.evbedor.baby.ui.keshi;

import android.view.MotionEvent;

import com.evbedor.baby.BaseActivity;

public class KeShiBaseActivity extends BaseActivity {

    @Override
    protected void onResume() {
        super.onResume();
        UseTimeUtils.getInstance().startTimer(getSubject());
        UseTimeUtils.getInstance().startCountdown(getSubject());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UseTimeUtils.getInstance().stopTimer(getSubject());
        UseTimeUtils.getInstance().stopCountdownTimer();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A subclass that returns false here leaves the timers untouched by touches.
        if(hangUpDetection()){
            UseTimeUtils.getInstance().resetCountdown(getSubject());
            if(!UseTimeUtils.getInstance().isRunningTimer(getSubject())){
                UseTimeUtils.getInstance().startTimer(getSubject());
                UseTimeUtils.getInstance().startCountdown(getSubject());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否需要挂断
     * @return 不需要时返回false
     */
    protected boolean hangUpDetection() {
        return true;
    }

    /**
     * Subject key for every UseTimeUtils call; 1 unless a subclass overrides it.
     */
    protected int getSubject(){
        return 1;
    }
}
