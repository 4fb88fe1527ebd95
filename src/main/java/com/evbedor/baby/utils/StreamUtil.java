/*
 * Closes streams without throwing, and copies files with buffering, creating the target directory
 * and reporting success as a boolean.
 */
package com.evbedor.baby.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class StreamUtil {
    public static void close(Closeable... resources) {
        if (resources == null || resources.length == 0)
            return;

        // Null entries are skipped and each close failure is only logged, so one failing resource
        // does not stop the rest from closing.
        for (Closeable resource : resources) {
            if (resource != null) {
                try {
                    resource.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean copyFile(File originalFile, File saveFile) {
        File dic_path = saveFile.getParentFile();
        // Returns false when the parent directory is missing and cannot be created.
        if (!dic_path.exists() && !dic_path.mkdirs())
            return false;
        byte[] buffer = new byte[4096];
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(originalFile));
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(saveFile));
            int len = -1;
            // Copies in 4096-byte chunks and writes only the len bytes actually read, so the final
            // partial chunk is not padded.
            while ((len = bufferedInputStream.read(buffer)) != -1) {
                bufferedOutputStream.write(buffer, 0, len);
            }
            bufferedOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on both the success path and the IOException path. An existing saveFile is
            // truncated, not appended to.
            close(bufferedInputStream, bufferedOutputStream);
        }
        return true;
    }
}
