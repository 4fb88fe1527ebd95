/*
 * Writes a 32-bit int as four bytes, most significant first, either to a stream or into a
 * ByteBuffer.
 */
package com.altemex.edu.oraleval.sdk.sep15.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Byte helpers of the private protocol, whose integers are big-endian.
 */
public class Utils {
    /**
     * For example, 0x01020304 writes the bytes 1, 2, 3, 4.
     */
    public static void WriteInt(int value, OutputStream out) throws IOException {
        out.write((value >>> 24) & 0xFF);
        out.write((value >>> 16) & 0xFF);
        out.write((value >>> 8) & 0xFF);
        out.write(value & 0xFF);
    }

    /**
     * The buffer needs four bytes remaining.
     */
    public static void WriteInt(int value, ByteBuffer buffer) {
        buffer.put((byte) (value >>> 24));
        buffer.put((byte) (value >>> 16));
        buffer.put((byte) (value >>> 8));
        buffer.put((byte) value);
    }
}
