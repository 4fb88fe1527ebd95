/*
 * Maps PraiseEntity to the PRAISE_ENTITY table with three columns and no primary key, which is why
 * the key type is Void and the key methods return null or false. createTable and dropTable manage
 * the schema. The two bindValues methods write an entity into statement parameters, and the two
 * readEntity methods build or refill an entity from a cursor row.
 */
package com.evbedor.baby.ui.rank.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PraiseEntityDao extends AbstractDao<PraiseEntity, Void> {

    public static final String TABLENAME = "PRAISE_ENTITY";

    /**
     * Properties of entity PraiseEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in a row, which readEntity adds to its
         * offset. bindValues uses the same order shifted by one, because SQLite parameters start
         * at 1.
         */
        public final static Property Type = new Property(0, int.class, "type", false, "TYPE");
        public final static Property FromId = new Property(1, String.class, "fromId", false, "FROM_ID");
        public final static Property IsPraise = new Property(2, int.class, "isPraise", false, "IS_PRAISE");
    }


    public PraiseEntityDao(DaoConfig config) {
        super(config);
    }

    public PraiseEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS flag is applied to both the table and its index.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRAISE_ENTITY\" (" + //
                "\"TYPE\" INTEGER NOT NULL ," + // 0: type
                "\"FROM_ID\" TEXT," + // 1: fromId
                "\"IS_PRAISE\" INTEGER NOT NULL );"); // 2: isPraise
        // Each pair of type and fromId may occur once, so insertOrReplace replaces the old row.
        // SQLite treats NULLs as distinct in a unique index, so rows with a null fromId never
        // clash.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PRAISE_ENTITY_TYPE_FROM_ID ON \"PRAISE_ENTITY\"" +
                " (\"TYPE\" ASC,\"FROM_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRAISE_ENTITY\"";
        db.execSQL(sql);
    }


    @Override
    protected final void bindValues(DatabaseStatement stmt, PraiseEntity entity) {
        // A null fromId is left unbound. Clearing first makes parameter 2 NULL instead of keeping
        // the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());

        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(2, fromId);
        }
        stmt.bindLong(3, entity.getIsPraise());
    }

    /**
     * Same binding as above, for a plain Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PraiseEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());

        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(2, fromId);
        }
        stmt.bindLong(3, entity.getIsPraise());
    }

    /**
     * offset is where this entity's first column sits in the row, so the columns are read at
     * offset, offset+1 and offset+2. A NULL FROM_ID comes back as null.
     */
    @Override
    public PraiseEntity readEntity(Cursor cursor, int offset) {
        return new PraiseEntity( //
                cursor.getInt(offset + 0), // type
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fromId
                cursor.getInt(offset + 2) // isPraise
        );
    }

    @Override
    public void readEntity(Cursor cursor, PraiseEntity entity, int offset) {
        entity.setType(cursor.getInt(offset + 0));
        entity.setFromId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsPraise(cursor.getInt(offset + 2));
    }

    /**
     * There is no key column, so the row id from an insert is not copied into the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(PraiseEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(PraiseEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(PraiseEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

}
