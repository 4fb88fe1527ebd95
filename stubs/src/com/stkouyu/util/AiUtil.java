// Plain stand-in for the stkouyu speech evaluation engine SDK (not to be had): file helpers.
package com.stkouyu.util;

import android.content.Context;

import java.io.File;

public class AiUtil {
    /** The app's private files directory (external when mounted, else internal). */
    public static File getFilesDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
