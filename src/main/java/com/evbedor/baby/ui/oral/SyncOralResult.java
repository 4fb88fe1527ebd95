/*
 * Uploads locally stored oral practice results that are not yet committed, then updates the stored
 * unit scores and marks the uploaded results as synced. The stored results are read and reshaped
 * into the upload format on the computation scheduler, and the upload starts from the main thread.
 * When the server responds with success, each matching parent point has its child score replaced
 * and its average recomputed before being stored again.
 */
package com.evbedor.baby.ui.oral;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.keshi.entity.KeshiPoint;
import com.evbedor.baby.ui.keshi.entity.KeshiPointManager;
import com.evbedor.baby.ui.oral.entity.OralDataManager;
import com.evbedor.baby.ui.oral.entity.OralResult;
import com.evbedor.baby.ui.oral.entity.OralResultJson;
import com.evbedor.lib.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyncOralResult {

  /**
   * Returns at once. All work happens asynchronously, and nothing is uploaded when no uncommitted
   * results exist.
   */
  public static void startSync() {
    // The results uploaded; only these are marked synced once the server accepts them.
    final List<OralResult> sent = new ArrayList<>();
    Observable.create(new Observable.OnSubscribe<JsonElement>() {
      @Override
      public void call(Subscriber<? super JsonElement> subscriber) {
        List<OralResult> mOralResultList = OralDataManager.getInstance().getUnCommitList();
        if (mOralResultList != null && mOralResultList.size() > 0) {
          sent.addAll(mOralResultList);
          // Converting to JSON and parsing it back as OralResultJson maps each result into the
          // upload shape by matching JSON field names.
          String json = JsonFactory.toJson(mOralResultList);
          List<OralResultJson> list = JsonFactory.fromJson(json, new TypeToken<ArrayList<OralResultJson>>() {
          }.getType());
          subscriber.onNext(JsonFactory.toJsonTree(list));
        }
        // Completion is always signalled, so an empty or null list completes without any onNext
        // call and no request is sent.
        subscriber.onCompleted();
      }
    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<JsonElement>() {
      @Override
      public void onNext(JsonElement jsonElement) {
        RetrofitMethods.getInstance().syncOralLog(new RetrofitSubscriber<JsonElement>() {
          @Override
          public void onNext(JsonElement jsonElement) {
            // The uncommitted list is read again when the response arrives. Results stored after
            // the upload began still update the points but are absent from sent, so they stay
            // unsynced.
            List<OralResult> mOralResultList = OralDataManager.getInstance().getUnCommitList();
            if (mOralResultList != null && mOralResultList.size() > 0) {
              for (OralResult oralResult : mOralResultList) {
                int unit_pid=oralResult.guide_top_id;
                int child_pid=oralResult.guide_id;
                int unit_id=oralResult.unit_id;
                KeshiPoint keshiPoint=KeshiPointManager.getInstance().getPoint(unit_pid,child_pid);
                if(keshiPoint !=null&&keshiPoint.childPoint!=null){
                  boolean isAll=true;
                  int all=0;
                  // Replaces the score of the child whose id matches, sums every child's score,
                  // and treats a score of -1 as not yet scored.
                  for(UnitEntity point:keshiPoint.childPoint){
                    if(point.id==unit_id){
                      point.point=oralResult.score;
                    }
                    all+=point.point;
                    if(point.point==-1){
                      isAll=false;
                    }
                  }
                  // The parent gets the integer average only when every child is scored. For
                  // example, 80, 90 and 75 give 245/3 = 81. Otherwise it gets -1.
                  if(isAll){
                    keshiPoint.point=all/keshiPoint.childPoint.size();
                  }else{
                    keshiPoint.point=-1;
                  }
                  KeshiPointManager.getInstance().insertPoint(keshiPoint);
                }
              }
            }
            // Only the results actually uploaded are marked synced.
            OralDataManager.getInstance().updateSyncStatus(sent);
          }
        }, jsonElement);
      }
    });
  }

}
