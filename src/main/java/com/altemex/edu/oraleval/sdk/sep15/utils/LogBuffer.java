package com.altemex.edu.oraleval.sdk.sep15.utils;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The SDK's log: each line goes to logcat and, while buffering is on, into a buffer of the last
 * lines that can be read back (StartConfig.bufferLog).
 */
public class LogBuffer {
    public static final LogBuffer ONE = new LogBuffer();
    private static final int MAX_LINES = 500;

    private final Deque<String> lines = new ArrayDeque<>();
    private volatile boolean buffering;

    public void setBuffering(boolean buffering) {
        this.buffering = buffering;
    }

    public void i(String tag, String msg) {
        Log.i(tag, msg);
        add("I", tag, msg);
    }

    public void w(String tag, String msg) {
        Log.w(tag, msg);
        add("W", tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
        add("E", tag, msg);
    }

    public void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
        add("E", tag, msg + ": " + t);
    }

    private void add(String level, String tag, String msg) {
        if (!buffering) return;
        synchronized (lines) {
            lines.addLast(level + "/" + tag + ": " + msg);
            while (lines.size() > MAX_LINES) lines.removeFirst();
        }
    }

    /** The buffered lines, oldest first, one a line. */
    public String getLog() {
        synchronized (lines) {
            return String.join("\n", lines);
        }
    }
}
