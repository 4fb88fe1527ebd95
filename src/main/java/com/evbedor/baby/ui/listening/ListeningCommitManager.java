/*
 * Uploads training results that are stored locally but not yet synced, then marks them synced and
 * tells screens to refresh. commitRecordResult reads the unsynced rows from TrainingDbManager.
 * commit converts them to JSON on a computation thread and passes the tree to commitData on the
 * main thread. commitData sends it through RetrofitMethods, marks rows from the reply, saves them
 * and posts a RefreshPage event.
 */
package com.evbedor.baby.ui.listening;

import com.google.gson.JsonElement;
import com.evbedor.baby.entity.event.RefreshPage;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.listening.entity.TrainingDbManager;
import com.evbedor.baby.ui.listening.entity.TrainingResult;
import com.evbedor.lib.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ListeningCommitManager {

    private ListeningCommitManager() {

    }

    /**
     * The holder class is loaded only on the first call, so the single instance is created lazily,
     * and the JVM's class initialisation makes that creation thread-safe.
     */
    public static ListeningCommitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ListeningCommitManager INSTANCE = new ListeningCommitManager();
    }


    public void commitRecordResult() {
        List<TrainingResult> unCommitResult = TrainingDbManager.getInstance().getUnCommitResult();
        commit(unCommitResult);
    }

    private void commit(List<TrainingResult> unCommitList) {
        // A null or empty list returns early, without serialising or making a network call.
        if (unCommitList == null || unCommitList.size() <= 0) {
            return;
        }

        Observable.just(unCommitList).map(JsonFactory::toJsonExposeTree)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        commitData(jsonElement);
                    }
                });
    }

    private void commitData(JsonElement jsonElement) {
        RetrofitMethods.getInstance().commitListeningTraining(new RetrofitSubscriber<ArrayList<String>>() {
            @Override
            public void onNext(ArrayList<String> strings) {
                // The unsynced rows are read again here rather than reused from the request. If
                // the reply has n strings, the first n rows of this fresh read are marked; with 5
                // rows and 3 strings, rows 0 to 2 get isSync 1 and rows 3 and 4 wait for a later
                // call.
                List<TrainingResult> unCommitResult = TrainingDbManager.getInstance().getUnCommitResult();
                // An empty or null reply marks nothing and posts no refresh event.
                if (strings == null || strings.size() == 0) {
                    return;
                }
                for (int i = 0; i < unCommitResult.size(); i++) {
                    TrainingResult result = unCommitResult.get(i);
                    if (strings.size() > i) {
                        result.isSync = 1;
                    } else {
                        break;
                    }
                }
                // The whole re-read list is saved, including rows whose flag was not changed.
                TrainingDbManager.getInstance().saveResultList(unCommitResult);
                //刷新界面
                EventBus.getDefault().post(new RefreshPage());
            }
        }, jsonElement);
    }
}
