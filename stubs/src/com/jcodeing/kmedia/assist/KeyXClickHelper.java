// Stand-in for KMedia's KeyXClickHelper (com.jcodeing.kmedia, not served by Maven Central): counts quick repeated key clicks (headset button) into one call.
package com.jcodeing.kmedia.assist;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

public class KeyXClickHelper {

    public interface OnXClickCallback {
        void onXClick(int state, int count, KeyEvent event);
    }

    private static KeyXClickHelper instance;
    private static final long CLICK_WINDOW_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnXClickCallback callback;
    private int count;
    private KeyEvent lastEvent;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            int clicks = count;
            count = 0;
            if (callback != null) callback.onXClick(0, clicks, lastEvent);
        }
    };

    public static KeyXClickHelper i() {
        if (instance == null) instance = new KeyXClickHelper();
        return instance;
    }

    public void setOnXClickCallback(OnXClickCallback callback) {
        this.callback = callback;
    }

    /** Counts a key-up; the callback hears the count once no further click follows in the window. */
    public void xClick(KeyEvent event) {
        if (event == null || event.getAction() != KeyEvent.ACTION_UP) return;
        lastEvent = event;
        count++;
        handler.removeCallbacks(report);
        handler.postDelayed(report, CLICK_WINDOW_MS);
    }
}
