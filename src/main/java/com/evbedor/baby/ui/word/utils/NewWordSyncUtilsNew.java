/*
 * Syncs the local new-word table with the server in pages: syncWord splits unsynced rows into
 * requests of at most 500 entries, and sendSync posts each one. While building a request,
 * getRequestParams records two lists under the request JSON's hashCode: the SQL-quoted words to
 * delete locally and those to update. When that request succeeds, updateDbStatus fetches both
 * lists by the same hash, applies them and drops them. The server's returned words are then
 * bulk-written on the io scheduler, and the outcome is posted on the "word_sync" RxStation bus.
 */
package com.evbedor.baby.ui.word.utils;

import android.os.SystemClock;
import android.util.SparseArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.word.db.NewWordDbAdapter;
import com.evbedor.baby.ui.word.entity.NewWordEntity;
import com.evbedor.baby.ui.word.entity.WordSync;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SPUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewWordSyncUtilsNew {

    private NewWordSyncUtilsNew() {
    }

    private static final int SYNC_PAGER_SIZE = 500;

    /**
     * Pending deletions per request: the key is the request's hashCode, and the value is a
     * comma-joined list of quoted words whose syncStatus was 2.
     */
    private final SparseArray<String> wordDeleteArray = new SparseArray<>();

    /**
     * Pending updates under the same keys: the quoted words with any status other than 2.
     */
    private final SparseArray<String> wordUpdateArray = new SparseArray<>();

    private static NewWordSyncUtilsNew instance;

    public static NewWordSyncUtilsNew getInstance() {

        if (instance == null) {
            synchronized (NewWordSyncUtilsNew.class) {
                if (instance == null) {
                    instance = new NewWordSyncUtilsNew();
                }
            }
        }
        return instance;
    }

    /**
     * isSync 0 requests changes only and 1 a first sync. A 0 is raised to 1 when the local table
     * holds no words.
     */
    public void syncWord(final int isSync) {
        Observable.unsafeCreate(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                int $isSync = isSync;
                NewWordDbAdapter dbAdapter = NewWordDbAdapter.getInstance();
                ArrayList<NewWordEntity> unSyncList = dbAdapter.getUnSyncList();
                if ($isSync == 0 && dbAdapter.getWordCount() == 0) {
                    $isSync = 1;
                }
                // For example, with 1200 unsynced rows the pages cover indexes 0-499, 500-999 and
                // 1000-1199, and lastSize goes 700, 200, 0. With isSync 1, only the last page is
                // sent with is_sync 1 and the first two with 0; with isSync 0, all three carry 0.
                // Exactly 500 rows take the single-request branch.
                if (unSyncList != null && unSyncList.size() > SYNC_PAGER_SIZE) {
                    int lastSize = unSyncList.size();
                    List<NewWordEntity> list;
                    int maxPage = 0;
                    while (lastSize > 0) {
                        if (lastSize <= SYNC_PAGER_SIZE) {
                            list = unSyncList.subList(maxPage * SYNC_PAGER_SIZE, maxPage * SYNC_PAGER_SIZE + lastSize);
                        } else {
                            list = unSyncList.subList(maxPage * SYNC_PAGER_SIZE, maxPage * SYNC_PAGER_SIZE + SYNC_PAGER_SIZE);
                        }
                        lastSize -= list.size();
                        ++maxPage;
                        if ($isSync == 0) {
                            subscriber.onNext(getRequestParams(list, $isSync));
                        } else if (lastSize <= 0) {
                            subscriber.onNext(getRequestParams(list, 1));
                        } else {
                            subscriber.onNext(getRequestParams(list, 0));
                        }
                        LogUtil.e("lastSize == " + lastSize);
                        // Sleeps two seconds between pages on the computation thread. Each page is
                        // emitted to the main thread as soon as it is built, so earlier requests
                        // may already be in flight.
                        SystemClock.sleep(2000);
                    }
                } else {
                    // unSyncList may be null or empty here. In that case the request carries only
                    // is_sync, and no lists are recorded for it.
                    JsonElement jsonObject = getRequestParams(unSyncList, $isSync);
                    subscriber.onNext(jsonObject);
                }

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
        // The hash is taken from the same object getRequestParams hashed after adding
        // operation_logs; changing the JSON in between would make updateDbStatus miss the recorded
        // lists.
        final int hashCode = jsonObject.hashCode();
        RetrofitMethods.getInstance().syncNewWords(new RetrofitSubscriber<WordSync>() {
            @Override
            public void onNext(WordSync word) {
                // Local statuses are settled as soon as the server answers, before the null check,
                // so they are applied even for a null body. Only the words list of the response is
                // written; there is no separate operation-log path.
                updateDbStatus(hashCode);
                if (word == null) {
                    return;
                }
                updateDbFirst(word.words);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                RxStation.bus("word_sync").send(NewWordSyncUtilsNew.SYNC_FAILURE);
            }
        }, jsonObject);
    }

    /**
     * For a request built without operation logs nothing was recorded, so both lookups return null
     * and updateStatus receives those nulls. Deleting the entries afterwards keeps the arrays from
     * growing with each request.
     */
    private void updateDbStatus(int hashCode) {
        String deleteList = wordDeleteArray.get(hashCode);
        String updateList = wordUpdateArray.get(hashCode);
        NewWordDbAdapter.getInstance().updateStatus(deleteList, updateList);
        wordDeleteArray.delete(hashCode);
        wordUpdateArray.delete(hashCode);
    }

    /**
     * An empty or missing list posts success without touching the table or the stored last-sync
     * time.
     */
    private void updateDbFirst(ArrayList<NewWordEntity> result) {
        if (result == null || result.isEmpty()) {
            RxStation.bus("word_sync").send(NewWordSyncUtilsNew.SYNC_SUCCESS);
            return;
        }
        Observable.just(result).map(new Func1<ArrayList<NewWordEntity>, ArrayList<NewWordEntity>>() {
            @Override
            public ArrayList<NewWordEntity> call(ArrayList<NewWordEntity> words) {
                NewWordDbAdapter dbAdapter = NewWordDbAdapter.getInstance();
                long start = System.currentTimeMillis();
                dbAdapter.updateTableSql(words);
                long interval = System.currentTimeMillis() - start;
                // Logs the number of words written and the elapsed milliseconds of the bulk
                // insert.
                LogUtil.e(String.format(Locale.getDefault(), "单词数：%d,插入单词耗时：%dms", words.size(), interval));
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
                        RxStation.bus("word_sync").send(NewWordSyncUtilsNew.SYNC_FAILURE);
                    }

                    @Override
                    public void onNext(ArrayList<NewWordEntity> list) {
                        // The time of the last successful bulk write is stored as a local
                        // date-time string under word_sync_time_last.
                        final String time = "word_sync_time_last";
                        SPUtil.put(time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

                        RxStation.bus("word_sync").send(NewWordSyncUtilsNew.SYNC_SUCCESS);
                    }
                });

    }

    public static final int SYNC_SUCCESS = 0; //同步成功

    public static final int SYNC_FAILURE = 1; //同步失败

    /**
     * Besides the JSON body, builds two comma-joined lists of single-quoted words. For example,
     * the words it's (status 2) and cat (status 0) give the delete list 'it''s' and the update
     * list 'cat'. String.valueOf turns a null word into the text null.
     */
    private JsonElement getRequestParams(List<NewWordEntity> newWordEntities, int isSync) {
        StringBuilder deleteBuilder = new StringBuilder();
        StringBuilder updateBuilder = new StringBuilder();
        JsonObject params = new JsonObject();
        params.addProperty("is_sync", isSync);//0:同步，1:第一次同步

        if (newWordEntities != null && newWordEntities.size() != 0) {
            JsonArray operationLogs = new JsonArray();
            for (NewWordEntity newWordEntity : newWordEntities) {
                if (newWordEntity == null)
                    continue;
                JsonObject item = new JsonObject();
                item.addProperty("word", newWordEntity.word);
                item.addProperty("created_time", newWordEntity.created_time);
                item.addProperty("level", newWordEntity.level);
                item.addProperty("cid", newWordEntity.cid);
                item.addProperty("status", newWordEntity.syncStatus);
                operationLogs.add(item);
                // words are quoted as SQL literals, so embedded quotes are doubled
                String quotedWord = String.valueOf(newWordEntity.word).replace("'", "''");
                if (newWordEntity.syncStatus == 2) {
                    deleteBuilder.append("'").append(quotedWord).append("',");
                } else {
                    updateBuilder.append("'").append(quotedWord).append("',");
                }
            }
            // Drops the trailing comma left by the last append. An empty builder is left as an
            // empty string.
            if (deleteBuilder.length() > 0)
                deleteBuilder.deleteCharAt(deleteBuilder.length() - 1);
            if (updateBuilder.length() > 0)
                updateBuilder.deleteCharAt(updateBuilder.length() - 1);
            params.add("operation_logs", operationLogs);
            // The key is computed only after operation_logs is added, so it matches the hash
            // sendSync takes from the same object.
            int hashCode = params.hashCode();
            wordDeleteArray.append(hashCode, deleteBuilder.toString());
            wordUpdateArray.append(hashCode, updateBuilder.toString());
        }
        return params;
    }

    public void deleteWord(String word) {
        NewWordDbAdapter.getInstance().deleteWord(word);
    }

    public void addWord(NewWordEntity newWordEntity) {
        // The category comes from the current user's saved default, or 0 if unset. Level starts at
        // 1, and syncStatus 0 marks the word for upload.
        newWordEntity.cid = SPUtil.get("default_category_id" + RetrofitMethods.getInstance().userId, 0);
        newWordEntity.level = 1;
        newWordEntity.syncStatus = 0;
        NewWordDbAdapter.getInstance().saveNewWord(newWordEntity);
    }

    /**
     * Holds a single sync status value. Its constants carry the same numbers as the outer
     * SYNC_SUCCESS and SYNC_FAILURE.
     */
    public static class SyncWordEntity {
        public static final int SYNC_FAILURE = 1;
        public static final int SYNC_SUCCESS = 0;
        public int sync_status;

        public SyncWordEntity(int status) {
            sync_status = status;
        }
    }
}
