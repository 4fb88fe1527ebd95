/*
 * Maps YuWenDictationContent to the YU_WEN_DICTATION_CONTENT table through greenDAO. Each
 * property's ordinal is also its cursor offset in readEntity and, plus one, its bind index in
 * bindValues, so those three places must change together. The table has no primary key, so the key
 * type is Void, every key method reports no key, and uniqueness rests only on a five-column index.
 * createTable and dropTable manage the schema; the other overrides are called by greenDAO during
 * inserts, updates and queries.
 */
package com.evbedor.baby.yuwen.dictation.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "YU_WEN_DICTATION_CONTENT".
 */
public class YuWenDictationContentDao extends AbstractDao<YuWenDictationContent, Void> {

    public static final String TABLENAME = "YU_WEN_DICTATION_CONTENT";

    /**
     * Properties of entity YuWenDictationContent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 give the column order used by createTable, readEntity and bindValues.
         */
        public final static Property Wid = new Property(0, int.class, "wid", false, "WID");
        public final static Property Book_id = new Property(1, int.class, "book_id", false, "BOOK_ID");
        public final static Property Unit_id = new Property(2, int.class, "unit_id", false, "UNIT_ID");
        public final static Property Two_unit_id = new Property(3, int.class, "two_unit_id", false, "TWO_UNIT_ID");
        public final static Property Hid = new Property(4, String.class, "hid", false, "HID");
        public final static Property WriteCount = new Property(5, int.class, "writeCount", false, "WRITE_COUNT");
        public final static Property PathStr = new Property(6, String.class, "pathStr", false, "PATH_STR");
        public final static Property Point = new Property(7, int.class, "point", false, "POINT");
        public final static Property LocalPath = new Property(8, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property LastPoint = new Property(9, int.class, "lastPoint", false, "LAST_POINT");
    }


    public YuWenDictationContentDao(DaoConfig config) {
        super(config);
    }
    
    public YuWenDictationContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index, so a repeated call with true
        // changes nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"YU_WEN_DICTATION_CONTENT\" (" + //
                "\"WID\" INTEGER NOT NULL ," + // 0: wid
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 1: book_id
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 2: unit_id
                "\"TWO_UNIT_ID\" INTEGER NOT NULL ," + // 3: two_unit_id
                "\"HID\" TEXT," + // 4: hid
                "\"WRITE_COUNT\" INTEGER NOT NULL ," + // 5: writeCount
                "\"PATH_STR\" TEXT," + // 6: pathStr
                "\"POINT\" INTEGER NOT NULL ," + // 7: point
                "\"LOCAL_PATH\" TEXT," + // 8: localPath
                "\"LAST_POINT\" INTEGER NOT NULL );"); // 9: lastPoint
        // A second row with the same wid, book_id, unit_id, two_unit_id and hid breaks this index.
        // SQLite treats NULLs as distinct here, so rows whose HID is NULL never clash on it.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_YU_WEN_DICTATION_CONTENT_WID_BOOK_ID_UNIT_ID_TWO_UNIT_ID_HID ON \"YU_WEN_DICTATION_CONTENT\" (\"WID\" ASC,\"BOOK_ID\" ASC,\"UNIT_ID\" ASC,\"TWO_UNIT_ID\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YU_WEN_DICTATION_CONTENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YuWenDictationContent entity) {
        // The statement is reused between entities, so clearing first makes a skipped null string
        // store NULL instead of the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getWid());
        stmt.bindLong(2, entity.getBook_id());
        stmt.bindLong(3, entity.getUnit_id());
        stmt.bindLong(4, entity.getTwo_unit_id());
 
        // A null string is not bound and becomes NULL in its nullable TEXT column; int fields
        // always bind.
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(5, hid);
        }
        stmt.bindLong(6, entity.getWriteCount());
 
        String pathStr = entity.getPathStr();
        if (pathStr != null) {
            stmt.bindString(7, pathStr);
        }
        stmt.bindLong(8, entity.getPoint());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(9, localPath);
        }
        stmt.bindLong(10, entity.getLastPoint());
    }

    /**
     * Same binding as the DatabaseStatement version, for the raw SQLite statement; both must keep
     * the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, YuWenDictationContent entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getWid());
        stmt.bindLong(2, entity.getBook_id());
        stmt.bindLong(3, entity.getUnit_id());
        stmt.bindLong(4, entity.getTwo_unit_id());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(5, hid);
        }
        stmt.bindLong(6, entity.getWriteCount());
 
        String pathStr = entity.getPathStr();
        if (pathStr != null) {
            stmt.bindString(7, pathStr);
        }
        stmt.bindLong(8, entity.getPoint());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(9, localPath);
        }
        stmt.bindLong(10, entity.getLastPoint());
    }

    /**
     * No key column exists, so no key is read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public YuWenDictationContent readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so values are read at
        // offset+0 to offset+9. The three fields that are not columns stay null.
        YuWenDictationContent entity = new YuWenDictationContent( //
            cursor.getInt(offset + 0), // wid
            cursor.getInt(offset + 1), // book_id
            cursor.getInt(offset + 2), // unit_id
            cursor.getInt(offset + 3), // two_unit_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hid
            cursor.getInt(offset + 5), // writeCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pathStr
            cursor.getInt(offset + 7), // point
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // localPath
            cursor.getInt(offset + 9) // lastPoint
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, YuWenDictationContent entity, int offset) {
        entity.setWid(cursor.getInt(offset + 0));
        entity.setBook_id(cursor.getInt(offset + 1));
        entity.setUnit_id(cursor.getInt(offset + 2));
        entity.setTwo_unit_id(cursor.getInt(offset + 3));
        entity.setHid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWriteCount(cursor.getInt(offset + 5));
        entity.setPathStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPoint(cursor.getInt(offset + 7));
        entity.setLocalPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLastPoint(cursor.getInt(offset + 9));
     }
    
    /**
     * The SQLite row id is discarded because the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(YuWenDictationContent entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(YuWenDictationContent entity) {
        return null;
    }

    /**
     * Tells greenDAO that no entity carries a key.
     */
    @Override
    public boolean hasKey(YuWenDictationContent entity) {
        return false;
    }

    /**
     * Allows greenDAO to run update operations for this entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
