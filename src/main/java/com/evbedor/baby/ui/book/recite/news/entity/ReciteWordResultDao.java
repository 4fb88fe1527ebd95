/*
 * Maps ReciteWordResult objects to rows of the RECITE_WORD_RESULT table through greenDAO, with no
 * primary key, since the key type is Void. One column order must stay aligned in four places: the
 * Properties ordinals 0 to 14, the CREATE TABLE columns, the 1-based bind indexes 1 to 15 in both
 * bindValues methods, and the cursor offsets 0 to 14 in both readEntity methods. The per-word list
 * goes through the entity's converter, becoming JSON text on write and parsed back on read.
 * Duplicate rows are kept out by a unique index over book, unit, part and hid, not by a key.
 */
package com.evbedor.baby.ui.book.recite.news.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evbedor.baby.entity.BackWordEntity;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ReciteWordResultDao extends AbstractDao<ReciteWordResult, Void> {

    public static final String TABLENAME = "RECITE_WORD_RESULT";
    /**
     * A single converter instance is shared by both bind methods and both read methods.
     */
    private final ReciteWordResult.WordResultConverter test_resultConverter = new ReciteWordResult.WordResultConverter();

    /**
     * Properties of entity ReciteWordResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, entity field name, primary-key flag (false
         * for every one here) and column name; the ordinal equals the column's cursor offset.
         */
        public final static Property Hid = new Property(0, String.class, "hid", false, "HID");
        public final static Property Bookid = new Property(1, int.class, "bookid", false, "BOOKID");
        public final static Property Unitid = new Property(2, int.class, "unitid", false, "UNITID");
        public final static Property Sectionid = new Property(3, int.class, "sectionid", false, "SECTIONID");
        public final static Property Guide_top_id = new Property(4, int.class, "guide_top_id", false, "GUIDE_TOP_ID");
        public final static Property Guide_id = new Property(5, int.class, "guide_id", false, "GUIDE_ID");
        public final static Property Partid = new Property(6, int.class, "partid", false, "PARTID");
        public final static Property Is_review = new Property(7, int.class, "is_review", false, "IS_REVIEW");
        public final static Property Used_time = new Property(8, int.class, "used_time", false, "USED_TIME");
        public final static Property ReCount = new Property(9, int.class, "reCount", false, "RE_COUNT");
        public final static Property Point = new Property(10, int.class, "point", false, "POINT");
        public final static Property Flowers = new Property(11, int.class, "flowers", false, "FLOWERS");
        public final static Property Time = new Property(12, long.class, "time", false, "TIME");
        public final static Property IsSync = new Property(13, int.class, "isSync", false, "IS_SYNC");
        /**
         * Typed as String because the column holds the converter's JSON text, not the list itself.
         */
        public final static Property Test_result = new Property(14, String.class, "test_result", false, "TEST_RESULT");
    }

    public ReciteWordResultDao(DaoConfig config) {
        super(config);
    }

    public ReciteWordResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and the index, so passing true on an
        // existing schema creates neither.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // HID and TEST_RESULT are the only nullable columns, matching the two reference-typed
        // fields. The unique index made next spans BOOKID, UNITID, PARTID and HID: a second row
        // with book 3, unit 1, part 7 and hid a violates it, but rows whose HID is NULL never
        // collide, since SQLite treats NULLs in a unique index as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"RECITE_WORD_RESULT\" (" + //
                "\"HID\" TEXT," + // 0: hid
                "\"BOOKID\" INTEGER NOT NULL ," + // 1: bookid
                "\"UNITID\" INTEGER NOT NULL ," + // 2: unitid
                "\"SECTIONID\" INTEGER NOT NULL ," + // 3: sectionid
                "\"GUIDE_TOP_ID\" INTEGER NOT NULL ," + // 4: guide_top_id
                "\"GUIDE_ID\" INTEGER NOT NULL ," + // 5: guide_id
                "\"PARTID\" INTEGER NOT NULL ," + // 6: partid
                "\"IS_REVIEW\" INTEGER NOT NULL ," + // 7: is_review
                "\"USED_TIME\" INTEGER NOT NULL ," + // 8: used_time
                "\"RE_COUNT\" INTEGER NOT NULL ," + // 9: reCount
                "\"POINT\" INTEGER NOT NULL ," + // 10: point
                "\"FLOWERS\" INTEGER NOT NULL ," + // 11: flowers
                "\"TIME\" INTEGER NOT NULL ," + // 12: time
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 13: isSync
                "\"TEST_RESULT\" TEXT);"); // 14: test_result
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_RECITE_WORD_RESULT_BOOKID_UNITID_PARTID_HID ON \"RECITE_WORD_RESULT\"" +
                " (\"BOOKID\" ASC,\"UNITID\" ASC,\"PARTID\" ASC,\"HID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECITE_WORD_RESULT\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity to a statement through greenDAO's Database wrapper; the SQLiteStatement
     * overload below does the same on the raw Android statement, and the two must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ReciteWordResult entity) {
        // Statements are reused, and a null hid or test_result is simply not bound, so only this
        // clear makes that slot NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(1, hid);
        }
        // Bind indexes are 1-based, one above each Property ordinal, so slot 2 is BOOKID at
        // ordinal 1 and slot 15 is TEST_RESULT at ordinal 14.
        stmt.bindLong(2, entity.getBookid());
        stmt.bindLong(3, entity.getUnitid());
        stmt.bindLong(4, entity.getSectionid());
        stmt.bindLong(5, entity.getGuide_top_id());
        stmt.bindLong(6, entity.getGuide_id());
        stmt.bindLong(7, entity.getPartid());
        stmt.bindLong(8, entity.getIs_review());
        stmt.bindLong(9, entity.getUsed_time());
        stmt.bindLong(10, entity.getReCount());
        stmt.bindLong(11, entity.getPoint());
        stmt.bindLong(12, entity.getFlowers());
        stmt.bindLong(13, entity.getTime());
        stmt.bindLong(14, entity.getIsSync());

        ArrayList<BackWordEntity> test_result = entity.getTest_result();
        if (test_result != null) {
            // The converter writes its hand-built JSON array, so only five keys per word reach the
            // database.
            stmt.bindString(15, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReciteWordResult entity) {
        stmt.clearBindings();

        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(1, hid);
        }
        stmt.bindLong(2, entity.getBookid());
        stmt.bindLong(3, entity.getUnitid());
        stmt.bindLong(4, entity.getSectionid());
        stmt.bindLong(5, entity.getGuide_top_id());
        stmt.bindLong(6, entity.getGuide_id());
        stmt.bindLong(7, entity.getPartid());
        stmt.bindLong(8, entity.getIs_review());
        stmt.bindLong(9, entity.getUsed_time());
        stmt.bindLong(10, entity.getReCount());
        stmt.bindLong(11, entity.getPoint());
        stmt.bindLong(12, entity.getFlowers());
        stmt.bindLong(13, entity.getTime());
        stmt.bindLong(14, entity.getIsSync());

        ArrayList<BackWordEntity> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(15, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    /**
     * The entity has no key, so nothing is read from the cursor for one.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public ReciteWordResult readEntity(Cursor cursor, int offset) {
        // Columns are read starting at offset, so the entity's columns may begin partway into a
        // wider cursor. Primitive columns are read directly because they are NOT NULL, while the
        // two nullable columns are checked with isNull first.
        ReciteWordResult entity = new ReciteWordResult( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // hid
                cursor.getInt(offset + 1), // bookid
                cursor.getInt(offset + 2), // unitid
                cursor.getInt(offset + 3), // sectionid
                cursor.getInt(offset + 4), // guide_top_id
                cursor.getInt(offset + 5), // guide_id
                cursor.getInt(offset + 6), // partid
                cursor.getInt(offset + 7), // is_review
                cursor.getInt(offset + 8), // used_time
                cursor.getInt(offset + 9), // reCount
                cursor.getInt(offset + 10), // point
                cursor.getInt(offset + 11), // flowers
                cursor.getLong(offset + 12), // time
                cursor.getInt(offset + 13), // isSync
                cursor.isNull(offset + 14) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 14)) // test_result
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReciteWordResult entity, int offset) {
        // Refills an existing instance in the same column order as the overload above; a NULL
        // TEST_RESULT sets the list to null rather than keeping the old one.
        entity.setHid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookid(cursor.getInt(offset + 1));
        entity.setUnitid(cursor.getInt(offset + 2));
        entity.setSectionid(cursor.getInt(offset + 3));
        entity.setGuide_top_id(cursor.getInt(offset + 4));
        entity.setGuide_id(cursor.getInt(offset + 5));
        entity.setPartid(cursor.getInt(offset + 6));
        entity.setIs_review(cursor.getInt(offset + 7));
        entity.setUsed_time(cursor.getInt(offset + 8));
        entity.setReCount(cursor.getInt(offset + 9));
        entity.setPoint(cursor.getInt(offset + 10));
        entity.setFlowers(cursor.getInt(offset + 11));
        entity.setTime(cursor.getLong(offset + 12));
        entity.setIsSync(cursor.getInt(offset + 13));
        entity.setTest_result(cursor.isNull(offset + 14) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 14)));
    }

    @Override
    protected final Void updateKeyAfterInsert(ReciteWordResult entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ReciteWordResult entity) {
        return null;
    }

    @Override
    public boolean hasKey(ReciteWordResult entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
