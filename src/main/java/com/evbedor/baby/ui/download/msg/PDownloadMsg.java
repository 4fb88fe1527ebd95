/*
 * Message carrying an id: getInstance returns one shared instance with id 0 for any id of zero or
 * below, otherwise a new object.
 */
package com.evbedor.baby.ui.download.msg;

public class PDownloadMsg {
    public final int id;

    private PDownloadMsg(int id) {
        this.id = id;
    }

    public static PDownloadMsg getInstance(int id) {
        if (id <= 0) {
            return SingletonHolder.INSTANCE;
        }
        return new PDownloadMsg(id);
    }

    private static class SingletonHolder {
        private static final PDownloadMsg INSTANCE = new PDownloadMsg(0);
    }
}
