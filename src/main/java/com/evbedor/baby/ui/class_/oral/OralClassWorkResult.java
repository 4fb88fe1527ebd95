/*
 * Uploads locally stored, not-yet-committed oral homework results to the server and reports the
 * outcome through one shared listener. startSync reads and serializes the pending results on a
 * computation thread, then hands the JSON to the main thread. There it either reports success at
 * once when nothing is pending, or posts the JSON and, on a response, marks the local records as
 * synced. The instance is a process-wide singleton with a single listener field, so whichever
 * caller set the listener last receives every callback, and setOnCommitListener has to come before
 * startSync.
 */
package com.evbedor.baby.ui.class_.oral;

import com.google.gson.JsonElement;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.oral2.entity.Level1ClassWorkDao;
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.baby.ui.oral2.entity.OralResultEntity;
import com.evbedor.lib.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 同步未提交的口语作业结果
 */
public class OralClassWorkResult {

    public interface OnCommitListener {
        void onSuccess();

        void onError();
    }

    /**
     * Only one listener is kept: a later setOnCommitListener replaces the earlier one, and while
     * it is null the outcomes are dropped without notice.
     */
    OnCommitListener onCommitListener;

    private static class SingletonHolder{
        private static final OralClassWorkResult INSTANCE = new OralClassWorkResult();
    }

    private OralClassWorkResult() {
    }

    public static OralClassWorkResult getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    public void startSync() {

        Observable.unsafeCreate(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                //获取提交字段
                List<OralResultEntity> resultEntityList = Level1ClassWorkDao.getInstance().getUnCommitList();
                // A null or empty pending list emits null instead of JSON, which the main-thread
                // subscriber treats as nothing to upload and reports as success.
                if (resultEntityList != null && resultEntityList.size() > 0) {
                    for (OralResultEntity resultEntity : resultEntityList) {
                        // Before serialization, every result whose examType is not 1 has each
                        // sentence's speech1 reduced to an empty list, cleared in place or newly
                        // created, so those entries are not sent; examType 1 results keep theirs.
                        // This mutates the objects returned by the DAO.
                        if (resultEntity.examType != 1){
                            for (OralNewSentence sentence : resultEntity.sentenceinfoes) {
                                if (sentence.speech1 != null){
                                    sentence.speech1.clear();
                                }else {
                                    sentence.speech1 = new ArrayList<>();
                                }
                            }
                        }
                    }
                    //数据解析
                    subscriber.onNext(JsonFactory.toJsonExposeTree(resultEntityList));
                } else {
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement element) {
                if (element == null) {
                    //没有需要提交的数据
                    if (onCommitListener != null) {
                        onCommitListener.onSuccess();
                    }
                    return;
                }
                //与服务器交互
                RetrofitMethods.getInstance().syncOral2LogClass(new RetrofitSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        //更新同步状态
                        Level1ClassWorkDao.getInstance().updateSyncStatus();
                        if (onCommitListener != null) {
                            onCommitListener.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (onCommitListener != null) {
                            onCommitListener.onError();
                        }
                    }
                }, element);
            }
        });
    }
}
