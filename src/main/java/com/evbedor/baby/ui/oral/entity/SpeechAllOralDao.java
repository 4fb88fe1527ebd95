/*
 * Maps SpeechAllOral objects to rows of SPEECH_ALL_ORAL through greenDAO. The table has no primary
 * key, so the DAO's key type is Void, and each key method returns null or false. Instead, a unique
 * index on sentence id, start and end allows only one row per span of a sentence. Entities are
 * bound into slots 1 to 5 and read from offsets 0 to 4 in Properties order.
 * _queryOralSentence_SpeechAllOral fetches the rows of one sentence with a query built once and
 * then reused.
 */
package com.evbedor.baby.ui.oral.entity;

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

public class SpeechAllOralDao extends AbstractDao<SpeechAllOral, Void> {

    public static final String TABLENAME = "SPEECH_ALL_ORAL";

    /**
     * Properties of entity SpeechAllOral.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * None of the five properties is a primary key; ordinal n is cursor offset n and bind slot
         * n plus one.
         */
        public final static Property SentenceId = new Property(0, long.class, "sentenceId", false, "SENTENCE_ID");
        public final static Property Score = new Property(1, int.class, "score", false, "SCORE");
        public final static Property Start = new Property(2, int.class, "start", false, "START");
        public final static Property End = new Property(3, int.class, "end", false, "END");
        public final static Property En = new Property(4, String.class, "en", false, "EN");
    }

    /**
     * Built on first use and kept for the DAO's lifetime; its creation is guarded by synchronizing
     * on this DAO.
     */
    private Query<SpeechAllOral> oralSentence_SpeechAllOralQuery;

    public SpeechAllOralDao(DaoConfig config) {
        super(config);
    }

    public SpeechAllOralDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Two statements run in order: the table first, then the unique index that depends on it.
        // The same IF NOT EXISTS choice applies to both, so inserting a second row with the same
        // SENTENCE_ID, START and END violates the index.
        db.execSQL("CREATE TABLE " + constraint + "\"SPEECH_ALL_ORAL\" (" + //
                "\"SENTENCE_ID\" INTEGER NOT NULL ," + // 0: sentenceId
                "\"SCORE\" INTEGER NOT NULL ," + // 1: score
                "\"START\" INTEGER NOT NULL ," + // 2: start
                "\"END\" INTEGER NOT NULL ," + // 3: end
                "\"EN\" TEXT);"); // 4: en
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SPEECH_ALL_ORAL_SENTENCE_ID_START_END ON \"SPEECH_ALL_ORAL\"" +
                " (\"SENTENCE_ID\" ASC,\"START\" ASC,\"END\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPEECH_ALL_ORAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpeechAllOral entity) {
        // Cleared first so that a null en leaves slot 5 as NULL instead of the value from the
        // statement's previous use.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSentenceId());
        stmt.bindLong(2, entity.getScore());
        stmt.bindLong(3, entity.getStart());
        stmt.bindLong(4, entity.getEnd());

        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(5, en);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SpeechAllOral entity) {
        // Same binding for an Android SQLiteStatement; keep it in step with the overload above.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSentenceId());
        stmt.bindLong(2, entity.getScore());
        stmt.bindLong(3, entity.getStart());
        stmt.bindLong(4, entity.getEnd());

        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(5, en);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so the key is always null.
        return null;
    }

    /** @inheritdoc */
    @Override
    public SpeechAllOral readEntity(Cursor cursor, int offset) {
        // EN is the only nullable column; a NULL there becomes a null en.
        SpeechAllOral entity = new SpeechAllOral( //
                cursor.getLong(offset + 0), // sentenceId
                cursor.getInt(offset + 1), // score
                cursor.getInt(offset + 2), // start
                cursor.getInt(offset + 3), // end
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // en
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SpeechAllOral entity, int offset) {
        entity.setSentenceId(cursor.getLong(offset + 0));
        entity.setScore(cursor.getInt(offset + 1));
        entity.setStart(cursor.getInt(offset + 2));
        entity.setEnd(cursor.getInt(offset + 3));
        entity.setEn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SpeechAllOral entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(SpeechAllOral entity) {
        return null;
    }

    @Override
    public boolean hasKey(SpeechAllOral entity) {
        // Always false, since rows of this table carry no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the to-many relationship of OralSentence. */
    public List<SpeechAllOral> _queryOralSentence_SpeechAllOral(long sentenceId) {
        synchronized (this) {
            // The null in the where clause is only a placeholder; each call sets parameter 0 to
            // the requested sentence id before running the query.
            if (oralSentence_SpeechAllOralQuery == null) {
                QueryBuilder<SpeechAllOral> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.SentenceId.eq(null));
                oralSentence_SpeechAllOralQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the shared query, so setting the
        // parameter here does not disturb another thread running it. For example, sentenceId 7
        // returns every row with SENTENCE_ID 7, in no order set by the query.
        Query<SpeechAllOral> query = oralSentence_SpeechAllOralQuery.forCurrentThread();
        query.setParameter(0, sentenceId);
        return query.list();
    }

}
