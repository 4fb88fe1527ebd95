/*
 * Maps ExamResult objects to the EXAM_RESULT table for greenDAO. The table has no primary key
 * column, so the DAO's key type is Void and every key hook returns null or false; nothing here
 * identifies a row by key. A unique index on BOOK_ID and UNIT_ID permits at most one stored result
 * per book and unit pair. The Properties ordinals, the CREATE TABLE column order, the 1-based bind
 * indexes and the cursor offsets must all line up, so a column change touches each of them.
 */
package com.evbedor.baby.ui.hearing.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXAM_RESULT".
 */
public class ExamResultDao extends AbstractDao<ExamResult, Void> {

    public static final String TABLENAME = "EXAM_RESULT";

    /**
     * Properties of entity ExamResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 are the cursor offsets from the entity's first column; no property is
         * flagged as primary key.
         */
        public final static Property BookId = new Property(0, int.class, "bookId", false, "BOOK_ID");
        public final static Property UnitId = new Property(1, int.class, "unitId", false, "UNIT_ID");
        public final static Property TopUnitId = new Property(2, int.class, "topUnitId", false, "TOP_UNIT_ID");
        public final static Property Guide_top_id = new Property(3, int.class, "guide_top_id", false, "GUIDE_TOP_ID");
        public final static Property Guide_id = new Property(4, int.class, "guide_id", false, "GUIDE_ID");
        /**
         * Typed as boolean but stored in an INTEGER column as 0 or 1.
         */
        public final static Property IsSync = new Property(5, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property UsedTime = new Property(7, int.class, "usedTime", false, "USED_TIME");
        public final static Property Point = new Property(8, int.class, "point", false, "POINT");
        public final static Property ExitNum = new Property(9, int.class, "exitNum", false, "EXIT_NUM");
        public final static Property Test_result = new Property(10, String.class, "test_result", false, "TEST_RESULT");
    }


    public ExamResultDao(DaoConfig config) {
        super(config);
    }

    public ExamResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to the index statement below, so a repeat call with
        // ifNotExists true also skips the existing index instead of failing on it.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Besides the table, a unique index on (BOOK_ID, UNIT_ID) is created. A plain INSERT of a
        // second row with the same pair is rejected by SQLite, while INSERT OR REPLACE deletes the
        // older row first; for example, book 3 unit 5 can only ever have one row. TEST_RESULT is
        // the only nullable column.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_RESULT\" (" + //
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 0: bookId
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 1: unitId
                "\"TOP_UNIT_ID\" INTEGER NOT NULL ," + // 2: topUnitId
                "\"GUIDE_TOP_ID\" INTEGER NOT NULL ," + // 3: guide_top_id
                "\"GUIDE_ID\" INTEGER NOT NULL ," + // 4: guide_id
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 5: isSync
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"USED_TIME\" INTEGER NOT NULL ," + // 7: usedTime
                "\"POINT\" INTEGER NOT NULL ," + // 8: point
                "\"EXIT_NUM\" INTEGER NOT NULL ," + // 9: exitNum
                "\"TEST_RESULT\" TEXT);"); // 10: test_result
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EXAM_RESULT_BOOK_ID_UNIT_ID ON \"EXAM_RESULT\"" +
                " (\"BOOK_ID\" ASC,\"UNIT_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named; SQLite drops its indexes along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_RESULT\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamResult entity) {
        // Clearing first keeps a reused statement from carrying an old TEST_RESULT into index 11
        // when the current entity's value is null.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getUnitId());
        stmt.bindLong(3, entity.getTopUnitId());
        stmt.bindLong(4, entity.getGuide_top_id());
        stmt.bindLong(5, entity.getGuide_id());
        // The boolean is bound as 1L or 0L, which the read side turns back into a boolean with
        // getShort(...) != 0.
        stmt.bindLong(6, entity.getIsSync() ? 1L : 0L);
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getUsedTime());
        stmt.bindLong(9, entity.getPoint());
        stmt.bindLong(10, entity.getExitNum());

        String test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(11, test_result);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamResult entity) {
        // Binds exactly as the DatabaseStatement overload does; the two must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getUnitId());
        stmt.bindLong(3, entity.getTopUnitId());
        stmt.bindLong(4, entity.getGuide_top_id());
        stmt.bindLong(5, entity.getGuide_id());
        stmt.bindLong(6, entity.getIsSync() ? 1L : 0L);
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getUsedTime());
        stmt.bindLong(9, entity.getPoint());
        stmt.bindLong(10, entity.getExitNum());

        String test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(11, test_result);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public ExamResult readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which matches the column order;
        // any non-zero IS_SYNC value reads as true.
        ExamResult entity = new ExamResult( //
                cursor.getInt(offset + 0), // bookId
                cursor.getInt(offset + 1), // unitId
                cursor.getInt(offset + 2), // topUnitId
                cursor.getInt(offset + 3), // guide_top_id
                cursor.getInt(offset + 4), // guide_id
                cursor.getShort(offset + 5) != 0, // isSync
                cursor.getLong(offset + 6), // time
                cursor.getInt(offset + 7), // usedTime
                cursor.getInt(offset + 8), // point
                cursor.getInt(offset + 9), // exitNum
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // test_result
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ExamResult entity, int offset) {
        // Refreshes an existing instance from the same columns and offsets as the
        // constructor-based overload.
        entity.setBookId(cursor.getInt(offset + 0));
        entity.setUnitId(cursor.getInt(offset + 1));
        entity.setTopUnitId(cursor.getInt(offset + 2));
        entity.setGuide_top_id(cursor.getInt(offset + 3));
        entity.setGuide_id(cursor.getInt(offset + 4));
        entity.setIsSync(cursor.getShort(offset + 5) != 0);
        entity.setTime(cursor.getLong(offset + 6));
        entity.setUsedTime(cursor.getInt(offset + 7));
        entity.setPoint(cursor.getInt(offset + 8));
        entity.setExitNum(cursor.getInt(offset + 9));
        entity.setTest_result(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Void updateKeyAfterInsert(ExamResult entity, long rowId) {
        // The rowid that SQLite assigns is discarded, because the entity has no field to hold it.
        return null;
    }

    @Override
    public Void getKey(ExamResult entity) {
        return null;
    }

    /**
     * Always false, matching the Void key: no instance is ever reported as having one.
     */
    @Override
    public boolean hasKey(ExamResult entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
