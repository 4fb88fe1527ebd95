/*
 * Maps QiangHuaIds to the QIANG_HUA_IDS table for greenDAO: table create and drop, binding fields
 * to statement parameters, and reading rows from a cursor. The table has no primary key column, so
 * the key type is Void and every key method reports no key. The two bindValues overloads and the
 * two readEntity overloads follow the same column order as Properties: top unit id first, then
 * exam ids.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class QiangHuaIdsDao extends AbstractDao<QiangHuaIds, Void> {

    public static final String TABLENAME = "QIANG_HUA_IDS";

    public QiangHuaIdsDao(DaoConfig config) {
        super(config);
    }

    public QiangHuaIdsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement skips an existing table and does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TOP_UNIT_ID must be present, but EXAM_IDS may be NULL, which matches the int and String
        // field types.
        db.execSQL("CREATE TABLE " + constraint + "\"QIANG_HUA_IDS\" (" +
                "\"TOP_UNIT_ID\" INTEGER NOT NULL ," + // 0: topUnitId
                "\"EXAM_IDS\" TEXT);"); // 1: exam_ids
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QIANG_HUA_IDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QiangHuaIds entity) {
        // Statements may be reused from row to row, and a null exam_ids leaves parameter 2
        // unbound. Without clearing, it would keep the previous row's value; after clearing it
        // binds as NULL.
        stmt.clearBindings();
        // Statement parameters count from 1, while cursor columns below count from offset plus 0.
        stmt.bindLong(1, entity.getTopUnitId());
 
        String exam_ids = entity.getExam_ids();
        if (exam_ids != null) {
            stmt.bindString(2, exam_ids);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QiangHuaIds entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTopUnitId());
 
        String exam_ids = entity.getExam_ids();
        if (exam_ids != null) {
            stmt.bindString(2, exam_ids);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public QiangHuaIds readEntity(Cursor cursor, int offset) {
        // The offset lets these columns start anywhere in a wider cursor; an offset of 3 reads
        // columns 3 and 4. The isNull check keeps a NULL column as a null field.
        QiangHuaIds entity = new QiangHuaIds(
            cursor.getInt(offset + 0), // topUnitId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // exam_ids
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QiangHuaIds entity, int offset) {
        // Fills an existing object in place from the same column positions as the
        // constructor-based overload.
        entity.setTopUnitId(cursor.getInt(offset + 0));
        entity.setExam_ids(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(QiangHuaIds entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(QiangHuaIds entity) {
        // Rows have no key, so this is null for every entity.
        return null;
    }

    @Override
    public boolean hasKey(QiangHuaIds entity) {
        // Always false, so no entity counts as having a stored key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the generated update paths run for this entity.
        return true;
    }

    public static class Properties {
        /**
         * The first argument is the column ordinal and must match the cursor offsets and bind
         * order above. The false marks that neither column is a primary key.
         */
        public static final Property TopUnitId = new Property(0, int.class, "topUnitId", false, "TOP_UNIT_ID");
        public static final Property Exam_ids = new Property(1, String.class, "exam_ids", false, "EXAM_IDS");
    }

}
