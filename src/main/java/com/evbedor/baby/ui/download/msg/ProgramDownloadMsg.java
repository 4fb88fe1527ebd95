/*
 * Message carrying a string id: getInstance returns one shared instance whose id is "" when the
 * given id is null or empty, otherwise a new object holding it.
 */
package com.evbedor.baby.ui.download.msg;

import android.text.TextUtils;

public class ProgramDownloadMsg {
    public final String id;

    private ProgramDownloadMsg(String id) {
        this.id = id;
    }

    public static ProgramDownloadMsg getInstance(String id) {
        if (TextUtils.isEmpty(id)) {
            return SingletonHolder.INSTANCE;
        }
        return new ProgramDownloadMsg(id);
    }

    private static class SingletonHolder {
        private static final ProgramDownloadMsg INSTANCE = new ProgramDownloadMsg("");
    }
}
