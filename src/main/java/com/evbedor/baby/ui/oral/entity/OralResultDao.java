/*
 * Maps OralResult objects to rows of the ORAL_RESULT SQLite table through greenDAO's AbstractDao,
 * with no primary key (the key type is Void). createTable and dropTable manage the schema,
 * bindValues writes an entity's fields into an insert or update statement, and readEntity builds
 * or refills an entity from a cursor row. The Properties ordinals, the column order in CREATE
 * TABLE, the bind indexes and the cursor offsets all follow one order, so a column added or moved
 * must change in all four places. Rows are distinguished only by the (BOOK_ID, UNIT_ID) pair,
 * which a unique index enforces.
 */
package com.evbedor.baby.ui.oral.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORAL_RESULT".
*/
public class OralResultDao extends AbstractDao<OralResult, Void> {

    public static final String TABLENAME = "ORAL_RESULT";

    /**
     * Properties of entity OralResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its 0-based column ordinal, which readEntity adds to
         * the cursor offset, and the last is the SQL column name QueryBuilder conditions use; the
         * fourth argument is false everywhere, so no property is a primary key.
         */
        public final static Property Book_id = new Property(0, int.class, "book_id", false, "BOOK_ID");
        public final static Property Top_unit_id = new Property(1, int.class, "top_unit_id", false, "TOP_UNIT_ID");
        public final static Property Unit_id = new Property(2, int.class, "unit_id", false, "UNIT_ID");
        /**
         * TIME and USE_TIME are the only long-valued properties; readEntity reads them with
         * getLong while every other numeric column uses getInt.
         */
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property Use_time = new Property(4, long.class, "use_time", false, "USE_TIME");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Guide_top_id = new Property(6, int.class, "guide_top_id", false, "GUIDE_TOP_ID");
        public final static Property Guide_id = new Property(7, int.class, "guide_id", false, "GUIDE_ID");
        public final static Property Score = new Property(8, int.class, "score", false, "SCORE");
        public final static Property Ab_score = new Property(9, int.class, "ab_score", false, "AB_SCORE");
        public final static Property Ba_score = new Property(10, int.class, "ba_score", false, "BA_SCORE");
        public final static Property All_score = new Property(11, int.class, "all_score", false, "ALL_SCORE");
        /**
         * The only column declared without NOT NULL, so it is the only one bindValues may leave
         * unbound and the only one readEntity checks with isNull.
         */
        public final static Property Sentenceinfoes = new Property(12, String.class, "sentenceinfoes", false, "SENTENCEINFOES");
        public final static Property Sync_status = new Property(13, int.class, "sync_status", false, "SYNC_STATUS");
    }


    public OralResultDao(DaoConfig config) {
        super(config);
    }
    
    public OralResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the prefix goes into both the table and the index statement, so
        // running this against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index created next covers BOOK_ID and UNIT_ID but not TOP_UNIT_ID, so two
        // results for the same book and unit cannot both exist even when their top units differ,
        // and a plain insert of a repeated pair fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"ORAL_RESULT\" (" + //
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 0: book_id
                "\"TOP_UNIT_ID\" INTEGER NOT NULL ," + // 1: top_unit_id
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 2: unit_id
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"USE_TIME\" INTEGER NOT NULL ," + // 4: use_time
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"GUIDE_TOP_ID\" INTEGER NOT NULL ," + // 6: guide_top_id
                "\"GUIDE_ID\" INTEGER NOT NULL ," + // 7: guide_id
                "\"SCORE\" INTEGER NOT NULL ," + // 8: score
                "\"AB_SCORE\" INTEGER NOT NULL ," + // 9: ab_score
                "\"BA_SCORE\" INTEGER NOT NULL ," + // 10: ba_score
                "\"ALL_SCORE\" INTEGER NOT NULL ," + // 11: all_score
                "\"SENTENCEINFOES\" TEXT," + // 12: sentenceinfoes
                "\"SYNC_STATUS\" INTEGER NOT NULL );"); // 13: sync_status
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ORAL_RESULT_BOOK_ID_UNIT_ID" +
                " ON \"ORAL_RESULT\"" +
                " (\"BOOK_ID\" ASC,\"UNIT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL throws when the table is missing; SQLite drops the unique
        // index together with its table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORAL_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OralResult entity) {
        // Clearing first matters because statements are reused: without it a null SENTENCEINFOES
        // would keep the previous entity's text, whereas a cleared parameter binds as SQL NULL.
        stmt.clearBindings();
        // Bind indexes are 1-based, one above the Property ordinal; for example Score has ordinal
        // 8 and binds at 9.
        stmt.bindLong(1, entity.getBook_id());
        stmt.bindLong(2, entity.getTop_unit_id());
        stmt.bindLong(3, entity.getUnit_id());
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getUse_time());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getGuide_top_id());
        stmt.bindLong(8, entity.getGuide_id());
        stmt.bindLong(9, entity.getScore());
        stmt.bindLong(10, entity.getAb_score());
        stmt.bindLong(11, entity.getBa_score());
        stmt.bindLong(12, entity.getAll_score());
 
        String sentenceinfoes = entity.getSentenceinfoes();
        // A null string is skipped rather than bound, which leaves parameter 13 as NULL after
        // clearBindings.
        if (sentenceinfoes != null) {
            stmt.bindString(13, sentenceinfoes);
        }
        // Index 14 is bound whichever way the branch above went, so the sync status never slides
        // into slot 13.
        stmt.bindLong(14, entity.getSync_status());
    }

    /**
     * This SQLiteStatement overload must stay identical to the DatabaseStatement one above, since
     * either may be used depending on the statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OralResult entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBook_id());
        stmt.bindLong(2, entity.getTop_unit_id());
        stmt.bindLong(3, entity.getUnit_id());
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getUse_time());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getGuide_top_id());
        stmt.bindLong(8, entity.getGuide_id());
        stmt.bindLong(9, entity.getScore());
        stmt.bindLong(10, entity.getAb_score());
        stmt.bindLong(11, entity.getBa_score());
        stmt.bindLong(12, entity.getAll_score());
 
        String sentenceinfoes = entity.getSentenceinfoes();
        if (sentenceinfoes != null) {
            stmt.bindString(13, sentenceinfoes);
        }
        stmt.bindLong(14, entity.getSync_status());
    }

    /**
     * No key column exists, so there is nothing to read and the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public OralResult readEntity(Cursor cursor, int offset) {
        // Column i of the entity is read from offset + i, where offset is the position of this
        // entity's first column in the cursor row; with offset 0, score comes from column 8 and
        // sync_status from column 13.
        OralResult entity = new OralResult( //
            cursor.getInt(offset + 0), // book_id
            cursor.getInt(offset + 1), // top_unit_id
            cursor.getInt(offset + 2), // unit_id
            cursor.getLong(offset + 3), // time
            cursor.getLong(offset + 4), // use_time
            cursor.getInt(offset + 5), // type
            cursor.getInt(offset + 6), // guide_top_id
            cursor.getInt(offset + 7), // guide_id
            cursor.getInt(offset + 8), // score
            cursor.getInt(offset + 9), // ab_score
            cursor.getInt(offset + 10), // ba_score
            cursor.getInt(offset + 11), // all_score
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sentenceinfoes
            cursor.getInt(offset + 13) // sync_status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OralResult entity, int offset) {
        // Refills an existing instance in place with the same column mapping as the readEntity
        // above; the two must be kept in step.
        entity.setBook_id(cursor.getInt(offset + 0));
        entity.setTop_unit_id(cursor.getInt(offset + 1));
        entity.setUnit_id(cursor.getInt(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setUse_time(cursor.getLong(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setGuide_top_id(cursor.getInt(offset + 6));
        entity.setGuide_id(cursor.getInt(offset + 7));
        entity.setScore(cursor.getInt(offset + 8));
        entity.setAb_score(cursor.getInt(offset + 9));
        entity.setBa_score(cursor.getInt(offset + 10));
        entity.setAll_score(cursor.getInt(offset + 11));
        // A NULL text column becomes a null field, not an empty string.
        entity.setSentenceinfoes(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSync_status(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(OralResult entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(OralResult entity) {
        // With no key, getKey returns null and hasKey reports false for every entity, whatever its
        // book and unit ids.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OralResult entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
