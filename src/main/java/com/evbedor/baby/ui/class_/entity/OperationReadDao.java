/*
 * Maps OperationRead to a single-column OPERATION_READ table for greenDAO. The entity has no
 * primary key, so the key type is Void and every key method returns null or false. Rows are
 * identified only by the HID column, which createTable guards with a unique index. Binding uses
 * statement index 1, while reading uses cursor offset plus 0, both for that one column.
 */
package com.evbedor.baby.ui.class_.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class OperationReadDao extends AbstractDao<OperationRead, Void> {

    public static final String TABLENAME = "OPERATION_READ";

    public static class Properties {
        /**
         * Ordinal 0, not a primary key, stored in column HID.
         */
        public final static Property Hid = new Property(0, String.class, "hid", false, "HID");
    }


    public OperationReadDao(DaoConfig config) {
        super(config);
    }

    public OperationReadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, both the table and the index statements get IF NOT EXISTS, so
        // running creation again does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OPERATION_READ\" (" + //
                "\"HID\" TEXT);"); // 0: hid
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_OPERATION_READ_HID ON \"OPERATION_READ\"" +
                " (\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPERATION_READ\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OperationRead entity) {
        // Bindings are cleared first, so a null hid leaves parameter 1 unbound. The row then
        // stores NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(1, hid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OperationRead entity) {
        // This overload takes a raw SQLiteStatement, while the one above takes greenDAO's
        // DatabaseStatement. Both must bind the same way.
        stmt.clearBindings();
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(1, hid);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so this returns null without reading the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public OperationRead readEntity(Cursor cursor, int offset) {
        OperationRead entity = new OperationRead( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // hid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OperationRead entity, int offset) {
        // Fills an existing entity in place, applying the same null check as the creating
        // overload.
        entity.setHid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(OperationRead entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(OperationRead entity) {
        return null;
    }

    @Override
    public boolean hasKey(OperationRead entity) {
        // This always returns false, so greenDAO never sees any entity as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
