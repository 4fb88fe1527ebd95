/*
 * Maps TrainingResult objects to rows of the TRAINING_RESULT table through greenDAO. createTable
 * and dropTable manage the schema, the two bindValues overloads write an entity's nine fields into
 * statement slots 1 to 9, and both readEntity methods read them back from a cursor starting at a
 * given column offset. The column order in the CREATE statement, the Properties ordinals, the bind
 * slots and the cursor offsets must stay in step. The table has no primary key, so every key
 * method returns null or false. The test_result list is stored as one TEXT value through a shared
 * converter.
 */
package com.evbedor.baby.ui.listening.entity;

import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TRAINING_RESULT".
*/
public class TrainingResultDao extends AbstractDao<TrainingResult, Void> {

    public static final String TABLENAME = "TRAINING_RESULT";

    /**
     * Properties of entity TrainingResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, primary-key flag (false for
         * all nine) and column name. The ordinal is the cursor offset readEntity uses: for
         * example, Time is ordinal 4 and is read with getLong(offset + 4).
         */
        public final static Property Term = new Property(0, int.class, "term", false, "TERM");
        public final static Property Unitid = new Property(1, int.class, "unitid", false, "UNITID");
        public final static Property Lessonid = new Property(2, int.class, "lessonid", false, "LESSONID");
        public final static Property Hid = new Property(3, String.class, "hid", false, "HID");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
        public final static Property Point = new Property(5, int.class, "point", false, "POINT");
        public final static Property Used_time = new Property(6, int.class, "used_time", false, "USED_TIME");
        public final static Property IsSync = new Property(7, int.class, "isSync", false, "IS_SYNC");
        public final static Property Test_result = new Property(8, String.class, "test_result", false, "TEST_RESULT");
    }

    /**
     * One converter instance serves both the bind and read paths, so a list written by
     * convertToDatabaseValue is read back by convertToEntityProperty of the same class.
     */
    private final TrainingArrayConverter test_resultConverter = new TrainingArrayConverter();

    public TrainingResultDao(DaoConfig config) {
        super(config);
    }
    
    public TrainingResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index, so calling with true on an
        // existing database creates neither and does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index over TERM, UNITID, LESSONID and HID makes inserting a second row with
        // the same four values fail. SQLite counts NULLs as distinct in a unique index, so rows
        // whose HID is null do not collide with each other.
        db.execSQL("CREATE TABLE " + constraint + "\"TRAINING_RESULT\" (" + //
                "\"TERM\" INTEGER NOT NULL ," + // 0: term
                "\"UNITID\" INTEGER NOT NULL ," + // 1: unitid
                "\"LESSONID\" INTEGER NOT NULL ," + // 2: lessonid
                "\"HID\" TEXT," + // 3: hid
                "\"TIME\" INTEGER NOT NULL ," + // 4: time
                "\"POINT\" INTEGER NOT NULL ," + // 5: point
                "\"USED_TIME\" INTEGER NOT NULL ," + // 6: used_time
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 7: isSync
                "\"TEST_RESULT\" TEXT);"); // 8: test_result
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TRAINING_RESULT_TERM_UNITID_LESSONID_HID " +
                "ON \"TRAINING_RESULT\"" +
                " (\"TERM\" ASC,\"UNITID\" ASC,\"LESSONID\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAINING_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainingResult entity) {
        // Bindings are cleared first because hid and test_result are bound only when non-null.
        // Otherwise a reused statement would keep the previous entity's value in slot 4 or 9
        // instead of NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTerm());
        stmt.bindLong(2, entity.getUnitid());
        stmt.bindLong(3, entity.getLessonid());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(4, hid);
        }
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getPoint());
        stmt.bindLong(7, entity.getUsed_time());
        stmt.bindLong(8, entity.getIsSync());
 
        java.util.ArrayList<TrainingEntity> test_result = entity.getTest_result();
        if (test_result != null) {
            // The list becomes a single string for the TEXT column. A null list leaves slot 9
            // unbound, so the column stays NULL and readEntity returns null for it.
            stmt.bindString(9, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainingResult entity) {
        // This is the same binding for a raw Android SQLiteStatement, so both overloads must
        // change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTerm());
        stmt.bindLong(2, entity.getUnitid());
        stmt.bindLong(3, entity.getLessonid());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(4, hid);
        }
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getPoint());
        stmt.bindLong(7, entity.getUsed_time());
        stmt.bindLong(8, entity.getIsSync());
 
        java.util.ArrayList<TrainingEntity> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(9, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TrainingResult readEntity(Cursor cursor, int offset) {
        // The arguments follow the TrainingResult constructor, and each offset + n matches the
        // column ordinal. Nullable TEXT columns are checked with isNull, so a NULL hid or
        // test_result becomes null instead of reaching the converter.
        TrainingResult entity = new TrainingResult( //
            cursor.getInt(offset + 0), // term
            cursor.getInt(offset + 1), // unitid
            cursor.getInt(offset + 2), // lessonid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hid
            cursor.getLong(offset + 4), // time
            cursor.getInt(offset + 5), // point
            cursor.getInt(offset + 6), // used_time
            cursor.getInt(offset + 7), // isSync
            cursor.isNull(offset + 8) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 8)) // test_result
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrainingResult entity, int offset) {
        // Fills an existing entity in place, using the same column mapping as the constructing
        // readEntity.
        entity.setTerm(cursor.getInt(offset + 0));
        entity.setUnitid(cursor.getInt(offset + 1));
        entity.setLessonid(cursor.getInt(offset + 2));
        entity.setHid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
        entity.setPoint(cursor.getInt(offset + 5));
        entity.setUsed_time(cursor.getInt(offset + 6));
        entity.setIsSync(cursor.getInt(offset + 7));
        entity.setTest_result(cursor.isNull(offset + 8) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(TrainingResult entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TrainingResult entity) {
        // No key property exists, so null is returned here, and hasKey reports false for every
        // entity.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TrainingResult entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
