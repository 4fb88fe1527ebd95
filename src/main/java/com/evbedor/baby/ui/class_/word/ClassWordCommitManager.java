/*
 * Uploads class recite-word results that are not yet synced and reports the outcome to one
 * listener. startSync reads the pending results and converts them to JSON on a computation thread.
 * Then, on the main thread, it either reports success at once when there is nothing to send or
 * posts the JSON to the server. Only a successful response marks the sent results as synced before
 * calling onSuccess, and a failed request calls onError. The instance is a lazily held singleton,
 * so the listener set here is shared by every caller.
 */
package com.evbedor.baby.ui.class_.word;

import com.google.gson.JsonElement;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.recite.news.entity.ReciteWordResult;
import com.evbedor.lib.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassWordCommitManager {
    public static ClassWordCommitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ClassWordCommitManager() {

    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created once
     * without explicit locking.
     */
    private static class SingletonHolder {
        private static final ClassWordCommitManager INSTANCE = new ClassWordCommitManager();
    }


    /**
     * A single slot: each set call replaces the previous listener, and null means outcomes go
     * unreported.
     */
    OnCommitListener onCommitListener;

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }


    public void startSync() {
        // The results uploaded; only these are marked synced once the server accepts them.
        final List<ReciteWordResult> sent = new ArrayList<>();
        Observable.unsafeCreate(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                List<ReciteWordResult> unCommitResult = ClassReciteWordManager.getInstance().getUnCommitResult();
                // A null from the query, whether the read failed or returned nothing, takes the
                // same path as an empty list and emits null.
                if (unCommitResult != null && unCommitResult.size() > 0) {
                    sent.addAll(unCommitResult);
                    JsonElement jsonElement = JsonFactory.toJsonExposeTree(unCommitResult);
                    subscriber.onNext(jsonElement);
                } else {
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // Null means there is nothing to upload, so success is reported without a
                        // request.
                        if (jsonElement == null) {
                            if (onCommitListener != null) {
                                onCommitListener.onSuccess();
                            }
                            return;
                        }

                        RetrofitMethods.getInstance().syncWorkReciteWordLog(new RetrofitSubscriber<JsonElement>() {
                            @Override
                            public void onNext(JsonElement jsonElement) {
                                // Runs only on a successful response, so a failed upload leaves
                                // these rows pending for the next startSync.
                                ClassReciteWordManager.getInstance().updateReciteWordUnSyncResult(sent);
                                if (onCommitListener != null) {
                                    onCommitListener.onSuccess();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (onCommitListener != null) {
                                    onCommitListener.onError();
                                }
                            }
                        }, jsonElement);
                    }
                });
    }

    public interface OnCommitListener {
        void onSuccess();

        void onError();
    }
}
