/*
 * Maps ReciteWordEntity to the RECITE_WORD_ENTITY table for greenDAO. createTable and dropTable
 * manage the schema. bindValues copies an entity's fields into insert parameters 1 to 9, and
 * readEntity reads a cursor row back starting at a given column offset. Both follow the column
 * indexes in Properties. The table has no primary key: rows are told apart by a unique (BOOK_ID,
 * UNIT_ID) index, and the key methods all report no key.
 */
package com.evbedor.baby.ui.book.recite.word.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECITE_WORD_ENTITY".
*/
public class ReciteWordEntityDao extends AbstractDao<ReciteWordEntity, Void> {

    public static final String TABLENAME = "RECITE_WORD_ENTITY";

    /**
     * Properties of entity ReciteWordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position. It matches the bind parameter
         * (index + 1) and the cursor offset (offset + index) used below. The false flag marks a
         * column that is not a primary key.
         */
        public final static Property BookId = new Property(0, int.class, "bookId", false, "BOOK_ID");
        public final static Property UnitId = new Property(1, int.class, "unitId", false, "UNIT_ID");
        public final static Property Score = new Property(2, int.class, "score", false, "SCORE");
        public final static Property Used_time = new Property(3, int.class, "used_time", false, "USED_TIME");
        public final static Property ReCount = new Property(4, int.class, "reCount", false, "RE_COUNT");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property Test_result = new Property(6, String.class, "test_result", false, "TEST_RESULT");
        public final static Property ErrorList = new Property(7, String.class, "errorList", false, "ERROR_LIST");
        public final static Property IsSync = new Property(8, boolean.class, "isSync", false, "IS_SYNC");
    }


    public ReciteWordEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ReciteWordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, "IF NOT EXISTS " goes into both the table and the index
        // statements, so calling this on an existing schema does no harm.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TEST_RESULT and ERROR_LIST accept NULL; every numeric column, isSync included, is
        // NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RECITE_WORD_ENTITY\" (" + //
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 0: bookId
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 1: unitId
                "\"SCORE\" INTEGER NOT NULL ," + // 2: score
                "\"USED_TIME\" INTEGER NOT NULL ," + // 3: used_time
                "\"RE_COUNT\" INTEGER NOT NULL ," + // 4: reCount
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"TEST_RESULT\" TEXT," + // 6: test_result
                "\"ERROR_LIST\" TEXT," + // 7: errorList
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 8: isSync
        // Allows at most one row per book and unit. Under SQLite's INSERT OR REPLACE, saving book
        // 3 unit 5 a second time deletes the earlier row for that pair and keeps the new one.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_RECITE_WORD_ENTITY_BOOK_ID_UNIT_ID ON \"RECITE_WORD_ENTITY\"" +
                " (\"BOOK_ID\" ASC,\"UNIT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECITE_WORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReciteWordEntity entity) {
        // The statement is reused across entities, and a null string below is simply not bound.
        // Clearing first leaves parameter 7 or 8 NULL instead of the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getUnitId());
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.getUsed_time());
        stmt.bindLong(5, entity.getReCount());
        stmt.bindLong(6, entity.getTime());
 
        String test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(7, test_result);
        }
 
        String errorList = entity.getErrorList();
        if (errorList != null) {
            stmt.bindString(8, errorList);
        }
        // Stores the boolean as 1 or 0 to fit the INTEGER NOT NULL column.
        stmt.bindLong(9, entity.getIsSync() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReciteWordEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getUnitId());
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.getUsed_time());
        stmt.bindLong(5, entity.getReCount());
        stmt.bindLong(6, entity.getTime());
 
        String test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(7, test_result);
        }
 
        String errorList = entity.getErrorList();
        if (errorList != null) {
            stmt.bindString(8, errorList);
        }
        stmt.bindLong(9, entity.getIsSync() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public ReciteWordEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. With offset 0, BOOK_ID is
        // column 0 and IS_SYNC column 8, which is read as a short where any nonzero value means
        // true.
        ReciteWordEntity entity = new ReciteWordEntity( //
            cursor.getInt(offset + 0), // bookId
            cursor.getInt(offset + 1), // unitId
            cursor.getInt(offset + 2), // score
            cursor.getInt(offset + 3), // used_time
            cursor.getInt(offset + 4), // reCount
            cursor.getLong(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // test_result
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // errorList
            cursor.getShort(offset + 8) != 0 // isSync
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReciteWordEntity entity, int offset) {
        entity.setBookId(cursor.getInt(offset + 0));
        entity.setUnitId(cursor.getInt(offset + 1));
        entity.setScore(cursor.getInt(offset + 2));
        entity.setUsed_time(cursor.getInt(offset + 3));
        entity.setReCount(cursor.getInt(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setTest_result(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setErrorList(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsSync(cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    protected final Void updateKeyAfterInsert(ReciteWordEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(ReciteWordEntity entity) {
        return null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override    
    public boolean hasKey(ReciteWordEntity entity) {
        return false;
    }

}
