/*
 * Maps PartEntity onto the PART_ENTITY table with three NOT NULL integer columns. The table has no
 * primary key: the key type is Void, readKey and getKey return null, and hasKey is false. Rows are
 * kept unique instead by a unique index on (BOOK_ID, PART_ID), so an insert-or-replace overwrites
 * the row with the same book and part. Property ordinals, the 1-based bind positions and the
 * 0-based cursor offsets all follow the same column order and must change together.
 */
package com.evbedor.baby.ui.book.recite.news.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PART_ENTITY".
*/
public class PartEntityDao extends AbstractDao<PartEntity, Void> {

    public static final String TABLENAME = "PART_ENTITY";

    /**
     * Properties of entity PartEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position used for cursor offsets. columnName is what
         * ReciteWordManager uses to build its queries.
         */
        public final static Property BookId = new Property(0, int.class, "bookId", false, "BOOK_ID");
        public final static Property PartId = new Property(1, int.class, "partId", false, "PART_ID");
        public final static Property Flower = new Property(2, int.class, "flower", false, "FLOWER");
    }


    public PartEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PartEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix also goes on the index statement, so running this against
        // an existing schema creates neither the table nor the index twice.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PART_ENTITY\" (" + //
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 0: bookId
                "\"PART_ID\" INTEGER NOT NULL ," + // 1: partId
                "\"FLOWER\" INTEGER NOT NULL );"); // 2: flower
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PART_ENTITY_BOOK_ID_PART_ID ON \"PART_ENTITY\"" +
                " (\"BOOK_ID\" ASC,\"PART_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PART_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartEntity entity) {
        // The statement is reused across entities, so its bindings are cleared first to keep no
        // value from the previous row. Positions 1 to 3 match BOOK_ID, PART_ID and FLOWER.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getPartId());
        stmt.bindLong(3, entity.getFlower());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getPartId());
        stmt.bindLong(3, entity.getFlower());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public PartEntity readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's three columns start in the cursor row.
        PartEntity entity = new PartEntity( //
            cursor.getInt(offset + 0), // bookId
            cursor.getInt(offset + 1), // partId
            cursor.getInt(offset + 2) // flower
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PartEntity entity, int offset) {
        entity.setBookId(cursor.getInt(offset + 0));
        entity.setPartId(cursor.getInt(offset + 1));
        entity.setFlower(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(PartEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(PartEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(PartEntity entity) {
        // Always false, since the entity carries no key. Conflicts on insert-or-replace are
        // settled by the unique (BOOK_ID, PART_ID) index rather than by a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
