/*
 * Maps BookWord objects to rows of the BOOK_WORD table through greenDAO, with no primary key (the
 * key type is Void). createTable builds eight columns plus a unique index on SENTENCE_ID, START
 * and END, so two rows for the same sentence and span conflict on insert. The two bindValues
 * overloads write an entity into statement slots 1 to 8, and the two readEntity overloads read the
 * same column order back from a cursor at a given offset. The Properties ordinals, the column
 * list, the bind indexes and the cursor offsets must therefore stay in step. The key methods
 * report no key.
 */
package com.evbedor.baby.ui.book.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_WORD".
 */
public class BookWordDao extends AbstractDao<BookWord, Void> {

    public static final String TABLENAME = "BOOK_WORD";

    /**
     * Properties of entity BookWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which equals the cursor offset used in
         * readEntity; the bind index is the ordinal plus one. For example, Score has ordinal 3, is
         * bound at 4 and is read at offset + 3.
         */
        public final static Property Hid = new Property(0, String.class, "hid", false, "HID");
        public final static Property SentenceId = new Property(1, long.class, "sentenceId", false, "SENTENCE_ID");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property Score = new Property(3, int.class, "score", false, "SCORE");
        public final static Property Start = new Property(4, int.class, "start", false, "START");
        public final static Property End = new Property(5, int.class, "end", false, "END");
        public final static Property En = new Property(6, String.class, "en", false, "EN");
        public final static Property IsJoin = new Property(7, boolean.class, "isJoin", false, "IS_JOIN");
    }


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
        // The same prefix is used for the index statement, so with ifNotExists true both
        // statements can run again on an existing database without error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_WORD\" (" +
                "\"HID\" TEXT," + // 0: hid
                "\"SENTENCE_ID\" INTEGER NOT NULL ," + // 1: sentenceId
                "\"VALUE\" TEXT," + // 2: value
                "\"SCORE\" INTEGER NOT NULL ," + // 3: score
                "\"START\" INTEGER NOT NULL ," + // 4: start
                "\"END\" INTEGER NOT NULL ," + // 5: end
                "\"EN\" TEXT," + // 6: en
                "\"IS_JOIN\" INTEGER NOT NULL );"); // 7: isJoin
        // Because of this unique index, inserting a second word with the same sentenceId, start
        // and end fails with a constraint error rather than adding a row.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BOOK_WORD_SENTENCE_ID_START_END ON \"BOOK_WORD\"" +
                " (\"SENTENCE_ID\" ASC,\"START\" ASC,\"END\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_WORD\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BookWord entity) {
        // The statement may be reused, so bindings are cleared first. A null hid, value or en then
        // leaves its slot unbound (SQL NULL) instead of keeping the string bound for a previous
        // entity.
        stmt.clearBindings();

        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(1, hid);
        }
        stmt.bindLong(2, entity.getSentenceId());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        stmt.bindLong(4, entity.getScore());
        stmt.bindLong(5, entity.getStart());
        stmt.bindLong(6, entity.getEnd());

        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(7, en);
        }
        // isJoin is stored as 1 or 0 in an INTEGER column, and readEntity turns any non-zero value
        // back into true.
        stmt.bindLong(8, entity.getIsJoin() ? 1L : 0L);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookWord entity) {
        // These are the same bindings as in the DatabaseStatement overload, so a change to one
        // must be made in both.
        stmt.clearBindings();

        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(1, hid);
        }
        stmt.bindLong(2, entity.getSentenceId());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        stmt.bindLong(4, entity.getScore());
        stmt.bindLong(5, entity.getStart());
        stmt.bindLong(6, entity.getEnd());

        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(7, en);
        }
        stmt.bindLong(8, entity.getIsJoin() ? 1L : 0L);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row yields a null key.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public BookWord readEntity(Cursor cursor, int offset) {
        // offset is the column index where this entity's columns begin, which lets the row sit
        // after other columns in a joined cursor. Nullable text columns are checked with isNull
        // first, while NOT NULL integer columns are read directly.
        BookWord entity = new BookWord(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // hid
                cursor.getLong(offset + 1), // sentenceId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
                cursor.getInt(offset + 3), // score
                cursor.getInt(offset + 4), // start
                cursor.getInt(offset + 5), // end
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // en
                cursor.getShort(offset + 7) != 0 // isJoin
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BookWord entity, int offset) {
        // Fills an existing instance in place, using the same offsets as the constructor path
        // above.
        entity.setHid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSentenceId(cursor.getLong(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScore(cursor.getInt(offset + 3));
        entity.setStart(cursor.getInt(offset + 4));
        entity.setEnd(cursor.getInt(offset + 5));
        entity.setEn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsJoin(cursor.getShort(offset + 7) != 0);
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
        // Paired with hasKey returning false, so an entity never reports a key to greenDAO.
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

}
