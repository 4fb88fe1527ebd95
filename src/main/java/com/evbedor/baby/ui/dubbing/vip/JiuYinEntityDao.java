/*
 * Maps JiuYinEntity objects to rows of a two-column table: an int TYPE and a long ID, with a
 * unique index over the pair. greenDAO calls bindValues to write an entity's fields into an insert
 * or update statement, and readEntity to build or refill an entity from a cursor. Both use the
 * column order TYPE, then ID. The table has no primary key, so the key methods return null or
 * false and a row is identified only by its (TYPE, ID) pair.
 */
package com.evbedor.baby.ui.dubbing.vip;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JIU_YIN_ENTITY".
*/
public class JiuYinEntityDao extends AbstractDao<JiuYinEntity, Void> {

    public static final String TABLENAME = "JIU_YIN_ENTITY";

    /**
     * Properties of entity JiuYinEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 are the column positions that bindValues and readEntity rely on;
         * neither property is a primary key.
         */
        public final static Property Type = new Property(0, int.class, "type", false, "TYPE");
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
    }


    public JiuYinEntityDao(DaoConfig config) {
        super(config);
    }

    public JiuYinEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the same prefix also guards the index creation, so running
        // this against an existing database does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JIU_YIN_ENTITY\" (" +
                "\"TYPE\" INTEGER NOT NULL ," + // 0: type
                "\"ID\" INTEGER NOT NULL );"); // 1: id
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_JIU_YIN_ENTITY_TYPE_ID ON \"JIU_YIN_ENTITY\"" +
                                          " (\"TYPE\" ASC,\"ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JIU_YIN_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, JiuYinEntity entity) {
        stmt.clearBindings();
        // Statement parameters are 1-based, so parameter 1 is TYPE and parameter 2 is ID.
        stmt.bindLong(1, entity.getType());
        stmt.bindLong(2, entity.getId());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JiuYinEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());
        stmt.bindLong(2, entity.getId());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public JiuYinEntity readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column, so offset + 0 is TYPE and offset + 1
        // is ID even when other columns come first in the cursor.
        JiuYinEntity entity = new JiuYinEntity(
            cursor.getInt(offset + 0), // type
            cursor.getLong(offset + 1) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JiuYinEntity entity, int offset) {
        entity.setType(cursor.getInt(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(JiuYinEntity entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(JiuYinEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(JiuYinEntity entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
