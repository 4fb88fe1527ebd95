/*
 * Uploads sync-test results that have not been committed yet. They are read from SyncTestDb1 and
 * turned into a JSON array on a computation thread. The upload is then started on the main thread.
 * The server replies with a list of ids, which are matched to the results by position. Each result
 * is marked synced, its KeshiPoint child score and average are recomputed and saved, and the whole
 * list is written back to the database.
 */
package com.evbedor.baby.ui.book.bookSyncTest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestDb1;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestResult;
import com.evbedor.baby.ui.keshi.entity.KeshiPoint;
import com.evbedor.baby.ui.keshi.entity.KeshiPointManager;
import com.evbedor.lib.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ExamCommitManager {
    
    private ExamCommitManager() {
    }
    
    public static ExamCommitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void commitRecordResult() {
        commit(SyncTestDb1.getInstance().getUnCommitResult());
    }

    private void commit(List<SyncTestResult> unCommitResult) {
        final List<SyncTestResult> unCommitList = unCommitResult;
        // With a null or empty list, no JSON is built and no request is sent.
        if (unCommitList == null || unCommitList.size() <= 0) {
            return;
        }
        
        // The list is captured as final so the response handler updates the same objects that were
        // serialised.
        Observable
                .just(unCommitList)
                .map(new Func1<List<SyncTestResult>, JsonElement>() {
                    @Override
                    public JsonElement call(List<SyncTestResult> syncTestResults) {
                        JsonArray resultArray = new JsonArray();
                        for (SyncTestResult result : syncTestResults) {
                            JsonObject resultObject = new JsonObject();
                            resultObject.addProperty("book_id", result.book_id);
                            resultObject.addProperty("top_unit_id", result.top_unit_id);
                            resultObject.addProperty("two_unit_id", result.two_unit_id);
                            resultObject.addProperty("three_unit_id", result.three_unit_id);
                            resultObject.addProperty("guide_top_id", result.guide_top_id);
                            resultObject.addProperty("guide_id", result.guide_id);
                            resultObject.addProperty("used_time", result.used_time);
                            resultObject.addProperty("exam_type", result.exam_type);
                            resultObject.addProperty("point", result.point);
                            resultObject.addProperty("time", result.time);

                            // The entity's score field is sent under the key "point".
                            JsonArray entityArray = new JsonArray();
                            for (SyncTestEntity entity : result.test_result) {
                                JsonObject entityObject = new JsonObject();
                                entityObject.addProperty("id", entity.id);
                                entityObject.addProperty("type", entity.type);
                                entityObject.addProperty("catid", entity.catid);
                                entityObject.addProperty("point", entity.score);
                                entityObject.addProperty("used_time", entity.used_time);
                                // reply is turned into a JSON tree, so whatever structure it has
                                // is kept inside the payload.
                                entityObject.add("reply", JsonFactory.toJsonTree(entity.reply));
                                entityArray.add(entityObject);
                            }
                            resultObject.add("test_result", entityArray);
                            resultArray.add(resultObject);
                        }
                        return resultArray;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        RetrofitSubscriber<ArrayList<String>> subscriber = new RetrofitSubscriber<ArrayList<String>>() {
                            @Override
                            public void onNext(ArrayList<String> strings) {
                                // On a null or empty reply, no result is marked or saved here.
                                if (strings == null || strings.size() == 0) {
                                    return;
                                }

                                // The reply is expected to hold one id per result, in the same
                                // order: strings.get(i) belongs to the i-th result.
                                for (int i = 0; i < unCommitList.size(); i++) {
                                    SyncTestResult syncTestResult = unCommitList.get(i);
                                    syncTestResult.log_id = strings.get(i);
                                    syncTestResult.isSync = 1;

                                    KeshiPoint point = KeshiPointManager.getInstance().getPoint(syncTestResult.guide_top_id, syncTestResult.guide_id);
                                    // With no matching point or no children, only the score update
                                    // is skipped; the result is still marked synced and saved.
                                    if (point == null || point.childPoint == null) {
                                        continue;
                                    }
                                    int sum = 0;
                                    boolean allSet = true;
                                    for (UnitEntity unitEntity : point.childPoint) {
                                        // The child whose three_unit_id matches takes the new
                                        // score. A score of -1 marks a child with no score yet.
                                        if (unitEntity.three_unit_id == syncTestResult.three_unit_id) {
                                            unitEntity.point = syncTestResult.point;
                                        }
                                        sum += unitEntity.point;
                                        if (unitEntity.point == -1) {
                                            allSet = false;
                                        }
                                    }
                                    // The average uses integer division: children scoring 80, 90
                                    // and 75 give 245 / 3 = 81. If any child is still -1, the
                                    // point is set to -1.
                                    if (allSet) {
                                        point.point = sum / point.childPoint.size();
                                    } else {
                                        point.point = -1;
                                    }
                                    KeshiPointManager.getInstance().insertPoint(point);
                                }

                                // Saved once, after every result in the list has been updated.
                                SyncTestDb1.getInstance().saveResultList(unCommitList);
                            }
                        };
                        RetrofitMethods.getInstance().commitSyncTest(subscriber, jsonElement);
                    }
                });
    }

    private static class SingletonHolder {
        private static final ExamCommitManager INSTANCE = new ExamCommitManager();
    }
}
