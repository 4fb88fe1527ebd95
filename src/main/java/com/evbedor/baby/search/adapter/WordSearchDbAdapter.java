/*
 * Keeps the dictionary search history in one table that holds only the word text, reached through
 * a lazily created singleton over BaseDbAdapter's db. Saving first deletes every row with the same
 * word and then inserts it. Listing reads the words sorted by _id descending and looks up each
 * meaning in the dictionary through DictDbHelper. Failures are printed and swallowed rather than
 * passed to the caller.
 */
package com.evbedor.baby.search.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evbedor.baby.db.BaseDbAdapter;
import com.evbedor.baby.ui.word.db.DictDbHelper;
import com.evbedor.baby.ui.word.entity.NewWordEntity;

import java.util.ArrayList;

/**
 * The words searched in the dictionary (base.db TABLE_WORD_SEARCH_HISTORY), newest first. The
 * table keeps the word alone; its meaning is read from the local dictionary when listed.
 */
public class WordSearchDbAdapter extends BaseDbAdapter {
    public static final String TABLE_WORD_SEARCH_HISTORY = "TABLE_WORD_SEARCH_HISTORY";
    public static final String COL_WORD_TEXT = "COL_WORD_TEXT";

    private static WordSearchDbAdapter instance;

    private WordSearchDbAdapter() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static WordSearchDbAdapter getInstance() {
        if (instance == null) {
            synchronized (WordSearchDbAdapter.class) {
                if (instance == null) {
                    instance = new WordSearchDbAdapter();
                }
            }
        }
        return instance;
    }

    /**
     * A word searched again moves to the top instead of standing twice.
     */
    public void saveSearchHistory(String word, String meaning) {
        try {
            // deleteByWord catches its own exceptions, so the insert below runs even when that
            // delete failed.
            deleteByWord(word);
            ContentValues values = new ContentValues();
            values.put(COL_WORD_TEXT, word);
            insertData(TABLE_WORD_SEARCH_HISTORY, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when the table can't be read.
     */
    public ArrayList<NewWordEntity> getAllSearchHistory() {
        Cursor c = null;
        try {
            c = db.query(TABLE_WORD_SEARCH_HISTORY, new String[]{COL_WORD_TEXT}, null, null, null, null, "_id desc");
            ArrayList<NewWordEntity> list = new ArrayList<>();
            DictDbHelper dict = new DictDbHelper();
            while (c.moveToNext()) {
                NewWordEntity entity = new NewWordEntity();
                entity.word = c.getString(0);
                // Each history row gets its own dictionary lookup, and a word missing from the
                // dictionary keeps the entity's meaning unset.
                NewWordEntity found = dict.getWordEntity(entity.word, 1);
                if (found != null) {
                    entity.meaning = found.meaning;
                }
                list.add(entity);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes the cursor on every path, including the one that returns null.
            if (c != null) {
                c.close();
            }
        }
    }

    public void deleteByWord(String word) {
        try {
            deleteData(TABLE_WORD_SEARCH_HISTORY, COL_WORD_TEXT + "=?", new String[]{word});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
