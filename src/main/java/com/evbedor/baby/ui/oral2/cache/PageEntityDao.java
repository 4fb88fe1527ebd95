/*
 * Maps PageEntity to the PAGE_ENTITY table. Columns 0 and 1 hold bookId and unitId, and column 2
 * holds the page as converted JSON text. The table has no primary key, so the key methods return
 * null or false and rows are told apart only by the unique index on book and unit. Both bindValues
 * overloads and both readEntity overloads depend on that same column order.
 */
package com.evbedor.baby.ui.oral2.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evbedor.baby.ui.oral2.entity.PageOutEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PageEntityDao extends AbstractDao<PageEntity, Void> {

    public static final String TABLENAME = "PAGE_ENTITY";

    /**
     * Properties of entity PageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property BookId = new Property(0, int.class, "bookId", false, "BOOK_ID");
        public final static Property UnitId = new Property(1, int.class, "unitId", false, "UNIT_ID");
        /**
         * Declared as String because the column holds the converter's JSON text, not the object.
         */
        public final static Property PageOutEntity = new Property(2, String.class, "pageOutEntity", false,
                "PAGE_OUT_ENTITY");
    }

    private final PageEntity.PageEntityConverter pageOutEntityConverter = new PageEntity.PageEntityConverter();


    public PageEntityDao(DaoConfig config) {
        super(config);
    }

    public PageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix applies to both the table and the index, so ifNotExists guards both
        // statements.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAGE_ENTITY\" (" + //
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 0: bookId
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 1: unitId
                "\"PAGE_OUT_ENTITY\" TEXT);"); // 2: pageOutEntity

        // This index is what makes insertOrReplace overwrite an existing row for the same book and
        // unit instead of adding a second one.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PAGE_ENTITY_BOOK_ID_UNIT_ID " +
                "ON \"PAGE_ENTITY\" (\"BOOK_ID\" ASC,\"UNIT_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PageEntity entity) {
        // Clearing first matters because the statement is reused; with a null page, slot 3 stays
        // unbound and is written as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getUnitId());

        PageOutEntity pageOutEntity = entity.getPageOutEntity();
        if (pageOutEntity != null) {
            stmt.bindString(3, pageOutEntityConverter.convertToDatabaseValue(pageOutEntity));
        }
    }

    /**
     * Same binding for the platform statement type; the two overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PageEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getUnitId());

        PageOutEntity pageOutEntity = entity.getPageOutEntity();
        if (pageOutEntity != null) {
            stmt.bindString(3, pageOutEntityConverter.convertToDatabaseValue(pageOutEntity));
        }
    }

    /**
     * There is no key column, so entities cannot be loaded or deleted by key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public PageEntity readEntity(Cursor cursor, int offset) {
        // Offsets follow the createTable column order, offset + 0 to offset + 2; reordering
        // columns means updating both readEntity overloads.
        PageEntity entity = new PageEntity( //
                cursor.getInt(offset + 0), // bookId
                cursor.getInt(offset + 1), // unitId
                cursor.isNull(offset + 2) ? null
                        : pageOutEntityConverter.convertToEntityProperty(cursor.getString(offset + 2)) // pageOutEntity
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PageEntity entity, int offset) {
        entity.setBookId(cursor.getInt(offset + 0));
        entity.setUnitId(cursor.getInt(offset + 1));
        entity.setPageOutEntity(cursor.isNull(offset + 2) ? null
                : pageOutEntityConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    /**
     * The SQLite row id is ignored because the entity has no field to take it.
     */
    @Override
    protected final Void updateKeyAfterInsert(PageEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(PageEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(PageEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
