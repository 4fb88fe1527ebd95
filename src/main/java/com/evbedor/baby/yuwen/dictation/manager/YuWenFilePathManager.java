/*
 * Lazily builds and caches a directory path under the app's internal files directory, naming the
 * subdirectory from a string resource.
 */
package com.evbedor.baby.yuwen.dictation.manager;

import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;

import java.io.File;

public class YuWenFilePathManager {
    private String yuWenDicationPath;

    private static class SingleTon {
        private static final YuWenFilePathManager mINSTANCE = new YuWenFilePathManager();
    }

    public static YuWenFilePathManager getInstance() {
        return SingleTon.mINSTANCE;
    }

    /**
     * Builds the path on the first call and returns the cached value after that, so a later change
     * in the resource value is not picked up. The result is the files directory, a separator, and
     * then the resource string.
     */
    public String getNewReciteWordRecordPath() {
        if (TextUtils.isEmpty(yuWenDicationPath)) {
            yuWenDicationPath = BaseApplication.getInstance().getFilesDir() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.yuwenDication);
        }
        return yuWenDicationPath;
    }
}
