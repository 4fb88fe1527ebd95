/*
 * Uploads recitation results that are not yet synced. The unsynced list is read on a computation
 * thread and turned into a JsonElement, which the main thread posts through syncWordExamLog. When
 * that server call delivers a response, the same results are marked synced in ReciteWordManager.
 */
package com.evbedor.baby.ui.book.recite.word;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.recite.word.entity.ReciteWordEntity;
import com.evbedor.baby.ui.book.recite.word.entity.ReciteWordManager;
import com.evbedor.lib.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WordCommitManager {
    public static void startSync() {
        // The results uploaded; only these are marked synced once the server accepts them.
        final List<ReciteWordEntity> sent = new ArrayList<>();
        Observable.create(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                List<ReciteWordEntity> list = ReciteWordManager.getInstance().getReciteWordUnSyncResult();
                // With no unsynced results nothing is emitted, so no request is made and only
                // onCompleted runs.
                if (list != null && list.size() > 0) {
                    sent.addAll(list);
                    // Serializing with toJsonExpose, parsing the text back into plain objects and
                    // building a tree yields a JsonElement that holds only the fields the expose
                    // serialization includes.
                    Object jsonArray = JsonFactory.fromJson(JsonFactory.toJsonExpose(list),
                            new TypeToken<ArrayList<Object>>() {
                            }.getType());
                    subscriber.onNext(JsonFactory.toJsonTree(jsonArray));
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        RetrofitMethods.getInstance().syncWordExamLog(new RetrofitSubscriber<JsonElement>() {
                            @Override
                            public void onNext(JsonElement jsonElement) {
                                // Results are marked only here, once the request delivers a
                                // response. The captured sent list is used, so results saved after
                                // the read are not marked.
                                ReciteWordManager.getInstance().updateReciteWordUnSyncResult(sent);
                            }
                        }, jsonElement);
                    }
                });

    }
}
