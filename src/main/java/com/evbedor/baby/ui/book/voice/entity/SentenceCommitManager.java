/*
 * Uploads the scoring results that are not yet synced, and marks them synced once the server call
 * delivers a response to onNext.
 */
package com.evbedor.baby.ui.book.voice.entity;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.lib.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

public class SentenceCommitManager {
    private SentenceCommitManager() {

    }

    public static SentenceCommitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        /**
         * Created on the first getInstance call through the holder class; the JVM initializes the
         * holder once and thread-safely.
         */
        private static final SentenceCommitManager INSTANCE = new SentenceCommitManager();
    }

    /**
     * 提交未上传的打分结果
     */

    public void commitSpeechResult() {
        List<BookResult> unCommitList = BookSentenceManager.getInstance().getUnCommitList();
        if (unCommitList != null && unCommitList.size() > 0) {
            // The JSON round trip turns BookResult rows into ResultJson objects by matching keys.
            String jsonUp = JsonFactory.toJson(unCommitList);
            List<ResultJson> resultJsons = JsonFactory.<ArrayList<ResultJson>>fromJson(jsonUp, new TypeToken<ArrayList<ResultJson>>() {}.getType());
            JsonElement jsonElement = JsonFactory.toJsonTree(resultJsons);
            RetrofitMethods.getInstance().addBookSpeechLog(new RetrofitSubscriber<Object>() {
                @Override
                public void onNext(Object o) {
                    // Only the rows read at the start are marked. If onNext is never reached, they
                    // stay at 0 and are sent again on the next call.
                    BookSentenceManager.getInstance().updateSyncStatus(unCommitList);
                }
            }, jsonElement);
        }
    }
}
