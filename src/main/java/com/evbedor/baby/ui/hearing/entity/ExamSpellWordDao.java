/*
 * A greenDAO mapping between ExamSpellWord and a table that has no primary key: seven columns in a
 * fixed order, shared by the bind methods (1-based) and the read methods (offset-based). Rows are
 * kept unique on sentence id, start and end by an index instead of a key, so the key methods
 * return null or false. A query is built lazily and cached to load every word of one sentence for
 * ExamEntity's word list.
 */
package com.evbedor.baby.ui.hearing.entity;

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
 * DAO for table "EXAM_SPELL_WORD".
 */
public class ExamSpellWordDao extends AbstractDao<ExamSpellWord, Void> {

    public static final String TABLENAME = "EXAM_SPELL_WORD";

    /**
     * Properties of entity ExamSpellWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: readEntity reads ordinal n at offset + n, and
         * bindValues binds it at index n + 1.
         */
        public final static Property SentenceId = new Property(0, long.class, "sentenceId", false, "SENTENCE_ID");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        public final static Property Score = new Property(2, int.class, "score", false, "SCORE");
        public final static Property Start = new Property(3, int.class, "start", false, "START");
        public final static Property End = new Property(4, int.class, "end", false, "END");
        public final static Property En = new Property(5, String.class, "en", false, "EN");
        public final static Property IsJoin = new Property(6, boolean.class, "isJoin", false, "IS_JOIN");
    }

    /**
     * Stays null until the first call to _queryExamEntity_SpellWordList builds it under the DAO's
     * lock; later calls reuse it.
     */
    private Query<ExamSpellWord> examEntity_SpellWordListQuery;

    public ExamSpellWordDao(DaoConfig config) {
        super(config);
    }

    public ExamSpellWordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both CREATE statements, so with ifNotExists true an existing
        // table and index are left untouched.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_SPELL_WORD\" (" + //
                "\"SENTENCE_ID\" INTEGER NOT NULL ," + // 0: sentenceId
                "\"VALUE\" TEXT," + // 1: value
                "\"SCORE\" INTEGER NOT NULL ," + // 2: score
                "\"START\" INTEGER NOT NULL ," + // 3: start
                "\"END\" INTEGER NOT NULL ," + // 4: end
                "\"EN\" TEXT," + // 5: en
                "\"IS_JOIN\" INTEGER NOT NULL );"); // 6: isJoin
        // No two rows may share the same sentence id, start and end, so a second row for the same
        // span hits this constraint.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EXAM_SPELL_WORD_SENTENCE_ID_START_END ON \"EXAM_SPELL_WORD\"" +
                " (\"SENTENCE_ID\" ASC,\"START\" ASC,\"END\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_SPELL_WORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamSpellWord entity) {
        // Statements are reused, so bindings are cleared first. When value or en is null, its
        // index is skipped and stays NULL instead of holding the previous entity's string.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSentenceId());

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
        // The boolean is stored as the integer 1 or 0, matching the NOT NULL INTEGER column.
        stmt.bindLong(7, entity.getIsJoin() ? 1L : 0L);
    }

    /**
     * Same binding as the DatabaseStatement version; the two must stay in step with each other and
     * with the column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamSpellWord entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSentenceId());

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
        stmt.bindLong(7, entity.getIsJoin() ? 1L : 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read.
        return null;
    }

    @Override
    public ExamSpellWord readEntity(Cursor cursor, int offset) {
        // Columns start at offset, and offset + n is column n. The two TEXT columns become null
        // when SQL NULL; isJoin is true for any non-zero value.
        ExamSpellWord entity = new ExamSpellWord( //
                cursor.getLong(offset + 0), // sentenceId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
                cursor.getInt(offset + 2), // score
                cursor.getInt(offset + 3), // start
                cursor.getInt(offset + 4), // end
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // en
                cursor.getShort(offset + 6) != 0 // isJoin
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExamSpellWord entity, int offset) {
        // Refreshes an existing instance in place, using the same column order as the constructor
        // path.
        entity.setSentenceId(cursor.getLong(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScore(cursor.getInt(offset + 2));
        entity.setStart(cursor.getInt(offset + 3));
        entity.setEnd(cursor.getInt(offset + 4));
        entity.setEn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsJoin(cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected final Void updateKeyAfterInsert(ExamSpellWord entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ExamSpellWord entity) {
        return null;
    }

    @Override
    public boolean hasKey(ExamSpellWord entity) {
        // No entity ever reports a key, because the table has none.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, so entities of this type are reported as updatable.
        return true;
    }

    /**
     * Internal query to resolve the "spellWordList" to-many relationship of ExamEntity.
     */
    public List<ExamSpellWord> _queryExamEntity_SpellWordList(long sentenceId) {
        // The lock makes sure only one thread builds the shared query. eq(null) only reserves
        // parameter 0, which each call fills with its sentence id.
        synchronized (this) {
            if (examEntity_SpellWordListQuery == null) {
                QueryBuilder<ExamSpellWord> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.SentenceId.eq(null));
                examEntity_SpellWordListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb a concurrent caller.
        Query<ExamSpellWord> query = examEntity_SpellWordListQuery.forCurrentThread();
        query.setParameter(0, sentenceId);
        // Returns every row with that sentence id, or an empty list when there are none.
        return query.list();
    }

}
