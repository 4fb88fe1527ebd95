package com.altemex.edu.oraleval.sdk.sep15.threads;

import android.os.HandlerThread;

/**
 * A HandlerThread that starts itself, so its looper is ready when the handler is built on it.
 */
public class AutoStartHandlerThread extends HandlerThread {
    public AutoStartHandlerThread(String name) {
        super(name);
        start();
    }
}
