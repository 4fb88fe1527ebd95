/*
 * Stores each book's word list (word id, word, meaning, picture path) in one table and draws
 * random picture words from it for a given book. A single word is upserted by first querying for
 * its book id and word id pair. A whole book is replaced by deleting all of that book's rows and
 * inserting the new list inside one transaction. Random lookups can be called directly, or through
 * an RxJava chain that queries on the computation scheduler and hands the list to the subscriber
 * on the Android main thread.
 */
package com.evbedor.baby.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BookWordDbAdapter extends BaseDbAdapter {

    protected BookWordDbAdapter() {
    }

    private static BookWordDbAdapter instance;

    /**
     * Creates the shared instance on the first call under the class lock. Every call, including
     * later ones, then runs refreshUserId on that same object before returning it.
     */
    public static BookWordDbAdapter getInstance() {
        if (instance == null){
            synchronized (BookWordDbAdapter.class){
                if (instance == null){
                    instance = new BookWordDbAdapter();
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    /**
     * These constants are also read by CreateSQL.getBookWordDb to build the table, so renaming one
     * changes the schema as well as these queries.
     */
    public static final String TABLE_BOOK_WORD = "table_book_word";
    public static final String COL_BOOK_ID = "col_book_id";
    public static final String COL_WID = "col_wid";
    public static final String COL_WORD = "col_word";
    public static final String COL_ABSTRACT = "col_abstract";
    public static final String COL_PICTURE = "col_picture";

    /**
     * 保存到数据库,检测是否存在，如果存在就更新
     *
     * @param courseId 书的id
     */
    public void saveDownloadItems(int courseId, BackWordEntity entity) {
        // The values are built once before the existence check, so the same ContentValues serve
        // either the update or the insert branch.
        ContentValues values = new ContentValues();
        values.put(COL_BOOK_ID, courseId);
        values.put(COL_WID, entity.wid);
        values.put(COL_WORD, entity.word);
        values.put(COL_ABSTRACT, entity.meaning);
        values.put(COL_PICTURE, entity.picturePath);
        Cursor cursor = null;
        try {
            // The existence check matches on both book id and word id, so a word id stored under
            // another book is left as it is.
            cursor = db.query(TABLE_BOOK_WORD, new String[]{COL_WID}, String.format(
                    "%s='%s' and %s='%s'", COL_BOOK_ID, courseId, COL_WID, entity.wid), null, null, null, null);
            //存在就更新，不存在就添加
            if (cursor != null && cursor.getCount() > 0) {
                // The update reuses the check's where clause, so only the row for this book and
                // word pair is rewritten.
                updateData(TABLE_BOOK_WORD, values, String.format(
                        "%s='%s' and %s='%s'", COL_BOOK_ID, courseId, COL_WID, entity.wid), null);
            } else {
                insertData(TABLE_BOOK_WORD, values);
            }
        } catch (Exception e) {
            // Failures in the query, update or insert are only printed, so the caller gets no
            // signal and the row may be left as it was.
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    //随机取出带图片的单词，取三个
    public void findRandomWordAsync(Subscriber<ArrayList<BackWordEntity>> subscriber, int courseId, int wid) {
        // Both ids travel as one Integer[] so that the single just() emission carries them, and
        // map unpacks them as bookId = course[0] and wid = course[1]. The list passed to the
        // subscriber can be null when book 1 yields no matching rows.
        Observable.just(new Integer[]{courseId, wid})
                .map(new Func1<Integer[], ArrayList<BackWordEntity>>() {
                    @Override
                    public ArrayList<BackWordEntity> call(Integer[] course) {
                        return findRandomWord(course[0], course[1]);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Selects at most three rows of the book, in random order, that are not word wid and have a
     * non-empty picture. If fewer than three come back (or none, or the query fails) and bookId is
     * not 1, the method calls itself for book 1 and returns that result instead. For example, book
     * 7 with only 2 picture words discards those 2 and returns up to 3 words from book 1. For book
     * 1 the result is returned as it is, even if it is short or null, which ends the recursion.
     */
    public ArrayList<BackWordEntity> findRandomWord(int bookId, int wid) {
        String sql = String.format(
                "select * from %s where %s=? and %s!=? and %s!='' order by random() limit 3 ",
                TABLE_BOOK_WORD,
                COL_BOOK_ID,
                COL_WID,
                COL_PICTURE
        );

        // Stays null when the query returns no rows or throws, and the fallback check below treats
        // that like a short list.
        ArrayList<BackWordEntity> wordEntities = null;
        try {
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(bookId), String.valueOf(wid)});
            try {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        wordEntities = new ArrayList<>();
                        do {
                            BackWordEntity entity = new BackWordEntity();
                            // The column lookups by name work because the query uses select *.
                            entity.wid = cursor.getInt(cursor.getColumnIndex(COL_WID));
                            entity.word = cursor.getString(cursor.getColumnIndex(COL_WORD));
                            entity.meaning = cursor.getString(cursor.getColumnIndex(COL_ABSTRACT));
                            entity.picturePath = cursor.getString(cursor.getColumnIndex(COL_PICTURE));
                            wordEntities.add(entity);
                        } while (cursor.moveToNext());
                    }
                }
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //不足三个时从id为1的书里取
        if (bookId == 1 || (wordEntities != null && wordEntities.size() >= 3))
            return wordEntities;
        else
            return findRandomWord(1,wid);
    }

    /**
     * Turns the entities into rows for this course, then hands them to the transactional replace
     * below.
     */
    public void updateTable(int courseId, List<BackWordEntity> wordEntities) {
        updateTable(courseId,getInsertContentValues(courseId,wordEntities));
    }

    /**
     * Produces one ContentValues per entity, each tagged with courseId. An empty entity list gives
     * an empty result, which makes updateTable only delete the book's rows.
     */
    private static ArrayList<ContentValues> getInsertContentValues(int courseId,List<BackWordEntity> wordEntities){
        ArrayList<ContentValues> contentValues = new ArrayList<>();
        for (BackWordEntity entity : wordEntities) {
            ContentValues values = new ContentValues();
            values.put(COL_BOOK_ID, courseId);
            values.put(COL_WID, entity.wid);
            values.put(COL_WORD, entity.word);
            values.put(COL_ABSTRACT, entity.meaning);
            values.put(COL_PICTURE, entity.picturePath);
            contentValues.add(values);
        }
        return contentValues;
    }

    /**
     * Synchronized on the instance, so two replacements never interleave. The delete and the
     * insert commit together. If the insert throws, setTransactionSuccessful is skipped and
     * endTransaction rolls the delete back, keeping the old rows. A null or empty list still
     * commits the delete, which clears the book.
     */
    public synchronized void updateTable(int courseId, ArrayList<ContentValues> valuesList) {
        SQLiteDatabase db = this.db.getDB();
        db.beginTransaction();
        try {
            // courseId is formatted unquoted, as an integer literal.
            db.execSQL(String.format("delete from %s where %s=%s", TABLE_BOOK_WORD,
                    COL_BOOK_ID, courseId), new Object[0]);
            if (valuesList != null && valuesList.size() != 0) {
                insertData(TABLE_BOOK_WORD, valuesList);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is only logged, and the caller still cannot tell whether the table
            // changed.
            LogUtil.e("------------事务失败！");
        } finally {
            db.endTransaction();
        }
    }
}
