/*
 * Maps MathCalcResult objects to the MATH_CALC_RESULT SQLite table through greenDAO's AbstractDao.
 * Four places describe the same sixteen columns in the same order: the Properties ordinals, the
 * column order in createTable, the 1-based bind indexes in bindValues and the cursor offsets in
 * readEntity. A column that is added or moved must be changed in all four together. The key type
 * is Void, so no primary key is declared, and rows are kept apart only by the unique index over
 * book, second unit, level, mode and hid.
 */
package com.evbedor.baby.ui.mathCalculate.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MATH_CALC_RESULT".
*/
public class MathCalcResultDao extends AbstractDao<MathCalcResult, Void> {

    /**
     * Must match the quoted table name hard-coded in createTable and dropTable.
     */
    public static final String TABLENAME = "MATH_CALC_RESULT";

    /**
     * Properties of entity MathCalcResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 here is cursor offset 0 and bind slot 1; the false argument marks that this
         * property is not a primary key, and the same holds for every property in the class.
         */
        public final static Property Book_id = new Property(0, int.class, "book_id", false, "BOOK_ID");
        public final static Property Unit_id = new Property(1, int.class, "unit_id", false, "UNIT_ID");
        public final static Property Two_unit_id = new Property(2, int.class, "two_unit_id", false, "TWO_UNIT_ID");
        /**
         * One of only two String properties, both stored as nullable TEXT; every int property maps
         * to an INTEGER NOT NULL column.
         */
        public final static Property Two_unit_name = new Property(3, String.class, "two_unit_name", false, "TWO_UNIT_NAME");
        public final static Property Point = new Property(4, int.class, "point", false, "POINT");
        public final static Property Hid = new Property(5, String.class, "hid", false, "HID");
        public final static Property Mode = new Property(6, int.class, "mode", false, "MODE");
        public final static Property Fromid = new Property(7, int.class, "fromid", false, "FROMID");
        public final static Property Level = new Property(8, int.class, "level", false, "LEVEL");
        public final static Property CommitCount = new Property(9, int.class, "commitCount", false, "COMMIT_COUNT");
        public final static Property Right_num = new Property(10, int.class, "right_num", false, "RIGHT_NUM");
        public final static Property Total_num = new Property(11, int.class, "total_num", false, "TOTAL_NUM");
        public final static Property Used_time = new Property(12, int.class, "used_time", false, "USED_TIME");
        public final static Property Gold_num = new Property(13, int.class, "gold_num", false, "GOLD_NUM");
        public final static Property Syn_sign = new Property(14, int.class, "syn_sign", false, "SYN_SIGN");
        public final static Property IsSync = new Property(15, int.class, "isSync", false, "IS_SYNC");
    }


    public MathCalcResultDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is handed straight to AbstractDao together with the config.
     */
    public MathCalcResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements get IF NOT EXISTS, so
        // running this on an existing schema does nothing instead of raising an SQL error; with
        // false, a second call fails on the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index created right after rejects a second row that matches on BOOK_ID,
        // TWO_UNIT_ID, LEVEL, MODE and a non-null HID. SQLite treats NULLs as distinct, so rows
        // whose HID is null never collide on it. UNIT_ID, POINT and the counters are not part of
        // the index.
        db.execSQL("CREATE TABLE " + constraint + "\"MATH_CALC_RESULT\" (" + //
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 0: book_id
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 1: unit_id
                "\"TWO_UNIT_ID\" INTEGER NOT NULL ," + // 2: two_unit_id
                "\"TWO_UNIT_NAME\" TEXT," + // 3: two_unit_name
                "\"POINT\" INTEGER NOT NULL ," + // 4: point
                "\"HID\" TEXT," + // 5: hid
                "\"MODE\" INTEGER NOT NULL ," + // 6: mode
                "\"FROMID\" INTEGER NOT NULL ," + // 7: fromid
                "\"LEVEL\" INTEGER NOT NULL ," + // 8: level
                "\"COMMIT_COUNT\" INTEGER NOT NULL ," + // 9: commitCount
                "\"RIGHT_NUM\" INTEGER NOT NULL ," + // 10: right_num
                "\"TOTAL_NUM\" INTEGER NOT NULL ," + // 11: total_num
                "\"USED_TIME\" INTEGER NOT NULL ," + // 12: used_time
                "\"GOLD_NUM\" INTEGER NOT NULL ," + // 13: gold_num
                "\"SYN_SIGN\" INTEGER NOT NULL ," + // 14: syn_sign
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 15: isSync
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MATH_CALC_RESULT_BOOK_ID_TWO_UNIT_ID_LEVEL_MODE_HID ON \"MATH_CALC_RESULT\"" +
                " (\"BOOK_ID\" ASC,\"TWO_UNIT_ID\" ASC,\"LEVEL\" ASC,\"MODE\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws; SQLite removes the table's unique
        // index along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATH_CALC_RESULT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MathCalcResult entity) {
        // Clearing first matters because the statement is reused. When two_unit_name or hid is
        // null its slot is skipped, and clearBindings makes that slot SQL NULL instead of the
        // previous entity's string.
        stmt.clearBindings();
        // Bind slots are one higher than Properties ordinals: book_id is ordinal 0 and slot 1,
        // isSync is ordinal 15 and slot 16.
        stmt.bindLong(1, entity.getBook_id());
        stmt.bindLong(2, entity.getUnit_id());
        stmt.bindLong(3, entity.getTwo_unit_id());
 
        String two_unit_name = entity.getTwo_unit_name();
        // A null name is left unbound, so it is stored as NULL and read back as null by
        // readEntity.
        if (two_unit_name != null) {
            stmt.bindString(4, two_unit_name);
        }
        stmt.bindLong(5, entity.getPoint());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(6, hid);
        }
        stmt.bindLong(7, entity.getMode());
        stmt.bindLong(8, entity.getFromid());
        stmt.bindLong(9, entity.getLevel());
        stmt.bindLong(10, entity.getCommitCount());
        stmt.bindLong(11, entity.getRight_num());
        stmt.bindLong(12, entity.getTotal_num());
        stmt.bindLong(13, entity.getUsed_time());
        stmt.bindLong(14, entity.getGold_num());
        stmt.bindLong(15, entity.getSyn_sign());
        stmt.bindLong(16, entity.getIsSync());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MathCalcResult entity) {
        // Same bindings as the DatabaseStatement overload, for the plain Android SQLiteStatement;
        // the two must keep identical slot order.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBook_id());
        stmt.bindLong(2, entity.getUnit_id());
        stmt.bindLong(3, entity.getTwo_unit_id());
 
        String two_unit_name = entity.getTwo_unit_name();
        if (two_unit_name != null) {
            stmt.bindString(4, two_unit_name);
        }
        stmt.bindLong(5, entity.getPoint());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(6, hid);
        }
        stmt.bindLong(7, entity.getMode());
        stmt.bindLong(8, entity.getFromid());
        stmt.bindLong(9, entity.getLevel());
        stmt.bindLong(10, entity.getCommitCount());
        stmt.bindLong(11, entity.getRight_num());
        stmt.bindLong(12, entity.getTotal_num());
        stmt.bindLong(13, entity.getUsed_time());
        stmt.bindLong(14, entity.getGold_num());
        stmt.bindLong(15, entity.getSyn_sign());
        stmt.bindLong(16, entity.getIsSync());
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor and the key is null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public MathCalcResult readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so the same code works when this table's
        // columns start later in a joined row; with offset 0, hid comes from column 5. The two
        // TEXT columns are checked with isNull first so that a NULL stays null instead of being
        // read as a string.
        MathCalcResult entity = new MathCalcResult( //
            cursor.getInt(offset + 0), // book_id
            cursor.getInt(offset + 1), // unit_id
            cursor.getInt(offset + 2), // two_unit_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // two_unit_name
            cursor.getInt(offset + 4), // point
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hid
            cursor.getInt(offset + 6), // mode
            cursor.getInt(offset + 7), // fromid
            cursor.getInt(offset + 8), // level
            cursor.getInt(offset + 9), // commitCount
            cursor.getInt(offset + 10), // right_num
            cursor.getInt(offset + 11), // total_num
            cursor.getInt(offset + 12), // used_time
            cursor.getInt(offset + 13), // gold_num
            cursor.getInt(offset + 14), // syn_sign
            cursor.getInt(offset + 15) // isSync
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MathCalcResult entity, int offset) {
        // Overwrites every field of an existing entity from the row, in the same order and with
        // the same null handling as the constructor-based readEntity.
        entity.setBook_id(cursor.getInt(offset + 0));
        entity.setUnit_id(cursor.getInt(offset + 1));
        entity.setTwo_unit_id(cursor.getInt(offset + 2));
        entity.setTwo_unit_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPoint(cursor.getInt(offset + 4));
        entity.setHid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMode(cursor.getInt(offset + 6));
        entity.setFromid(cursor.getInt(offset + 7));
        entity.setLevel(cursor.getInt(offset + 8));
        entity.setCommitCount(cursor.getInt(offset + 9));
        entity.setRight_num(cursor.getInt(offset + 10));
        entity.setTotal_num(cursor.getInt(offset + 11));
        entity.setUsed_time(cursor.getInt(offset + 12));
        entity.setGold_num(cursor.getInt(offset + 13));
        entity.setSyn_sign(cursor.getInt(offset + 14));
        entity.setIsSync(cursor.getInt(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(MathCalcResult entity, long rowId) {
        // The rowid returned by the insert is discarded because the entity has no key field to
        // receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(MathCalcResult entity) {
        // Always null, so there is no key value by which to address a single row.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MathCalcResult entity) {
        // Every entity counts as keyless, matching getKey and readKey.
        return false;    }

}
