/*
 * Provides helpers to close any number of streams quietly and to copy one file to another through
 * buffered 4 KiB chunks. copyFile relies on close in its finally block, so both streams are
 * released on every exit path.
 */
package com.evbedor.lib.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class StreamUtil {

    /**
     * Closes the arguments in order. An IOException from one is logged and does not stop the rest.
     * A null or empty argument list does nothing.
     */
    public static void close(Closeable... target) {
        if (target == null || target.length == 0) {
            return;
        }
        for (Closeable closeable : target) {
            if (closeable == null) {
                //ignored
                continue;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only after every byte has been written and flushed. It returns false if the
     * target's parent directory cannot be created or if any IOException occurs. An existing target
     * is overwritten.
     */
    public static boolean copyFile(File source, File target) {
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            File parentFile = target.getParentFile();
            if (!parentFile.exists()) {
                if (!parentFile.mkdirs()) {
                    return false;
                }
            }
            in = new BufferedInputStream(new FileInputStream(source));
            out = new BufferedOutputStream(new FileOutputStream(target));
            byte[] buff = new byte[1024 * 4];
            int len;
            // The last read may fill only part of the buffer, so only len bytes are written. For
            // example, a 5000-byte file is written as 4096 bytes and then 904 bytes.
            while ((len = in.read(buff)) != -1) {
                out.write(buff, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // This also runs on the early "return false", when both streams are still null and
            // close skips them.
            StreamUtil.close(in, out);
        }
    }
}
