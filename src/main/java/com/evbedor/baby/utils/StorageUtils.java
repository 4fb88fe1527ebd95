/*
 * Returns the absolute path of the primary external storage directory given by Environment.
 */
package com.evbedor.baby.utils;

import android.os.Environment;

public class StorageUtils {

    /**
     * 第一个（主）外部存储的根路径
     */
    public static String getFirstExternalPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
