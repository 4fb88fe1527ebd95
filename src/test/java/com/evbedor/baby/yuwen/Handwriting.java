package com.evbedor.baby.yuwen;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evbedor.baby.server.StandInServer;

/**
 * A child's strokes on a writing pad, and the recogniser's answer for them: the stand-in answers
 * Hanvon's single-character recognition with the candidates given.
 */
public final class Handwriting {
    public static final String RECOGNISER = "/api.hanvon.com/rt/ws/v1/hand/single";

    private Handwriting() {
    }

    /** One stroke across the pad. */
    public static void write(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 60, 50, 0));
    }

    /** The recogniser reads the strokes as these characters, best first. */
    public static void recognisedAs(String candidates) {
        StringBuilder codes = new StringBuilder();
        for (char c : candidates.toCharArray()) {
            codes.append((int) c).append(',');
        }
        codes.append('0');
        StandInServer.put(RECOGNISER, "{\"code\":\"0\",\"result\":\"" + codes + "\"}");
    }
}
