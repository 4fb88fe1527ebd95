/*
 * Gives each app install a stable id. The first call writes a random UUID into a file in the app's
 * private files directory. Later calls read that file once and then serve the value from the
 * static sID cache. The id method is synchronized, so two threads in this process cannot both find
 * the file missing and write it.
 */
package com.evbedor.baby.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 安装标识：首次调用时生成一个 UUID 存在应用私有目录，之后一直返回它（卸载后重新生成）
 */
public class Installation {

    private static final String INSTALLATION = "INSTALLATION";

    /**
     * Null until the first successful id call; after that the file is not read again in this
     * process.
     */
    private static String sID = null;

    public static synchronized String id(Context context) {
        if (sID == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION);
            try {
                if (!installation.exists()) {
                    writeInstallationFile(installation);
                }
                sID = readInstallationFile(installation);
            } catch (IOException e) {
                // I/O failures surface as an unchecked exception, so callers never receive a null
                // id.
                throw new RuntimeException(e);
            }
        }
        return sID;
    }

    private static String readInstallationFile(File installation) throws IOException {
        try (RandomAccessFile f = new RandomAccessFile(installation, "r")) {
            // The whole file is read as the id, so its length decides the array size.
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static void writeInstallationFile(File installation) throws IOException {
        try (FileOutputStream out = new FileOutputStream(installation)) {
            out.write(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
