/*
 * Uploads locally stored recitation results that have not been sent yet. Two independent Rx
 * streams do this, one for unit results and one for wrong-word review results. Each stream reads
 * its results on the computation scheduler, emits one JSON payload only when there is something to
 * send, and posts it to the server from the main thread. Only after the server's onNext does it
 * mark as synced exactly the results it read into its own list. The unit stream also folds each
 * newly uploaded score into the stored KeshiPoint totals.
 */
package com.evbedor.baby.ui.book.recite.news;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.recite.news.entity.ReciteWordManager;
import com.evbedor.baby.ui.book.recite.news.entity.ReciteWordResult;
import com.evbedor.baby.ui.book.recite.news.entity.ReviewWordResult;
import com.evbedor.baby.ui.keshi.entity.KeshiPoint;
import com.evbedor.baby.ui.keshi.entity.KeshiPointManager;
import com.evbedor.lib.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WordCommitManagerNew {


    /**
     * Each call builds fresh lists and streams, so several calls can run side by side. Marking
     * happens only inside onNext, so a request that never delivers onNext leaves its rows unsynced
     * for a later call.
     */
    public static void startSync() {
        // The results each stream uploaded; only these are marked synced once the server accepts them.
        final List<ReciteWordResult> sent = new ArrayList<>();
        final List<ReciteWordResult> sentReview = new ArrayList<>();
        // Emits at most one element and then completes. With no unsent results only onCompleted
        // fires, so no request is made.
        Observable.unsafeCreate(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                //获取所有未提交的背单词成绩
                List<ReciteWordResult> reciteWordResults = ReciteWordManager.getInstance().getUnCommitResult();
                if (reciteWordResults != null && reciteWordResults.size() > 0) {
                    sent.addAll(reciteWordResults);
                    subscriber.onNext(JsonFactory.toJsonExposeTree(reciteWordResults));
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement results) {
                        RetrofitMethods.getInstance().syncReciteWordLog(new RetrofitSubscriber<JsonElement>() {
                            @Override
                            public void onNext(JsonElement status) {
                                // The unsent results are read again here, before they are marked
                                // below. Each one updates the child entry with the same partid in
                                // its KeshiPoint, found by guide_top_id and guide_id.
                                List<ReciteWordResult> reciteWordResults = ReciteWordManager.getInstance().getUnCommitResult();
                                if (reciteWordResults != null && reciteWordResults.size() > 0) {
                                    for (ReciteWordResult result : reciteWordResults) {
                                        KeshiPoint keshiPoint = KeshiPointManager.getInstance().getPoint(result.guide_top_id, result.guide_id);
                                        if (keshiPoint != null && keshiPoint.childPoint != null) {
                                            boolean complete = true;
                                            int points = 0;
                                            // Children at -1 are unscored. For example, child
                                            // points 80, 90 and 100 give 270 / 3 = 90 by integer
                                            // division. If any child is still -1, the parent is
                                            // stored as -1.
                                            for (UnitEntity article : keshiPoint.childPoint) {
                                                if (article.partid == result.partid) {
                                                    article.point = result.point;
                                                }
                                                points += article.point;
                                                if (article.point == -1) {
                                                    complete = false;
                                                }
                                            }
                                            if (complete) {
                                                keshiPoint.point = points / keshiPoint.childPoint.size();
                                            } else {
                                                keshiPoint.point = -1;
                                            }
                                            KeshiPointManager.getInstance().insertPoint(keshiPoint);
                                        }
                                    }
                                }
                                // Only the results captured in sent are marked, so rows stored
                                // after the read stay pending.
                                ReciteWordManager.getInstance().updateReciteWordUnSyncResult(sent);
                            }
                        }, results);
                    }
                });


        Observable.unsafeCreate(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                //获取所有未提交的错词复习成绩
                List<ReciteWordResult> reciteWordResults = ReciteWordManager.getInstance().getUnCommitResultReview();
                if (reciteWordResults != null && reciteWordResults.size() > 0) {
                    sentReview.addAll(reciteWordResults);
                    // Round-trips the results through a JSON tree so that Gson maps them onto the
                    // ReviewWordResult shape that the review endpoint receives.
                    ArrayList<ReviewWordResult> reviewWordResults = (ArrayList<ReviewWordResult>) JsonFactory
                            .fromJson(JsonFactory.toJsonTree(reciteWordResults), new TypeToken<ArrayList<ReviewWordResult>>() {
                            }.getType());
                    subscriber.onNext(JsonFactory.toJsonTree(reviewWordResults));
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        RetrofitMethods.getInstance().syncReciteWordReviewLog(new RetrofitSubscriber<JsonElement>() {
                            @Override
                            public void onNext(JsonElement status) {
                                // Each stream marks only the results it sent.
                                ReciteWordManager.getInstance().updateReciteWordUnSyncResult(sentReview);
                            }
                        }, jsonElement);
                    }
                });
    }

}
