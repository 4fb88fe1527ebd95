/*
 * Maps BookResult objects to the BOOK_RESULT table through greenDAO's AbstractDao with a Void key
 * type. createTable builds ten columns plus a unique index on the book and page pair. bindValues
 * writes an entity's fields into a prepared statement by one-based position, and the two
 * readEntity methods read them back from a cursor by offset, all in the same column order as
 * Properties. The key methods return null or false, so the DAO derives no key for any row, and
 * rows are found through the Properties columns instead.
 */
package com.evbedor.baby.ui.book.voice.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_RESULT".
*/
public class BookResultDao extends AbstractDao<BookResult, Void> {

    public static final String TABLENAME = "BOOK_RESULT";

    /**
     * Properties of entity BookResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 here are the cursor offsets used by readEntity and, plus one, the bind
         * positions in bindValues. Change all three together.
         */
        public final static Property Unit_id = new Property(0, int.class, "unit_id", false, "UNIT_ID");
        public final static Property Book_id = new Property(1, int.class, "book_id", false, "BOOK_ID");
        public final static Property Page_id = new Property(2, int.class, "page_id", false, "PAGE_ID");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property Used_time = new Property(4, int.class, "used_time", false, "USED_TIME");
        public final static Property Point = new Property(5, int.class, "point", false, "POINT");
        public final static Property Complate = new Property(6, int.class, "complate", false, "COMPLATE");
        public final static Property Total = new Property(7, int.class, "total", false, "TOTAL");
        public final static Property Test_result = new Property(8, String.class, "test_result", false, "TEST_RESULT");
        public final static Property Sync_status = new Property(9, int.class, "sync_status", false, "SYNC_STATUS");
    }


    public BookResultDao(DaoConfig config) {
        super(config);
    }
    
    public BookResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements gain IF NOT EXISTS, so
        // running this on a database that already has them does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_RESULT\" (" + //
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 0: unit_id
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 1: book_id
                "\"PAGE_ID\" INTEGER NOT NULL ," + // 2: page_id
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"USED_TIME\" INTEGER NOT NULL ," + // 4: used_time
                "\"POINT\" INTEGER NOT NULL ," + // 5: point
                "\"COMPLATE\" INTEGER NOT NULL ," + // 6: complate
                "\"TOTAL\" INTEGER NOT NULL ," + // 7: total
                "\"TEST_RESULT\" TEXT," + // 8: test_result
                "\"SYNC_STATUS\" INTEGER NOT NULL );"); // 9: sync_status
        // Allows at most one row per book_id and page_id pair. A second plain insert with a pair
        // already present violates this index.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BOOK_RESULT_BOOK_ID_PAGE_ID ON \"BOOK_RESULT\"" +
                " (\"BOOK_ID\" ASC,\"PAGE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookResult entity) {
        // Statements are reused, so clearing first keeps a null test_result from leaving the
        // previous entity's text bound at position 9.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUnit_id());
        stmt.bindLong(2, entity.getBook_id());
        stmt.bindLong(3, entity.getPage_id());
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getUsed_time());
        stmt.bindLong(6, entity.getPoint());
        stmt.bindLong(7, entity.getComplate());
        stmt.bindLong(8, entity.getTotal());
 
        String test_result = entity.getTest_result();
        // Skipping the bind leaves position 9 unbound, which SQLite reads as NULL, matching the
        // nullable TEXT column.
        if (test_result != null) {
            stmt.bindString(9, test_result);
        }
        stmt.bindLong(10, entity.getSync_status());
    }

    /**
     * Same binding as the method above, but for the platform SQLiteStatement. Keep both in step
     * when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookResult entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUnit_id());
        stmt.bindLong(2, entity.getBook_id());
        stmt.bindLong(3, entity.getPage_id());
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getUsed_time());
        stmt.bindLong(6, entity.getPoint());
        stmt.bindLong(7, entity.getComplate());
        stmt.bindLong(8, entity.getTotal());
 
        String test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(9, test_result);
        }
        stmt.bindLong(10, entity.getSync_status());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read and offset is unused.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public BookResult readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. For example, offset 0
        // reads unit_id from column 0 and sync_status from column 9.
        BookResult entity = new BookResult( //
            cursor.getInt(offset + 0), // unit_id
            cursor.getInt(offset + 1), // book_id
            cursor.getInt(offset + 2), // page_id
            cursor.getLong(offset + 3), // time
            cursor.getInt(offset + 4), // used_time
            cursor.getInt(offset + 5), // point
            cursor.getInt(offset + 6), // complate
            cursor.getInt(offset + 7), // total
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // test_result
            cursor.getInt(offset + 9) // sync_status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BookResult entity, int offset) {
        // Fills an existing object in place with the same offsets as the constructor path. Every
        // field is overwritten, and test_result becomes null when its column is NULL.
        entity.setUnit_id(cursor.getInt(offset + 0));
        entity.setBook_id(cursor.getInt(offset + 1));
        entity.setPage_id(cursor.getInt(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setUsed_time(cursor.getInt(offset + 4));
        entity.setPoint(cursor.getInt(offset + 5));
        entity.setComplate(cursor.getInt(offset + 6));
        entity.setTotal(cursor.getInt(offset + 7));
        entity.setTest_result(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSync_status(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(BookResult entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(BookResult entity) {
        // No key is derived from the entity, for any entity.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BookResult entity) {
        // Reports that no entity has a key, matching getKey.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
