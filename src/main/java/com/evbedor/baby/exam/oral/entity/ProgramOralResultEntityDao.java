/*
 * Maps ProgramOralResultEntity objects to and from rows of a fifteen-column SQLite table through
 * greenDAO. createTable and dropTable manage the schema. Both bindValues overloads copy an
 * entity's fields into a prepared statement in column order, and both readEntity methods rebuild
 * an entity from a cursor in that same order. The table has no primary key, so the key methods
 * return null or false, and the only uniqueness rule is the index on CATEGORY_ID and NEWS_ID. The
 * sentence list is stored in one text column, and a single shared converter handles it on both the
 * write and read paths.
 */
package com.evbedor.baby.exam.oral.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROGRAM_ORAL_RESULT_ENTITY".
*/
public class ProgramOralResultEntityDao extends AbstractDao<ProgramOralResultEntity, Void> {

    /**
     * This must match the quoted table name in the SQL of createTable and dropTable, so change
     * them together.
     */
    public static final String TABLENAME = "PROGRAM_ORAL_RESULT_ENTITY";

    /**
     * Properties of entity ProgramOralResultEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal (0 to 14) is the cursor offset used in readEntity and is one less than the
         * bind index in bindValues, so ordinal 0 binds at index 1. Adding or reordering a property
         * means changing createTable, both bindValues and both readEntity in step. The false
         * argument marks no property as a primary key.
         */
        public final static Property Category_id = new Property(0, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property News_id = new Property(1, String.class, "news_id", false, "NEWS_ID");
        public final static Property Guide_top_id = new Property(2, int.class, "guide_top_id", false, "GUIDE_TOP_ID");
        public final static Property Guide_id = new Property(3, int.class, "guide_id", false, "GUIDE_ID");
        public final static Property UsedTime = new Property(4, int.class, "usedTime", false, "USED_TIME");
        public final static Property Point = new Property(5, int.class, "point", false, "POINT");
        public final static Property Hid = new Property(6, String.class, "hid", false, "HID");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
        public final static Property Log_id = new Property(8, String.class, "log_id", false, "LOG_ID");
        public final static Property Kouyu_sign = new Property(9, int.class, "kouyu_sign", false, "KOUYU_SIGN");
        public final static Property Kouyu_share = new Property(10, int.class, "kouyu_share", false, "KOUYU_SHARE");
        public final static Property Kouyu_sign_gold = new Property(11, int.class, "kouyu_sign_gold", false, "KOUYU_SIGN_GOLD");
        public final static Property Kouyu_share_gold = new Property(12, int.class, "kouyu_share_gold", false, "KOUYU_SHARE_GOLD");
        public final static Property Sync_status = new Property(13, int.class, "sync_status", false, "SYNC_STATUS");
        public final static Property Test_result = new Property(14, String.class, "test_result", false, "TEST_RESULT");
    }

    /**
     * This one instance serves every bind and read call, turning the sentence list into
     * TEST_RESULT text and back.
     */
    private final ProgramOralResultEntity.SentenceConverter test_resultConverter = new ProgramOralResultEntity.SentenceConverter();

    public ProgramOralResultEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also hands the session to AbstractDao; otherwise it matches the config-only
     * constructor.
     */
    public ProgramOralResultEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is used for both the table and the index statement. With false, calling this
        // on an existing schema makes SQLite fail on CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // String columns allow NULL. Numeric columns are NOT NULL, which matches the entity's
        // primitive getters that always bind a value.
        db.execSQL("CREATE TABLE " + constraint + "\"PROGRAM_ORAL_RESULT_ENTITY\" (" +
                "\"CATEGORY_ID\" TEXT," + // 0: category_id
                "\"NEWS_ID\" TEXT," + // 1: news_id
                "\"GUIDE_TOP_ID\" INTEGER NOT NULL ," + // 2: guide_top_id
                "\"GUIDE_ID\" INTEGER NOT NULL ," + // 3: guide_id
                "\"USED_TIME\" INTEGER NOT NULL ," + // 4: usedTime
                "\"POINT\" INTEGER NOT NULL ," + // 5: point
                "\"HID\" TEXT," + // 6: hid
                "\"TIME\" INTEGER NOT NULL ," + // 7: time
                "\"LOG_ID\" TEXT," + // 8: log_id
                "\"KOUYU_SIGN\" INTEGER NOT NULL ," + // 9: kouyu_sign
                "\"KOUYU_SHARE\" INTEGER NOT NULL ," + // 10: kouyu_share
                "\"KOUYU_SIGN_GOLD\" INTEGER NOT NULL ," + // 11: kouyu_sign_gold
                "\"KOUYU_SHARE_GOLD\" INTEGER NOT NULL ," + // 12: kouyu_share_gold
                "\"SYNC_STATUS\" INTEGER NOT NULL ," + // 13: sync_status
                "\"TEST_RESULT\" TEXT);"); // 14: test_result
        // A second row with the same (CATEGORY_ID, NEWS_ID) pair breaks this constraint on a plain
        // insert. SQLite treats NULLs as distinct in a unique index, so rows where either id is
        // null never conflict with each other.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PROGRAM_ORAL_RESULT_ENTITY_CATEGORY_ID_NEWS_ID ON \"PROGRAM_ORAL_RESULT_ENTITY\"" +
                " (\"CATEGORY_ID\" ASC,\"NEWS_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROGRAM_ORAL_RESULT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProgramOralResultEntity entity) {
        // clearBindings resets every parameter to NULL first. Null strings are skipped below
        // rather than bound, so without this a reused statement would keep the previous entity's
        // value in those columns.
        stmt.clearBindings();
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(1, category_id);
        }
 
        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(2, news_id);
        }
        // Primitive fields are always bound, so the NOT NULL numeric columns always get a value.
        stmt.bindLong(3, entity.getGuide_top_id());
        stmt.bindLong(4, entity.getGuide_id());
        stmt.bindLong(5, entity.getUsedTime());
        stmt.bindLong(6, entity.getPoint());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(7, hid);
        }
        stmt.bindLong(8, entity.getTime());
 
        String log_id = entity.getLog_id();
        if (log_id != null) {
            stmt.bindString(9, log_id);
        }
        stmt.bindLong(10, entity.getKouyu_sign());
        stmt.bindLong(11, entity.getKouyu_share());
        stmt.bindLong(12, entity.getKouyu_sign_gold());
        stmt.bindLong(13, entity.getKouyu_share_gold());
        stmt.bindLong(14, entity.getSync_status());
 
        // A null list leaves TEST_RESULT NULL, which was set by clearBindings. Only a non-null
        // list passes through the converter.
        ArrayList<ProgramOralSentence> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(15, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    /**
     * This is the same mapping for a raw SQLiteStatement, so any column change must be made in
     * both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProgramOralResultEntity entity) {
        stmt.clearBindings();
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(1, category_id);
        }
 
        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(2, news_id);
        }
        stmt.bindLong(3, entity.getGuide_top_id());
        stmt.bindLong(4, entity.getGuide_id());
        stmt.bindLong(5, entity.getUsedTime());
        stmt.bindLong(6, entity.getPoint());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(7, hid);
        }
        stmt.bindLong(8, entity.getTime());
 
        String log_id = entity.getLog_id();
        if (log_id != null) {
            stmt.bindString(9, log_id);
        }
        stmt.bindLong(10, entity.getKouyu_sign());
        stmt.bindLong(11, entity.getKouyu_share());
        stmt.bindLong(12, entity.getKouyu_sign_gold());
        stmt.bindLong(13, entity.getKouyu_share_gold());
        stmt.bindLong(14, entity.getSync_status());
 
        ArrayList<ProgramOralSentence> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(15, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so every row yields a null key.
        return null;
    }    

    @Override
    public ProgramOralResultEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, and column i is read at offset
        // + i. NULL text becomes null. Numeric columns use getInt, except TIME, which uses getLong
        // to keep the full 64-bit value.
        ProgramOralResultEntity entity = new ProgramOralResultEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // category_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // news_id
            cursor.getInt(offset + 2), // guide_top_id
            cursor.getInt(offset + 3), // guide_id
            cursor.getInt(offset + 4), // usedTime
            cursor.getInt(offset + 5), // point
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hid
            cursor.getLong(offset + 7), // time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // log_id
            cursor.getInt(offset + 9), // kouyu_sign
            cursor.getInt(offset + 10), // kouyu_share
            cursor.getInt(offset + 11), // kouyu_sign_gold
            cursor.getInt(offset + 12), // kouyu_share_gold
            cursor.getInt(offset + 13), // sync_status
            cursor.isNull(offset + 14) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 14)) // test_result
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProgramOralResultEntity entity, int offset) {
        // This refills an existing instance in place with the same mapping as the constructor
        // form. Every field is overwritten, and NULL columns set it to null.
        entity.setCategory_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNews_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGuide_top_id(cursor.getInt(offset + 2));
        entity.setGuide_id(cursor.getInt(offset + 3));
        entity.setUsedTime(cursor.getInt(offset + 4));
        entity.setPoint(cursor.getInt(offset + 5));
        entity.setHid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
        entity.setLog_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setKouyu_sign(cursor.getInt(offset + 9));
        entity.setKouyu_share(cursor.getInt(offset + 10));
        entity.setKouyu_sign_gold(cursor.getInt(offset + 11));
        entity.setKouyu_share_gold(cursor.getInt(offset + 12));
        entity.setSync_status(cursor.getInt(offset + 13));
        // The converter runs only on non-null text, so a NULL column always gives a null list.
        entity.setTest_result(cursor.isNull(offset + 14) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 14)));
     }
    
    /**
     * The insert rowId is ignored because the entity has no key property to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(ProgramOralResultEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(ProgramOralResultEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(ProgramOralResultEntity entity) {
        // This is false for every entity, consistent with getKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
