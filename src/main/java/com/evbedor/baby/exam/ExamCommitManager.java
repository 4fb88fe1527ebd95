/*
 * Uploads locally stored test results to the server in one batch and marks them synced once the
 * server answers. The list from SyncTestDbManager is turned into a JSON array on a computation
 * thread and then handed to commitVideoSyncTest on the main thread. When the reply is a non-empty
 * list, each local record takes the sid at the same index as its log_id, is flagged with isSync =
 * 1, and the whole list is saved back. A single instance is shared through a lazily loaded holder
 * class.
 */
package com.evbedor.baby.exam;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.exam.entity.CommitServerResult;
import com.evbedor.baby.exam.entity.SyncTestDbManager;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.exam.entity.SyncTestResult;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.lib.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 测试结果提交管理类
 */

public class ExamCommitManager {

    private ExamCommitManager() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is created
     * lazily, and class initialization guarantees it is built once even if several threads call
     * getInstance at the same time.
     */
    private static class SingletonHolder {
        private static final ExamCommitManager INSTANCE = new ExamCommitManager();
    }

    public static ExamCommitManager getInstance() {
        return ExamCommitManager.SingletonHolder.INSTANCE;
    }

    /***
     * 从数据库中取所有未同步的记录，同步到服务器
     */
    public void commitRecordResult() {
        List<SyncTestResult> unCommitList = SyncTestDbManager.getInstance().getUnCommitResult();
        commit(unCommitList);

    }

    /***
     * 将一批测试结果同步到服务器
     *
     * @param unCommitList 一批测试结果
     */
    private void commit(final List<SyncTestResult> unCommitList) {
        // A null or empty list returns before any Rx chain is built, so no request is sent with an
        // empty array.
        if (unCommitList == null || unCommitList.size() <= 0) {
            return;
        }
        // Observable.just emits the whole list as one item, and the map turns it into a JsonArray
        // with one object per result. Each object carries a nested test_result array holding one
        // object per question entity.
        Observable.just(unCommitList).map(new Func1<List<SyncTestResult>, JsonElement>() {
            @Override
            public JsonElement call(List<SyncTestResult> syncTestResults) {
                JsonArray results = new JsonArray();
                for (SyncTestResult unCommit : syncTestResults) {
                    JsonObject result = new JsonObject();
                    result.addProperty("category_id", unCommit.category_id);
                    result.addProperty("news_id", unCommit.news_id);
                    result.addProperty("used_time", unCommit.used_time);
                    result.addProperty("point", unCommit.point);
                    result.addProperty("time", unCommit.time);
                    JsonArray test_result = new JsonArray();
                    for (SyncTestEntity entity : unCommit.test_result) {
                        JsonObject temp = new JsonObject();
                        temp.addProperty("id", entity.id);
                        temp.addProperty("type", entity.type);
                        temp.addProperty("catid", entity.catid);
                        // The entity's score field is sent under the key "point", the same key
                        // used for the record-level total above.
                        temp.addProperty("point", entity.score);
                        temp.addProperty("used_time", entity.used_time);
                        // Unlike the other fields, reply is added as a JSON tree built by
                        // JsonFactory.toJsonTree rather than as a primitive property.
                        temp.add("reply", JsonFactory.toJsonTree(entity.reply));
                        test_result.add(temp);
                    }
                    result.add("test_result", test_result);
                    results.add(result);
                }
                return results;
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement elements) {
                        // The server call starts only after the JSON has been delivered on the
                        // main thread. The built array is passed as the call's second argument.
                        RetrofitMethods.getInstance().commitVideoSyncTest(new RetrofitSubscriber<ArrayList<CommitServerResult>>() {
                            @Override
                            public void onNext(ArrayList<CommitServerResult> recordCommit) {
                                // On a null or empty reply nothing is changed or saved, so the
                                // records keep their previous isSync value.
                                if (recordCommit == null || recordCommit.size() == 0) {
                                    return;
                                }
                                // Replies are matched to local records by index. For example,
                                // records [A, B] with a reply of [{sid 7}, {sid 9}] give A.log_id
                                // 7 and B.log_id 9.
                                for (int i = 0; i < unCommitList.size(); i++) {
                                    SyncTestResult result = unCommitList.get(i);
                                    result.log_id = recordCommit.get(i).sid;
                                    result.isSync = 1;
                                }
                                // The whole batch is written back in one call, and only after
                                // every record has been marked.
                                SyncTestDbManager.getInstance().saveResultList(unCommitList);//更新数据库
                            }
                        }, elements);
                    }
                });
    }
}
