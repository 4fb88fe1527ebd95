/*
 * Uploads locally stored phonetic exam results to the server and then clears the local store.
 * startSync reads the uncommitted results on a computation thread and turns them into a JSON tree.
 * It passes that tree to the main thread, which sends it through RetrofitMethods. Deletion runs
 * only inside the upload's onNext callback, so an upload that never reaches onNext leaves the
 * local records for a later call.
 */
package com.evbedor.baby.ui.phonetic;

import com.google.gson.JsonElement;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.phonetic.entity.PhoneticExamDbManager;
import com.evbedor.baby.ui.phonetic.entity.PhoneticExamResult;
import com.evbedor.lib.utils.JsonFactory;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneticCommitResult extends Object {
    public static void startSync() {
        Observable.unsafeCreate(new Observable.OnSubscribe<JsonElement>() {

            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                List<PhoneticExamResult> results = PhoneticExamDbManager.getInstance().getUnCommitResult();
                // A null or empty result list emits nothing, so the stream just completes and no
                // request is sent.
                if (results != null && results.size() > 0) {
                    JsonElement jsonElement = JsonFactory.toJsonTree(results);
                    subscriber.onNext(jsonElement);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonObject) {
                        RetrofitMethods.getInstance().commitSoundExamList(new RetrofitSubscriber<JsonElement>() {
                            @Override
                            public void onNext(JsonElement jsonElement) {
                                // Reached only when the server answers the upload through onNext;
                                // an error path does not clear the records.
                                PhoneticExamDbManager.getInstance().deleteAllResult();//清理所有试卷记录
                            }
                        }, jsonObject);
                    }
                });
    }
}
