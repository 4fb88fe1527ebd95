/*
 * Stores and queries one user's saved vocabulary words in a single SQLite table, with every query
 * scoped by the inherited userId, which getInstance refreshes on each call. Words are written one
 * at a time (saveNewWord, deleteWord, updateTimeLevelCidByWord) or in bulk transactions
 * (updateTable, updateTableSql). Reads build entities through getWordList and fillingList. A sync
 * status column drives the round trip with a server: status 2 marks a soft-deleted word hidden
 * from most reads, getUnSyncList returns rows whose status is not 1, and the updateStatus methods
 * purge 2s and set the rest to 1. getWordList waits on the isDeletint flag that updateTable raises
 * while it swaps the whole word set.
 */
package com.evbedor.baby.ui.word.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evbedor.baby.db.BaseDbAdapter;
import com.evbedor.baby.ui.word.WordCategoryDate;
import com.evbedor.baby.ui.word.entity.NewWordCategory;
import com.evbedor.baby.ui.word.entity.NewWordEntity;
import com.evbedor.baby.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Desc: 新词本词库
 */

public class NewWordDbAdapter extends BaseDbAdapter {
    /**
     * Lazily created singleton; getInstance checks it once outside and once inside the class lock,
     * so concurrent first calls create only one adapter.
     */
    private static NewWordDbAdapter instance = null;

    public static final String TABLE_NEW_WORD = "T_NEW_WORD";

    public static final String COL_WORD_ID = "col_word_id";
    public static final String COL_WORD_SPELL = "col_word_spell";
    public static final String COL_WORD_SPELL_US = "col_word_spell_us";
    public static final String COL_WORD_MEANING = "col_word_meaning";
    /**
     * Holds the entity's level; the level filters and updateTimeLevelCidByWord read and write this
     * column.
     */
    public static final String COL_WORD_STUDY_STATUS = "col_word_study_status";
    public static final String COL_WORD_TIME_MILLIS = "col_word_time_millis";
    public static final String COL_WORD_CAT_ID = "col_word_cat_id";
    public static final String COL_WORD_CONTENT = "col_word_content";
    /**
     * Values written by this class: 0 when a category change needs uploading, 1 after a sync, 2
     * for a word deleted locally but not yet purged.
     */
    public static final String COL_WORD_SYNC_STATUS = "col_word_sync_status";
    public static final String COL_WORD_ROOT = "col_word_root";
    public static final String COL_WORD_UPDATETIME = "col_word_updatetime";
    public static final String COL_WORD_FIRST = "col_word_first";
    public static final String COL_WORD_TAG = "col_word_tag";
    public static final String COL_WORD_CHANGE_TIME = "col_word_change_time";
    public static final String COL_WORD_PRONOUNCIATION = "col_word_pronounciation";



    /**
     * Only getRandomListByCatId reads these: ENTER_TYPE_NAME_CATEGORY filters by category id, and
     * any other value filters by update time.
     */
    public static final int ENTER_TYPE_ALL_CATEGORY = 0; // 全文背诵进入
    public static final int ENTER_TYPE_NAME_CATEGORY = 1;// 命名分类进入
    public static final int ENTER_TYPE_DATE_CATEGORY = 2;// 日期进入

    protected NewWordDbAdapter() { }

    public static NewWordDbAdapter getInstance() {
        if (instance == null) {
            synchronized (NewWordDbAdapter.class) { // 同步代码块，保证多线程访问时的正确性
                if (instance == null) {
                    instance = new NewWordDbAdapter(); // 实例化自己
                }
            }
        }
        // Runs on every call, not only on creation, so each caller gets the shared adapter after
        // this refresh.
        instance.refreshUserId();
        return instance;
    }

    /**
     * 保存一个单词
     *
     * @param entity
     *            单词信息
     */
    public void saveNewWord(NewWordEntity entity) {
        String where = null;
        String[] args = null;
        ContentValues values = new ContentValues();
        values.put(COL_WORD_ID, entity.id);
        values.put(COL_WORD_SPELL, entity.spell);
        values.put(COL_WORD_SPELL_US, entity.americanSpell);
        values.put(COL_WORD_CAT_ID, entity.cid);
        values.put(COL_WORD_FIRST, entity.firstChar);
        values.put(COL_WORD_PRONOUNCIATION, entity.pronunciation);
        values.put(COL_WORD_MEANING, entity.meaning);
        values.put(COL_WORD_ROOT, entity.root);
        values.put(COL_WORD_UPDATETIME, entity.updatetime);
        values.put(COL_WORD_TIME_MILLIS, entity.created_time);
        values.put(COL_WORD_TAG, entity.wordTag);
        values.put(COL_WORD_SYNC_STATUS, entity.syncStatus);
        values.put(COL_WORD_STUDY_STATUS, entity.level);
        Cursor c = null;
        try {
            // An existing row is looked up by word text plus user, so the same word is stored at
            // most once per user by this method.
            String whereTemp = COL_WORD_CONTENT + "=? and " + "col_user_id" + "=?";
            String[] argsTemp = new String[] { entity.word, userId };
            c = db.query(TABLE_NEW_WORD, null, whereTemp, argsTemp, null, null, null);
            if (c == null || c.getCount() <= 0) {
                // User id and word text are added only on insert; an update matches on both
                // already and leaves them unchanged.
                values.put("col_user_id", userId);
                values.put(COL_WORD_CONTENT, entity.word);
                insertData(TABLE_NEW_WORD, values);
            } else {
                where = COL_WORD_CONTENT + "=? and " + "col_user_id" + "=?";
                args = new String[] { entity.word, userId };
                updateData(TABLE_NEW_WORD, values, where, args);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * 获取某个词
     *
     * @param word
     *            单词内容
     * @return
     */
    public NewWordEntity getWordInfo(String word) {
        String sqlStr;
        Cursor c = null;
        NewWordEntity entity = null;
        try {
            // Matches on word text alone and reads just the first matching row; null is returned
            // when nothing matches or the query throws.
            sqlStr = String.format("select * from %s where %s=?", TABLE_NEW_WORD, COL_WORD_CONTENT);
            c = db.rawQuery(sqlStr, new String[] { word });
            if (c != null) {
                if (c.moveToFirst()) {
                    entity = new NewWordEntity();
                    entity.id = c.getString(c.getColumnIndex(COL_WORD_ID));
                    entity.word = c.getString(c.getColumnIndex(COL_WORD_CONTENT));
                    entity.spell = c.getString(c.getColumnIndex(COL_WORD_SPELL));
                    entity.americanSpell = c.getString(c.getColumnIndex(COL_WORD_SPELL_US));
                    entity.firstChar = c.getString(c.getColumnIndex(COL_WORD_FIRST));
                    entity.pronunciation = c.getString(c.getColumnIndex(COL_WORD_PRONOUNCIATION));
                    entity.meaning = c.getString(c.getColumnIndex(COL_WORD_MEANING));
                    entity.root = c.getString(c.getColumnIndex(COL_WORD_ROOT));
                    entity.updatetime = c.getString(c.getColumnIndex(COL_WORD_UPDATETIME));
                    // Unlike fillingList, this path never reads the category column, so entity.cid
                    // keeps its default.
                    entity.created_time =  c.getLong(c.getColumnIndex(COL_WORD_TIME_MILLIS));
                    entity.wordTag =  c.getInt(c.getColumnIndex(COL_WORD_TAG));

                    // Values larger than Integer.MAX_VALUE (2147483647) are divided by 1000 to
                    // match the scale of the seconds value deleteWord writes, e.g. 1700000000000
                    // becomes 1700000000.
                    if (entity.created_time > (long)Integer.MAX_VALUE) {
                        entity.created_time = entity.created_time / 1000;
                    }

                    entity.syncStatus = c.getInt(c.getColumnIndex(COL_WORD_SYNC_STATUS));
                    entity.level = c.getInt(c.getColumnIndex(COL_WORD_STUDY_STATUS));
                    entity.setUpdateTime();
                    entity.setFirstChar();

                   }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return entity;
    }

    /**
     * 获取所有单词
     *
     * @return
     */
    public ArrayList<NewWordEntity> getAllNewWord() {
        // Lists all of the user's words except soft-deleted ones (status 2), alphabetically by
        // word text; the result is null, not empty, when there are none.
        String sqlTemp = "select * from %s where %s=? and %s!=2 ORDER BY %s ASC";
        String sql = String.format(sqlTemp, TABLE_NEW_WORD, "col_user_id", COL_WORD_SYNC_STATUS, COL_WORD_CONTENT);
        String[] args = new String[] { userId };
        return getWordList(sql, args);
    }

    /**
     * Exact match on both the update-time string and the level; soft-deleted rows are skipped and
     * the list is sorted by word text.
     */
    public ArrayList<NewWordEntity> getWordListByDateAndLevel(String dateTime, int level) {
        String sqlTemp = "select * from %s where %s=? and %s!=2 and %s=? and %s=? ORDER BY %s ASC";
        String sql = String.format(sqlTemp, TABLE_NEW_WORD, "col_user_id", COL_WORD_SYNC_STATUS, COL_WORD_UPDATETIME, COL_WORD_STUDY_STATUS, COL_WORD_CONTENT);
        String[] args = new String[] { userId, dateTime, String.valueOf(level) };
        return getWordList(sql, args);
    }

    public ArrayList<NewWordEntity> getWordListByCatIdAndLevel(String cid, int level) {
        // An empty or null category id is treated as category "0" before it is bound.
        if (TextUtils.isEmpty(cid)) {
            cid = "0";
        }
        String sqlTemp = "select * from %s where %s=? and %s=? and %s=? and %s!=2";
        String sql = String.format(sqlTemp, TABLE_NEW_WORD, "col_user_id", COL_WORD_CAT_ID, COL_WORD_STUDY_STATUS, COL_WORD_SYNC_STATUS);
        String[] args = new String[] { userId, cid, String.valueOf(level) };
        return getWordList(sql, args);
    }

    /**
     * 按等级获取
     *
     * @return
     */
    public ArrayList<NewWordEntity> getRandomListByCatId(int type, String cid, int level) {
        // The "0" default applies only to the category branch; in the date branch cid is passed
        // through as given.
        if (type == ENTER_TYPE_NAME_CATEGORY && TextUtils.isEmpty(cid)) {
            cid = "0";
        }
        String sql;
        Cursor cursor = null;
        ArrayList<NewWordEntity> list = null;
        try {
            // Level and the excluded status 2 are formatted into the SQL with %d, while user id
            // and cid stay bound parameters; at most 15 rows come back in random order.
            String sqlTemp = "select * from %s where %s=? and %s=? and %s=%d and %s!=%d ORDER BY RANDOM() limit 15";
            if (type == ENTER_TYPE_NAME_CATEGORY) {
                sql = String.format(Locale.US, sqlTemp, TABLE_NEW_WORD, "col_user_id", COL_WORD_CAT_ID, COL_WORD_STUDY_STATUS, level, COL_WORD_SYNC_STATUS, 2);
            } else {
                // The second bound argument (cid) is compared with the update-time column here, so
                // callers on this path pass the date string as cid.
                sql = String.format(Locale.US, sqlTemp, TABLE_NEW_WORD, "col_user_id", COL_WORD_UPDATETIME, COL_WORD_STUDY_STATUS, level, COL_WORD_SYNC_STATUS, 2);
            }
            cursor = db.rawQuery(sql, new String[] { userId, String.valueOf(cid) });
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Stays null when the query returns no rows, matching getWordList.
                    list = new ArrayList<>();
                    fillingList(list, cursor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 获取未同步列表
     *
     * @return
     */
    public ArrayList<NewWordEntity> getUnSyncList() {
        // Every row whose status is not 1 is returned, which includes both 0 (changed) and 2
        // (deleted) rows so the server can learn of both.
        String sqlTemp = "select * from %s where %s=? and %s!=1";
        String sql = String.format(sqlTemp, TABLE_NEW_WORD, "col_user_id", COL_WORD_SYNC_STATUS);
        String[] args = new String[] { userId };
        return getWordList(sql, args);
    }

    /**
     * 在后台线程查询日期分类列表，结果回到主线程
     * @param subscriber
     */
    public void getWordCategoryDateDescSync(Subscriber<ArrayList<WordCategoryDate>> subscriber) {
        // The query runs once per subscription on a computation thread; the result and completion
        // are delivered on the Android main thread.
        Observable.create(new Observable.OnSubscribe<ArrayList<WordCategoryDate>>() {
            @Override
            public void call(Subscriber<? super ArrayList<WordCategoryDate>> innerSubscriber) {
                innerSubscriber.onNext(getWordCategoryDateDesc());
                innerSubscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 获取日期分类列表
     * @return
     */
    private ArrayList<WordCategoryDate> getWordCategoryDateDesc() {
        ArrayList<WordCategoryDate> list = new ArrayList<>();
        // One row per distinct update-time value with its word count, newest value first by string
        // order; the user id is concatenated into the SQL, and every row of the user is counted
        // whatever its sync status.
        String sql = "select count(*) as count ,"+COL_WORD_UPDATETIME+" from " + TABLE_NEW_WORD
                + " where "+ "col_user_id" +" = " + userId + " group by " + COL_WORD_UPDATETIME + " order by " + COL_WORD_UPDATETIME + " desc";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    WordCategoryDate date = new WordCategoryDate();
                    date.wordNum = cursor.getInt(cursor.getColumnIndex("count"));
                    date.updateTime = cursor.getString(cursor.getColumnIndex(COL_WORD_UPDATETIME));
                    // The display date is simply the raw grouping value.
                    date.showDate = date.updateTime;
                    list.add(date);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Unlike getWordList, this returns an empty list rather than null when there are no rows.
        return list;
    }

    /**
     * 根据表单查询语句与条件数组来获取所需单词列表
     *
     * @param sql
     * @param args
     * @return
     */
    private ArrayList<NewWordEntity> getWordList(String sql, String[] args) {
        LogUtil.e("sql = "+ sql);
        LogUtil.e("args = "+ Arrays.toString(args));
        ArrayList<NewWordEntity> list = null;
        // Counts milliseconds slept: after each one-second sleep it grows by 1000, and the check
        // returns null once it passes 6000, i.e. after the seventh sleep.
        int retryTimes = 0;
        // 批量写入进行中时最多等待约 6 秒
        while (isDeletint) {
            retryTimes += 1000;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt while waiting gives up at once and returns null without querying.
                return list;
            }
            if (retryTimes > 6000) {
                return list;
            }
        }
        Cursor cursor = null;
        try {
            // Any SQL error is only printed, so callers see null both for no rows and for a failed
            // query.
            cursor = db.rawQuery(sql, args);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    list = new ArrayList<>();
                    fillingList(list, cursor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Precondition: the cursor is already on its first row, because the do-while reads the current
     * row before advancing; an empty cursor would fail on the first getString.
     */
    private void fillingList(ArrayList<NewWordEntity> list, Cursor c) {
        do {
            NewWordEntity entity = new NewWordEntity();
            entity.id = c.getString(c.getColumnIndex(COL_WORD_ID));
            // The category is read as an int here, while getRandomListByCatId and
            // getWordListByCatIdAndLevel bind it as a string.
            entity.cid = c.getInt(c.getColumnIndex(COL_WORD_CAT_ID));
            entity.word = c.getString(c.getColumnIndex(COL_WORD_CONTENT));
            entity.spell = c.getString(c.getColumnIndex(COL_WORD_SPELL));
            entity.americanSpell = c.getString(c.getColumnIndex(COL_WORD_SPELL_US));
            entity.firstChar = c.getString(c.getColumnIndex(COL_WORD_FIRST));
            entity.pronunciation = c.getString(c.getColumnIndex(COL_WORD_PRONOUNCIATION));
            entity.meaning = c.getString(c.getColumnIndex(COL_WORD_MEANING));
            entity.root = c.getString(c.getColumnIndex(COL_WORD_ROOT));
            entity.updatetime = c.getString(c.getColumnIndex(COL_WORD_UPDATETIME));
            entity.created_time =  c.getLong(c.getColumnIndex(COL_WORD_TIME_MILLIS));
            entity.wordTag =  c.getInt(c.getColumnIndex(COL_WORD_TAG));

            if (entity.created_time > (long)Integer.MAX_VALUE) {
                entity.created_time = entity.created_time / 1000;
            }

            entity.syncStatus = c.getInt(c.getColumnIndex(COL_WORD_SYNC_STATUS));
            entity.level = c.getInt(c.getColumnIndex(COL_WORD_STUDY_STATUS));
            // Both helpers on the entity run after every column is loaded, so they see the final
            // created_time and text fields.
            entity.setUpdateTime();
            entity.setFirstChar();
            list.add(entity);
        } while (c.moveToNext());
    }

    /**
     * 查询所有的分类单词数量
     *
     * @param categoryList
     */
    public void setWordCount(ArrayList<NewWordCategory> categoryList) {
        // Null or empty input returns at once without touching the database.
        if (categoryList == null || categoryList.size() == 0) {
            return;
        }
        String sql;
        String argsTemp;
        Cursor cursor = null;
        int size = categoryList.size();
        for (int i = 0; i < size; i++) {
            NewWordCategory category = categoryList.get(i);
            try {
                // One count query per category, with all values formatted into the SQL; status 2
                // rows are excluded from the count.
                argsTemp = String.format(Locale.US, "%s='%s' and %s='%d' and %s!='2'", "col_user_id", userId, COL_WORD_CAT_ID, category.id, COL_WORD_SYNC_STATUS);
                sql = "select count(*) as count  from " + TABLE_NEW_WORD
                        + " where " + argsTemp;
                cursor = db.rawQuery(sql, null);
                if (cursor != null && cursor.moveToFirst()) {
                    categoryList.get(i).wordNum = cursor.getInt(cursor.getColumnIndex("count"));
                } else {
                    // A category with no result row gets 0; if the query throws, its previous
                    // wordNum is left as it was.
                    categoryList.get(i).wordNum = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                    // Reset to null so the finally of the next iteration cannot close an already
                    // closed cursor.
                    cursor = null;
                }
            }
        }
    }


    /**
     * 获取单词数量
     *
     * @return
     */
    public int getWordCount() {
        Cursor cursor = null;
        int count = 0;
        try {
            // Selects every non-deleted row of the user and uses the cursor's row count, so the
            // cost grows with the number of words; no rows gives 0.
            String selection = String.format("%s='%s' and %s!='%s'", "col_user_id", userId, COL_WORD_SYNC_STATUS, 2);
            cursor = db.query(TABLE_NEW_WORD, null, selection, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    count = cursor.getCount();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * 判断某个词是否存在
     *
     * @param word
     *            单词内容
     * @return
     */
    public boolean wordExist(String word) {
        Cursor cursor = null;
        boolean isExist = false;
        try {
            // Soft-deleted rows (status 2) do not count as existing, so a word removed through
            // deleteWord reads as absent until it is saved again.
            String selection = String.format("%s=? and %s=? and %s!='2'", "col_user_id", COL_WORD_CONTENT, COL_WORD_SYNC_STATUS);
            cursor = db.query(TABLE_NEW_WORD, null, selection, new String[] { userId, word }, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    if (cursor.getCount() > 0) {
                        isExist = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isExist;
    }

    /**
     * 移除某个单词
     *
     * @param word
     *            单词内容
     */
    public void removeWord(String word) {
        try {
            // Physically deletes the row of every sync status, unlike deleteWord, so the server is
            // never told about this removal by getUnSyncList.
            String sql = String.format("delete from %s where %s=? and %s=%s", TABLE_NEW_WORD, COL_WORD_CONTENT, "col_user_id", userId);
            db.execSQL(sql, new String[] { word });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除某个词
     * @param word
     */
    public void deleteWord(String word) {
        // Marks the word deleted (status 2) and stamps the time in seconds; the row stays until
        // updateStatus purges it.
        ContentValues values = new ContentValues();
        values.put(COL_WORD_CONTENT, word);
        values.put("col_user_id", userId);
        values.put(COL_WORD_TIME_MILLIS, System.currentTimeMillis() / 1000);
        values.put(COL_WORD_SYNC_STATUS, 2);
        Cursor c = null;
         try {
             String where = String.format("%s=? and %s=?", "col_user_id", COL_WORD_CONTENT);
             String[] whereArgs = new String[] { userId, word };
             c = db.query(TABLE_NEW_WORD, new String[] { COL_WORD_CONTENT }, where, whereArgs, null, null, null);
             // Nothing is written when the user has no row for this word, so deleting an unknown
             // word is a no-op rather than an insert.
             if (c != null && c.getCount() > 0) {
                 updateData(TABLE_NEW_WORD, values, where, whereArgs);
             }
         } catch (Exception e) {
             e.printStackTrace();
         } finally {
             if (c != null) {
                 c.close();
             }
         }
    }

    /**
     * 修改分类
     * @param oldCat
     * @param newCat
     */
    public void changeWordCategoryByCatId(int oldCat, int newCat) {
        try {
            ContentValues values = new ContentValues();
            values.put(COL_WORD_CAT_ID, newCat);
            values.put(COL_WORD_TIME_MILLIS, System.currentTimeMillis() / 1000);
            // Status 0 makes every moved word show up in getUnSyncList again.
            values.put(COL_WORD_SYNC_STATUS, 0);
            String where = String.format(Locale.US, "%s='%s' and %s='%d'", "col_user_id", userId, COL_WORD_CAT_ID, oldCat);
            db.update(TABLE_NEW_WORD, values, where, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除某类的单词
     * @param cid
     */
    public void deleteWordByCatId(int cid) {
        // Hard delete of the whole category's rows with no status change and no try/catch, so SQL
        // errors reach the caller.
        String where = String.format(Locale.US, "%s='%s' and %s='%d'", "col_user_id", userId, COL_WORD_CAT_ID, cid);
        db.delete(TABLE_NEW_WORD, where, null);
    }


    /**
     * Raised by updateTable for the length of its delete-and-insert transaction; getWordList polls
     * it before querying.
     */
    private boolean isDeletint = false;



    /**
     * 清空当前用户的单词后批量写入
     * @param list
     */
    public synchronized void updateTable(ArrayList<ContentValues> list) {
        // Synchronized, so two bulk replacements cannot interleave their delete and insert steps
        // on this adapter.
        SQLiteDatabase database = db.getDB();
        isDeletint = true;
        database.beginTransaction();
        try {
            String delDataSql = String.format("delete from %s where %s=%s",TABLE_NEW_WORD, "col_user_id", userId);
            // Deleting and inserting inside one transaction means a failure in either step skips
            // setTransactionSuccessful and endTransaction rolls back, leaving the old rows in
            // place.
            database.execSQL(delDataSql, new Object[0]);

            if (list != null && list.size() != 0) {
                insertData(TABLE_NEW_WORD, list);
            }
            database.setTransactionSuccessful();
         } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("------------事务失败！");
        }finally {
            database.endTransaction();
            // Cleared in finally so a failed transaction does not leave readers in getWordList
            // waiting.
            isDeletint = false;
        }
    }

    /**
     * 状态更新
     */
    public void updateStatus() {
        // 删除需要删除的
        try {
            // The order matters: deleting status 2 rows first keeps the following update from
            // turning them into synced rows that would then never be purged.
            String deleteSql = String.format(Locale.US, "delete from %s where %s=%d and %s=%s", TABLE_NEW_WORD,
                        COL_WORD_SYNC_STATUS, 2, "col_user_id", userId);
            db.execSQL(deleteSql);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // 更新成已同步状态
        try {
            // Every remaining row of the user becomes status 1, including rows changed after the
            // upload began.
            String updateSql = String.format(Locale.US, "update %s set %s=%d where %s=%s", TABLE_NEW_WORD,
                COL_WORD_SYNC_STATUS, 1, "col_user_id", userId);
            db.execSQL(updateSql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both strings are spliced verbatim into in(...), so each must already be a comma-separated
     * SQL list of values matched against col_word_content; the two statements run separately, so
     * the second still runs if the first fails.
     */
    public void updateStatus(String deleteUuids,String updateUuids) {
        // 删除需要删除的
        String updateDeletetStatusSQL = "delete from %1$s where %2$s=%3$d and %4$s=%5$s and %6$s in(%7$s)";
        try {
            // Only rows in the delete list that are also status 2 are removed; listed rows with
            // any other status are kept.
            String deleteSql = String.format(Locale.US, updateDeletetStatusSQL, TABLE_NEW_WORD,
                    COL_WORD_SYNC_STATUS, 2, "col_user_id", userId ,COL_WORD_CONTENT, deleteUuids);
            db.execSQL(deleteSql);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // 更新成已同步状态
        try {
            String updateDeletetStatusSQL2 = "update %1$s set %2$s=%3$d where %4$s=%5$s and %6$s in(%7$s)";
            String updateSql = String.format(Locale.US, updateDeletetStatusSQL2, TABLE_NEW_WORD,
                    COL_WORD_SYNC_STATUS, 1, "col_user_id", userId ,COL_WORD_CONTENT, updateUuids);
            db.execSQL(updateSql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新时间和等级
     * @param entity
     */
    public void updateTimeLevelCidByWord(NewWordEntity entity) {
        try {
            // Time, level and category are formatted in with %d and only the word text is bound;
            // the sync status is left unchanged.
            String sql = "UPDATE %s SET %s=%d,%s=%d,%s=%d where %s=%s and %s=?";

            String updateSql = String.format(Locale.US, sql, TABLE_NEW_WORD, COL_WORD_TIME_MILLIS,entity.created_time,COL_WORD_STUDY_STATUS,
                    entity.level, COL_WORD_CAT_ID, entity.cid, "col_user_id", userId ,COL_WORD_CONTENT);
            db.execSQL(updateSql, new Object[] { entity.word });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 批量写入已同步状态的单词
     *
     * @param list
     */
    public void updateTableSql(ArrayList<NewWordEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        // All rows go in one transaction, so one failing entity rolls back the whole batch and the
        // exception is only logged.
        SQLiteDatabase database = db.getDB();
        database.beginTransaction();
        try {
            for (NewWordEntity entity : list) {
                // Each entity's derived fields are recomputed before its values are bound, so
                // updatetime and firstChar come from these helpers.
                entity.updateTime();
                entity.setFirstChar();
                // Sixteen arguments in placeholder order: fourteen for the VALUES columns, with
                // sync status fixed at 1, then user id and word again for the tag subquery.
                database.execSQL(getInsertSql(), new Object[]{userId ,entity.word, entity.created_time, entity.level, entity.cid, entity.spell, entity.americanSpell, entity.meaning, entity.updatetime, 1,
                        entity.id, entity.root, entity.pronunciation, entity.firstChar, userId, entity.word});
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("------------事务失败！");
        }finally {
            database.endTransaction();
        }

    }

    /**
     * REPLACE deletes the word's old row and inserts a new one, so each column the word is read
     * with is written here: the server's, and the tag set on this device, kept from the old row
     * (-1 for a new word).
     */
    private String getInsertSql() {
        // Fourteen placeholders fill the listed columns before col_word_tag, and the last two
        // belong to the subquery, giving the sixteen values updateTableSql binds.
        return "REPLACE INTO "+ TABLE_NEW_WORD +" (`col_user_id`, `col_word_content`, `col_word_time_millis`, `col_word_study_status`, `col_word_cat_id`, `col_word_spell`, `col_word_spell_us`, `col_word_meaning`, `col_word_updatetime`, `col_word_sync_status`, `col_word_id`, `col_word_root`, `col_word_pronounciation`, `col_word_first`, `col_word_tag` ) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                + "COALESCE((SELECT `col_word_tag` FROM " + TABLE_NEW_WORD + " WHERE `col_user_id`=? AND `col_word_content`=?), -1));";
    }

}
