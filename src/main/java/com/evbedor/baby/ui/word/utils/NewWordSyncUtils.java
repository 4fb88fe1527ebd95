/*
 * Keeps the local new-word table and the server in step: syncWord reads unsynced rows off the main
 * thread and builds one JSON request, and sendSync posts it. The response is written back either
 * as a one-time bulk load of the server's full word list or as replayed operation logs, on the io
 * scheduler. The outcome is announced as SYNC_SUCCESS or SYNC_FAILURE on the "word_sync" RxStation
 * bus. The FirstConfig word-sync flag is shared state: it picks both the is_sync value sent and
 * the response branch taken. addWord, deleteWord and wordExists act on the same table locally
 * without contacting the server.
 */
package com.evbedor.baby.ui.word.utils;

import android.content.ContentValues;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.constant.FirstConfig;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.word.db.NewWordDbAdapter;
import com.evbedor.baby.ui.word.entity.NewWordEntity;
import com.evbedor.baby.ui.word.entity.WordSync;
import com.evbedor.baby.utils.Installation;
import com.evbedor.baby.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewWordSyncUtils {

    private NewWordSyncUtils() {
    }

    private static NewWordSyncUtils instance;

    /**
     * The outer check skips the lock once the instance exists; the inner check, made under the
     * class lock, stops two racing first callers from each constructing one.
     */
    public static NewWordSyncUtils getInstance() {

        if (instance == null) {
            synchronized (NewWordSyncUtils.class) {
                if (instance == null) {
                    instance = new NewWordSyncUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The request is built on the computation scheduler because it reads the database, then handed
     * to sendSync on the main thread. The stream emits a single element, so each call sends
     * exactly one sync request.
     */
    public void syncWord() {
        Observable.create(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                JsonElement jsonObject = getRequestParams(NewWordDbAdapter.getInstance().getUnSyncList());
                subscriber.onNext(jsonObject);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonObject) {
                        sendSync(jsonObject);
                    }
                });
    }

    private void sendSync(JsonElement jsonObject) {
        RetrofitMethods.getInstance().syncNewWords(new RetrofitSubscriber<WordSync>() {
            @Override
            public void onNext(WordSync word) {
                // A null body returns here with no bus event, so listeners on word_sync receive
                // neither success nor failure for this call.
                if (word == null) {
                    return;
                }
                // Before the first sync has been recorded, the server's full word list is loaded
                // in bulk. The flag is set once that load has been written, so later syncs
                // apply only operation logs.
                if (!FirstConfig.getInstance().isWordSync()) {
                    updateDbFirst(word.words);
                } else
                    updateDb(word.operationLogs);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base handler runs, the failure is posted on the bus; the local table
                // is not touched on this path.
                RxStation.bus("word_sync").send(NewWordSyncUtils.SYNC_FAILURE);
            }
        },jsonObject);
    }

    /**
     * updateStatus runs first, on the calling main thread, before any log is applied. With no
     * logs, success is posted at once.
     */
    private void updateDb(ArrayList<NewWordEntity> operationLogs) {
        NewWordDbAdapter.getInstance().updateStatus();
        if (operationLogs == null || operationLogs.size() == 0) {
            RxStation.bus("word_sync").send(NewWordSyncUtils.SYNC_SUCCESS);
            return;
        }
        Observable.just(operationLogs).map(new Func1<ArrayList<NewWordEntity>, ArrayList<NewWordEntity>>() {
            @Override
            public ArrayList<NewWordEntity> call(ArrayList<NewWordEntity> list) {
                NewWordDbAdapter dbAdapter = NewWordDbAdapter.getInstance();
                for (NewWordEntity item : list) {
                    // Each entry's syncStatus selects the action. 2 removes the word. 0 stores it
                    // as a new row with status 1, an update time and a first character. 3 updates
                    // time, level and category of the existing word. Any other value is skipped.
                    if (item.syncStatus == 2) {
                        dbAdapter.removeWord(item.word);
                    }else if (item.syncStatus == 0){
                        item.syncStatus = 1;
                        item.setUpdateTime();
                        item.setFirstChar();
                        dbAdapter.saveNewWord(item);
                    } else if (item.syncStatus == 3) {
                            dbAdapter.updateTimeLevelCidByWord(item);
                        }
                }
                return list;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<NewWordEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        RxStation.bus("word_sync").send(NewWordSyncUtils.SYNC_FAILURE);
                    }

                    @Override
                    public void onNext(ArrayList<NewWordEntity> newWordEntities) {
                        // Only one list is emitted, so success is posted once, after every entry
                        // has been handled; an exception thrown inside the loop reaches onError
                        // and posts SYNC_FAILURE instead.
                        RxStation.bus("word_sync").send(NewWordSyncUtils.SYNC_SUCCESS);
                    }
                });
    }

    /**
     * An empty or missing server list still counts as a finished first sync: the flag is set, so
     * the next request sends is_sync 0 and the response goes through updateDb.
     */
    private void updateDbFirst(ArrayList<NewWordEntity> result) {
        if(result == null || result.isEmpty()){
            FirstConfig.getInstance().setWordSync();
            RxStation.bus("word_sync").send(NewWordSyncUtils.SYNC_SUCCESS);
            return;
        }
        Observable.just(result).map(new Func1<ArrayList<NewWordEntity>, ArrayList<NewWordEntity>>() {
            @Override
            public ArrayList<NewWordEntity> call(ArrayList<NewWordEntity> words) {
                // All rows are converted and handed to updateTable in a single call on the io
                // scheduler.
                NewWordDbAdapter.getInstance().updateTable(getInsertContentValues(words));
                return words;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<NewWordEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxStation.bus("word_sync").send(NewWordSyncUtils.SYNC_FAILURE);
                    }

                    @Override
                    public void onNext(ArrayList<NewWordEntity> list) {
                        // The flag is set only after the bulk write succeeded. On failure it stays
                        // unset, so the next syncWord sends is_sync 1 again and the full load is
                        // repeated.
                        FirstConfig.getInstance().setWordSync();
                        RxStation.bus("word_sync").send(NewWordSyncUtils.SYNC_SUCCESS);
                    }
                });

    }

    /**
     * Every row is tagged with the current user id and sync status 1. updatetime and firstChar are
     * filled in on the passed entities themselves before being copied, so the caller's objects are
     * modified too.
     */
    private static ArrayList<ContentValues> getInsertContentValues(List<NewWordEntity> newList) {
        ArrayList<ContentValues> SQLArray = new ArrayList<>();
        String userId = RetrofitMethods.getInstance().userId;
        for (NewWordEntity wordNote : newList) {
            ContentValues values = new ContentValues();

            values.put("col_user_id", userId);
            values.put("col_word_id", wordNote.id);
            values.put("col_word_content", wordNote.word);
            values.put("col_word_time_millis", wordNote.created_time);
            values.put("col_word_study_status", wordNote.level);
            values.put("col_word_cat_id", wordNote.cid);
            values.put("col_word_spell", wordNote.spell);
            values.put("col_word_spell_us", wordNote.americanSpell);
            values.put("col_word_meaning", wordNote.meaning);
            values.put("col_word_root", wordNote.root);
            values.put("col_word_pronounciation", wordNote.pronunciation);
            values.put("col_word_sync_status", 1);
            wordNote.setUpdateTime();
            wordNote.setFirstChar();
            values.put("col_word_updatetime", wordNote.updatetime);
            values.put("col_word_first", wordNote.firstChar);
            SQLArray.add(values);
        }
        return SQLArray;
    }

    /**
     * The body carries the first-sync marker and this installation's id, plus, when unsynced rows
     * exist, one operation_logs entry per non-null entity with its word, creation time, level,
     * category and syncStatus. With no rows, operation_logs is omitted rather than sent as an
     * empty array.
     */
    private static JsonElement getRequestParams(ArrayList<NewWordEntity> newWordEntities) {
        JsonObject params = new JsonObject();
        params.addProperty("is_sync", FirstConfig.getInstance().isWordSync() ? 0 : 1);//0:同步，1:第一次同步
        params.addProperty("app_num", Installation.id(BaseApplication.getInstance()));

        if (newWordEntities != null && newWordEntities.size() != 0) {
            JsonArray operationLogs = new JsonArray();
            for (NewWordEntity newWordEntity :newWordEntities){
                if(newWordEntity == null)
                    continue;
                JsonObject item = new JsonObject();
                item.addProperty("word", newWordEntity.word);
                item.addProperty("created_time", newWordEntity.created_time);
                item.addProperty("level", newWordEntity.level);
                item.addProperty("cid", newWordEntity.cid);
                item.addProperty("status", newWordEntity.syncStatus);
                operationLogs.add(item);
            }
            params.add("operation_logs", operationLogs);
        }
        return params;
    }

    /**
     * These values are the payloads posted on the word_sync bus by the sync paths above.
     */
    public static final int SYNC_SUCCESS = 0; //同步成功

    public static final int SYNC_FAILURE = 1; //同步失败

    public void deleteWord(String word) {
        NewWordDbAdapter.getInstance().deleteWord(word);
    }

    /**
     * The category comes from the current user's saved default, or 0 if none is stored. Level
     * starts at 1, and syncStatus 0 marks the word for upload. An updatetime already set is kept.
     */
    public void addWord(NewWordEntity newWordEntity) {
        newWordEntity.cid = SPUtil.get("default_category_id" + RetrofitMethods.getInstance().userId, 0);
        newWordEntity.level = 1;
        newWordEntity.syncStatus = 0;
        if(newWordEntity.updatetime == null){
            newWordEntity.setUpdateTime();
        }
        NewWordDbAdapter.getInstance().saveNewWord(newWordEntity);
    }

    /**
     * 单词是否存在
     */
    public boolean wordExists(String word) {
        NewWordEntity newWordEntity = NewWordDbAdapter.getInstance().getWordInfo(word);
        // A row with syncStatus 2 is reported as absent, even though it is still in the table.
        return newWordEntity != null && newWordEntity.syncStatus != 2;
    }
}
