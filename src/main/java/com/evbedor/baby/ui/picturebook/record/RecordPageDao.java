/*
 * Maps RecordPage objects to rows of the SQLite table RECORD_PAGE for greenDAO: createTable and
 * dropTable manage the schema, bindValues writes twelve columns in a fixed order, and the two
 * readEntity methods read them back from the same positions. The hid, voice, merged sentence and
 * result columns may be NULL; the word list passes through RecordPage.RecordWordConvert as JSON
 * text. The key type is Void, so no primary key is read or assigned, and uniqueness comes from the
 * index on page id, book id and hid. Subtitles and audio paragraphs are not stored.
 */
package com.evbedor.baby.ui.picturebook.record;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evbedor.baby.entity.WordEntity;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECORD_PAGE".
 */
public class RecordPageDao extends AbstractDao<RecordPage, Void> {

    public static final String TABLENAME = "RECORD_PAGE";
    /**
     * One converter instance serves every bind and read of the RESULT column.
     */
    private final RecordPage.RecordWordConvert resultConverter = new RecordPage.RecordWordConvert();

    /**
     * Properties of entity RecordPage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is both the cursor offset used in readEntity and one less than the bind
         * index used in bindValues.
         */
        public final static Property PageId = new Property(0, long.class, "pageId", false, "PAGE_ID");
        public final static Property Hid = new Property(1, String.class, "hid", false, "HID");
        public final static Property BookId = new Property(2, int.class, "bookId", false, "BOOK_ID");
        public final static Property PageNum = new Property(3, int.class, "pageNum", false, "PAGE_NUM");
        public final static Property Voice = new Property(4, String.class, "voice", false, "VOICE");
        public final static Property Score = new Property(5, int.class, "score", false, "SCORE");
        public final static Property Accuracy = new Property(6, int.class, "accuracy", false, "ACCURACY");
        public final static Property Fluency = new Property(7, int.class, "fluency", false, "FLUENCY");
        public final static Property Integrity = new Property(8, int.class, "integrity", false, "INTEGRITY");
        public final static Property MergeSentence = new Property(9, String.class, "mergeSentence", false, "MERGE_SENTENCE");
        public final static Property MergeSentenceCn = new Property(10, String.class, "mergeSentenceCn", false, "MERGE_SENTENCE_CN");
        /**
         * Typed String because the word list is stored as JSON text, not as a list.
         */
        public final static Property Result = new Property(11, String.class, "result", false, "RESULT");
    }


    public RecordPageDao(DaoConfig config) {
        super(config);
    }
    
    public RecordPageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statements become no-ops on an existing schema instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD_PAGE\" (" +
                "\"PAGE_ID\" INTEGER NOT NULL ," + // 0: pageId
                "\"HID\" TEXT," + // 1: hid
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 2: bookId
                "\"PAGE_NUM\" INTEGER NOT NULL ," + // 3: pageNum
                "\"VOICE\" TEXT," + // 4: voice
                "\"SCORE\" INTEGER NOT NULL ," + // 5: score
                "\"ACCURACY\" INTEGER NOT NULL ," + // 6: accuracy
                "\"FLUENCY\" INTEGER NOT NULL ," + // 7: fluency
                "\"INTEGRITY\" INTEGER NOT NULL ," + // 8: integrity
                "\"MERGE_SENTENCE\" TEXT," + // 9: mergeSentence
                "\"MERGE_SENTENCE_CN\" TEXT," + // 10: mergeSentenceCn
                "\"RESULT\" TEXT);"); // 11: result
        // In SQLite, NULL values in a unique index count as distinct, so rows whose HID is NULL
        // never collide on page id and book id alone; an empty-string hid does collide.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_RECORD_PAGE_PAGE_ID_BOOK_ID_HID ON \"RECORD_PAGE\"" +
                " (\"PAGE_ID\" ASC,\"BOOK_ID\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_PAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordPage entity) {
        // The statement is reused across rows; clearing first leaves skipped nullable columns NULL
        // instead of holding the previous row's values.
        stmt.clearBindings();
        // Bind indexes are 1-based, one more than the column ordinals in Properties.
        stmt.bindLong(1, entity.getPageId());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(2, hid);
        }
        stmt.bindLong(3, entity.getBookId());
        stmt.bindLong(4, entity.getPageNum());
 
        String voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(5, voice);
        }
        stmt.bindLong(6, entity.getScore());
        stmt.bindLong(7, entity.getAccuracy());
        stmt.bindLong(8, entity.getFluency());
        stmt.bindLong(9, entity.getIntegrity());
 
        // Calling getMergeSentence may build and cache the text from the page's sentences, so the
        // stored value can be derived rather than only a set field.
        String mergeSentence = entity.getMergeSentence();
        if (mergeSentence != null) {
            stmt.bindString(10, mergeSentence);
        }
 
        String mergeSentenceCn = entity.getMergeSentenceCn();
        if (mergeSentenceCn != null) {
            stmt.bindString(11, mergeSentenceCn);
        }
 
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            // Stores the list as JSON; a null list leaves the column NULL.
            stmt.bindString(12, resultConverter.convertToDatabaseValue(result));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordPage entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPageId());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(2, hid);
        }
        stmt.bindLong(3, entity.getBookId());
        stmt.bindLong(4, entity.getPageNum());
 
        String voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(5, voice);
        }
        stmt.bindLong(6, entity.getScore());
        stmt.bindLong(7, entity.getAccuracy());
        stmt.bindLong(8, entity.getFluency());
        stmt.bindLong(9, entity.getIntegrity());
 
        String mergeSentence = entity.getMergeSentence();
        if (mergeSentence != null) {
            stmt.bindString(10, mergeSentence);
        }
 
        String mergeSentenceCn = entity.getMergeSentenceCn();
        if (mergeSentenceCn != null) {
            stmt.bindString(11, mergeSentenceCn);
        }
 
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(12, resultConverter.convertToDatabaseValue(result));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No primary key exists, so there is no key to read.
        return null;
    }    

    @Override
    public RecordPage readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; each column is read at
        // offset plus its ordinal.
        RecordPage entity = new RecordPage(
            cursor.getLong(offset + 0), // pageId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hid
            cursor.getInt(offset + 2), // bookId
            cursor.getInt(offset + 3), // pageNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // voice
            cursor.getInt(offset + 5), // score
            cursor.getInt(offset + 6), // accuracy
            cursor.getInt(offset + 7), // fluency
            cursor.getInt(offset + 8), // integrity
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mergeSentence
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mergeSentenceCn
            cursor.isNull(offset + 11) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 11)) // result
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecordPage entity, int offset) {
        entity.setPageId(cursor.getLong(offset + 0));
        entity.setHid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookId(cursor.getInt(offset + 2));
        entity.setPageNum(cursor.getInt(offset + 3));
        entity.setVoice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScore(cursor.getInt(offset + 5));
        entity.setAccuracy(cursor.getInt(offset + 6));
        entity.setFluency(cursor.getInt(offset + 7));
        entity.setIntegrity(cursor.getInt(offset + 8));
        entity.setMergeSentence(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMergeSentenceCn(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setResult(cursor.isNull(offset + 11) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 11)));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(RecordPage entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(RecordPage entity) {
        // Always null, matching the Void key type.
        return null;
    }

    @Override
    public boolean hasKey(RecordPage entity) {
        // Always false, so entities are never treated as already having a stored key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows can be rewritten through update calls.
        return true;
    }
    
}
