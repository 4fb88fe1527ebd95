/*
 * Uploads practice results that have not been sent yet. It reads the unsent rows from
 * PBookSentenceManager, reshapes them into ResultJson JSON and posts them through RetrofitMethods.
 * The status of those same rows is updated only when onNext runs.
 */
package com.evbedor.baby.ui.picturebook.sentence;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SentenceCommitManager {

    private SentenceCommitManager() {
    }

    /**
     * The holder class is loaded on the first getInstance call, and JVM class initialisation
     * creates the single instance once.
     */
    private static class SingletonHolder {
        private final static SentenceCommitManager INSTANCE = new SentenceCommitManager();
    }


    public static SentenceCommitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void commitSpeechResult() {
        List<PBookResult> unCommitList = PBookSentenceManager.getInstance().getUnCommitList();
        // With nothing unsent, no request is made.
        if (unCommitList != null && unCommitList.size() > 0) {
            Type type = new TypeToken<ArrayList<ResultJson>>() {
            }.getType();
            // Serialising the rows and parsing them as ArrayList<ResultJson> keeps only the fields
            // that ResultJson declares.
            JsonElement json = JsonFactory.toJsonTree(
                    JsonFactory.fromJson(JsonFactory.toJson(unCommitList), type));
            RetrofitMethods.getInstance().addPBookSpeechLog(new RetrofitSubscriber<Object>() {
                @Override
                public void onNext(Object o) {
                    //更新数据库同步状态
                    PBookSentenceManager.getInstance().updateSyncStatus(unCommitList);
                }
            }, json);
        }
    }

}
