/*
 * Keeps one process-wide list of textbook items and looks books up by id. The list comes from a
 * JSON copy in shared preferences when one exists. Otherwise it is fetched from the SDK's full
 * catalogue, flattened and saved, so later loads use the stored copy. The SDK fetch is
 * asynchronous, so lookups can return null until its callback has filled the list.
 */
package com.evbedor.baby.ui.book.pep.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.renvatec.pepsdk.PepBookHelper;
import com.renvatec.pepsdk.data.PepBookItem;
import com.renvatec.pepsdk.data.PepGradeItem;
import com.renvatec.pepsdk.data.PepTermItem;
import com.renvatec.pepsdk.listener.OnAllBookListCallback;
import com.renvatec.sdk.nb_tools.data.SDKErrorCode;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.SPUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PepManager {

    private static PepManager instance;

    private final List<PepBookItem> bookItemList = new ArrayList<>();

    private PepManager() {

    }

    public static PepManager getInstance() {
        if (instance == null) {
            synchronized (PepManager.class) {
                if (instance == null) {
                    instance = new PepManager();
                }
            }
        }
        // This runs on every call, not just the first. The stored copy is re-read and replaces the
        // list each time, and while nothing is stored each call starts another SDK request.
        instance.initBookList();
        return instance;
    }

    private void initBookList() {
        // 第一次打开从服务器上加载教材列表,并保存
        String booklist = SPUtil.get("bookItemList", "");
        if (!TextUtils.isEmpty(booklist)) {
            try {
                Type listType = new TypeToken<List<PepBookItem>>() {}.getType();
                // The list is cleared before parsing, so a parse failure leaves it empty.
                bookItemList.clear();
                bookItemList.addAll((Collection) JsonFactory.fromJson(booklist, listType));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PepBookHelper.INSTANCE.getAllBookList(new OnAllBookListCallback() {
                @Override
                public void onSuccess(List<PepGradeItem> list) {
                    if (list != null) {
                        for (PepGradeItem gitem : list) {
                            if (gitem.getTermList() != null) {
                                for (PepTermItem titem : gitem.getTermList()) {
                                    if (titem.getBookList() != null) {
                                        // Books are appended without clearing, in grade, then
                                        // term, then book order. Null term or book lists are
                                        // skipped.
                                        bookItemList.addAll(titem.getBookList());
                                    }
                                }
                            }
                        }
                    }
                    // 保存至本地
                    SPUtil.put("bookItemList", JsonFactory.toJson(bookItemList));
                }

                @Override
                public void onFail(SDKErrorCode sdkErrorCode) {
                    // Nothing is stored on failure, so the next getInstance call asks the SDK
                    // again.
                    Log.e("fail", "" + sdkErrorCode);
                }
            });
        }
    }

    /**
     * Linear search by book id. sdkBookId must not be null. Null is returned when no item matches
     * or the list has not loaded yet.
     */
    public PepBookItem getBookListItem(String sdkBookId) {
        for (PepBookItem b : bookItemList) {
            if (sdkBookId.equals(b.getBook_id())) {
                return b;
            }
        }
        return null;
    }
}
