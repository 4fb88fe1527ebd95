package com.altemex.edu.oraleval.sdk.sep15.threads;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A Handler on its own HandlerThread, which getThread hands back so the owner can quit it.
 */
public class ThreadGetterHandler extends Handler {
    private final HandlerThread thread;

    public ThreadGetterHandler(HandlerThread thread) {
        super(thread.getLooper());
        this.thread = thread;
    }

    public HandlerThread getThread() {
        return thread;
    }
}
