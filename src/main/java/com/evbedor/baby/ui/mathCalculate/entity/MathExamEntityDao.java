/*
 * Maps MathExamEntity objects to the MATH_EXAM_ENTITY SQLite table through greenDAO's AbstractDao,
 * persisting only eight of the entity's fields: id, hid, bookid, unitid, mode, level, point and
 * answerCount. The Properties ordinals, the createTable column order, the bind slots and the
 * cursor offsets must stay aligned with each other and with the entity's eight-argument
 * constructor. There is no primary key; the unique index over id, bookid, unitid, level, mode and
 * hid is what keeps rows apart.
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
 * DAO for table "MATH_EXAM_ENTITY".
*/
public class MathExamEntityDao extends AbstractDao<MathExamEntity, Void> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "MATH_EXAM_ENTITY";

    /**
     * Properties of entity MathExamEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is cursor offset 0 and bind slot 1; false marks this property as not a primary
         * key, as with every property here.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        /**
         * The only String property and the only nullable column.
         */
        public final static Property Hid = new Property(1, String.class, "hid", false, "HID");
        public final static Property Bookid = new Property(2, int.class, "bookid", false, "BOOKID");
        public final static Property Unitid = new Property(3, int.class, "unitid", false, "UNITID");
        public final static Property Mode = new Property(4, int.class, "mode", false, "MODE");
        public final static Property Level = new Property(5, int.class, "level", false, "LEVEL");
        public final static Property Point = new Property(6, int.class, "point", false, "POINT");
        public final static Property AnswerCount = new Property(7, int.class, "answerCount", false, "ANSWER_COUNT");
    }


    public MathExamEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MathExamEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix goes on both the table and the index, so a repeat call
        // with true leaves an existing schema untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index built next rejects a second row matching on ID, BOOKID, UNITID, LEVEL,
        // MODE and a non-null HID. SQLite treats NULLs as distinct, so rows with a null HID never
        // collide; POINT and ANSWER_COUNT are not part of the index.
        db.execSQL("CREATE TABLE " + constraint + "\"MATH_EXAM_ENTITY\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"HID\" TEXT," + // 1: hid
                "\"BOOKID\" INTEGER NOT NULL ," + // 2: bookid
                "\"UNITID\" INTEGER NOT NULL ," + // 3: unitid
                "\"MODE\" INTEGER NOT NULL ," + // 4: mode
                "\"LEVEL\" INTEGER NOT NULL ," + // 5: level
                "\"POINT\" INTEGER NOT NULL ," + // 6: point
                "\"ANSWER_COUNT\" INTEGER NOT NULL );"); // 7: answerCount
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MATH_EXAM_ENTITY_ID_BOOKID_UNITID_LEVEL_MODE_HID ON \"MATH_EXAM_ENTITY\"" +
                " (\"ID\" ASC,\"BOOKID\" ASC,\"UNITID\" ASC,\"LEVEL\" ASC,\"MODE\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping also removes the table's index; with ifExists false, a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATH_EXAM_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MathExamEntity entity) {
        // Clearing is what turns a skipped null hid into SQL NULL when the statement is reused for
        // another entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String hid = entity.getHid();
        // An entity built by the no-arg constructor has hid "" and is bound as an empty string,
        // which, unlike NULL, does count in the unique index.
        if (hid != null) {
            stmt.bindString(2, hid);
        }
        stmt.bindLong(3, entity.getBookid());
        stmt.bindLong(4, entity.getUnitid());
        stmt.bindLong(5, entity.getMode());
        stmt.bindLong(6, entity.getLevel());
        stmt.bindLong(7, entity.getPoint());
        stmt.bindLong(8, entity.getAnswerCount());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MathExamEntity entity) {
        // Mirror of the DatabaseStatement overload; the slots must stay in the same order.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(2, hid);
        }
        stmt.bindLong(3, entity.getBookid());
        stmt.bindLong(4, entity.getUnitid());
        stmt.bindLong(5, entity.getMode());
        stmt.bindLong(6, entity.getLevel());
        stmt.bindLong(7, entity.getPoint());
        stmt.bindLong(8, entity.getAnswerCount());
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and the key is null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public MathExamEntity readEntity(Cursor cursor, int offset) {
        // Passes the columns to the entity's eight-argument constructor, whose parameter order
        // matches the table order; with offset 0, level is column 5 and answerCount is column 7.
        // Fields that are not persisted keep the constructor's defaults.
        MathExamEntity entity = new MathExamEntity( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hid
            cursor.getInt(offset + 2), // bookid
            cursor.getInt(offset + 3), // unitid
            cursor.getInt(offset + 4), // mode
            cursor.getInt(offset + 5), // level
            cursor.getInt(offset + 6), // point
            cursor.getInt(offset + 7) // answerCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MathExamEntity entity, int offset) {
        // Refreshes only the eight stored fields of an existing entity; question text, options and
        // other in-memory fields keep their current values.
        entity.setId(cursor.getInt(offset + 0));
        entity.setHid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookid(cursor.getInt(offset + 2));
        entity.setUnitid(cursor.getInt(offset + 3));
        entity.setMode(cursor.getInt(offset + 4));
        entity.setLevel(cursor.getInt(offset + 5));
        entity.setPoint(cursor.getInt(offset + 6));
        entity.setAnswerCount(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(MathExamEntity entity, long rowId) {
        // Discards the insert's rowid because the entity has no key field for it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(MathExamEntity entity) {
        // Always null, so no key value exists by which to address one row.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MathExamEntity entity) {
        // Reports every entity as keyless, consistent with readKey and getKey.
        return false;    }

}
