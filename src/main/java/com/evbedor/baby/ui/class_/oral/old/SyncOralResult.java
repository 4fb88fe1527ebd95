/*
 * Uploads locally stored oral practice results that have not been submitted yet, through one
 * process-wide instance. startSync reads the uncommitted list from OralDataManager on a
 * computation thread and converts it to OralResultJson form. On the main thread it then reports
 * success at once when there is nothing to send, or posts the data through syncOral2LogClass. Only
 * after the server reply succeeds are the sent items marked as synced. The single
 * OnCommitListener, if set, receives onSuccess or onError, and each call to setOnCommitListener
 * replaces it for every caller.
 */
package com.evbedor.baby.ui.class_.oral.old;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.class_.oral.old.entity.OralDataManager;
import com.evbedor.baby.ui.class_.oral.old.entity.OralResult;
import com.evbedor.baby.ui.class_.oral.old.entity.OralResultJson;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 同步未提交的口语练习结果
 */

public class SyncOralResult {

    /**
     * Read only when a result arrives on the main thread, so a listener set after startSync but
     * before the reply is still notified.
     */
    OnCommitListener onCommitListener;

    private SyncOralResult() {
    }

    public static SyncOralResult getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the instance lazily
     * with thread safety from class initialisation.
     */
    private static class SingletonHolder {
        private static final SyncOralResult INSTANCE = new SyncOralResult();
    }

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    public void startSync() {
        // The results uploaded; only these are marked synced once the server accepts them.
        final List<OralResult> sent = new ArrayList<>();
        Observable.create(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                // Runs on a computation thread because of subscribeOn below.
                List<OralResult> unCommitList = OralDataManager.getInstance().getUnCommitList();
                if (null != unCommitList && unCommitList.size() > 0) {
                    sent.addAll(unCommitList);
                    // Serialises the OralResult list to JSON and parses it back as OralResultJson,
                    // copying JSON fields whose names match into the upload type.
                    String json = JsonFactory.toJson(unCommitList);
                    Type type = new TypeToken<ArrayList<OralResultJson>>() {
                    }.getType();
                    ArrayList<OralResultJson> oralResultJsonList = JsonFactory.fromJson(json, type);
                    JsonElement jsonElement = JsonFactory.toJsonTree(oralResultJsonList);
                    subscriber.onNext(jsonElement);
                } else {
                    // Null signals an empty queue, and onNext below treats it as success without a
                    // network call.
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // Nothing pending counts as a successful sync.
                        if (null == jsonElement) {
                            if (onCommitListener != null) {
                                onCommitListener.onSuccess();
                            }
                            return;
                        }
                        RetrofitMethods.getInstance().syncOral2LogClass(new RetrofitSubscriber<JsonElement>() {
                            @Override
                            public void onNext(JsonElement jsonElement) {
                                // Marks only the snapshot taken in call(), so results stored after
                                // that snapshot stay uncommitted for the next startSync.
                                OralDataManager.getInstance().updateSyncStatus(sent);
                                if (onCommitListener != null) {
                                    onCommitListener.onSuccess();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure nothing is marked as synced, so the same results are
                                // read and sent again by the next startSync.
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
