/*
 * Maps KeshiProgress objects to rows of the KESHI_PROGRESS table for greenDAO. Properties fixes
 * each field's ordinal and column name for queries. createTable builds the table plus a unique
 * index on (BOOK_ID, UNIT_TOP_ID). bindValues writes fields into statement slots in that same
 * order, and readEntity reads them back by cursor offset. The entity has no primary key (key type
 * Void), so the key methods report none, rows are found by query, and the unique index is what
 * lets insertOrReplace overwrite the row for an existing book and unit.
 */
package com.evbedor.baby.ui.keshi.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class KeshiProgressDao extends AbstractDao<KeshiProgress, Void> {

    public static final String TABLENAME = "KESHI_PROGRESS";

    /**
     * Properties of entity KeshiProgress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and must agree with createTable's column order
         * and readEntity's offsets; false marks the column as not a primary key.
         */
        public final static Property BookId = new Property(0, int.class, "bookId", false, "BOOK_ID");
        public final static Property UnitTopId = new Property(1, int.class, "unitTopId", false, "UNIT_TOP_ID");
        public final static Property TopGuideId = new Property(2, int.class, "topGuideId", false, "TOP_GUIDE_ID");
        public final static Property GuideId = new Property(3, int.class, "guideId", false, "GUIDE_ID");
        public final static Property Position = new Property(4, int.class, "position", false, "POSITION");
        public final static Property TopGuideTitle = new Property(5, String.class, "topGuideTitle", false, "TOP_GUIDE_TITLE");
        public final static Property GuideTitle = new Property(6, String.class, "guideTitle", false, "GUIDE_TITLE");
    }


    public KeshiProgressDao(DaoConfig config) {
        super(config);
    }

    public KeshiProgressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS "KESHI_PROGRESS" (...), and
        // the index statement gains the same guard.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"KESHI_PROGRESS\" (" +
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 0: bookId
                "\"UNIT_TOP_ID\" INTEGER NOT NULL ," + // 1: unitTopId
                "\"TOP_GUIDE_ID\" INTEGER NOT NULL ," + // 2: topGuideId
                "\"GUIDE_ID\" INTEGER NOT NULL ," + // 3: guideId
                "\"POSITION\" INTEGER NOT NULL ," + // 4: position
                "\"TOP_GUIDE_TITLE\" TEXT," + // 5: topGuideTitle
                "\"GUIDE_TITLE\" TEXT);"); // 6: guideTitle
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_KESHI_PROGRESS_BOOK_ID_UNIT_TOP_ID ON \"KESHI_PROGRESS\"" +
                " (\"BOOK_ID\" ASC,\"UNIT_TOP_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "KESHI_PROGRESS".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KESHI_PROGRESS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeshiProgress entity) {
        // Statements are reused between entities and a null title skips its bind, so without
        // clearing, a previous entity's title would remain in slot 6 or 7.
        stmt.clearBindings();

        // Bind slots are 1-based, so each slot is the Property ordinal plus one.
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getUnitTopId());
        stmt.bindLong(3, entity.getTopGuideId());
        stmt.bindLong(4, entity.getGuideId());
        stmt.bindLong(5, entity.getPosition());

        String topGuideTitle = entity.getTopGuideTitle();
        // Leaving the slot unbound after clearBindings stores NULL in the nullable TEXT column.
        if (topGuideTitle != null) {
            stmt.bindString(6, topGuideTitle);
        }

        String guideTitle = entity.getGuideTitle();
        if (guideTitle != null) {
            stmt.bindString(7, guideTitle);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeshiProgress entity) {
        // Does the same binding as the DatabaseStatement overload, but for Android's native
        // SQLiteStatement.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getUnitTopId());
        stmt.bindLong(3, entity.getTopGuideId());
        stmt.bindLong(4, entity.getGuideId());
        stmt.bindLong(5, entity.getPosition());

        String topGuideTitle = entity.getTopGuideTitle();
        if (topGuideTitle != null) {
            stmt.bindString(6, topGuideTitle);
        }

        String guideTitle = entity.getGuideTitle();
        if (guideTitle != null) {
            stmt.bindString(7, guideTitle);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read.
        return null;
    }

    @Override
    public KeshiProgress readEntity(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor; at offset 0, bookId is
        // column 0 and guideTitle is column 6.
        KeshiProgress entity = new KeshiProgress(
                cursor.getInt(offset + 0), // bookId
                cursor.getInt(offset + 1), // unitTopId
                cursor.getInt(offset + 2), // topGuideId
                cursor.getInt(offset + 3), // guideId
                cursor.getInt(offset + 4), // position
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // topGuideTitle
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // guideTitle
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KeshiProgress entity, int offset) {
        // Refills an existing instance in place, in the same column order, instead of allocating a
        // new one.
        entity.setBookId(cursor.getInt(offset + 0));
        entity.setUnitTopId(cursor.getInt(offset + 1));
        entity.setTopGuideId(cursor.getInt(offset + 2));
        entity.setGuideId(cursor.getInt(offset + 3));
        entity.setPosition(cursor.getInt(offset + 4));
        entity.setTopGuideTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGuideTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Void updateKeyAfterInsert(KeshiProgress entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(KeshiProgress entity) {
        return null;
    }

    @Override
    public boolean hasKey(KeshiProgress entity) {
        // Always false, because no KeshiProgress carries a key value.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
