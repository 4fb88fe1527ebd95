/*
 * Maps SentenceResult objects to rows of the SENTENCE_RESULT SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads copy an
 * entity's seventeen fields into statement parameters, and the two readEntity overloads build or
 * refill an entity from a cursor row. The entity has no key, so every key-related method returns
 * null or false. Column order is shared by Properties, the CREATE TABLE text, the binding indexes
 * and the cursor offsets, and all four must change together.
 */
package com.evbedor.baby.ui.book.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SENTENCE_RESULT".
*/
public class SentenceResultDao extends AbstractDao<SentenceResult, Void> {

    public static final String TABLENAME = "SENTENCE_RESULT";

    /**
     * Properties of entity SentenceResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. It is the cursor offset used by
         * readEntity, and the statement index in bindValues is that ordinal plus one, so Commit at
         * 0 binds to parameter 1 and Test_result at 16 binds to parameter 17.
         */
        public final static Property Commit = new Property(0, int.class, "commit", false, "COMMIT");
        public final static Property Hid = new Property(1, String.class, "hid", false, "HID");
        public final static Property BookId = new Property(2, int.class, "bookId", false, "BOOK_ID");
        public final static Property UnitId = new Property(3, int.class, "unitId", false, "UNIT_ID");
        public final static Property Guide_top_id = new Property(4, int.class, "guide_top_id", false, "GUIDE_TOP_ID");
        public final static Property Guide_id = new Property(5, int.class, "guide_id", false, "GUIDE_ID");
        public final static Property Two_unit_id = new Property(6, int.class, "two_unit_id", false, "TWO_UNIT_ID");
        public final static Property Partid = new Property(7, int.class, "partid", false, "PARTID");
        /**
         * isSync is a Java boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property IsSync = new Property(8, boolean.class, "isSync", false, "IS_SYNC");
        /**
         * Time is the only long field here; it is read back with getLong, so values beyond the int
         * range survive the round trip.
         */
        public final static Property Time = new Property(9, long.class, "time", false, "TIME");
        public final static Property UsedTime = new Property(10, int.class, "usedTime", false, "USED_TIME");
        public final static Property Link_point = new Property(11, int.class, "link_point", false, "LINK_POINT");
        public final static Property Ting_point = new Property(12, int.class, "ting_point", false, "TING_POINT");
        public final static Property Point = new Property(13, int.class, "point", false, "POINT");
        public final static Property Flower = new Property(14, int.class, "flower", false, "FLOWER");
        public final static Property ExitNum = new Property(15, int.class, "exitNum", false, "EXIT_NUM");
        public final static Property Test_result = new Property(16, String.class, "test_result", false, "TEST_RESULT");
    }


    public SentenceResultDao(DaoConfig config) {
        super(config);
    }
    
    public SentenceResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix goes on both the table and its unique index, so calling
        // with ifNotExists true on an existing schema runs both statements without error. The
        // index forbids two rows with the same HID, BOOK_ID, UNIT_ID, TWO_UNIT_ID and PARTID.
        // SQLite treats NULLs as distinct in unique indexes, so rows whose HID is null never clash
        // on it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only HID and TEST_RESULT may be NULL, matching the two String fields; every other column
        // is NOT NULL because it holds a primitive.
        db.execSQL("CREATE TABLE " + constraint + "\"SENTENCE_RESULT\" (" + //
                "\"COMMIT\" INTEGER NOT NULL ," + // 0: commit
                "\"HID\" TEXT," + // 1: hid
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 2: bookId
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 3: unitId
                "\"GUIDE_TOP_ID\" INTEGER NOT NULL ," + // 4: guide_top_id
                "\"GUIDE_ID\" INTEGER NOT NULL ," + // 5: guide_id
                "\"TWO_UNIT_ID\" INTEGER NOT NULL ," + // 6: two_unit_id
                "\"PARTID\" INTEGER NOT NULL ," + // 7: partid
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 8: isSync
                "\"TIME\" INTEGER NOT NULL ," + // 9: time
                "\"USED_TIME\" INTEGER NOT NULL ," + // 10: usedTime
                "\"LINK_POINT\" INTEGER NOT NULL ," + // 11: link_point
                "\"TING_POINT\" INTEGER NOT NULL ," + // 12: ting_point
                "\"POINT\" INTEGER NOT NULL ," + // 13: point
                "\"FLOWER\" INTEGER NOT NULL ," + // 14: flower
                "\"EXIT_NUM\" INTEGER NOT NULL ," + // 15: exitNum
                "\"TEST_RESULT\" TEXT);"); // 16: test_result
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SENTENCE_RESULT_HID_BOOK_ID_UNIT_ID_TWO_UNIT_ID_PARTID " +
                "ON \"SENTENCE_RESULT\"" +
                " (\"HID\" ASC,\"BOOK_ID\" ASC,\"UNIT_ID\" ASC,\"TWO_UNIT_ID\" ASC,\"PARTID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its unique index, so no separate DROP INDEX
        // is issued.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENTENCE_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SentenceResult entity) {
        // A statement can be reused across entities, so bindings are cleared first. A null hid or
        // test_result is simply not bound, and without this clear it would keep the previous
        // entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getCommit());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(2, hid);
        }
        stmt.bindLong(3, entity.getBookId());
        stmt.bindLong(4, entity.getUnitId());
        stmt.bindLong(5, entity.getGuide_top_id());
        stmt.bindLong(6, entity.getGuide_id());
        stmt.bindLong(7, entity.getTwo_unit_id());
        stmt.bindLong(8, entity.getPartid());
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(9, entity.getIsSync() ? 1L: 0L);
        stmt.bindLong(10, entity.getTime());
        stmt.bindLong(11, entity.getUsedTime());
        stmt.bindLong(12, entity.getLink_point());
        stmt.bindLong(13, entity.getTing_point());
        stmt.bindLong(14, entity.getPoint());
        stmt.bindLong(15, entity.getFlower());
        stmt.bindLong(16, entity.getExitNum());
 
        String test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(17, test_result);
        }
    }

    /**
     * Uses the same binding sequence as the DatabaseStatement overload, but for Android's
     * SQLiteStatement. A column that is added or reordered must be changed identically in both
     * overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SentenceResult entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getCommit());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(2, hid);
        }
        stmt.bindLong(3, entity.getBookId());
        stmt.bindLong(4, entity.getUnitId());
        stmt.bindLong(5, entity.getGuide_top_id());
        stmt.bindLong(6, entity.getGuide_id());
        stmt.bindLong(7, entity.getTwo_unit_id());
        stmt.bindLong(8, entity.getPartid());
        stmt.bindLong(9, entity.getIsSync() ? 1L: 0L);
        stmt.bindLong(10, entity.getTime());
        stmt.bindLong(11, entity.getUsedTime());
        stmt.bindLong(12, entity.getLink_point());
        stmt.bindLong(13, entity.getTing_point());
        stmt.bindLong(14, entity.getPoint());
        stmt.bindLong(15, entity.getFlower());
        stmt.bindLong(16, entity.getExitNum());
 
        String test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(17, test_result);
        }
    }

    /**
     * The entity has no primary key, so there is no key column to read and null is returned for
     * every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * offset is the index of the first SENTENCE_RESULT column in the cursor, so the row may sit
     * after other columns. With offset 3, commit is read from column 3 and test_result from column
     * 19. Only the two text columns are null-checked, since the others are declared NOT NULL.
     */
    @Override
    public SentenceResult readEntity(Cursor cursor, int offset) {
        SentenceResult entity = new SentenceResult( //
            cursor.getInt(offset + 0), // commit
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hid
            cursor.getInt(offset + 2), // bookId
            cursor.getInt(offset + 3), // unitId
            cursor.getInt(offset + 4), // guide_top_id
            cursor.getInt(offset + 5), // guide_id
            cursor.getInt(offset + 6), // two_unit_id
            cursor.getInt(offset + 7), // partid
            cursor.getShort(offset + 8) != 0, // isSync
            cursor.getLong(offset + 9), // time
            cursor.getInt(offset + 10), // usedTime
            cursor.getInt(offset + 11), // link_point
            cursor.getInt(offset + 12), // ting_point
            cursor.getInt(offset + 13), // point
            cursor.getInt(offset + 14), // flower
            cursor.getInt(offset + 15), // exitNum
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // test_result
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row, using the same offsets and
     * null handling as the overload that constructs a new entity.
     */
    @Override
    public void readEntity(Cursor cursor, SentenceResult entity, int offset) {
        entity.setCommit(cursor.getInt(offset + 0));
        entity.setHid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookId(cursor.getInt(offset + 2));
        entity.setUnitId(cursor.getInt(offset + 3));
        entity.setGuide_top_id(cursor.getInt(offset + 4));
        entity.setGuide_id(cursor.getInt(offset + 5));
        entity.setTwo_unit_id(cursor.getInt(offset + 6));
        entity.setPartid(cursor.getInt(offset + 7));
        entity.setIsSync(cursor.getShort(offset + 8) != 0);
        entity.setTime(cursor.getLong(offset + 9));
        entity.setUsedTime(cursor.getInt(offset + 10));
        entity.setLink_point(cursor.getInt(offset + 11));
        entity.setTing_point(cursor.getInt(offset + 12));
        entity.setPoint(cursor.getInt(offset + 13));
        entity.setFlower(cursor.getInt(offset + 14));
        entity.setExitNum(cursor.getInt(offset + 15));
        entity.setTest_result(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SentenceResult entity) {
        // No key exists for this entity, so null is returned whatever its contents.
        return null;
    }

    /**
     * Always false, since the entity carries no key value.
     */
    @Override
    public boolean hasKey(SentenceResult entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * The SQLite row id produced by an insert is not stored on the entity; null is returned
     * because there is no key field to update.
     */
    @Override
    protected final Void updateKeyAfterInsert(SentenceResult entity, long rowId) {
        return null;
    }
        
}
