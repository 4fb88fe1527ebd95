/*
 * Maps BookSentence objects to the BOOK_SENTENCE table through greenDAO's AbstractDao, keyed by
 * the long id stored in the _id column. createTable builds ten columns. bindValues writes fields
 * into statements by one-based position, and the two readEntity methods read them back by cursor
 * offset in the Properties order. attachEntity hands the session to each entity the base class
 * attaches, which lets the entity lazy-load its BookWord list and call delete, refresh and update
 * on itself. The word list and the session are not stored in this table.
 */
package com.evbedor.baby.ui.book.voice.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_SENTENCE".
*/
public class BookSentenceDao extends AbstractDao<BookSentence, Long> {

    public static final String TABLENAME = "BOOK_SENTENCE";

    /**
     * Properties of entity BookSentence.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key and maps to _id. Ordinals give cursor
         * offsets and, plus one, bind positions.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property UnitId = new Property(1, int.class, "unitId", false, "UNIT_ID");
        public final static Property Page_num = new Property(2, int.class, "page_num", false, "PAGE_NUM");
        public final static Property Sequence = new Property(3, int.class, "sequence", false, "SEQUENCE");
        public final static Property AId = new Property(4, int.class, "aId", false, "A_ID");
        public final static Property Subtitle_en = new Property(5, String.class, "subtitle_en", false, "SUBTITLE_EN");
        public final static Property Subtitle_cn = new Property(6, String.class, "subtitle_cn", false, "SUBTITLE_CN");
        public final static Property Start = new Property(7, int.class, "start", false, "START");
        public final static Property End = new Property(8, int.class, "end", false, "END");
        public final static Property Score = new Property(9, int.class, "score", false, "SCORE");
    }

    /**
     * Stays null when the DAO is built with the one-argument constructor. In that case attached
     * entities get a null session and remain detached.
     */
    private DaoSession daoSession;


    public BookSentenceDao(DaoConfig config) {
        super(config);
    }
    
    public BookSentenceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so it is SQLite's rowid. Because id is a primitive long
        // it is always bound, so an entity with id 0 is inserted with key 0 rather than having
        // SQLite choose one.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_SENTENCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 1: unitId
                "\"PAGE_NUM\" INTEGER NOT NULL ," + // 2: page_num
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 3: sequence
                "\"A_ID\" INTEGER NOT NULL ," + // 4: aId
                "\"SUBTITLE_EN\" TEXT," + // 5: subtitle_en
                "\"SUBTITLE_CN\" TEXT," + // 6: subtitle_cn
                "\"START\" INTEGER NOT NULL ," + // 7: start
                "\"END\" INTEGER NOT NULL ," + // 8: end
                "\"SCORE\" INTEGER NOT NULL );"); // 9: score
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BOOK_SENTENCE__id" +
                " ON \"BOOK_SENTENCE\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_SENTENCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookSentence entity) {
        // Clearing first matters because a null subtitle skips its bind and relies on the unbound
        // position reading as NULL. Without the clear, it would inherit the previous entity's
        // text.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUnitId());
        stmt.bindLong(3, entity.getPage_num());
        stmt.bindLong(4, entity.getSequence());
        stmt.bindLong(5, entity.getAId());
 
        String subtitle_en = entity.getSubtitle_en();
        if (subtitle_en != null) {
            stmt.bindString(6, subtitle_en);
        }
 
        String subtitle_cn = entity.getSubtitle_cn();
        if (subtitle_cn != null) {
            stmt.bindString(7, subtitle_cn);
        }
        stmt.bindLong(8, entity.getStart());
        stmt.bindLong(9, entity.getEnd());
        stmt.bindLong(10, entity.getScore());
    }

    /**
     * Same binding as the method above, but for the platform SQLiteStatement. Keep both methods in
     * step when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookSentence entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUnitId());
        stmt.bindLong(3, entity.getPage_num());
        stmt.bindLong(4, entity.getSequence());
        stmt.bindLong(5, entity.getAId());
 
        String subtitle_en = entity.getSubtitle_en();
        if (subtitle_en != null) {
            stmt.bindString(6, subtitle_en);
        }
 
        String subtitle_cn = entity.getSubtitle_cn();
        if (subtitle_cn != null) {
            stmt.bindString(7, subtitle_cn);
        }
        stmt.bindLong(8, entity.getStart());
        stmt.bindLong(9, entity.getEnd());
        stmt.bindLong(10, entity.getScore());
    }

    @Override
    protected final void attachEntity(BookSentence entity) {
        // The base class does its own attach bookkeeping first. The session set afterwards is what
        // getResult, delete, refresh and update on the entity depend on.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's part of the row. For example, offset 10
        // reads the key from column 10.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BookSentence readEntity(Cursor cursor, int offset) {
        // score is read from the row, so a stored sentence keeps its last saved score. result is
        // left null for lazy loading.
        BookSentence entity = new BookSentence( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // unitId
            cursor.getInt(offset + 2), // page_num
            cursor.getInt(offset + 3), // sequence
            cursor.getInt(offset + 4), // aId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // subtitle_en
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // subtitle_cn
            cursor.getInt(offset + 7), // start
            cursor.getInt(offset + 8), // end
            cursor.getInt(offset + 9) // score
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BookSentence entity, int offset) {
        // Overwrites every column-backed field in place but leaves result and the session
        // untouched. An already loaded word list therefore survives until resetResult is called.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUnitId(cursor.getInt(offset + 1));
        entity.setPage_num(cursor.getInt(offset + 2));
        entity.setSequence(cursor.getInt(offset + 3));
        entity.setAId(cursor.getInt(offset + 4));
        entity.setSubtitle_en(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSubtitle_cn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStart(cursor.getInt(offset + 7));
        entity.setEnd(cursor.getInt(offset + 8));
        entity.setScore(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BookSentence entity, long rowId) {
        // The row id SQLite reports becomes the entity's id. Since id is always bound on insert,
        // this is the value the entity was inserted with.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BookSentence entity) {
        // Returns null only for a null entity. Otherwise an id that was never set still yields 0.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BookSentence entity) {
        // Because id is a primitive long, every entity carries some key value, including 0. This
        // method throws on every call instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
