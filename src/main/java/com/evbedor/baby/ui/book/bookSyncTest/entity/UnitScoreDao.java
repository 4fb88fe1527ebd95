/*
 * Maps UnitScore objects to rows of the UNIT_SCORE table through greenDAO's AbstractDao without
 * any primary key, which is why its key type is Void. createTable adds a unique index on BOOK_ID
 * and UNIT_ID, so each book and unit pair can hold only one row. bindValues writes the four fields
 * in column order and readEntity reads them back, turning the boolean flag into 1 or 0 and back.
 * The key methods all report no key, so rows can only be reached through queries on the Properties
 * columns.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 单元小红花数据库操作
 */
public class UnitScoreDao extends AbstractDao<UnitScore, Void> {

    public static final String TABLENAME = "UNIT_SCORE";

    /**
     * Properties of entity UnitScore.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give each column's position relative to the cursor offset; none of them is a
         * primary key.
         */
        public final static Property BookId = new Property(0, int.class, "bookId", false, "BOOK_ID");
        public final static Property UnitId = new Property(1, int.class, "unitId", false, "UNIT_ID");
        public final static Property Flower = new Property(2, int.class, "flower", false, "FLOWER");
        public final static Property IsTraining = new Property(3, boolean.class, "isTraining", false, "IS_TRAINING");
    }


    public UnitScoreDao(DaoConfig config) {
        super(config);
    }

    public UnitScoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A plain insert of a second row for the same book and unit fails on the unique index.
        db.execSQL("CREATE TABLE " + constraint + "\"UNIT_SCORE\" (" +
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 0: bookId
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 1: unitId
                "\"FLOWER\" INTEGER NOT NULL ," + // 2: flower
                "\"IS_TRAINING\" INTEGER NOT NULL );"); // 3: isTraining
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_UNIT_SCORE_BOOK_ID_UNIT_ID " +
                "ON \"UNIT_SCORE\"" +
                " (\"BOOK_ID\" ASC," +
                "\"UNIT_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UNIT_SCORE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UnitScore entity) {
        // All four columns are NOT NULL, so every parameter is bound; isTraining is stored as 1
        // for true and 0 for false.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getUnitId());
        stmt.bindLong(3, entity.getFlower());
        stmt.bindLong(4, entity.getIsTraining() ? 1L : 0L);
    }

    /**
     * Same bindings for a raw SQLiteStatement; keep this in step with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UnitScore entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getUnitId());
        stmt.bindLong(3, entity.getFlower());
        stmt.bindLong(4, entity.getIsTraining() ? 1L : 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the key is always null.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public UnitScore readEntity(Cursor cursor, int offset) {
        // Any nonzero IS_TRAINING reads as true, so a stored 1 gives true and a 0 gives false.
        UnitScore entity = new UnitScore( //
                cursor.getInt(offset + 0), // bookId
                cursor.getInt(offset + 1), // unitId
                cursor.getInt(offset + 2), // flower
                cursor.getShort(offset + 3) != 0 // isTraining
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, UnitScore entity, int offset) {
        entity.setBookId(cursor.getInt(offset + 0));
        entity.setUnitId(cursor.getInt(offset + 1));
        entity.setFlower(cursor.getInt(offset + 2));
        entity.setIsTraining(cursor.getShort(offset + 3) != 0);
    }

    /**
     * The row id SQLite assigns is dropped, because the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(UnitScore entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(UnitScore entity) {
        return null;
    }

    @Override
    public boolean hasKey(UnitScore entity) {
        // Always false, so greenDAO never treats a UnitScore as already having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
