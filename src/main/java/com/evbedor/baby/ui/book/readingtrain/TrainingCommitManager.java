/*
 * Uploads locally stored test results that are not yet synced, then marks them synced from the
 * server's reply. commitRecordResult reads pending entries and copies them into upload entities.
 * commit serializes them to JSON off the main thread. commitData posts the JSON and writes the
 * sync flags back through TrainingDbManager.
 */
package com.evbedor.baby.ui.book.readingtrain;

import com.google.gson.JsonElement;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadExamEntity;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadExamResultEntity;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingDbManager;
import com.evbedor.lib.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TrainingCommitManager {

    private TrainingCommitManager() {

    }

    /**
     * Uses the holder-class idiom, so the single instance is created on first call with
     * initialization guarded by JVM class loading.
     */
    public static TrainingCommitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        final static TrainingCommitManager INSTANCE = new TrainingCommitManager();
    }

    /**
     * Copies each pending entry field by field, sending question_msg as test_result. The original
     * entities travel alongside so their flags can be updated and saved later.
     */
    public void commitRecordResult() {
        List<ReadExamEntity> unCommit = TrainingDbManager.getInstance().getUnCommitResult();
        List<ReadExamResultEntity> newResult = new ArrayList<>();
        for (ReadExamEntity entity : unCommit) {
            ReadExamResultEntity newEntity = new ReadExamResultEntity();
            newEntity.hid = entity.hid;
            newEntity.isSync = entity.isSync;
            newEntity.lessonid = entity.lessonid;
            newEntity.point = entity.point;
            newEntity.term = entity.term;
            newEntity.time = entity.time;
            newEntity.used_time = entity.used_time;
            newEntity.unitid = entity.unitid;
            newEntity.test_result = entity.question_msg;
            newResult.add(newEntity);
        }
        commit(newResult, unCommit);
    }

    private void commit(List<ReadExamResultEntity> unCommitResult, final List<ReadExamEntity> sentList) {
        // Nothing is sent when there are no pending results.
        if (unCommitResult == null || unCommitResult.size() <= 0) return;
        // JSON conversion runs on a computation thread, and the network call is started from the
        // main thread.
        Observable.just(unCommitResult)
                .map(new Func1<List<ReadExamResultEntity>, JsonElement>() {
                    @Override
                    public JsonElement call(List<ReadExamResultEntity> readExamEntities) {
                        return JsonFactory.toJsonExposeTree(readExamEntities);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        commitData(jsonElement, sentList);
                    }
                });
    }

    /**
     * On success, the first N entries sent in this request are marked synced,
     * where N is the size of the returned list. Example: 3 sent and 2 ids returned marks the
     * first two; the third stays pending.
     */
    private void commitData(JsonElement jsonObject, final List<ReadExamEntity> sentList) {
        RetrofitMethods.getInstance().commitReadingTraining(new RetrofitSubscriber<ArrayList<String>>() {
            @Override
            public void onNext(ArrayList<String> arrayList) {
                List<ReadExamEntity> unCommitList = sentList;
                // A null or empty reply leaves every entry unsynced and saves nothing.
                if (arrayList == null || arrayList.size() == 0) return;
                for (int i = 0; i < unCommitList.size(); i++) {
                    ReadExamEntity readExamEntity = unCommitList.get(i);
                    if (arrayList.size() <= i) break;
                    readExamEntity.isSync = 1;
                }
                // The whole sent list is saved, so entries beyond the returned count are written
                // back with their previous flag.
                TrainingDbManager.getInstance().saveResultList(unCommitList);
            }
        }, jsonObject);
    }
}
