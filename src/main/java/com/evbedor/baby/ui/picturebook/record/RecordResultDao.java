/*
 * Maps RecordResult entities to rows of the RECORD_RESULT SQLite table for greenDAO. createTable
 * and dropTable manage the schema, the two bindValues overloads copy an entity's fields into an
 * insert or update statement, readKey and readEntity rebuild keys and entities from cursor rows,
 * and updateKeyAfterInsert writes the generated row id back to the entity. All of these share one
 * column order: a field's Property ordinal, its CREATE TABLE position, its cursor offset and its
 * one-based bind index minus one are the same number. Adding or moving a column therefore means
 * changing every one of these places together.
 */
package com.evbedor.baby.ui.picturebook.record;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "RECORD_RESULT". */
public class RecordResultDao extends AbstractDao<RecordResult, Long> {

    /**
     * Table name used by the SQL below, so other code can refer to the table without repeating the
     * literal.
     */
    public static final String TABLENAME = "RECORD_RESULT";

    /** Properties of entity RecordResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which must equal the cursor offset in
         * readEntity and the bind index minus one in bindValues. For example, Score is 6, is read
         * at offset + 6 and is bound at index 7. Only Id is flagged as the primary key, and it
         * maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hid = new Property(1, String.class, "hid", false, "HID");
        public final static Property Book_id = new Property(2, int.class, "book_id", false, "BOOK_ID");
        public final static Property Record_id = new Property(3, int.class, "record_id", false, "RECORD_ID");
        public final static Property File_code = new Property(4, int.class, "file_code", false, "FILE_CODE");
        public final static Property Used_time = new Property(5, int.class, "used_time", false, "USED_TIME");
        public final static Property Score = new Property(6, int.class, "score", false, "SCORE");
        public final static Property Accuracy = new Property(7, int.class, "accuracy", false, "ACCURACY");
        public final static Property Fluency = new Property(8, int.class, "fluency", false, "FLUENCY");
        public final static Property Integrity = new Property(9, int.class, "integrity", false, "INTEGRITY");
        public final static Property Complete = new Property(10, int.class, "complete", false, "COMPLETE");
        public final static Property Progress = new Property(11, String.class, "progress", false, "PROGRESS");
        public final static Property Sync_status = new Property(12, int.class, "sync_status", false, "SYNC_STATUS");
        public final static Property Test_result = new Property(13, String.class, "test_result", false, "TEST_RESULT");
    }


    public RecordResultDao(DaoConfig config) {
        super(config);
    }
    
    public RecordResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and its index get IF NOT EXISTS, so running this
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a new id when the bound id
        // is NULL. The int fields are NOT NULL, while HID, PROGRESS and TEST_RESULT accept NULL.
        // The unique index makes a second row with the same BOOK_ID and HID fail. SQLite treats
        // NULLs as distinct in unique indexes, so rows whose HID is NULL are not limited by it.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HID\" TEXT," + // 1: hid
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 2: book_id
                "\"RECORD_ID\" INTEGER NOT NULL ," + // 3: record_id
                "\"FILE_CODE\" INTEGER NOT NULL ," + // 4: file_code
                "\"USED_TIME\" INTEGER NOT NULL ," + // 5: used_time
                "\"SCORE\" INTEGER NOT NULL ," + // 6: score
                "\"ACCURACY\" INTEGER NOT NULL ," + // 7: accuracy
                "\"FLUENCY\" INTEGER NOT NULL ," + // 8: fluency
                "\"INTEGRITY\" INTEGER NOT NULL ," + // 9: integrity
                "\"COMPLETE\" INTEGER NOT NULL ," + // 10: complete
                "\"PROGRESS\" TEXT," + // 11: progress
                "\"SYNC_STATUS\" INTEGER NOT NULL ," + // 12: sync_status
                "\"TEST_RESULT\" TEXT);"); // 13: test_result
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_RECORD_RESULT_BOOK_ID_HID" +
                " ON \"RECORD_RESULT\"" +
                " (\"BOOK_ID\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordResult entity) {
        // Null fields are skipped rather than bound, so clearing is needed first. Without it, a
        // reused statement would write the previous entity's value into that column; cleared
        // parameters bind as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so an insert lets SQLite generate the _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(2, hid);
        }
        // The int fields are bound without checks, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getBook_id());
        stmt.bindLong(4, entity.getRecord_id());
        stmt.bindLong(5, entity.getFile_code());
        stmt.bindLong(6, entity.getUsed_time());
        stmt.bindLong(7, entity.getScore());
        stmt.bindLong(8, entity.getAccuracy());
        stmt.bindLong(9, entity.getFluency());
        stmt.bindLong(10, entity.getIntegrity());
        stmt.bindLong(11, entity.getComplete());
 
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(12, progress);
        }
        stmt.bindLong(13, entity.getSync_status());
 
        String test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(14, test_result);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordResult entity) {
        // Same bindings as the DatabaseStatement overload above, but for the platform
        // SQLiteStatement. The two must stay identical, or rows would differ depending on which
        // statement type is used.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(2, hid);
        }
        stmt.bindLong(3, entity.getBook_id());
        stmt.bindLong(4, entity.getRecord_id());
        stmt.bindLong(5, entity.getFile_code());
        stmt.bindLong(6, entity.getUsed_time());
        stmt.bindLong(7, entity.getScore());
        stmt.bindLong(8, entity.getAccuracy());
        stmt.bindLong(9, entity.getFluency());
        stmt.bindLong(10, entity.getIntegrity());
        stmt.bindLong(11, entity.getComplete());
 
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(12, progress);
        }
        stmt.bindLong(13, entity.getSync_status());
 
        String test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(14, test_result);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0. Checking isNull first turns a NULL _id into a null key instead
        // of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RecordResult readEntity(Cursor cursor, int offset) {
        // offset lets this read a row whose columns start partway along the cursor, and columns
        // are read in ordinal order. Nullable columns go through isNull so they come back as null,
        // while NOT NULL int columns use getInt directly.
        RecordResult entity = new RecordResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hid
            cursor.getInt(offset + 2), // book_id
            cursor.getInt(offset + 3), // record_id
            cursor.getInt(offset + 4), // file_code
            cursor.getInt(offset + 5), // used_time
            cursor.getInt(offset + 6), // score
            cursor.getInt(offset + 7), // accuracy
            cursor.getInt(offset + 8), // fluency
            cursor.getInt(offset + 9), // integrity
            cursor.getInt(offset + 10), // complete
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // progress
            cursor.getInt(offset + 12), // sync_status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // test_result
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecordResult entity, int offset) {
        // Refills an existing instance using the same column mapping as the constructor call
        // above; the two mappings must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBook_id(cursor.getInt(offset + 2));
        entity.setRecord_id(cursor.getInt(offset + 3));
        entity.setFile_code(cursor.getInt(offset + 4));
        entity.setUsed_time(cursor.getInt(offset + 5));
        entity.setScore(cursor.getInt(offset + 6));
        entity.setAccuracy(cursor.getInt(offset + 7));
        entity.setFluency(cursor.getInt(offset + 8));
        entity.setIntegrity(cursor.getInt(offset + 9));
        entity.setComplete(cursor.getInt(offset + 10));
        entity.setProgress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSync_status(cursor.getInt(offset + 12));
        entity.setTest_result(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RecordResult entity, long rowId) {
        // Receives the row id SQLite returned for the insert. Because _id is the INTEGER PRIMARY
        // KEY, that row id is the key, and storing it on the entity lets later updates and deletes
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RecordResult entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RecordResult entity) {
        // greenDAO's save uses this check, inserting entities whose id is null and updating the
        // rest.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
