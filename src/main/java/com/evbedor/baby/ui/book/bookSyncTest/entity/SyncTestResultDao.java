/*
 * Maps SyncTestResult objects to rows of the SQLite table SYNC_TEST_RESULT through greenDAO's
 * AbstractDao, using a Long key held in the _id column. createTable builds the table and a unique
 * index over the book, the three unit levels, the exam type and the log id, and dropTable removes
 * the table. When greenDAO writes, it calls bindValues to copy entity fields into statement
 * parameters. When it reads, readEntity turns cursor columns back into an entity, and the
 * test_result list passes through test_resultConverter in both directions. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * unit_id答题记录表数据库操作
 */
public class SyncTestResultDao extends AbstractDao<SyncTestResult, Long> {

    public static final String TABLENAME = "SYNC_TEST_RESULT";

    /**
     * Properties of entity SyncTestResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column position; bindValues uses that
         * position plus one as the 1-based parameter index, so Book_id at 1 binds at 2. Only Id is
         * marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Book_id = new Property(1, int.class, "book_id", false, "BOOK_ID");
        public final static Property Top_unit_id = new Property(2, int.class, "top_unit_id", false, "TOP_UNIT_ID");
        public final static Property Two_unit_id = new Property(3, int.class, "two_unit_id", false, "TWO_UNIT_ID");
        public final static Property Three_unit_id = new Property(4, int.class, "three_unit_id", false, "THREE_UNIT_ID");
        public final static Property Guide_top_id = new Property(5, int.class, "guide_top_id", false, "GUIDE_TOP_ID");
        public final static Property Guide_id = new Property(6, int.class, "guide_id", false, "GUIDE_ID");
        public final static Property Used_time = new Property(7, int.class, "used_time", false, "USED_TIME");
        public final static Property Exam_type = new Property(8, int.class, "exam_type", false, "EXAM_TYPE");
        public final static Property Point = new Property(9, int.class, "point", false, "POINT");
        public final static Property Time = new Property(10, long.class, "time", false, "TIME");
        public final static Property Log_id = new Property(11, String.class, "log_id", false, "LOG_ID");
        public final static Property IsLocal = new Property(12, int.class, "isLocal", false, "IS_LOCAL");
        public final static Property IsSync = new Property(13, int.class, "isSync", false, "IS_SYNC");
        public final static Property Test_result = new Property(14, String.class, "test_result", false, "TEST_RESULT");
    }

    /**
     * Shared by both bindValues overloads and both readEntity methods to turn the ArrayList of
     * SyncTestEntity into one TEXT value and back; it is only called for non-null values.
     */
    private final SyncTestEntityConverter test_resultConverter = new SyncTestEntityConverter();

    public SyncTestResultDao(DaoConfig config) {
        super(config);
    }

    public SyncTestResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and its index get IF NOT EXISTS, so running this
        // on an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Property ordinals and the bind indexes below. The
        // unique index makes a plain insert of a second row with the same book, three unit ids,
        // exam type and non-null log id fail. SQLite treats NULLs as distinct in unique indexes,
        // so rows whose LOG_ID is NULL never collide on it.
        db.execSQL("CREATE TABLE " + constraint + "\"SYNC_TEST_RESULT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 1: book_id
                "\"TOP_UNIT_ID\" INTEGER NOT NULL ," + // 2: top_unit_id
                "\"TWO_UNIT_ID\" INTEGER NOT NULL ," + // 3: two_unit_id
                "\"THREE_UNIT_ID\" INTEGER NOT NULL ," + // 4: three_unit_id
                "\"GUIDE_TOP_ID\" INTEGER NOT NULL ," + // 5: guide_top_id
                "\"GUIDE_ID\" INTEGER NOT NULL ," + // 6: guide_id
                "\"USED_TIME\" INTEGER NOT NULL ," + // 7: used_time
                "\"EXAM_TYPE\" INTEGER NOT NULL ," + // 8: exam_type
                "\"POINT\" INTEGER NOT NULL ," + // 9: point
                "\"TIME\" INTEGER NOT NULL ," + // 10: time
                "\"LOG_ID\" TEXT," + // 11: log_id
                "\"IS_LOCAL\" INTEGER NOT NULL ," + // 12: isLocal
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 13: isSync
                "\"TEST_RESULT\" TEXT);"); // 14: test_result
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SYNC_TEST_RESULT_BOOK_ID_TOP_UNIT_ID_TWO_UNIT_ID_THREE_UNIT_ID_EXAM_TYPE_LOG_ID " +
                "ON \"SYNC_TEST_RESULT\"" +
                " (\"BOOK_ID\" ASC," +
                "\"TOP_UNIT_ID\" ASC," +
                "\"TWO_UNIT_ID\" ASC," +
                "\"THREE_UNIT_ID\" ASC," +
                "\"EXAM_TYPE\" ASC," +
                "\"LOG_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYNC_TEST_RESULT\"";
        db.execSQL(sql);
    }

    /**
     * Used for statements through greenDAO's Database wrapper; the SQLiteStatement overload below
     * binds the same values in the same order, and the two must be changed together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SyncTestResult entity) {
        // Clearing first resets every parameter to NULL, so a skipped binding for a null id,
        // log_id or test_result stores NULL rather than a value left over from the previous entity
        // on a reused statement.
        stmt.clearBindings();

        // A null id leaves _id NULL, which lets AUTOINCREMENT assign the next row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int and long fields map to NOT NULL columns, so they are always bound.
        stmt.bindLong(2, entity.getBook_id());
        stmt.bindLong(3, entity.getTop_unit_id());
        stmt.bindLong(4, entity.getTwo_unit_id());
        stmt.bindLong(5, entity.getThree_unit_id());
        stmt.bindLong(6, entity.getGuide_top_id());
        stmt.bindLong(7, entity.getGuide_id());
        stmt.bindLong(8, entity.getUsed_time());
        stmt.bindLong(9, entity.getExam_type());
        stmt.bindLong(10, entity.getPoint());
        stmt.bindLong(11, entity.getTime());

        String log_id = entity.getLog_id();
        if (log_id != null) {
            stmt.bindString(12, log_id);
        }
        stmt.bindLong(13, entity.getIsLocal());
        stmt.bindLong(14, entity.getIsSync());

        // A null list leaves the column NULL, which readEntity turns back into null.
        ArrayList<SyncTestEntity> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(15, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    /**
     * Same bindings as the overload above, for a raw Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SyncTestResult entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBook_id());
        stmt.bindLong(3, entity.getTop_unit_id());
        stmt.bindLong(4, entity.getTwo_unit_id());
        stmt.bindLong(5, entity.getThree_unit_id());
        stmt.bindLong(6, entity.getGuide_top_id());
        stmt.bindLong(7, entity.getGuide_id());
        stmt.bindLong(8, entity.getUsed_time());
        stmt.bindLong(9, entity.getExam_type());
        stmt.bindLong(10, entity.getPoint());
        stmt.bindLong(11, entity.getTime());

        String log_id = entity.getLog_id();
        if (log_id != null) {
            stmt.bindString(12, log_id);
        }
        stmt.bindLong(13, entity.getIsLocal());
        stmt.bindLong(14, entity.getIsSync());

        ArrayList<SyncTestEntity> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(15, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin; the key is the first of them,
     * and a NULL there gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SyncTestResult readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the Property ordinal, so with offset 3 book_id comes
        // from column 4. Only id, log_id and test_result are checked for NULL, because the rest
        // are NOT NULL.
        SyncTestResult entity = new SyncTestResult( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // book_id
                cursor.getInt(offset + 2), // top_unit_id
                cursor.getInt(offset + 3), // two_unit_id
                cursor.getInt(offset + 4), // three_unit_id
                cursor.getInt(offset + 5), // guide_top_id
                cursor.getInt(offset + 6), // guide_id
                cursor.getInt(offset + 7), // used_time
                cursor.getInt(offset + 8), // exam_type
                cursor.getInt(offset + 9), // point
                cursor.getLong(offset + 10), // time
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // log_id
                cursor.getInt(offset + 12), // isLocal
                cursor.getInt(offset + 13), // isSync
                cursor.isNull(offset + 14) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 14)) // test_result
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SyncTestResult entity, int offset) {
        // Refills an existing entity from the same columns as the constructor-based readEntity,
        // overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBook_id(cursor.getInt(offset + 1));
        entity.setTop_unit_id(cursor.getInt(offset + 2));
        entity.setTwo_unit_id(cursor.getInt(offset + 3));
        entity.setThree_unit_id(cursor.getInt(offset + 4));
        entity.setGuide_top_id(cursor.getInt(offset + 5));
        entity.setGuide_id(cursor.getInt(offset + 6));
        entity.setUsed_time(cursor.getInt(offset + 7));
        entity.setExam_type(cursor.getInt(offset + 8));
        entity.setPoint(cursor.getInt(offset + 9));
        entity.setTime(cursor.getLong(offset + 10));
        entity.setLog_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsLocal(cursor.getInt(offset + 12));
        entity.setIsSync(cursor.getInt(offset + 13));
        entity.setTest_result(cursor.isNull(offset + 14) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 14)));
    }

    @Override
    protected final Long updateKeyAfterInsert(SyncTestResult entity, long rowId) {
        // SQLite's row id equals the INTEGER PRIMARY KEY, so storing rowId as the id lets later
        // updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SyncTestResult entity) {
        // A null entity gives a null key instead of failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SyncTestResult entity) {
        // True once a caller has set an id, or once an insert has written one back.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
