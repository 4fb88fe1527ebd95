/*
 * Uploads word-spelling records that are not yet synced and, once the upload succeeds, updates the
 * locally stored unit and lesson scores. It then marks the records synced and reloads the
 * dictation course list if that screen is open. getJsonList turns the records into a JSON array,
 * and syncWordSpellRecord sends it through the network layer. All local updates happen inside the
 * success callback, so nothing is marked synced when there is nothing to send or the request never
 * reaches onNext.
 */
package com.evbedor.baby.ui.book.manager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.constant.FirstConfig;
import com.evbedor.baby.dao.book.WordInfo;
import com.evbedor.baby.dao.book.WordSpellRecord;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.study.BookDaoManager;
import com.evbedor.baby.ui.book.study.WordSpellActivity;
import com.evbedor.baby.ui.dictation.DictationCoursesActivity;
import com.evbedor.baby.ui.keshi.entity.KeshiPoint;
import com.evbedor.baby.ui.keshi.entity.KeshiPointManager;

import java.util.ArrayList;
import java.util.List;

public class SyncManager {

    /**
     * Holder-class singleton: the instance is created when getInstance is first called.
     */
    public static SyncManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final SyncManager INSTANCE = new SyncManager();

    }

    public void syncWordSpellRecord(boolean isCommit) {
        // isCommit forces a sync; otherwise it runs only while the isSyncBookWordSpell flag is
        // set.
        if (isCommit || FirstConfig.getInstance().isSyncBookWordSpell()) {
            List<WordSpellRecord> unSyncSpellRecord = BookDaoManager.getInstance()
                    .getUnSyncSpellRecord();
            JsonArray jsonArray = getJsonList(unSyncSpellRecord);
            // Null means there are no unsynced records, so no request is made.
            if (jsonArray == null) {
                return;
            }
            RetrofitSubscriber<JsonElement> subscriber = new RetrofitSubscriber<JsonElement>() {
                @Override
                public void onNext(JsonElement returnEntity) {
                    if (unSyncSpellRecord != null && !unSyncSpellRecord.isEmpty()) {
                        for (WordSpellRecord record : unSyncSpellRecord) {
                            // Each record's lesson point is looked up by its two guide ids;
                            // records with no stored point or no child units are skipped.
                            KeshiPoint point = KeshiPointManager.getInstance()
                                    .getPoint(record.guide_top_id, record.guide_id);
                            if (point != null && point.childPoint != null) {
                                boolean hasPoint = true;
                                int score = 0;
                                for (UnitEntity entity : point.childPoint) {
                                    // The record's score replaces the matching unit's score before
                                    // it is summed, so the lesson average includes the new result.
                                    if (entity.id == record.getUnitId()) {
                                        entity.point = record.getScore();
                                    }
                                    score += entity.point;
                                    if (entity.point == -1) {
                                        hasPoint = false;
                                    }
                                }
                                // The lesson score is the integer mean of the unit scores, e.g. 80
                                // and 75 give 155 / 2 = 77; any unit still at -1 makes the lesson
                                // -1.
                                if (hasPoint) {
                                    point.point = score / point.childPoint.size();
                                } else {
                                    point.point = -1;
                                }
                                KeshiPointManager.getInstance().insertPoint(point);
                            }
                        }
                    }
                    // Runs after every successful upload, even when no stored point was updated.
                    FirstConfig.getInstance().setSyncBookWordSpell();
                    BookDaoManager.getInstance().updateRecordSyncStatus(unSyncSpellRecord);

                    DictationCoursesActivity dictationCoursesActivity = AppManager.getActivity(
                            DictationCoursesActivity.class);
                    if (dictationCoursesActivity != null) {
                        dictationCoursesActivity.loadListData();
                    }
                }
            };
            RetrofitMethods.getInstance().syncWordLog(subscriber, jsonArray);
        }
    }

    /**
     * 获取要同步的数据
     *
     * @return 没有要同步的记录时返回null
     */
    private JsonArray getJsonList(List<WordSpellRecord> unSyncSpellRecord) {
        JsonArray jsonArray = null;
        if (unSyncSpellRecord != null && !unSyncSpellRecord.isEmpty()) {
            jsonArray = new JsonArray();
            for (WordSpellRecord record : unSyncSpellRecord) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("used_time", record.getUserTime());
                jsonObject.addProperty("book_id", record.getBookId());
                jsonObject.addProperty("unit_id", record.getUnitId());
                jsonObject.addProperty("sectionid", record.getSectionid());
                jsonObject.addProperty("guide_top_id", record.getGuide_top_id());
                jsonObject.addProperty("guide_id", record.getGuide_id());
                jsonObject.addProperty("time", record.getTime());
                jsonObject.addProperty("point", record.getScore());
                // Counts the record's stored words, or 0 when it has no word list.
                jsonObject.addProperty("total_num", record.getWords() == null ? 0 : record.getWords().size());
                JsonArray array = null;
                if (record.getWords() != null && !record.getWords().isEmpty()) {
                    array = new JsonArray();
                    List<BackWordEntity> wordInfos = null;
                    // While the spelling screen is open, its live word list is sent, including
                    // word ids, in place of the words stored in the newest record, the one that
                    // screen just saved; older records send their own stored words.
                    WordSpellActivity activity = AppManager.getActivity(WordSpellActivity.class);
                    if (activity != null && record == unSyncSpellRecord.get(unSyncSpellRecord.size() - 1)) {
                        wordInfos = activity.data;
                        for (BackWordEntity info : wordInfos) {
                            JsonObject word = new JsonObject();
                            word.addProperty("id", info.id);
                            word.addProperty("word", info.getWord());
                            // Correctness is sent as 100 or 0, not as a boolean, in both branches.
                            word.addProperty("is_right", info.isRight() ? 100 : 0);
                            array.add(word);
                        }
                    } else {
                        List<WordInfo> list = new ArrayList<>();
                        if (record.getWords() != null && !record.getWords().isEmpty()) {
                            list.addAll(record.getWords());
                        }
                        for (WordInfo info : list) {
                            JsonObject word = new JsonObject();
                            word.addProperty("word", info.getWord());
                            word.addProperty("is_right", info.getIsRight() ? 100 : 0);
                            array.add(word);
                        }
                    }
                    jsonObject.add("test_result", array);
                } else {
                    // A record with no stored words sends test_result as JSON null, since Gson
                    // stores a null element as JsonNull.
                    jsonObject.add("test_result", null);
                }
                jsonArray.add(jsonObject);
            }
        }
        return jsonArray;
    }
}
