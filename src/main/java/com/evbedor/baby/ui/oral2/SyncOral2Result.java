/*
 * Uploads oral practice results that have not yet been synced. startSync reads them from Level1Dao
 * on a computation thread, empties speech1 for results whose examType is not 1, converts the list
 * with JsonFactory.toJsonExposeTree and emits it. On the main thread the JSON is posted with
 * syncOral2Log, and only a successful reply marks the records as synced through updateSyncStatus.
 */
package com.evbedor.baby.ui.oral2;

import com.google.gson.JsonElement;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.oral2.entity.Level1Dao;
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.baby.ui.oral2.entity.OralResultEntity;
import com.evbedor.lib.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyncOral2Result {

    public static void startSync() {
        Observable.unsafeCreate(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                List<OralResultEntity> unCommitList = Level1Dao.getInstance().getUnCommitList();
                // A null or empty list emits nothing and only completes, so no request is sent.
                if (unCommitList != null && unCommitList.size() > 0) {
                    for (OralResultEntity oralResultEntity : unCommitList) {
                        if (oralResultEntity.examType != 1) {
                            // Each sentence ends up with an empty, non-null speech1 list before
                            // serialization; a list is created where it was null.
                            for (OralNewSentence sentence : oralResultEntity.sentenceinfoes) {
                                if (sentence.speech1 != null) {
                                    sentence.speech1.clear();
                                } else {
                                    sentence.speech1 = new ArrayList<>();
                                }
                            }
                        }
                    }
                    JsonElement s = JsonFactory.toJsonExposeTree(unCommitList);
                    subscriber.onNext(s);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // A failed upload goes to RetrofitSubscriber's own error handling;
                        // updateSyncStatus is not called, so the records stay unsynced until a
                        // later call.
                        RetrofitMethods.getInstance().syncOral2Log(new RetrofitSubscriber<JsonElement>() {
                            @Override
                            public void onNext(JsonElement s) {
//                                如果同步成功，更新数据状态。
                                Level1Dao.getInstance().updateSyncStatus();
                            }
                        }, jsonElement);
                    }
                });


    }

}
