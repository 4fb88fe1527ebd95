/*
 * Uploads locally stored sync-test results that are not yet committed, then marks them as synced.
 * commitRecordResult fetches the pending list from SyncTestDbClass. commit builds a JSON array
 * from that list on a computation thread, sends it through RetrofitMethods from the main thread,
 * and after a non-empty reply flags every record and saves the records back. The outcome goes to
 * the single OnCommitListener held by the shared instance, so whichever caller set it last gets
 * the callback.
 */
package com.evbedor.baby.ui.class_;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestResult;
import com.evbedor.lib.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClassOperationCommitManager {

    /**
     * Shared by all callers of the singleton. It may be null, and every callback checks for that.
     */
    OnCommitListener onCommitListener;

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    private ClassOperationCommitManager() {

    }

    public static ClassOperationCommitManager getInstance() {
        return ClassOperationCommitManager.SingletonHolder.INSTANCE;
    }

    /**
     * The holder class delays creating the instance until getInstance first runs, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final ClassOperationCommitManager INSTANCE = new ClassOperationCommitManager();
    }

    public interface OnCommitListener {
        void onSuccess();

        void onError();

    }

    public void commitRecordResult() {
        commit(SyncTestDbClass.getInstance().getUnCommitResult());
    }

    private void commit(List<SyncTestResult> unCommitList) {
        // Having nothing to send counts as success, so the listener gets onSuccess without any
        // network call.
        if (unCommitList == null || unCommitList.size() <= 0) {
            if (onCommitListener != null) {
                onCommitListener.onSuccess();
            }
            return;
        }
        // Each result becomes one object, and each of its tests becomes a nested entry. For
        // example, two results holding three tests each give a two-element array, and each of
        // those objects carries a three-element test_result. Local names differ from the keys
        // sent: log_id goes out as hid, and score as point.
        Observable.just(unCommitList).map(new Func1<List<SyncTestResult>, JsonElement>() {

            @Override
            public JsonElement call(List<SyncTestResult> syncTestResults) {
                JsonArray jsonArray = new JsonArray();
                for (SyncTestResult r : syncTestResults) {
                    JsonObject object = new JsonObject();
                    object.addProperty("book_id", r.book_id);
                    object.addProperty("hid", r.log_id);
                    object.addProperty("top_unit_id", r.top_unit_id);
                    object.addProperty("two_unit_id", r.two_unit_id);
                    object.addProperty("three_unit_id", r.three_unit_id);
                    object.addProperty("used_time", r.used_time);
                    object.addProperty("exam_type", r.exam_type);
                    object.addProperty("point", r.point);
                    object.addProperty("time", r.time);
                    JsonArray testArray = new JsonArray();
                    for (SyncTestEntity e : r.test_result) {
                        JsonObject s = new JsonObject();
                        s.addProperty("id", e.id);
                        s.addProperty("type", e.type);
                        s.addProperty("catid", e.catid);
                        s.addProperty("point", e.score);
                        s.addProperty("used_time", e.used_time);
                        // reply is converted with JsonFactory.toJsonTree and nested as a JSON
                        // element instead of being added as a primitive property.
                        s.add("reply", JsonFactory.toJsonTree(e.reply));
                        testArray.add(s);
                    }
                    object.add("test_result", testArray);
                    jsonArray.add(object);
                }
                return jsonArray;
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement s) {
                        RetrofitMethods.getInstance().commitClassSyncTest(new RetrofitSubscriber<ArrayList<String>>() {

                            @Override
                            public void onNext(ArrayList<String> strings) {
                                // A null or empty reply leaves the records unsynced and reports
                                // an error to the listener.
                                if (strings == null || strings.size() == 0) {
                                    if (onCommitListener != null) {
                                        onCommitListener.onError();
                                    }
                                    return;
                                }
                                // Flags every record in the original list, not only those named in
                                // the reply, then saves the whole list back through
                                // SyncTestDbClass.
                                for (int i = 0; i < unCommitList.size(); i++) {
                                    unCommitList.get(i).isSync = 1;
                                }
                                SyncTestDbClass.getInstance().saveResultList(unCommitList);
                                if (onCommitListener != null) {
                                    onCommitListener.onSuccess();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request leaves isSync unchanged on every record, and
                                // the listener is told of the error.
                                super.onError(e);
                                if (onCommitListener != null) {
                                    onCommitListener.onError();
                                }
                            }
                        }, s);
                    }
                });
    }

}
