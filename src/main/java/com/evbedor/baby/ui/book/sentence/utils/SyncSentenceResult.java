/*
 * Uploads locally stored sentence results that are not yet synced, both for self-study and for
 * class homework. Each run reads the unsynced list on a computation thread, keeps it in a local
 * list and converts it through JSON into SentenceJson form. If the list is empty, nothing is
 * emitted and no request is made. The request is issued from the main thread, and the kept results
 * are marked synced only on a successful response; the self-study path first folds each result's
 * point into the stored lesson points.
 */
package com.evbedor.baby.ui.book.sentence.utils;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.entity.BookTrainingManager;
import com.evbedor.baby.ui.book.entity.SentenceResult;
import com.evbedor.baby.ui.class_.sentence.ClassBookTrainingManager;
import com.evbedor.baby.ui.keshi.entity.KeshiPoint;
import com.evbedor.baby.ui.keshi.entity.KeshiPointManager;
import com.evbedor.lib.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyncSentenceResult {

    public static void startSync() {
        // The results uploaded; only these are marked synced once the server accepts them.
        final List<SentenceResult> sent = new ArrayList<>();
        Observable.unsafeCreate(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                List<SentenceResult> unSyncResult = BookTrainingManager.getInstance().getUnSyncResult();
                if (unSyncResult != null && unSyncResult.size() > 0) {
                    sent.addAll(unSyncResult);
                    // Serializes the results, parses them back as SentenceJson and turns that into
                    // a tree, so the request body carries only the keys that SentenceJson
                    // declares.
                    subscriber.onNext(JsonFactory.toJsonTree(JsonFactory.fromJson(JsonFactory.toJson(unSyncResult), new TypeToken<ArrayList<SentenceJson>>() {
                    }.getType())));
                }
                // Completes even when nothing was found, so the stream can end without emitting
                // anything.
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        RetrofitMethods.getInstance().syncSentenceLog(new RetrofitSubscriber<JsonElement>() {
                            @Override
                            public void onNext(JsonElement data) {
                                // Rereads the unsynced results instead of using sent. Results
                                // stored after the request started can therefore also update
                                // points here, while only the results in sent are marked synced
                                // below.
                                List<SentenceResult> unSyncResult = BookTrainingManager.getInstance().getUnSyncResult();
                                if (unSyncResult != null && unSyncResult.size() > 0) {
                                    for (SentenceResult value : unSyncResult) {
                                        // Looks up the lesson point by guide_top_id and guide_id.
                                        // Results with no lesson point, or with no child units,
                                        // are skipped.
                                        KeshiPoint point = KeshiPointManager.getInstance().getPoint(value.guide_top_id, value.guide_id);

                                        if (point == null || point.childPoint == null) continue;
                                        boolean isOverAll = true;
                                        int totalPoint=0;
                                        // Writes this result's point into the matching unit and
                                        // sums the points of every unit. Any unit still at -1
                                        // leaves the lesson unfinished.
                                        for (UnitEntity unit : point.childPoint) {
                                            if (unit.id == value.unitId) {
                                                unit.point = value.point;
                                            }
                                            totalPoint+=unit.point;
                                            if (unit.point == -1) {
                                                isOverAll = false;
                                            }
                                        }
                                        // Once no unit is at -1, the lesson point is the integer
                                        // mean of the unit points. For example, units at 80 and 90
                                        // plus a new 70 give 80, while 80, 90 and -1 give -1.
                                        if (isOverAll){
                                            point.point=totalPoint/point.childPoint.size();
                                        }else {
                                            point.point=-1;
                                        }
                                        KeshiPointManager.getInstance().insertPoint(point);
                                    }
                                }
                                // Runs after the point updates, and marks only the results
                                // collected when the upload started.
                                BookTrainingManager.getInstance().updateUnSyncResult(sent);
                            }
                        }, element);
                    }
                });

    }

    /**
     * 提交课文作业
     */
    public static void startHomeworkSync() {
        // Same flow as startSync, but it reads the class homework store, calls the homework
        // endpoint and skips the lesson point updates.
        final List<SentenceResult> sent = new ArrayList<>();
        Observable.create(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                List<SentenceResult> unSyncResult = ClassBookTrainingManager.getInstance().getUnSyncResult();
                if (unSyncResult != null && unSyncResult.size() > 0) {
                    sent.addAll(unSyncResult);
                    subscriber.onNext(JsonFactory.toJsonTree(JsonFactory.fromJson(JsonFactory.toJson(unSyncResult), new TypeToken<ArrayList<SentenceJson>>() {
                    }.getType())));
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        RetrofitMethods.getInstance().syncSentenceHomeworkLog(new RetrofitSubscriber<JsonElement>() {
                            @Override
                            public void onNext(JsonElement data) {
                                Log.i("startHomeworkSync", "提交成功");

                                ClassBookTrainingManager.getInstance().updateUnSyncResult(sent);
                            }
                        }, element);
                    }
                });

    }
}
