/*
 * Maps CnSyncResult to the CN_SYNC_RESULT table for greenDAO. It creates and drops the table,
 * binds an entity's fields into insert statements and rebuilds entities from cursor rows. The
 * table has no primary key, so the key methods return null or false, and rows are told apart by a
 * unique index over BOOK_ID, UNIT_ID, TWO_UNIT_ID and HID. The test_result list goes through
 * CnEntityConverter as JSON text.
 */
package com.evbedor.baby.yuwen.sync.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CN_SYNC_RESULT".
*/
public class CnSyncResultDao extends AbstractDao<CnSyncResult, Void> {

    public static final String TABLENAME = "CN_SYNC_RESULT";

    /**
     * Properties of entity CnSyncResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position for cursor reads; the statement bind index is the
         * ordinal plus one.
         */
        public final static Property Book_id = new Property(0, int.class, "book_id", false, "BOOK_ID");
        public final static Property Unit_id = new Property(1, int.class, "unit_id", false, "UNIT_ID");
        public final static Property Two_unit_id = new Property(2, int.class, "two_unit_id", false, "TWO_UNIT_ID");
        public final static Property Hid = new Property(3, String.class, "hid", false, "HID");
        public final static Property Used_time = new Property(4, int.class, "used_time", false, "USED_TIME");
        public final static Property Exam_type = new Property(5, int.class, "exam_type", false, "EXAM_TYPE");
        public final static Property Point = new Property(6, int.class, "point", false, "POINT");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
        public final static Property RandomCode = new Property(8, String.class, "randomCode", false, "RANDOM_CODE");
        public final static Property IsSync = new Property(9, int.class, "isSync", false, "IS_SYNC");
        public final static Property RightNum = new Property(10, int.class, "rightNum", false, "RIGHT_NUM");
        /**
         * Typed as String because the list is stored in its JSON text form.
         */
        public final static Property Test_result = new Property(11, String.class, "test_result", false, "TEST_RESULT");
    }

    /**
     * One converter per DAO, reused for every bind and read.
     */
    private final CnEntityConverter test_resultConverter = new CnEntityConverter();

    public CnSyncResultDao(DaoConfig config) {
        super(config);
    }
    
    public CnSyncResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index use IF NOT EXISTS, so a second call
        // does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CN_SYNC_RESULT\" (" + //
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 0: book_id
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 1: unit_id
                "\"TWO_UNIT_ID\" INTEGER NOT NULL ," + // 2: two_unit_id
                "\"HID\" TEXT," + // 3: hid
                "\"USED_TIME\" INTEGER NOT NULL ," + // 4: used_time
                "\"EXAM_TYPE\" INTEGER NOT NULL ," + // 5: exam_type
                "\"POINT\" INTEGER NOT NULL ," + // 6: point
                "\"TIME\" INTEGER NOT NULL ," + // 7: time
                "\"RANDOM_CODE\" TEXT," + // 8: randomCode
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 9: isSync
                "\"RIGHT_NUM\" INTEGER NOT NULL ," + // 10: rightNum
                "\"TEST_RESULT\" TEXT);"); // 11: test_result
        // greenDAO's insertOrReplace issues INSERT OR REPLACE, so a row with the same four values
        // replaces the old one. SQLite treats NULL HID values as distinct, so rows with a null hid
        // never replace each other.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CN_SYNC_RESULT_BOOK_ID_UNIT_ID_TWO_UNIT_ID_HID ON \"CN_SYNC_RESULT\"" +
                " (\"BOOK_ID\" ASC,\"UNIT_ID\" ASC,\"TWO_UNIT_ID\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CN_SYNC_RESULT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CnSyncResult entity) {
        // The statement is reused between entities. Clearing first makes a skipped nullable column
        // bind as NULL instead of the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBook_id());
        stmt.bindLong(2, entity.getUnit_id());
        stmt.bindLong(3, entity.getTwo_unit_id());
 
        String hid = entity.getHid();
        if (hid != null) {
            // Bind index 4 is hid's ordinal 3 plus one; a null hid is left unbound and stored as
            // NULL.
            stmt.bindString(4, hid);
        }
        stmt.bindLong(5, entity.getUsed_time());
        stmt.bindLong(6, entity.getExam_type());
        stmt.bindLong(7, entity.getPoint());
        stmt.bindLong(8, entity.getTime());
 
        String randomCode = entity.getRandomCode();
        if (randomCode != null) {
            stmt.bindString(9, randomCode);
        }
        stmt.bindLong(10, entity.getIsSync());
        stmt.bindLong(11, entity.getRightNum());
 
        ArrayList<CnSyncTestEntity> test_result = entity.getTest_result();
        if (test_result != null) {
            // The list is stored as its JSON string in column 12.
            stmt.bindString(12, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CnSyncResult entity) {
        // Same binding for a raw SQLiteStatement; the two overloads must stay identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBook_id());
        stmt.bindLong(2, entity.getUnit_id());
        stmt.bindLong(3, entity.getTwo_unit_id());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(4, hid);
        }
        stmt.bindLong(5, entity.getUsed_time());
        stmt.bindLong(6, entity.getExam_type());
        stmt.bindLong(7, entity.getPoint());
        stmt.bindLong(8, entity.getTime());
 
        String randomCode = entity.getRandomCode();
        if (randomCode != null) {
            stmt.bindString(9, randomCode);
        }
        stmt.bindLong(10, entity.getIsSync());
        stmt.bindLong(11, entity.getRightNum());
 
        ArrayList<CnSyncTestEntity> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(12, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CnSyncResult readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so they can follow other columns
        // in a joined query.
        CnSyncResult entity = new CnSyncResult( //
            cursor.getInt(offset + 0), // book_id
            cursor.getInt(offset + 1), // unit_id
            cursor.getInt(offset + 2), // two_unit_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hid
            cursor.getInt(offset + 4), // used_time
            cursor.getInt(offset + 5), // exam_type
            cursor.getInt(offset + 6), // point
            cursor.getLong(offset + 7), // time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // randomCode
            cursor.getInt(offset + 9), // isSync
            cursor.getInt(offset + 10), // rightNum
            cursor.isNull(offset + 11) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 11)) // test_result
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CnSyncResult entity, int offset) {
        // Refills an existing object in the same column order as the constructor form.
        entity.setBook_id(cursor.getInt(offset + 0));
        entity.setUnit_id(cursor.getInt(offset + 1));
        entity.setTwo_unit_id(cursor.getInt(offset + 2));
        entity.setHid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUsed_time(cursor.getInt(offset + 4));
        entity.setExam_type(cursor.getInt(offset + 5));
        entity.setPoint(cursor.getInt(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
        entity.setRandomCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsSync(cursor.getInt(offset + 9));
        entity.setRightNum(cursor.getInt(offset + 10));
        entity.setTest_result(cursor.isNull(offset + 11) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 11)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CnSyncResult entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CnSyncResult entity) {
        // No key exists, so rows are selected and deleted through queries on the indexed columns,
        // as CnSyncDbManager does.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CnSyncResult entity) {
        // Always false, since the entity has no key property.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO write an entity's fields back to the table in update calls.
        return true;
    }
    
}
