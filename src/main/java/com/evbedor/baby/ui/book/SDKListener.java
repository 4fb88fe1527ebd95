/*
 * Process-wide singleton that subscribes itself to the default EventBus and keeps a map from book
 * id to a download listener. register and unregister are guarded by isRegister, so repeated calls
 * do nothing, and a failed registration is logged and leaves the flag false. Callers add one
 * listener per book id with registerItem, replacing any earlier one, and remove them by id or all
 * at once.
 */
package com.evbedor.baby.ui.book;

import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.ui.book.manager.BookDownLoadManager;
import com.evbedor.baby.utils.LogUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public class SDKListener {

    private SDKListener() {
    }

    private static SDKListener sdkListener;

    /**
     * Double-checked creation: the outer null check skips locking once the instance exists, and
     * the inner one stops two threads that both saw null from each creating an instance.
     */
    public static SDKListener getInstance() {
        if (sdkListener == null) {
            synchronized (SDKListener.class) {
                if (sdkListener == null) {
                    sdkListener = new SDKListener();
                }
            }
        }
        return sdkListener;
    }

    private boolean isRegister = false;

    public void register() {
        if (isRegister) return;
        try {
            EventBus.getDefault().register(this);
            isRegister = true;
        } catch (EventBusException e) {
            LogUtil.e("register failed: " + e.getMessage());
        }
    }

    public void unregister() {
        if (!isRegister) return;
        // The flag is cleared before unregistering so a later register call is allowed again.
        isRegister = false;
        EventBus.getDefault().unregister(this);
    }

    private final HashMap<String, BookDownLoadManager.MultiDownLoadListener> listeners = new HashMap<>();

    public void registerItem(String bookId, BookDownLoadManager.MultiDownLoadListener traget) {
        synchronized (listeners) {
            LogUtil.e("监听是否存在 = " + listeners.containsKey(bookId));
            if (listeners.containsKey(bookId)) {
                listeners.remove(bookId);
            }
            listeners.put(bookId, traget);
        }
    }

    public void unregisterItem(String bookId) {
        listeners.remove(bookId);
    }

    public void cleanListener() {
        listeners.clear();
    }

    /**
     * Returns null for a book id with no registered listener.
     */
    private BookDownLoadManager.MultiDownLoadListener getListener(String key) {
        return listeners.containsKey(key) ? listeners.get(key) : null;
    }

    /**
     * Writes the given status for the book into the download database.
     */
    private void updateEntityStatus(String bookId, int status) {
        BookDownloadDbAdapter.getInstance().updateDownloadSdkAppStatusOfId(bookId, status);
    }
}
