/*
 * Hands a downloaded APK at a file path to the system installer through a FileProvider content
 * URI.
 */
package com.evbedor.baby.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装下载好的 apk
 */
public class AppInstallUtils {

    /**
     * Must match a FileProvider authority declared for the app; getUriForFile throws
     * IllegalArgumentException otherwise.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.evbedor.baby.fileprovider";

    public static void installApp(Context context, String path) {
        File file = new File(path);
        // Missing paths and directories return quietly.
        if (!file.isFile()) return;
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK allows a non-Activity context; the read grant lets the installer open the URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
