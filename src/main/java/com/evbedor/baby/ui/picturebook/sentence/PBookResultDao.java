/*
 * Maps PBookResult objects to the PBOOK_RESULT table for greenDAO. It creates and drops the table,
 * binds an entity's fields to statement parameters and rebuilds entities from cursor rows. The
 * table has no primary key column, so every key hook reports that no key exists, and greenDAO
 * cannot look these rows up or track them by key. Column order is the shared contract: the
 * Properties ordinals, the CREATE TABLE columns, the 1-based bind indices and the cursor offsets
 * must stay aligned. Adding a column means changing all four together.
 */
package com.evbedor.baby.ui.picturebook.sentence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PBOOK_RESULT".
*/
public class PBookResultDao extends AbstractDao<PBookResult, Void> {

    public static final String TABLENAME = "PBOOK_RESULT";

    /**
     * Properties of entity PBookResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal N is the column's position in the table and the offset added in readEntity; its
         * bind index is N+1. The false flag marks that no property is the primary key.
         */
        public final static Property Cate_id = new Property(0, int.class, "cate_id", false, "CATE_ID");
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


    public PBookResultDao(DaoConfig config) {
        super(config);
    }
    
    public PBookResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the prefix applies to both the table and the index statement. So
        // createTable(db, true) on an existing schema does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PBOOK_RESULT\" (" + //
                "\"CATE_ID\" INTEGER NOT NULL ," + // 0: cate_id
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 1: book_id
                "\"PAGE_ID\" INTEGER NOT NULL ," + // 2: page_id
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"USED_TIME\" INTEGER NOT NULL ," + // 4: used_time
                "\"POINT\" INTEGER NOT NULL ," + // 5: point
                "\"COMPLATE\" INTEGER NOT NULL ," + // 6: complate
                "\"TOTAL\" INTEGER NOT NULL ," + // 7: total
                "\"TEST_RESULT\" TEXT," + // 8: test_result
                "\"SYNC_STATUS\" INTEGER NOT NULL );"); // 9: sync_status
        // The unique index allows at most one result row per book_id and page_id pair. A second
        // plain insert for the same pair fails with a constraint error, while INSERT OR REPLACE
        // deletes the old row and writes the new one.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PBOOK_RESULT_BOOK_ID_PAGE_ID ON \"PBOOK_RESULT\"" +
                " (\"BOOK_ID\" ASC,\"PAGE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PBOOK_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PBookResult entity) {
        // Clearing first matters because greenDAO reuses prepared statements. When test_result is
        // null, index 9 is not bound at all, and only a cleared binding leaves it as SQL NULL
        // rather than the previous entity's text.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCate_id());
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
    protected final void bindValues(SQLiteStatement stmt, PBookResult entity) {
        // Same bindings as the DatabaseStatement overload, for the SQLiteStatement path; both
        // overloads must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCate_id());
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

    /**
     * No key column exists, so there is never a key to read from the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public PBookResult readEntity(Cursor cursor, int offset) {
        // Each offset+N read corresponds to Properties ordinal N. test_result is the only nullable
        // column, so it is checked with isNull before reading.
        PBookResult entity = new PBookResult( //
            cursor.getInt(offset + 0), // cate_id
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
     
    @Override
    public void readEntity(Cursor cursor, PBookResult entity, int offset) {
        // Overwrites every field of an existing instance from the row, the path greenDAO uses when
        // an entity is refreshed rather than newly created.
        entity.setCate_id(cursor.getInt(offset + 0));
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
    
    /**
     * The SQLite rowId of the inserted row is discarded because the entity has no field to hold a
     * key.
     */
    @Override
    protected final Void updateKeyAfterInsert(PBookResult entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(PBookResult entity) {
        return null;
    }

    /**
     * Returning false reports every PBookResult as having no key.
     */
    @Override
    public boolean hasKey(PBookResult entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
