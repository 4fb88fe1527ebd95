package com.altemex.edu.oraleval.sdk.sep15.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * A byte pipe between the recorder and the connection: one side writes voice, the other reads it;
 * reads wait for data until the writer ends the stream.
 */
public class SimpleReadWriteStream {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private int readPos;
    private boolean endWrite;

    public synchronized void write(byte[] data, int offset, int length) {
        if (endWrite) return;
        buffer.write(data, offset, length);
        notifyAll();
    }

    public synchronized void endWrite() {
        endWrite = true;
        notifyAll();
    }

    public synchronized boolean isEndWrite() {
        return endWrite;
    }

    /** Reads up to length bytes; waits while nothing is there; -1 once the stream has ended and been read. */
    public synchronized int read(byte[] out, int offset, int length) throws InterruptedException {
        while (readPos == buffer.size() && !endWrite) wait();
        if (readPos == buffer.size()) return -1;
        byte[] all = buffer.toByteArray();
        int n = Math.min(length, all.length - readPos);
        System.arraycopy(all, readPos, out, offset, n);
        readPos += n;
        return n;
    }

    public InputStream asInputStream() {
        return new InputStream() {
            @Override
            public int read() {
                byte[] one = new byte[1];
                return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
            }

            @Override
            public int read(byte[] b, int off, int len) {
                try {
                    return SimpleReadWriteStream.this.read(b, off, len);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return -1;
                }
            }
        };
    }
}
