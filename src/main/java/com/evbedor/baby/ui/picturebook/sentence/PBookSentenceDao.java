/*
 * Maps PBookSentence objects to the PBOOK_SENTENCE table for greenDAO, storing contentID as the
 * "_id" integer primary key. Besides the table DDL and statement binding, it attaches entities to
 * the session. Attachment lets an entity lazily load its word list and call delete, refresh and
 * update on itself. This needs the daoSession passed to the two-argument constructor; a DAO built
 * from the config alone hands entities a null session, leaving them detached.
 */
package com.evbedor.baby.ui.picturebook.sentence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PBOOK_SENTENCE".
*/
public class PBookSentenceDao extends AbstractDao<PBookSentence, Long> {

    public static final String TABLENAME = "PBOOK_SENTENCE";

    /**
     * Properties of entity PBookSentence.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks contentID as the primary key, stored in a column named "_id".
         * Ordinal N is also the cursor offset, and its bind index is N+1.
         */
        public final static Property ContentID = new Property(0, long.class, "contentID", true, "_id");
        public final static Property AId = new Property(1, int.class, "aId", false, "A_ID");
        public final static Property PageID = new Property(2, int.class, "pageID", false, "PAGE_ID");
        public final static Property Subtitle_en = new Property(3, String.class, "subtitle_en", false, "SUBTITLE_EN");
        public final static Property Subtitle_cn = new Property(4, String.class, "subtitle_cn", false, "SUBTITLE_CN");
        public final static Property Start = new Property(5, int.class, "start", false, "START");
        public final static Property End = new Property(6, int.class, "end", false, "END");
        public final static Property Score = new Property(7, int.class, "score", false, "SCORE");
    }

    /**
     * Kept as the concrete session type so attachEntity can pass it to
     * PBookSentence.__setDaoSession. It stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;


    public PBookSentenceDao(DaoConfig config) {
        super(config);
    }
    
    public PBookSentenceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PBOOK_SENTENCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: contentID
                "\"A_ID\" INTEGER NOT NULL ," + // 1: aId
                "\"PAGE_ID\" INTEGER NOT NULL ," + // 2: pageID
                "\"SUBTITLE_EN\" TEXT," + // 3: subtitle_en
                "\"SUBTITLE_CN\" TEXT," + // 4: subtitle_cn
                "\"START\" INTEGER NOT NULL ," + // 5: start
                "\"END\" INTEGER NOT NULL ," + // 6: end
                "\"SCORE\" INTEGER NOT NULL );"); // 7: score
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PBOOK_SENTENCE__id ON \"PBOOK_SENTENCE\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PBOOK_SENTENCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PBookSentence entity) {
        // Clearing first keeps skipped bindings for null subtitles as SQL NULL on a reused
        // statement rather than the previous entity's text. contentID is always bound, so an
        // insert writes the entity's own id.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getContentID());
        stmt.bindLong(2, entity.getAId());
        stmt.bindLong(3, entity.getPageID());
 
        String subtitle_en = entity.getSubtitle_en();
        if (subtitle_en != null) {
            stmt.bindString(4, subtitle_en);
        }
 
        String subtitle_cn = entity.getSubtitle_cn();
        if (subtitle_cn != null) {
            stmt.bindString(5, subtitle_cn);
        }
        stmt.bindLong(6, entity.getStart());
        stmt.bindLong(7, entity.getEnd());
        stmt.bindLong(8, entity.getScore());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PBookSentence entity) {
        // Mirrors the DatabaseStatement overload for the SQLiteStatement path; both must stay
        // identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getContentID());
        stmt.bindLong(2, entity.getAId());
        stmt.bindLong(3, entity.getPageID());
 
        String subtitle_en = entity.getSubtitle_en();
        if (subtitle_en != null) {
            stmt.bindString(4, subtitle_en);
        }
 
        String subtitle_cn = entity.getSubtitle_cn();
        if (subtitle_cn != null) {
            stmt.bindString(5, subtitle_cn);
        }
        stmt.bindLong(6, entity.getStart());
        stmt.bindLong(7, entity.getEnd());
        stmt.bindLong(8, entity.getScore());
    }

    @Override
    protected final void attachEntity(PBookSentence entity) {
        // After the base hook runs, the session is stored on the entity, giving it PBookWordDao
        // for its word list and this DAO for its own delete, refresh and update.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0, the "_id" value, read as a long and boxed.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public PBookSentence readEntity(Cursor cursor, int offset) {
        // Offsets match the Properties ordinals. The two subtitle columns may be NULL and are
        // checked with isNull, while the other six are NOT NULL and read directly. The word list
        // is not part of the row and stays null until getResult loads it.
        PBookSentence entity = new PBookSentence( //
            cursor.getLong(offset + 0), // contentID
            cursor.getInt(offset + 1), // aId
            cursor.getInt(offset + 2), // pageID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // subtitle_en
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // subtitle_cn
            cursor.getInt(offset + 5), // start
            cursor.getInt(offset + 6), // end
            cursor.getInt(offset + 7) // score
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PBookSentence entity, int offset) {
        // Overwrites every stored field of an existing instance. The word list and the session are
        // left as they were.
        entity.setContentID(cursor.getLong(offset + 0));
        entity.setAId(cursor.getInt(offset + 1));
        entity.setPageID(cursor.getInt(offset + 2));
        entity.setSubtitle_en(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSubtitle_cn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStart(cursor.getInt(offset + 5));
        entity.setEnd(cursor.getInt(offset + 6));
        entity.setScore(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PBookSentence entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowid is the _id value, so writing rowId
        // back keeps contentID equal to the stored key. For example, an insert that produced row
        // 42 sets contentID to 42 and returns 42.
        entity.setContentID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PBookSentence entity) {
        // contentID is a primitive long, so any non-null entity yields a non-null key, even 0 when
        // it was never set.
        if(entity != null) {
            return entity.getContentID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PBookSentence entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
