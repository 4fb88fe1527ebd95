/*
 * Per-user store of saved words in table T_NEW_WORD_BOOK, reached only through one shared instance
 * whose user id is refreshed on every getInstance call. saveNewWord inserts a row or updates it,
 * matching on word id plus user. The list queries run through getWordList, which maps each cursor
 * row to a BackWordEntity in fillingList. Reads skip rows with sync status 2, which deleteWord
 * sets as a soft-delete mark. removeWord deletes rows outright, and updateTable swaps the user's
 * whole set of rows inside one transaction.
 */
package com.evbedor.baby.ui.book.recite.news.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.db.BaseDbAdapter;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 新单词数据库
 */
public class WordBookDbAdapter extends BaseDbAdapter {
    //table
    public static final String TABLE_NEW_WORD = "T_NEW_WORD_BOOK";

    //单词id
    public static final String COL_WORD_ID = "col_word_id";
    /**
     * Category id, written only when a row is first inserted and matched by both list queries.
     */
    public static final String COL_WORD_CAT_ID = "col_word_cat_id";

    //单词英文
    public static final String COL_WORD_CONTENT = "col_word_content";

    //单词拼写
    public static final String COL_WORD_SPELL = "col_word_spell";

    public static final String COL_WORD_SPELL_US = "col_word_spell_us";

    /**
     * Read into firstChar by fillingList, but saveNewWord never writes this column.
     */
    public static final String COL_WORD_FIRST = "col_word_first";

    //单词发音
    public static final String COL_WORD_PRONOUNCIATION = "col_word_pronounciation";

    //单词中文意义
    public static final String COL_WORD_MEANING = "col_word_meaning";

    //词根
    public static final String COL_WORD_ROOT = "col_word_root";

    public static final String COL_WORD_TAG = "col_word_tag";

    //添加时间
    public static final String COL_WORD_TIME_MILLIS = "col_word_time_millis";
    public static final String COL_WORD_CHANGE_TIME = "col_word_change_time";

    /**
     * Sync status 2 marks a word as deleted, and the list, count and existence queries all exclude
     * it; saveNewWord resets it to 0 on update.
     */
    public static final String COL_WORD_UPDATETIME = "col_word_updatetime";
    public static final String COL_WORD_SYNC_STATUS = "col_word_sync_status";
    /**
     * Holds the entity's level; getAllNewWord leaves out level 3 and getWordListByCatIdAndLevel
     * matches it exactly.
     */
    public static final String COL_WORD_STUDY_STATUS = "col_word_study_status";

    //是否加入黑名单
    public static final String COL_WORD_IS_BLACK = "col_word_is_black";

    public static final String COL_WORD_PIC_PATH = "col_word_pic_path";

    /**
     * getAllNewWord returns only rows whose error type is above 0.
     */
    public static final String COL_WORD_ERROR_TYPE = "col_word_error_type";

    public static final String COL_WORD_IS_SPELL = "col_word_is_spell";

    public static final String COL_WORD_IS_ENVOICE = "col_word_is_envoice";

    public static final String COL_WORD_IS_ATTACH = "col_word_is_attach";

    public static final String COL_WORD_LETTERSPELL = "COL_WORD_LETTERSPELL";

    public static final String COL_WORD_SENTENCE_EN = "col_word_sentence_en";

    public static final String COL_WORD_SENTENCE_CN = "col_word_sentence_cn";
    /**
     * Set true for the duration of updateTable's transaction and reset to false in its finally
     * block.
     */
    private boolean isDeletint = false;

    /**
     * Private so that instances come only from getInstance.
     */
    private WordBookDbAdapter() {

    }

    private static WordBookDbAdapter instance = null;

    /**
     * Lazily creates the single instance under a class lock. refreshUserId runs on every call,
     * outside the lock, so any query made after a fetch uses the user id that fetch set.
     */
    public static WordBookDbAdapter getInstance() {
        if (instance == null) {
            synchronized (WordBookDbAdapter.class) {
                if (instance == null) {
                    instance = new WordBookDbAdapter();
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    /**
     * 保存单词
     *
     * @param entity
     */
    public void saveNewWord(final int cat_id, final BackWordEntity entity) {
        Cursor cursor = null;
        ContentValues values = new ContentValues();
        values.put(COL_WORD_SPELL, entity.spell);
        values.put(COL_WORD_SPELL_US, entity.spellUs);
        values.put(COL_WORD_PRONOUNCIATION, entity.pronunciation);
        values.put(COL_WORD_MEANING, entity.meaning);
        values.put(COL_WORD_ROOT, entity.root);
        values.put(COL_WORD_TIME_MILLIS, entity.created_time);
        values.put(COL_WORD_STUDY_STATUS, entity.level);

        values.put(COL_WORD_IS_BLACK, entity.is_black);
        values.put(COL_WORD_PIC_PATH, entity.picturePath);
        values.put(COL_WORD_ERROR_TYPE, entity.errorType);
        values.put(COL_WORD_IS_SPELL, entity.is_spell);
        values.put(COL_WORD_IS_ENVOICE, entity.is_envoice);
        values.put(COL_WORD_IS_ATTACH, entity.is_attach);
        values.put(COL_WORD_LETTERSPELL, entity.letterspell);
        values.put(COL_WORD_SENTENCE_EN, entity.sentence_en);
        values.put(COL_WORD_SENTENCE_CN, entity.sentence_cn);
        try {
            // A row is identified by word id plus user. On update, only the content columns
            // change, and a deleted mark (sync status 2) is cleared; the id, category, user and
            // word text are written only on first insert, so a later save never moves a word to
            // another category.
            String whereClause = String.format("%s=? and %s=?", COL_WORD_ID, "col_user_id");
            // The int word id becomes a string because selection arguments are strings.
            String[] args = new String[]{entity.wid + "", userId};
            cursor = db.query(TABLE_NEW_WORD, null, whereClause, args, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                //如果已经存在只需要更新数据
                values.put(COL_WORD_SYNC_STATUS, 0);
                updateData(TABLE_NEW_WORD, values, whereClause, args);
            } else {
                values.put(COL_WORD_ID, entity.wid);
                values.put(COL_WORD_CAT_ID, cat_id);
                values.put("col_user_id", userId);
                values.put(COL_WORD_CONTENT, entity.word);
                insertData(TABLE_NEW_WORD, values);
            }
        } catch (Exception e) {
            // Failures are only printed, so the caller cannot tell that the save did not happen.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 获取所有新单词
     *
     * @return
     */
    public ArrayList<BackWordEntity> getAllNewWord(int cat_id) {
        // Matches the current user and category, study status not 3, error type above 0 and not
        // soft-deleted, sorted by word text. For example, a row with level 3 or error type 0 is
        // left out even if its category matches.
        String sql = String.format("select * from %s where %s=? and %s!=3 and %s>0 and %s=? and %s!=2 ORDER BY %s ASC",
                TABLE_NEW_WORD, "col_user_id", COL_WORD_STUDY_STATUS, COL_WORD_ERROR_TYPE, COL_WORD_CAT_ID,
                COL_WORD_SYNC_STATUS, COL_WORD_CONTENT);
        String[] args = new String[]{userId, cat_id + ""};
        return getWordList(sql, args);
    }

    /**
     * 返回不同等级的单词
     *
     * @return
     */
    public ArrayList<BackWordEntity> getWordListByCatIdAndLevel(int cat_id, int level) {
        // Unlike getAllNewWord, this applies no error-type filter and no ordering; the level is
        // passed as a string argument.
        String sql = String.format("select * from %s where %s=? and %s=? and %s=? and %s!=2",
                TABLE_NEW_WORD, "col_user_id", COL_WORD_CAT_ID, COL_WORD_STUDY_STATUS, COL_WORD_SYNC_STATUS);
        String[] args = new String[]{userId, cat_id + "", String.valueOf(level)};
        return getWordList(sql, args);
    }

    /**
     * 获得缓存的数据
     *
     * @param sql
     * @param args
     * @return
     */
    private ArrayList<BackWordEntity> getWordList(String sql, String[] args) {
        Cursor cursor = null;
        ArrayList<BackWordEntity> entityList = null;
        try {
            LogUtil.e("sql = " + sql);
            LogUtil.e("args = " + Arrays.toString(args));
            cursor = db.rawQuery(sql, args);
            if (cursor != null && cursor.moveToFirst()) {
                entityList = new ArrayList<BackWordEntity>();
                fillingList(entityList, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return entityList;
    }

    /**
     * Precondition: the cursor is already on its first row, because the do-while reads the current
     * row before calling moveToNext. getWordList guarantees this through moveToFirst.
     */
    private void fillingList(ArrayList<BackWordEntity> entityList, Cursor cursor) {
        do {
            BackWordEntity entity = new BackWordEntity();
            entity.wid = cursor.getInt(cursor.getColumnIndex(COL_WORD_ID));
            entity.word = cursor.getString(cursor.getColumnIndex(COL_WORD_CONTENT));

            entity.spell = cursor.getString(cursor.getColumnIndex(COL_WORD_SPELL));

            entity.spellUs = cursor.getString(cursor.getColumnIndex(COL_WORD_SPELL_US));

            entity.firstChar = cursor.getString(cursor.getColumnIndex(COL_WORD_FIRST));

            entity.pronunciation = cursor.getString(cursor.getColumnIndex(COL_WORD_PRONOUNCIATION));
            entity.meaning = cursor.getString(cursor.getColumnIndex(COL_WORD_MEANING));

            entity.root = cursor.getString(cursor.getColumnIndex(COL_WORD_ROOT));

            entity.created_time = cursor.getLong(cursor.getColumnIndex(COL_WORD_TIME_MILLIS));

            entity.level = cursor.getInt(cursor.getColumnIndex(COL_WORD_STUDY_STATUS));

            entity.is_black = cursor.getInt(cursor.getColumnIndex(COL_WORD_IS_BLACK));
            entity.picturePath = cursor.getString(cursor.getColumnIndex(COL_WORD_PIC_PATH));
            entity.errorType = cursor.getInt(cursor.getColumnIndex(COL_WORD_ERROR_TYPE));
            entity.is_spell = cursor.getInt(cursor.getColumnIndex(COL_WORD_IS_SPELL));
            entity.is_envoice = cursor.getInt(cursor.getColumnIndex(COL_WORD_IS_ENVOICE));
            entity.is_attach = cursor.getInt(cursor.getColumnIndex(COL_WORD_IS_ATTACH));
            entity.letterspell = cursor.getString(cursor.getColumnIndex(COL_WORD_LETTERSPELL));
            entity.sentence_en = cursor.getString(cursor.getColumnIndex(COL_WORD_SENTENCE_EN));
            entity.sentence_cn = cursor.getString(cursor.getColumnIndex(COL_WORD_SENTENCE_CN));
            entity.setFirstChar();
            entity.setUpdateTime();
            entityList.add(entity);
        } while (cursor.moveToNext());
    }


    /**
     * 单词数量
     *
     * @return
     */
    public int getWordCount() {
        Cursor cursor = null;
        int count = 0;
        try {
            String whereClause = String.format("%s='%s' and %s!='%s'", "col_user_id", userId, COL_WORD_SYNC_STATUS, 2);
            cursor = db.query(TABLE_NEW_WORD, null, whereClause, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getCount();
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
     * 单词是否已经存在
     *
     * @return
     */
    public boolean wordExist(String word) {
        Cursor cursor = null;
        boolean isExist = false;
        try {
            String whereClause = String.format("%s=? and %s=? and %s!='2'", "col_user_id", COL_WORD_CONTENT, COL_WORD_SYNC_STATUS);
            cursor = db.query(TABLE_NEW_WORD, null, whereClause, new String[]{userId, word}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getCount();
                if (count > 0) {
                    isExist = true;
                }
            } else {
                isExist = false;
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
     * 删除新词
     *
     * @param word
     */
    public void removeWord(String word) {
        try {
            String sql = String.format("delete from %s where %s=? and %s=%s", TABLE_NEW_WORD, COL_WORD_CONTENT, "col_user_id", userId);
            db.execSQL(sql, new String[]{word});
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }


    /**
     * 添加单词到删除列表
     *
     * @param word 单词
     */
    public void deleteWord(String word) {
        Cursor cursor = null;
        ContentValues values = new ContentValues();
        values.put(COL_WORD_CONTENT, word);
        values.put("col_user_id", userId);
        // Dividing by 1000 stores whole seconds, for example 1700000000123 ms becomes 1700000000.
        values.put(COL_WORD_TIME_MILLIS, System.currentTimeMillis() / 1000);
        values.put(COL_WORD_SYNC_STATUS, 2);
        try {
            String whereClause = String.format("%s=? and %s=?", "col_user_id", COL_WORD_CONTENT);
            String[] args = new String[]{userId, word};
            // Only the word column is fetched because the row count is the only thing checked.
            cursor = db.query(TABLE_NEW_WORD, new String[]{COL_WORD_CONTENT}, whereClause, args, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                //如果已经存在只需要更新数据
                updateData(TABLE_NEW_WORD, values, whereClause, args);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


    }


    //同步数据库
    public synchronized void updateTable(ArrayList<ContentValues> list) {
        // Shadows the adapter field and takes the raw SQLiteDatabase it wraps, which is needed for
        // the transaction calls.
        SQLiteDatabase db = this.db.getDB();
        isDeletint = true;
        db.beginTransaction();
        try {
            String removeBook = String.format("delete from %s where %s=%s", TABLE_NEW_WORD, "col_user_id", userId);
            db.execSQL(removeBook, new Object[]{});
            if (list != null && list.size() != 0) {
                insertData(TABLE_NEW_WORD, list);
            }
            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交。
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("------------事务失败！");
        } finally {
            db.endTransaction(); //处理完成
            isDeletint = false;
        }
    }

    /**
     * SQLite REPLACE removes any row that conflicts on a unique constraint and then inserts,
     * binding ten placeholders in the column order listed.
     */
    private String getInsertSql() {
        return "REPLACE INTO T_NEW_WORD_BOOK (`col_user_id`, `col_word_content`, `col_word_time_millis`, " +
                "`col_word_study_status`, `col_word_cat_id`, `col_word_spell`, `col_word_spell_us`, " +
                "`col_word_meaning`, `col_word_updatetime`, `col_word_sync_status` " +
                ") VALUES(?,?,?,?,?,?,?,?,?,?);";
    }
}
