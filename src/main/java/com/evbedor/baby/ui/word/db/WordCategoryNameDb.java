/*
 * Stores the current user's new-word categories in one SQLite table, tagging each row with the
 * user id that getInstance refreshes. Supports adding, renaming, deleting by name, bulk
 * replacement inside a transaction, and reading. An Rx loader puts a default category with id 0 in
 * front and passes the list to NewWordDbAdapter for word counts before delivering it on the main
 * thread. Most methods print exceptions and carry on, so callers get no failure signal.
 */
package com.evbedor.baby.ui.word.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.db.BaseDbAdapter;
import com.evbedor.baby.ui.word.entity.NewWordCategory;
import com.evbedor.baby.utils.LogUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WordCategoryNameDb extends BaseDbAdapter {
    public static final String TABLE_NEW_WORD_CATEGORY = "TABLE_NEW_WORD_CATEGORY";
    public static final String COL_WORD_CATEGORY_ID = "col_word_category_id";
    public static final String COL_WORD_CATEGORY_NAME = "col_word_category_name";
    public static final String COL_WORD_CATEGORY_STATUS = "col_word_category_status";
    public static final String COL_WORD_CATEGORY_UPDATE_TIME = "col_word_category_update_time";
    public static final String COL_WORD_CATEGORY_NUM = "col_word_category_num";
    private static WordCategoryNameDb instance;

    private WordCategoryNameDb() {
    }

    /**
     * Every call re-reads the user id on the shared instance, so a reference kept across a user
     * switch keeps the old id until getInstance is called again.
     */
    public static WordCategoryNameDb getInstance() {
        if (instance == null) {
            synchronized (WordCategoryNameDb.class) {
                if (instance == null) {
                    instance = new WordCategoryNameDb();
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    /**
     * New rows always get status 1 and count 0; insert failures are printed and dropped.
     */
    public void addCategory(NewWordCategory category) {
        ContentValues values = new ContentValues();
        values.put("col_user_id", userId);
        values.put(COL_WORD_CATEGORY_ID, category.id);
        values.put(COL_WORD_CATEGORY_NAME, category.catname);
        values.put(COL_WORD_CATEGORY_STATUS, 1);
        values.put(COL_WORD_CATEGORY_NUM, 0);
        try {
            insertData(TABLE_NEW_WORD_CATEGORY, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The rename matches both category id and user id through bound arguments; if no row matches,
     * nothing changes.
     */
    public void changeCategoryName(int id, String newName) {
        try {
            ContentValues values = new ContentValues();
            values.put(COL_WORD_CATEGORY_NAME, newName);

            String where_clause = String.format("%s=? and %s=?", COL_WORD_CATEGORY_ID, "col_user_id");
            String[] where_args = new String[]{String.valueOf(id), userId};
            db.update(TABLE_NEW_WORD_CATEGORY, values, where_clause, where_args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void deleteCategory(String catname) {
        // Escape single quotes so the name cannot break out of the SQL literal
        String escapedName = String.valueOf(catname).replace("'", "''");
        // Deletes every row of the current user with exactly this name; a null name is turned into
        // the text "null" by String.valueOf.
        String where = String.format("%s='%s' and %s='%s'", "col_user_id", userId, COL_WORD_CATEGORY_NAME, escapedName);
        deleteData(TABLE_NEW_WORD_CATEGORY, where, null);
    }

    public void getAllCategorySync(Subscriber<ArrayList<NewWordCategory>> subscribe) {
        // Loads the local categories off the main thread, with the default category first
        Observable.create(new Observable.OnSubscribe<ArrayList<NewWordCategory>>() {
            @Override
            public void call(Subscriber<? super ArrayList<NewWordCategory>> subscriber) {
                ArrayList<NewWordCategory> listArray = getAllCategory();
                if (listArray == null) {
                    listArray = new ArrayList<NewWordCategory>();
                }
                NewWordCategory newWordCategory = createNoCategory();
                // The default category goes in at index 0 even when the user has no stored rows,
                // so the delivered list is never empty.
                listArray.add(0, newWordCategory);

                NewWordDbAdapter.getInstance().setWordCount(listArray);
                subscriber.onNext(listArray);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }

    /**
     * The default category is built in memory with id 0 and a fixed name and is never stored in
     * the table.
     */
    private NewWordCategory createNoCategory() {
        NewWordCategory category = new NewWordCategory();
        category.catname = "默认分类";
        category.id = 0;
        return category;
    }

    /**
     * Returns null rather than an empty list when the user has no rows or the query fails; only
     * the id and name columns are read.
     */
    public ArrayList<NewWordCategory> getAllCategory() {
        ArrayList<NewWordCategory> result = null;
        Cursor cursor = null;
        try {
            String where = String.format("%s='%s'", "col_user_id", userId);
            cursor = db.query(TABLE_NEW_WORD_CATEGORY, null, where, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                result = new ArrayList<NewWordCategory>();
                do {
                    NewWordCategory category = new NewWordCategory();
                    category.id = cursor.getInt(cursor.getColumnIndex(COL_WORD_CATEGORY_ID));
                    category.catname = cursor.getString(cursor.getColumnIndex(COL_WORD_CATEGORY_NAME));
                    result.add(category);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public void addCategoryList(ArrayList<NewWordCategory> datalist) {
        SQLiteDatabase database = db.getDB();
        // If the delete or the loop throws, endTransaction runs without the success mark and the
        // transaction is rolled back; addCategory catches its own errors, so a failed insert does
        // not stop the loop.
        database.beginTransaction();
        try {
            // The delete is limited to the current user, so other users' rows are kept.
            database.execSQL("delete from " + TABLE_NEW_WORD_CATEGORY + " where col_user_id=?", new Object[]{userId});
            for (NewWordCategory category : datalist) {
                addCategory(category);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("------------事务失败！");
        } finally {
            database.endTransaction();
        }
    }

    public void deleteAllCategory() {
        // Passes no where clause, so unlike the other deletes it is not limited to the current
        // user.
        deleteData(TABLE_NEW_WORD_CATEGORY, null, null);
    }
}
