/*
 * greenDAO data access for BookWord rows in BOOK_WORD, a table with no primary key. A unique index
 * on contentID, start and end keeps the rows distinct instead. Writes bind the six fields by
 * position and reads rebuild them from cursor columns in Properties order, so ordinals, column
 * order and bind indices must stay aligned. DaoSession creates one per session, and
 * _queryBookSentence_Result loads all words of one sentence for the BookSentence relation.
 */
package com.evbedor.baby.ui.book.voice.entity;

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

public class BookWordDao extends AbstractDao<BookWord, Void> {

    public static final String TABLENAME = "BOOK_WORD";

    /**
     * Properties of entity BookWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the cursor offsets used by readEntity; the bind indices are these
         * plus one.
         */
        public final static Property ContentID = new Property(0, long.class, "contentID", false, "CONTENT_ID");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        public final static Property Score = new Property(2, int.class, "score", false, "SCORE");
        public final static Property Start = new Property(3, int.class, "start", false, "START");
        public final static Property End = new Property(4, int.class, "end", false, "END");
        public final static Property En = new Property(5, String.class, "en", false, "EN");
    }

    /**
     * Built once on first use and then shared, with each thread taking its own copy through
     * forCurrentThread.
     */
    private Query<BookWord> bookSentence_ResultQuery;

    public BookWordDao(DaoConfig config) {
        super(config);
    }

    public BookWordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, both the table and its index are created only when absent, so this can
        // run against an existing database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The unique index on CONTENT_ID, START and END is what lets insertOrReplaceInTx replace a
        // word with the same sentence and span instead of adding a duplicate, since there is no
        // key column to conflict on.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_WORD\" (" + //
                "\"CONTENT_ID\" INTEGER NOT NULL ," + // 0: contentID
                "\"VALUE\" TEXT," + // 1: value
                "\"SCORE\" INTEGER NOT NULL ," + // 2: score
                "\"START\" INTEGER NOT NULL ," + // 3: start
                "\"END\" INTEGER NOT NULL ," + // 4: end
                "\"EN\" TEXT);"); // 5: en
        // 创建索引
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BOOK_WORD_CONTENT_ID_START_END ON \"BOOK_WORD\"" +
                " (\"CONTENT_ID\" ASC,\"START\" ASC,\"END\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_WORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookWord entity) {
        // Clearing first matters because a null value or en is skipped, and a skipped index must
        // bind as NULL rather than keep the previous entity's string.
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
    protected final void bindValues(SQLiteStatement stmt, BookWord entity) {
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
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public BookWord readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull, while the NOT NULL int and long columns
        // are read directly.
        BookWord entity = new BookWord( //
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
    public void readEntity(Cursor cursor, BookWord entity, int offset) {
        // Refills an existing instance in place, using the same column offsets as the constructor
        // form above.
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
    protected final Void updateKeyAfterInsert(BookWord entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(BookWord entity) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(BookWord entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the "result" to-many relationship of BookSentence.
     */
    public List<BookWord> _queryBookSentence_Result(long contentID) {
        // The lock covers only building the shared query, so two threads cannot both build it.
        synchronized (this) {
            if (bookSentence_ResultQuery == null) {
                QueryBuilder<BookWord> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0, which setParameter below fills with the
                // sentence id on each call.
                queryBuilder.where(Properties.ContentID.eq(null));
                bookSentence_ResultQuery = queryBuilder.build();
            }
        }
        Query<BookWord> query = bookSentence_ResultQuery.forCurrentThread();
        query.setParameter(0, contentID);
        return query.list();
    }

}
