/*
 * Message carrying a book id: getInstance returns one shared instance with id 0 for any id of zero
 * or below, otherwise a new object.
 */
package com.evbedor.baby.ui.download.msg;

public class BookDownloadMsg {
    public final int id;

    private BookDownloadMsg(int id) {
        this.id = id;
    }

    public static BookDownloadMsg getInstance(int id) {
        if (id <= 0) {
            return SingletonHolder.INSTANCE;
        }
        return new BookDownloadMsg(id);
    }

    private static class SingletonHolder {
        private static final BookDownloadMsg INSTANCE = new BookDownloadMsg(0);
    }
}
