/*
 * Opens an SDK-hosted course book through the PdpSDKManager singleton in chained asynchronous
 * steps. openBook asks whether the book is stored locally and downloads it if not, relaying
 * download events to the caller's optional callback. Once the book is present, or at once when it
 * already was, refresh renews purchase authorisation and then calls open whether that succeeds or
 * fails. A successful open records the book as BaseApplication's openedBook. clearCache and
 * cacheSize expose the SDK's book storage.
 */
package com.evbedor.baby.utils;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.renvatec.sdk.callback.AuthResultCallback;
import com.renvatec.sdk.callback.DownloadCallback;
import com.renvatec.sdk.callback.OpenBookCallback;
import com.renvatec.sdk.data.OpenBookParam;
import com.renvatec.sdk.init.manager.PdpSDKManager;
import com.renvatec.sdk.nb_tools.data.SDKErrorCode;
import com.renvatec.sdk.nb_tools.download.error.DownloadError;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.ui.book.CourseBook;

public class RJSDKView {

    public static void openBook(FragmentActivity activity, CourseBook book, DownloadCallback downloadCallback) {

        // Every SDK call in this class is keyed by book.sdk_newbookid.
        PdpSDKManager.INSTANCE.bookIsDownloaded(book.sdk_newbookid, downloaded -> {
            if (!downloaded) {
                // Each event is forwarded only when the caller supplied a callback, so passing
                // null downloads silently.
                PdpSDKManager.INSTANCE.downloadBook(book.sdk_newbookid, new DownloadCallback() {
                    @Override
                    public void onDownloadStart(String bookId) {
                        if (downloadCallback!=null)downloadCallback.onDownloadStart(bookId);
                    }

                    @Override
                    public void onDownloadProgress(String bookId, int progress) {
                        if (downloadCallback!=null)downloadCallback.onDownloadProgress(bookId, progress);
                    }

                    @Override
                    public void onDownloadFinish(String bookId) {
                        // The book is saved to the local download table before the caller hears of
                        // completion, and only then does the open chain continue.
                        BookDownloadDbAdapter.getInstance().saveDownloadItems(book);
                        if (downloadCallback!=null)downloadCallback.onDownloadFinish(bookId);
                        RJSDKView.refresh(activity, book);
                    }

                    @Override
                    public void onDownloadError(String bookId, DownloadError error) {
                        // On error the chain stops here: no refresh or open is attempted.
                        if (downloadCallback!=null)downloadCallback.onDownloadError(bookId, error);
                    }
                });
            } else {
                refresh(activity, book);
            }
            // The lambda must return a value to fit the SDK callback's type; null carries nothing.
            return null;
        });

    }

    private static void refresh(FragmentActivity activity, CourseBook book) {
        PdpSDKManager.INSTANCE.refreshBookAuthStatus(new OpenBookParam(book.sdk_newbookid), new AuthResultCallback() {
            @Override
            public void success(String authStatus, boolean remember) {
                Log.e("success", authStatus);
                RJSDKView.open(activity, book);
            }

            @Override
            public void fail(String message, Throwable t) {
                Log.e("fail", message);
                // A failed refresh shows a toast with the cause's message, if any, yet still goes
                // on to open the book.
                ToastUtils.showLongToast("刷新购买状态失败：" + (t == null ? "" : t.getMessage()));
                RJSDKView.open(activity, book);
            }
        });
    }

    private static void open(FragmentActivity activity, CourseBook book) {
        PdpSDKManager.INSTANCE.openBook(activity, new OpenBookParam(book.sdk_newbookid), new OpenBookCallback() {
            @Override
            public void onSuccess(String bookId) {
                // Set only on success, so a failed open leaves the previous openedBook in place.
                BaseApplication.getInstance().openedBook = book;
            }

            @Override
            public void onFail(SDKErrorCode errorCode) {
                ToastUtils.showLongToast("打开书本失败，错误码：" + errorCode);
            }
        });
    }

    public static void clearCache() {
        // Removes all books and the cache directory through the SDK.
        PdpSDKManager.INSTANCE.deleteAllBookAndCacheDir();
    }

    public static long cacheSize() {
        return PdpSDKManager.INSTANCE.getBookCacheDirSize();
    }

}
