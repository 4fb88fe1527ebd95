/*
 * Maps oral-practice result rows between the ORAL_RESULT SQLite table and OralResult objects
 * through greenDAO. createTable and dropTable manage the schema, and the two bindValues methods
 * write an entity's 16 fields into an insert or update statement. The two readEntity methods read
 * a cursor row back, either into a new object or into an existing one. The table has no primary
 * key, so every key method reports none. Rows are told apart only by a unique index on book, unit
 * and hid. Column order is shared by the SQL, the bind positions, the cursor offsets and the
 * Properties ordinals, so all four must change together.
 */
package com.evbedor.baby.ui.class_.oral.old.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Void key type means the entity has no primary key, which is why readKey, getKey and
 * updateKeyAfterInsert return null and hasKey returns false.
 */
public class OralResultDao extends AbstractDao<OralResult, Void> {

    /**
     * The SQL strings below spell this name out literally, so renaming the table means editing
     * them as well as this constant.
     */
    public static final String TABLENAME = "ORAL_RESULT";


    public OralResultDao(DaoConfig config) {
        super(config);
    }

    /**
     * This constructor also receives the session, for DAOs that are created and managed through a
     * DaoSession.
     */
    public OralResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for the table and for its unique index, so a call with
        // ifNotExists true can be repeated on an existing schema without failing on either
        // statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are created in the order book_id through sync_status. The unique index that
        // follows covers BOOK_ID, UNIT_ID and HID. SQLite treats NULLs as distinct in a unique
        // index, so several rows may share a book and unit when hid is null, but a second row with
        // the same book, unit and non-null hid breaks the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"ORAL_RESULT\" (" +
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 0: book_id
                "\"TOP_UNIT_ID\" INTEGER NOT NULL ," + // 1: top_unit_id
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 2: unit_id
                "\"HID\" TEXT," + // 3: hid
                "\"TIME\" INTEGER NOT NULL ," + // 4: time
                "\"USE_TIME\" INTEGER NOT NULL ," + // 5: use_time
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"GUIDE_TOP_ID\" INTEGER NOT NULL ," + // 7: guide_top_id
                "\"GUIDE_ID\" INTEGER NOT NULL ," + // 8: guide_id
                "\"EXAM_TYPE\" INTEGER NOT NULL ," + // 9: exam_type
                "\"SCORE\" INTEGER NOT NULL ," + // 10: score
                "\"AB_SCORE\" INTEGER NOT NULL ," + // 11: ab_score
                "\"BA_SCORE\" INTEGER NOT NULL ," + // 12: ba_score
                "\"ALL_SCORE\" INTEGER NOT NULL ," + // 13: all_score
                "\"SENTENCEINFOES\" TEXT," + // 14: sentenceinfoes
                "\"SYNC_STATUS\" INTEGER NOT NULL );"); // 15: sync_status
        // 创建索引
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ORAL_RESULT_BOOK_ID_UNIT_ID_HID" +
                " ON \"ORAL_RESULT\"" +
                " (\"BOOK_ID\" ASC,\"UNIT_ID\" ASC,\"HID\" ASC" +
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes together with the table, so the unique index needs no
        // separate statement here.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORAL_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OralResult entity) {
        // Statements are reused between rows, so bindings are cleared first. Without this, a null
        // hid or sentenceinfoes would keep the previous row's value instead of becoming NULL.
        stmt.clearBindings();

        // Bind positions are 1-based and follow the column order of createTable: position n holds
        // column n-1, so book_id is 1 and sync_status is 16.
        stmt.bindLong(1, entity.getBook_id());
        stmt.bindLong(2, entity.getTop_unit_id());
        stmt.bindLong(3, entity.getUnit_id());
 
        String hid = entity.getHid();
        // A null hid is simply not bound, which leaves the cleared slot as SQL NULL.
        if (hid != null) {
            stmt.bindString(4, hid);
        }
        // time and use_time are bound as longs, and readEntity reads them back with getLong,
        // unlike the int columns.
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getUse_time());
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getGuide_top_id());
        stmt.bindLong(9, entity.getGuide_id());
        stmt.bindLong(10, entity.getExam_type());
        stmt.bindLong(11, entity.getScore());
        stmt.bindLong(12, entity.getAb_score());
        stmt.bindLong(13, entity.getBa_score());
        stmt.bindLong(14, entity.getAll_score());
 
        String sentenceinfoes = entity.getSentenceinfoes();
        // Like hid, a null sentenceinfoes string leaves position 15 as NULL.
        if (sentenceinfoes != null) {
            stmt.bindString(15, sentenceinfoes);
        }
        stmt.bindLong(16, entity.getSync_status());
    }

    /**
     * This overload mirrors the DatabaseStatement version for the platform SQLiteStatement type.
     * Both must bind the same values at the same positions, or rows written through one path would
     * read back wrong.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OralResult entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getBook_id());
        stmt.bindLong(2, entity.getTop_unit_id());
        stmt.bindLong(3, entity.getUnit_id());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(4, hid);
        }
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getUse_time());
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getGuide_top_id());
        stmt.bindLong(9, entity.getGuide_id());
        stmt.bindLong(10, entity.getExam_type());
        stmt.bindLong(11, entity.getScore());
        stmt.bindLong(12, entity.getAb_score());
        stmt.bindLong(13, entity.getBa_score());
        stmt.bindLong(14, entity.getAll_score());
 
        String sentenceinfoes = entity.getSentenceinfoes();
        if (sentenceinfoes != null) {
            stmt.bindString(15, sentenceinfoes);
        }
        stmt.bindLong(16, entity.getSync_status());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so callers always get null.
        return null;
    }    

    @Override
    public OralResult readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its index, so the entity can start anywhere in a
        // wider cursor: with offset 0, book_id is column 0 and sync_status column 15, while with
        // offset 16 they are columns 16 and 31. The text columns are checked with isNull so that
        // SQL NULL becomes a Java null, not an empty value.
        OralResult entity = new OralResult( //
            cursor.getInt(offset + 0), // book_id
            cursor.getInt(offset + 1), // top_unit_id
            cursor.getInt(offset + 2), // unit_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hid
            cursor.getLong(offset + 4), // time
            cursor.getLong(offset + 5), // use_time
            cursor.getInt(offset + 6), // type
            cursor.getInt(offset + 7), // guide_top_id
            cursor.getInt(offset + 8), // guide_id
            cursor.getInt(offset + 9), // exam_type
            cursor.getInt(offset + 10), // score
            cursor.getInt(offset + 11), // ab_score
            cursor.getInt(offset + 12), // ba_score
            cursor.getInt(offset + 13), // all_score
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sentenceinfoes
            cursor.getInt(offset + 15) // sync_status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OralResult entity, int offset) {
        // This overload overwrites every field of an existing object in place, using the same
        // offsets and null handling as the constructing version.
        entity.setBook_id(cursor.getInt(offset + 0));
        entity.setTop_unit_id(cursor.getInt(offset + 1));
        entity.setUnit_id(cursor.getInt(offset + 2));
        entity.setHid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
        entity.setUse_time(cursor.getLong(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setGuide_top_id(cursor.getInt(offset + 7));
        entity.setGuide_id(cursor.getInt(offset + 8));
        entity.setExam_type(cursor.getInt(offset + 9));
        entity.setScore(cursor.getInt(offset + 10));
        entity.setAb_score(cursor.getInt(offset + 11));
        entity.setBa_score(cursor.getInt(offset + 12));
        entity.setAll_score(cursor.getInt(offset + 13));
        entity.setSentenceinfoes(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSync_status(cursor.getInt(offset + 15));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(OralResult entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(OralResult entity) {
        return null;
    }

    @Override
    public boolean hasKey(OralResult entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    /**
     * Query descriptors for the columns. The first argument is the column ordinal, which must
     * match the offsets used in readEntity, and false marks the property as not a primary key.
     */
    public static class Properties {
        public final static Property Book_id = new Property(0, int.class, "book_id", false, "BOOK_ID");
        public final static Property Top_unit_id = new Property(1, int.class, "top_unit_id", false, "TOP_UNIT_ID");
        public final static Property Unit_id = new Property(2, int.class, "unit_id", false, "UNIT_ID");
        public final static Property Hid = new Property(3, String.class, "hid", false, "HID");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
        public final static Property Use_time = new Property(5, long.class, "use_time", false, "USE_TIME");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Guide_top_id = new Property(7, int.class, "guide_top_id", false, "GUIDE_TOP_ID");
        public final static Property Guide_id = new Property(8, int.class, "guide_id", false, "GUIDE_ID");
        public final static Property Exam_type = new Property(9, int.class, "exam_type", false, "EXAM_TYPE");
        public final static Property Score = new Property(10, int.class, "score", false, "SCORE");
        public final static Property Ab_score = new Property(11, int.class, "ab_score", false, "AB_SCORE");
        public final static Property Ba_score = new Property(12, int.class, "ba_score", false, "BA_SCORE");
        public final static Property All_score = new Property(13, int.class, "all_score", false, "ALL_SCORE");
        public final static Property Sentenceinfoes = new Property(14, String.class, "sentenceinfoes", false, "SENTENCEINFOES");
        public final static Property Sync_status = new Property(15, int.class, "sync_status", false, "SYNC_STATUS");
    }

}
