/*
 * Maps SpeechPreview objects to rows of the SPEECH_PREVIEW table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. bindValues writes the five fields into statement
 * parameters 1 to 5 in column order, and readEntity reads them back from a cursor at the same
 * relative offsets. The entity has no primary key (the key type is Void), so every key method
 * returns null or false, and rows are told apart only by the unique index on sentence id, start
 * and end. A cached, parameterised query loads all previews that belong to one OralSentence by its
 * sentence id.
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

/**
 * DAO for table "SPEECH_PREVIEW".
 */
public class SpeechPreviewDao extends AbstractDao<SpeechPreview, Void> {

    public static final String TABLENAME = "SPEECH_PREVIEW";

    /**
     * Properties of entity SpeechPreview.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 4 equal the cursor offsets used in readEntity and are one less
         * than the bind indexes used in bindValues.
         */
        public final static Property SentenceId = new Property(0, long.class, "sentenceId", false, "SENTENCE_ID");
        public final static Property Score = new Property(1, int.class, "score", false, "SCORE");
        public final static Property Start = new Property(2, int.class, "start", false, "START");
        public final static Property End = new Property(3, int.class, "end", false, "END");
        public final static Property En = new Property(4, String.class, "en", false, "EN");
    }

    /**
     * Built once, on first use, by _queryOralSentence_SpeechPreviews, and then shared by all
     * threads through forCurrentThread.
     */
    private Query<SpeechPreview> oralSentence_SpeechPreviewsQuery;

    public SpeechPreviewDao(DaoConfig config) {
        super(config);
    }

    public SpeechPreviewDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements get IF NOT EXISTS, so the
        // method can run against an existing schema.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only EN allows NULL. The unique index that follows rejects a second row with the same
        // sentence id, start and end.
        db.execSQL("CREATE TABLE " + constraint + "\"SPEECH_PREVIEW\" (" + //
                "\"SENTENCE_ID\" INTEGER NOT NULL ," + // 0: sentenceId
                "\"SCORE\" INTEGER NOT NULL ," + // 1: score
                "\"START\" INTEGER NOT NULL ," + // 2: start
                "\"END\" INTEGER NOT NULL ," + // 3: end
                "\"EN\" TEXT);"); // 4: en
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SPEECH_PREVIEW_SENTENCE_ID_START_END" +
                " ON \"SPEECH_PREVIEW\"" +
                " (\"SENTENCE_ID\" ASC,\"START\" ASC,\"END\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPEECH_PREVIEW\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpeechPreview entity) {
        // Clearing first means a reused statement leaves parameter 5 as NULL when en is null,
        // rather than keeping the previous entity's text.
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

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpeechPreview entity) {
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
        // There is no key column, so there is nothing to read.
        return null;
    }

    /** @inheritdoc */
    @Override
    public SpeechPreview readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; for example, offset 0 reads
        // columns 0 to 4.
        SpeechPreview entity = new SpeechPreview( //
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
    public void readEntity(Cursor cursor, SpeechPreview entity, int offset) {
        // Overwrites every field of an existing object instead of allocating a new one.
        entity.setSentenceId(cursor.getLong(offset + 0));
        entity.setScore(cursor.getInt(offset + 1));
        entity.setStart(cursor.getInt(offset + 2));
        entity.setEnd(cursor.getInt(offset + 3));
        entity.setEn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SpeechPreview entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(SpeechPreview entity) {
        return null;
    }

    @Override
    public boolean hasKey(SpeechPreview entity) {
        // Returns false because the entity has no key property.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "speechPreviews" to-many relationship of OralSentence. */
    public List<SpeechPreview> _queryOralSentence_SpeechPreviews(long sentenceId) {
        // The lock ensures only one thread builds and stores the shared query.
        synchronized (this) {
            if (oralSentence_SpeechPreviewsQuery == null) {
                QueryBuilder<SpeechPreview> queryBuilder = queryBuilder();
                // eq(null) creates parameter slot 0, which each call fills with the real sentence
                // id.
                queryBuilder.where(Properties.SentenceId.eq(null));
                oralSentence_SpeechPreviewsQuery = queryBuilder.build();
            }
        }
        // The per-thread copy lets setParameter run without changing the parameter seen by other
        // threads.
        Query<SpeechPreview> query = oralSentence_SpeechPreviewsQuery.forCurrentThread();
        query.setParameter(0, sentenceId);
        // Returns an empty list when the sentence has no previews.
        return query.list();
    }

}
