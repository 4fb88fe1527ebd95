/*
 * Maps MathTestResult objects to rows of the SQLite table MATH_TEST_RESULT through greenDAO.
 * createTable builds the twenty-column table and a unique index over seven of its columns, and
 * dropTable removes it. On writes, bindValues copies the entity's fields into statement slots 1 to
 * 20. On reads, readEntity takes columns offset+0 to offset+19 from a cursor, either into a new
 * object or into an existing one. The ArrayList in test_result is turned into one TEXT column and
 * back by a shared MathEntityConverter. The table has no primary key, so every key method returns
 * null or false.
 */
package com.evbedor.baby.ui.math.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "MATH_TEST_RESULT". */
public class MathTestResultDao extends AbstractDao<MathTestResult, Void> {

    /**
     * The table name as a constant; createTable and dropTable spell the same name out as literals,
     * so a rename must change all three.
     */
    public static final String TABLENAME = "MATH_TEST_RESULT";

    /**
     * Properties of entity MathTestResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and equals the cursor offset used in readEntity
         * and the bind index minus one, so PAPER_ID is ordinal 0, bind slot 1 and offset+0. The
         * false flag marks the property as not a primary key, which holds for all twenty
         * properties.
         */
        public final static Property Paper_id = new Property(0, int.class, "paper_id", false, "PAPER_ID");
        public final static Property News_id = new Property(1, String.class, "news_id", false, "NEWS_ID");
        public final static Property Category_id = new Property(2, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
        public final static Property Two_unit_id = new Property(4, int.class, "two_unit_id", false, "TWO_UNIT_ID");
        public final static Property Book_id = new Property(5, int.class, "book_id", false, "BOOK_ID");
        public final static Property Used_time = new Property(6, int.class, "used_time", false, "USED_TIME");
        public final static Property Exam_type = new Property(7, int.class, "exam_type", false, "EXAM_TYPE");
        public final static Property Point = new Property(8, int.class, "point", false, "POINT");
        public final static Property Time = new Property(9, long.class, "time", false, "TIME");
        public final static Property Log_id = new Property(10, String.class, "log_id", false, "LOG_ID");
        public final static Property Rank = new Property(11, int.class, "rank", false, "RANK");
        public final static Property IsLocal = new Property(12, int.class, "isLocal", false, "IS_LOCAL");
        public final static Property IsSync = new Property(13, int.class, "isSync", false, "IS_SYNC");
        public final static Property Syn_sign = new Property(14, int.class, "syn_sign", false, "SYN_SIGN");
        public final static Property Syn_share = new Property(15, int.class, "syn_share", false, "SYN_SHARE");
        public final static Property Syn_sign_gold = new Property(16, int.class, "syn_sign_gold", false, "SYN_SIGN_GOLD");
        public final static Property Syn_share_gold = new Property(17, int.class, "syn_share_gold", false, "SYN_SHARE_GOLD");
        public final static Property RightNum = new Property(18, int.class, "rightNum", false, "RIGHT_NUM");
        public final static Property Test_result = new Property(19, String.class, "test_result", false, "TEST_RESULT");
    }

    /**
     * One converter instance serves both directions: bindValues turns the list into a string and
     * readEntity parses it back.
     */
    private final MathEntityConverter test_resultConverter = new MathEntityConverter();


    public MathTestResultDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the session as well as the config and hands both to AbstractDao.
     */
    public MathTestResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and the index, so calling with ifNotExists
        // true can be repeated without failing on either statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MATH_TEST_RESULT\" (" + //
                "\"PAPER_ID\" INTEGER NOT NULL ," + // 0: paper_id
                "\"NEWS_ID\" TEXT," + // 1: news_id
                "\"CATEGORY_ID\" TEXT," + // 2: category_id
                "\"LEVEL\" INTEGER NOT NULL ," + // 3: level
                "\"TWO_UNIT_ID\" INTEGER NOT NULL ," + // 4: two_unit_id
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 5: book_id
                "\"USED_TIME\" INTEGER NOT NULL ," + // 6: used_time
                "\"EXAM_TYPE\" INTEGER NOT NULL ," + // 7: exam_type
                "\"POINT\" INTEGER NOT NULL ," + // 8: point
                "\"TIME\" INTEGER NOT NULL ," + // 9: time
                "\"LOG_ID\" TEXT," + // 10: log_id
                "\"RANK\" INTEGER NOT NULL ," + // 11: rank
                "\"IS_LOCAL\" INTEGER NOT NULL ," + // 12: isLocal
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 13: isSync
                "\"SYN_SIGN\" INTEGER NOT NULL ," + // 14: syn_sign
                "\"SYN_SHARE\" INTEGER NOT NULL ," + // 15: syn_share
                "\"SYN_SIGN_GOLD\" INTEGER NOT NULL ," + // 16: syn_sign_gold
                "\"SYN_SHARE_GOLD\" INTEGER NOT NULL ," + // 17: syn_share_gold
                "\"RIGHT_NUM\" INTEGER NOT NULL ," + // 18: rightNum
                "\"TEST_RESULT\" TEXT);"); // 19: test_result
        // A second row with the same seven-column combination fails the unique constraint. In
        // SQLite, NULL values count as distinct in a unique index, so rows whose NEWS_ID,
        // CATEGORY_ID or LOG_ID is null never collide on those columns.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MATH_TEST_RESULT_CATEGORY_ID_NEWS_ID_PAPER_ID_LOG_ID_LEVEL_TWO_UNIT_ID_BOOK_ID ON \"MATH_TEST_RESULT\"" +
                " (\"CATEGORY_ID\" ASC,\"NEWS_ID\" ASC,\"PAPER_ID\" ASC,\"LOG_ID\" ASC,\"LEVEL\" ASC,\"TWO_UNIT_ID\" ASC,\"BOOK_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's index together with the table, so no separate DROP INDEX is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATH_TEST_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MathTestResult entity) {
        // The statement is reused across entities and null strings are left unbound. Without
        // clearing, a null news_id would keep the previous entity's value in slot 2 instead of
        // writing NULL.
        stmt.clearBindings();
        // Bind slots are 1-based, one above each property ordinal: paper_id is ordinal 0 and binds
        // to slot 1.
        stmt.bindLong(1, entity.getPaper_id());
 
        String news_id = entity.getNews_id();
        // A null value is skipped, so after clearBindings the column is written as SQL NULL, which
        // the nullable TEXT column accepts.
        if (news_id != null) {
            stmt.bindString(2, news_id);
        }
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(3, category_id);
        }
        stmt.bindLong(4, entity.getLevel());
        stmt.bindLong(5, entity.getTwo_unit_id());
        stmt.bindLong(6, entity.getBook_id());
        stmt.bindLong(7, entity.getUsed_time());
        stmt.bindLong(8, entity.getExam_type());
        stmt.bindLong(9, entity.getPoint());
        // time is bound as a long. Every other numeric field is an int widened by bindLong.
        stmt.bindLong(10, entity.getTime());
 
        String log_id = entity.getLog_id();
        if (log_id != null) {
            stmt.bindString(11, log_id);
        }
        stmt.bindLong(12, entity.getRank());
        stmt.bindLong(13, entity.getIsLocal());
        stmt.bindLong(14, entity.getIsSync());
        stmt.bindLong(15, entity.getSyn_sign());
        stmt.bindLong(16, entity.getSyn_share());
        stmt.bindLong(17, entity.getSyn_sign_gold());
        stmt.bindLong(18, entity.getSyn_share_gold());
        stmt.bindLong(19, entity.getRightNum());
 
        // The list is stored as one string. A null list leaves slot 20 unbound (NULL), and
        // readEntity maps that NULL back to null rather than calling the converter.
        ArrayList<MathTestEntity> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(20, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MathTestResult entity) {
        // Same mapping as the DatabaseStatement overload, for a raw Android SQLiteStatement. Any
        // change to the column order must be made in both methods.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPaper_id());
 
        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(2, news_id);
        }
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(3, category_id);
        }
        stmt.bindLong(4, entity.getLevel());
        stmt.bindLong(5, entity.getTwo_unit_id());
        stmt.bindLong(6, entity.getBook_id());
        stmt.bindLong(7, entity.getUsed_time());
        stmt.bindLong(8, entity.getExam_type());
        stmt.bindLong(9, entity.getPoint());
        stmt.bindLong(10, entity.getTime());
 
        String log_id = entity.getLog_id();
        if (log_id != null) {
            stmt.bindString(11, log_id);
        }
        stmt.bindLong(12, entity.getRank());
        stmt.bindLong(13, entity.getIsLocal());
        stmt.bindLong(14, entity.getIsSync());
        stmt.bindLong(15, entity.getSyn_sign());
        stmt.bindLong(16, entity.getSyn_share());
        stmt.bindLong(17, entity.getSyn_sign_gold());
        stmt.bindLong(18, entity.getSyn_share_gold());
        stmt.bindLong(19, entity.getRightNum());
 
        ArrayList<MathTestEntity> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(20, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    /**
     * The key type is Void and no column is a key, so there is nothing to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public MathTestResult readEntity(Cursor cursor, int offset) {
        // The offset lets this row's columns start anywhere in the cursor. Column i is read at
        // offset+i, so with offset 5, time (ordinal 9) is read from cursor column 14.
        MathTestResult entity = new MathTestResult( //
            cursor.getInt(offset + 0), // paper_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // news_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // category_id
            cursor.getInt(offset + 3), // level
            cursor.getInt(offset + 4), // two_unit_id
            cursor.getInt(offset + 5), // book_id
            cursor.getInt(offset + 6), // used_time
            cursor.getInt(offset + 7), // exam_type
            cursor.getInt(offset + 8), // point
            cursor.getLong(offset + 9), // time
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // log_id
            cursor.getInt(offset + 11), // rank
            cursor.getInt(offset + 12), // isLocal
            cursor.getInt(offset + 13), // isSync
            cursor.getInt(offset + 14), // syn_sign
            cursor.getInt(offset + 15), // syn_share
            cursor.getInt(offset + 16), // syn_sign_gold
            cursor.getInt(offset + 17), // syn_share_gold
            cursor.getInt(offset + 18), // rightNum
            cursor.isNull(offset + 19) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 19)) // test_result
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MathTestResult entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offset-to-field
        // mapping as the constructor path, so the two readEntity methods must stay in step.
        entity.setPaper_id(cursor.getInt(offset + 0));
        entity.setNews_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategory_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setTwo_unit_id(cursor.getInt(offset + 4));
        entity.setBook_id(cursor.getInt(offset + 5));
        entity.setUsed_time(cursor.getInt(offset + 6));
        entity.setExam_type(cursor.getInt(offset + 7));
        entity.setPoint(cursor.getInt(offset + 8));
        entity.setTime(cursor.getLong(offset + 9));
        entity.setLog_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRank(cursor.getInt(offset + 11));
        entity.setIsLocal(cursor.getInt(offset + 12));
        entity.setIsSync(cursor.getInt(offset + 13));
        entity.setSyn_sign(cursor.getInt(offset + 14));
        entity.setSyn_share(cursor.getInt(offset + 15));
        entity.setSyn_sign_gold(cursor.getInt(offset + 16));
        entity.setSyn_share_gold(cursor.getInt(offset + 17));
        entity.setRightNum(cursor.getInt(offset + 18));
        // The null check comes first so the converter is only given real strings from the TEXT
        // column.
        entity.setTest_result(cursor.isNull(offset + 19) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 19)));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(MathTestResult entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(MathTestResult entity) {
        return null;
    }

    @Override
    public boolean hasKey(MathTestResult entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
