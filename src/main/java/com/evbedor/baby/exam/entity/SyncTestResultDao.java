/*
 * Maps SyncTestResult records to the SYNC_TEST_RESULT SQLite table through greenDAO's AbstractDao,
 * keyed by the Long id. Writes go through bindValues, which puts each field in a 1-based statement
 * slot, and reads go through readEntity, which takes the same fields from cursor columns counted
 * from an offset. Both follow the order in Properties and in createTable, so all four must change
 * together. The three result lists have no column type of their own: a converter turns each into
 * TEXT on write and parses it back on read. After an insert, the generated row id is copied back
 * into the entity.
 */
package com.evbedor.baby.exam.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evbedor.baby.ui.phonics.entity.PhonicsConverter;
import com.evbedor.baby.ui.phonics.entity.PhonicsEntity;
import com.evbedor.baby.yuwen.sync.entity.CnEntityConverter;
import com.evbedor.baby.yuwen.sync.entity.CnSyncTestEntity;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SyncTestResultDao extends AbstractDao<SyncTestResult, Long> {

    public static final String TABLENAME = "SYNC_TEST_RESULT";

    /**
     * Column metadata for queries. A Property's ordinal is its cursor column relative to the
     * offset and one less than its bind slot; for example, Point has ordinal 7, is read at
     * offset+7 and is bound at slot 8.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key. It maps to _id, an INTEGER PRIMARY KEY column
         * whose value is the SQLite row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property News_id = new Property(1, String.class, "news_id", false, "NEWS_ID");
        public final static Property Category_id = new Property(2, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property Guide_top_id = new Property(3, int.class, "guide_top_id", false, "GUIDE_TOP_ID");
        public final static Property Guide_id = new Property(4, int.class, "guide_id", false, "GUIDE_ID");
        public final static Property Used_time = new Property(5, int.class, "used_time", false, "USED_TIME");
        public final static Property Exam_type = new Property(6, int.class, "exam_type", false, "EXAM_TYPE");
        public final static Property Point = new Property(7, int.class, "point", false, "POINT");
        public final static Property Time = new Property(8, long.class, "time", false, "TIME");
        public final static Property Log_id = new Property(9, String.class, "log_id", false, "LOG_ID");
        public final static Property Rank = new Property(10, int.class, "rank", false, "RANK");
        public final static Property IsLocal = new Property(11, int.class, "isLocal", false, "IS_LOCAL");
        public final static Property IsSync = new Property(12, int.class, "isSync", false, "IS_SYNC");
        public final static Property Syn_sign = new Property(13, int.class, "syn_sign", false, "SYN_SIGN");
        public final static Property Syn_share = new Property(14, int.class, "syn_share", false, "SYN_SHARE");
        public final static Property Syn_sign_gold = new Property(15, int.class, "syn_sign_gold", false, "SYN_SIGN_GOLD");
        public final static Property Syn_share_gold = new Property(16, int.class, "syn_share_gold", false, "SYN_SHARE_GOLD");
        /**
         * The list properties are declared as String because their columns hold converter text,
         * not the lists themselves.
         */
        public final static Property Test_result = new Property(17, String.class, "test_result", false, "TEST_RESULT");
        public final static Property Test_cn_result = new Property(18, String.class, "test_cn_result", false, "TEST_CN_RESULT");
        public final static Property Test_phonics_result = new Property(19, String.class, "test_phonics_result", false, "TEST_PHONICS_RESULT");
        public final static Property RandomCode = new Property(20, String.class, "randomCode", false, "RANDOM_CODE");
    }

    /**
     * Each converter is used both ways: convertToDatabaseValue when binding and
     * convertToEntityProperty when reading a non-NULL column.
     */
    private final SyncTestEntityConverter test_resultConverter = new SyncTestEntityConverter();
    private final CnEntityConverter test_cn_resultConverter = new CnEntityConverter();
    private final PhonicsConverter test_phonics_resultConverter = new PhonicsConverter();

    public SyncTestResultDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session form is for DAOs created as part of a DaoSession; both forms pass everything to
     * AbstractDao.
     */
    public SyncTestResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, both CREATE statements become no-ops when the table and index already
        // exist, so the call can be repeated without failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields map to NOT NULL INTEGER columns, which readEntity reads without a null
        // check; object fields map to nullable columns. The unique index that follows rejects a
        // second row with the same category, news and log ids, but SQLite treats NULLs in a unique
        // index as distinct, so rows with a null in any of the three are not blocked.
        db.execSQL("CREATE TABLE " + constraint + "\"SYNC_TEST_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NEWS_ID\" TEXT," + // 1: news_id
                "\"CATEGORY_ID\" TEXT," + // 2: category_id
                "\"GUIDE_TOP_ID\" INTEGER NOT NULL ," + // 3: guide_top_id
                "\"GUIDE_ID\" INTEGER NOT NULL ," + // 4: guide_id
                "\"USED_TIME\" INTEGER NOT NULL ," + // 5: used_time
                "\"EXAM_TYPE\" INTEGER NOT NULL ," + // 6: exam_type
                "\"POINT\" INTEGER NOT NULL ," + // 7: point
                "\"TIME\" INTEGER NOT NULL ," + // 8: time
                "\"LOG_ID\" TEXT," + // 9: log_id
                "\"RANK\" INTEGER NOT NULL ," + // 10: rank
                "\"IS_LOCAL\" INTEGER NOT NULL ," + // 11: isLocal
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 12: isSync
                "\"SYN_SIGN\" INTEGER NOT NULL ," + // 13: syn_sign
                "\"SYN_SHARE\" INTEGER NOT NULL ," + // 14: syn_share
                "\"SYN_SIGN_GOLD\" INTEGER NOT NULL ," + // 15: syn_sign_gold
                "\"SYN_SHARE_GOLD\" INTEGER NOT NULL ," + // 16: syn_share_gold
                "\"TEST_RESULT\" TEXT," + // 17: test_result
                "\"TEST_CN_RESULT\" TEXT," + // 18: test_cn_result
                "\"TEST_PHONICS_RESULT\" TEXT," + // 19: test_phonics_result
                "\"RANDOM_CODE\" TEXT);"); // 20: randomCode
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SYNC_TEST_RESULT_CATEGORY_ID_NEWS_ID_LOG_ID ON \"SYNC_TEST_RESULT\"" +
                " (\"CATEGORY_ID\" ASC,\"NEWS_ID\" ASC,\"LOG_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is missing, the DROP statement fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYNC_TEST_RESULT\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement, where slot n holds the field with Property ordinal n-1.
     * The SQLiteStatement overload below must keep the same slots and the same null handling.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SyncTestResult entity) {
        // The statement is reused and null fields are skipped rather than bound. Without clearing,
        // a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so it is NULL and SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(2, news_id);
        }

        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(3, category_id);
        }
        // Primitive fields are always bound, so a default 0 is stored as 0 and never as NULL.
        stmt.bindLong(4, entity.getGuide_top_id());
        stmt.bindLong(5, entity.getGuide_id());
        stmt.bindLong(6, entity.getUsed_time());
        stmt.bindLong(7, entity.getExam_type());
        stmt.bindLong(8, entity.getPoint());
        stmt.bindLong(9, entity.getTime());

        String log_id = entity.getLog_id();
        if (log_id != null) {
            stmt.bindString(10, log_id);
        }
        stmt.bindLong(11, entity.getRank());
        stmt.bindLong(12, entity.getIsLocal());
        stmt.bindLong(13, entity.getIsSync());
        stmt.bindLong(14, entity.getSyn_sign());
        stmt.bindLong(15, entity.getSyn_share());
        stmt.bindLong(16, entity.getSyn_sign_gold());
        stmt.bindLong(17, entity.getSyn_share_gold());

        ArrayList<SyncTestEntity> test_result = entity.getTest_result();
        // A null list leaves slot 18 as NULL, and readEntity then gives null back instead of
        // running the converter.
        if (test_result != null) {
            stmt.bindString(18, test_resultConverter.convertToDatabaseValue(test_result));
        }

        ArrayList<CnSyncTestEntity> test_cn_result = entity.getTest_cn_result();
        if (test_cn_result != null) {
            stmt.bindString(19, test_cn_resultConverter.convertToDatabaseValue(test_cn_result));
        }

        ArrayList<PhonicsEntity> test_phonics_result = entity.getTest_phonics_result();
        if (test_phonics_result != null) {
            stmt.bindString(20, test_phonics_resultConverter.convertToDatabaseValue(test_phonics_result));
        }

        String randomCode = entity.getRandomCode();
        if (randomCode != null) {
            // randomCode has ordinal 20, so it goes in the last slot, 21, matching the 21 columns
            // in createTable.
            stmt.bindString(21, randomCode);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, but on a raw Android SQLiteStatement. Any
     * change to slots or null checks has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SyncTestResult entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(2, news_id);
        }

        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(3, category_id);
        }
        stmt.bindLong(4, entity.getGuide_top_id());
        stmt.bindLong(5, entity.getGuide_id());
        stmt.bindLong(6, entity.getUsed_time());
        stmt.bindLong(7, entity.getExam_type());
        stmt.bindLong(8, entity.getPoint());
        stmt.bindLong(9, entity.getTime());

        String log_id = entity.getLog_id();
        if (log_id != null) {
            stmt.bindString(10, log_id);
        }
        stmt.bindLong(11, entity.getRank());
        stmt.bindLong(12, entity.getIsLocal());
        stmt.bindLong(13, entity.getIsSync());
        stmt.bindLong(14, entity.getSyn_sign());
        stmt.bindLong(15, entity.getSyn_share());
        stmt.bindLong(16, entity.getSyn_sign_gold());
        stmt.bindLong(17, entity.getSyn_share_gold());

        ArrayList<SyncTestEntity> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(18, test_resultConverter.convertToDatabaseValue(test_result));
        }

        ArrayList<CnSyncTestEntity> test_cn_result = entity.getTest_cn_result();
        if (test_cn_result != null) {
            stmt.bindString(19, test_cn_resultConverter.convertToDatabaseValue(test_cn_result));
        }

        ArrayList<PhonicsEntity> test_phonics_result = entity.getTest_phonics_result();
        if (test_phonics_result != null) {
            stmt.bindString(20, test_phonics_resultConverter.convertToDatabaseValue(test_phonics_result));
        }

        String randomCode = entity.getRandomCode();
        if (randomCode != null) {
            stmt.bindString(21, randomCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, which sits at the offset where this table's columns start in
        // the cursor row, and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SyncTestResult readEntity(Cursor cursor, int offset) {
        // Creates a new entity through the full constructor, passing column offset+k for Property
        // ordinal k; with offset 0, for example, log_id comes from column 9. Object columns are
        // checked with isNull so that NULL becomes null rather than a value. Integer columns are
        // NOT NULL and read directly. bookid is not read and stays 0.
        SyncTestResult entity = new SyncTestResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // news_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // category_id
            cursor.getInt(offset + 3), // guide_top_id
            cursor.getInt(offset + 4), // guide_id
            cursor.getInt(offset + 5), // used_time
            cursor.getInt(offset + 6), // exam_type
            cursor.getInt(offset + 7), // point
            cursor.getLong(offset + 8), // time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // log_id
            cursor.getInt(offset + 10), // rank
            cursor.getInt(offset + 11), // isLocal
            cursor.getInt(offset + 12), // isSync
            cursor.getInt(offset + 13), // syn_sign
            cursor.getInt(offset + 14), // syn_share
            cursor.getInt(offset + 15), // syn_sign_gold
            cursor.getInt(offset + 16), // syn_share_gold
            cursor.isNull(offset + 17) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 17)), // test_result
            cursor.isNull(offset + 18) ? null : test_cn_resultConverter.convertToEntityProperty(cursor.getString(offset + 18)), // test_cn_result
            cursor.isNull(offset + 19) ? null : test_phonics_resultConverter.convertToEntityProperty(cursor.getString(offset + 19)), // test_phonics_result
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // randomCode
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SyncTestResult entity, int offset) {
        // Overwrites each persisted field of an existing entity in place, using the same column
        // mapping as the constructor path. Fields with no column, such as bookid, keep their
        // current values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNews_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategory_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGuide_top_id(cursor.getInt(offset + 3));
        entity.setGuide_id(cursor.getInt(offset + 4));
        entity.setUsed_time(cursor.getInt(offset + 5));
        entity.setExam_type(cursor.getInt(offset + 6));
        entity.setPoint(cursor.getInt(offset + 7));
        entity.setTime(cursor.getLong(offset + 8));
        entity.setLog_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRank(cursor.getInt(offset + 10));
        entity.setIsLocal(cursor.getInt(offset + 11));
        entity.setIsSync(cursor.getInt(offset + 12));
        entity.setSyn_sign(cursor.getInt(offset + 13));
        entity.setSyn_share(cursor.getInt(offset + 14));
        entity.setSyn_sign_gold(cursor.getInt(offset + 15));
        entity.setSyn_share_gold(cursor.getInt(offset + 16));
        // Each converter parses only non-NULL text, so a NULL column sets the list to null.
        entity.setTest_result(cursor.isNull(offset + 17) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setTest_cn_result(cursor.isNull(offset + 18) ? null : test_cn_resultConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setTest_phonics_result(cursor.isNull(offset + 19) ? null : test_phonics_resultConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setRandomCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
    }

    @Override
    protected final Long updateKeyAfterInsert(SyncTestResult entity, long rowId) {
        // rowId is the row id SQLite assigned to the new row, and it equals _id because _id is the
        // INTEGER PRIMARY KEY. Copying it back makes later updates and deletes of this object
        // target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SyncTestResult entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SyncTestResult entity) {
        // An entity with a null id counts as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls change rows of this table.
        return true;
    }

}
