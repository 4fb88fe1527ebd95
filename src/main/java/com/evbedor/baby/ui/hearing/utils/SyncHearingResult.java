/*
 * Uploads the stored hearing results that are not yet synced. Once the server answers, it folds
 * their scores into the parent lesson points and marks them synced. The database read and the JSON
 * conversion run on a computation thread, while the request and all later work run on the main
 * thread. The list sent is filled on the background thread and read in the response handler, which
 * ties the rows marked synced to the rows uploaded. When nothing is unsynced, no value is emitted
 * and no request is made.
 */
package com.evbedor.baby.ui.hearing.utils;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.hearing.entity.BookHearingDbManager;
import com.evbedor.baby.ui.hearing.entity.ExamResult;
import com.evbedor.baby.ui.hearing.entity.ExamResultJson;
import com.evbedor.baby.ui.keshi.entity.KeshiPoint;
import com.evbedor.baby.ui.keshi.entity.KeshiPointManager;
import com.evbedor.lib.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyncHearingResult {
    public static void startSync(){
        // The results uploaded; only these are marked synced once the server accepts them.
        final List<ExamResult> sent = new ArrayList<>();
        Observable.create(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                List<ExamResult> examResult = BookHearingDbManager.getInstance().getUnSyncResult();
                if (examResult != null && examResult.size() > 0) {
                    sent.addAll(examResult);
                    String json = JsonFactory.toJson(examResult);
                    // Serializing ExamResult and parsing it back as ExamResultJson copies the
                    // fields whose JSON keys match, giving the shape that is uploaded.
                    List<ExamResultJson> list =  JsonFactory.fromJson(json,new TypeToken<ArrayList<ExamResultJson>>() {}.getType());
                    JsonElement element = JsonFactory.toJsonTree(list);
                    subscriber.onNext(element);
                }

                // Completes whether or not a value was emitted, so a null or empty result ends the
                // chain with no request.
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>(){
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // The handler below runs only when syncHearLog delivers a reply through
                        // onNext; if it never does, nothing is marked synced.
                        RetrofitMethods.getInstance().syncHearLog(new RetrofitSubscriber<JsonElement>() {
                            @Override
                            public void onNext(JsonElement jsonElement) {
                                // Queried again rather than taken from sent, so rows saved after
                                // the upload began are also folded into the lesson points.
                                List<ExamResult> examResult = BookHearingDbManager.getInstance().getUnSyncResult();
                                if (examResult != null && examResult.size() > 0) {
                                    //更新课时信息
                                    for (ExamResult ex : examResult) {
                                        KeshiPoint kp = KeshiPointManager.getInstance().getPoint(ex.guide_top_id,ex.guide_id);
                                        // A point with childPoint is a parent lesson whose score
                                        // comes from its child units.
                                        if(kp != null && kp.childPoint != null){
                                            //说明不是最低一层课时
                                            boolean finished = true;
                                            int total = 0;
                                            for (UnitEntity entity : kp.childPoint){
                                                if(entity.id == ex.unitId){
                                                    // The uploaded unit's score replaces its child's
                                                    // stored score before the sum.
                                                    entity.point = ex.point;
                                                }
                                                total += entity.point;
                                                // -1 marks a child not yet done, and one such child
                                                // makes the parent -1 too.
                                                if(entity.point == -1){
                                                    finished = false;
                                                }
                                            }
                                            if (finished){
                                                // Integer average of the children: 80, 90 and 75
                                                // give 245 / 3 = 81.
                                                kp.point = total/kp.childPoint.size();
                                            }else {
                                                kp.point = -1;
                                            }
                                            //更新父级
                                            KeshiPointManager.getInstance().insertPoint(kp);
                                        }
                                    }
                                }
                                // Marks only the uploaded rows, after the lesson points are saved.
                                BookHearingDbManager.getInstance().updateUnSyncResult(sent);
                            }
                        },jsonElement);
                    }
                });
    }
}
