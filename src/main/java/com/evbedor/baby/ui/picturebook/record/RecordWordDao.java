/*
 * Maps RecordWord objects to rows of the RECORD_WORD table for greenDAO, with no primary key. The
 * key type is Void, readKey, getKey and updateKeyAfterInsert return null, and hasKey returns
 * false. Rows are told apart only by the unique index on page id, start and end.
 * _queryRecordPage_Result lists the words for one page id, building its query once and reusing it
 * on later calls.
 */
package com.evbedor.baby.ui.picturebook.record;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** DAO for table "RECORD_WORD". */
public class RecordWordDao extends AbstractDao<RecordWord, Void> {

    public static final String TABLENAME = "RECORD_WORD";

    /**
     * Built on the first call to _queryRecordPage_Result and reused after that; creation is
     * guarded by this DAO's monitor.
     */
    private Query<RecordWord> recordPage_ResultQuery;

    /**
     * Properties of entity RecordWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 match the CREATE TABLE column order, the cursor offsets in readEntity
         * and the bind indices minus one. For example, End is 4, is read at offset + 4 and is
         * bound at index 5.
         */
        public final static Property PageId = new Property(0, long.class, "pageId", false, "PAGE_ID");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        public final static Property Score = new Property(2, int.class, "score", false, "SCORE");
        public final static Property Start = new Property(3, int.class, "start", false, "START");
        public final static Property End = new Property(4, int.class, "end", false, "END");
        public final static Property En = new Property(5, String.class, "en", false, "EN");
    }


    public RecordWordDao(DaoConfig config) {
        super(config);
    }

    public RecordWordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // There is no _id column. The unique index on (PAGE_ID, START, END) rejects a second word
        // with the same span on the same page, so inserting the same page result twice fails at
        // the first repeated word.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD_WORD\" (" + //
                "\"PAGE_ID\" INTEGER NOT NULL ," + // 0: pageId
                "\"VALUE\" TEXT," + // 1: value
                "\"SCORE\" INTEGER NOT NULL ," + // 2: score
                "\"START\" INTEGER NOT NULL ," + // 3: start
                "\"END\" INTEGER NOT NULL ," + // 4: end
                "\"EN\" TEXT);"); // 5: en
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_RECORD_WORD_PAGE_ID_START_END" +
                " ON \"RECORD_WORD\"" +
                " (\"PAGE_ID\" ASC,\"START\" ASC,\"END\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_WORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordWord entity) {
        // Clearing is needed because a null value or en is skipped. The parameter is then NULL
        // rather than holding the previous entity's text.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPageId());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.getStart());
        stmt.bindLong(5, entity.getEnd());

        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(6, en);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordWord entity) {
        // Must stay identical to the DatabaseStatement overload above.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPageId());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.getStart());
        stmt.bindLong(5, entity.getEnd());

        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(6, en);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is no key to read.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public RecordWord readEntity(Cursor cursor, int offset) {
        // pageId, score, start and end come from NOT NULL columns and are read without null
        // checks; value and en go through isNull.
        RecordWord entity = new RecordWord( //
                cursor.getLong(offset + 0), // pageId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
                cursor.getInt(offset + 2), // score
                cursor.getInt(offset + 3), // start
                cursor.getInt(offset + 4), // end
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // en
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, RecordWord entity, int offset) {
        entity.setPageId(cursor.getLong(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScore(cursor.getInt(offset + 2));
        entity.setStart(cursor.getInt(offset + 3));
        entity.setEnd(cursor.getInt(offset + 4));
        entity.setEn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * With no key, the row id returned by an insert is not stored on the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(RecordWord entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(RecordWord entity) {
        return null;
    }

    @Override
    public boolean hasKey(RecordWord entity) {
        // Always false, so greenDAO's save treats every RecordWord as new and inserts it.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query for the words of a RecordPage_Result, looked up by pageId. */
    public List<RecordWord> _queryRecordPage_Result(long pageId) {
        // The shared query is created under the lock so two threads cannot build it at the same
        // time. Later calls still take the lock, but only to check for null.
        synchronized (this) {
            if (recordPage_ResultQuery == null) {
                QueryBuilder<RecordWord> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0; its value is set on each call below.
                queryBuilder.where(Properties.PageId.eq(null));
                recordPage_ResultQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // does not affect other threads using the shared one.
        Query<RecordWord> query = recordPage_ResultQuery.forCurrentThread();
        query.setParameter(0, pageId);
        // For example, pageId 7 returns every row whose PAGE_ID is 7, or an empty list when none
        // match.
        return query.list();
    }

}
