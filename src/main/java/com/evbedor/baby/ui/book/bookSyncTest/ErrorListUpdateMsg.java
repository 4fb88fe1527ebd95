/*
 * Holds no data; its type alone signals ErrorListActivity to reload on resume.
 */
package com.evbedor.baby.ui.book.bookSyncTest;

public class ErrorListUpdateMsg {
    //发了本消息即代表错题有更新，当前错题页面会更新
}
