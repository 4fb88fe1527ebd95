/*
 * Maps PBookWord objects to the PBOOK_WORD table for greenDAO. The entity has no primary key, so
 * the key methods return null or false. Rows are told apart only by the unique index on content
 * id, start and end, which lets insertOrReplace overwrite a word at the same position in the same
 * sentence. bindValues and readEntity convert between fields and columns in the order Properties
 * lists, and _queryPBookSentence_Result loads all the words of one sentence by content id.
 */
package com.evbedor.baby.ui.picturebook.sentence;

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

public class PBookWordDao extends AbstractDao<PBookWord, Void> {

    public static final String TABLENAME = "PBOOK_WORD";

    /**
     * Properties of entity PBookWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the column ordinal: bindValues binds the column at
         * ordinal plus one, and readEntity reads it at offset plus ordinal.
         */
        public final static Property ContentID = new Property(0, long.class, "contentID", false, "CONTENT_ID");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        public final static Property Score = new Property(2, int.class, "score", false, "SCORE");
        public final static Property Start = new Property(3, int.class, "start", false, "START");
        public final static Property End = new Property(4, int.class, "end", false, "END");
        public final static Property En = new Property(5, String.class, "en", false, "EN");
    }

    /**
     * Built on first use and then reused by _queryPBookSentence_Result.
     */
    private Query<PBookWord> pBookSentence_ResultQuery;

    public PBookWordDao(DaoConfig config) {
        super(config);
    }

    public PBookWordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the table and the index are each created only if missing, so
        // calling this on an existing database does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PBOOK_WORD\" (" + //
                "\"CONTENT_ID\" INTEGER NOT NULL ," + // 0: contentID
                "\"VALUE\" TEXT," + // 1: value
                "\"SCORE\" INTEGER NOT NULL ," + // 2: score
                "\"START\" INTEGER NOT NULL ," + // 3: start
                "\"END\" INTEGER NOT NULL ," + // 4: end
                "\"EN\" TEXT);"); // 5: en
        // Two words of the same sentence may not share both start and end.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PBOOK_WORD_CONTENT_ID_START_END ON \"PBOOK_WORD\"" +
                " (\"CONTENT_ID\" ASC,\"START\" ASC,\"END\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PBOOK_WORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PBookWord entity) {
        // Clearing first means a null value or en stays unbound and is stored as NULL rather than
        // as the previous entity's text.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getContentID());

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
    protected final void bindValues(SQLiteStatement stmt, PBookWord entity) {
        // Binds the same columns as the DatabaseStatement version, for the platform statement
        // type.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getContentID());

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
        // There is no key column, so there is no key to read.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public PBookWord readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the nullable text columns
        // are checked with isNull before reading.
        PBookWord entity = new PBookWord( //
                cursor.getLong(offset + 0), // contentID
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
    public void readEntity(Cursor cursor, PBookWord entity, int offset) {
        // Fills an existing entity instead of creating one, in the same column order.
        entity.setContentID(cursor.getLong(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScore(cursor.getInt(offset + 2));
        entity.setStart(cursor.getInt(offset + 3));
        entity.setEnd(cursor.getInt(offset + 4));
        entity.setEn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(PBookWord entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(PBookWord entity) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(PBookWord entity) {
        // Having no key, every entity reports that it has none.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "result" to-many relationship of PBookSentence. */
    public List<PBookWord> _queryPBookSentence_Result(long contentID) {
        // The lock guards only the building of the shared query. contentID is set on the copy from
        // forCurrentThread, so callers on different threads do not overwrite each other's
        // parameter.
        synchronized (this) {
            if (pBookSentence_ResultQuery == null) {
                QueryBuilder<PBookWord> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder that setParameter(0, ...) fills; contentID 7 lists
                // every word stored with CONTENT_ID 7.
                queryBuilder.where(Properties.ContentID.eq(null));
                pBookSentence_ResultQuery = queryBuilder.build();
            }
        }
        Query<PBookWord> query = pBookSentence_ResultQuery.forCurrentThread();
        query.setParameter(0, contentID);
        return query.list();
    }

}
