/*
 * Persists SpellWord objects in the SPELL_WORD SQLite table through greenDAO's AbstractDao,
 * following the same pattern as SentenceResultDao. It creates and removes the schema. Two
 * bindValues overloads copy the eight fields into statement parameters, and two readEntity
 * overloads build or refill a SpellWord from a cursor. SpellWord has no key, so the key-related
 * methods return null or false. Properties ordinals, CREATE TABLE column order, binding indexes
 * minus one and cursor offsets all refer to the same column positions.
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
 * DAO for table "SPELL_WORD".
*/
public class SpellWordDao extends AbstractDao<SpellWord, Void> {

    public static final String TABLENAME = "SPELL_WORD";

    /**
     * Properties of entity SpellWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is HID, so hid binds to parameter 1 and is read from cursor column offset + 0;
         * each later property shifts by one in the same way.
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


    public SpellWordDao(DaoConfig config) {
        super(config);
    }
    
    public SpellWordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The unique index makes SENTENCE_ID, START and END identify a row, so inserting a second
        // word with the same sentence and the same span fails with a constraint error. The prefix
        // is shared by table and index creation.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // HID, VALUE and EN, the String fields, are the only nullable columns.
        db.execSQL("CREATE TABLE " + constraint + "\"SPELL_WORD\" (" + //
                "\"HID\" TEXT," + // 0: hid
                "\"SENTENCE_ID\" INTEGER NOT NULL ," + // 1: sentenceId
                "\"VALUE\" TEXT," + // 2: value
                "\"SCORE\" INTEGER NOT NULL ," + // 3: score
                "\"START\" INTEGER NOT NULL ," + // 4: start
                "\"END\" INTEGER NOT NULL ," + // 5: end
                "\"EN\" TEXT," + // 6: en
                "\"IS_JOIN\" INTEGER NOT NULL );"); // 7: isJoin
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SPELL_WORD_SENTENCE_ID_START_END " +
                "ON \"SPELL_WORD\"" +
                " (\"SENTENCE_ID\" ASC,\"START\" ASC,\"END\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPELL_WORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpellWord entity) {
        // Clearing first means a null hid, value or en stays unbound and is stored as NULL, rather
        // than inheriting the previous entity's binding on a reused statement.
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
        // isJoin is stored as 1 or 0.
        stmt.bindLong(8, entity.getIsJoin() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SpellWord entity) {
        // Mirrors the DatabaseStatement overload step for step, for Android's SQLiteStatement.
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
        stmt.bindLong(8, entity.getIsJoin() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row yields null.
        return null;
    }    

    @Override
    public SpellWord readEntity(Cursor cursor, int offset) {
        // Passes values to the eight-argument constructor in column order. With offset 0, en comes
        // from column 6 and isJoin from column 7, which is read as a short where any nonzero value
        // means true.
        SpellWord entity = new SpellWord( //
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
     
    @Override
    public void readEntity(Cursor cursor, SpellWord entity, int offset) {
        entity.setHid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // The cursor value is a long, so the long overload of setSentenceId is chosen.
        entity.setSentenceId(cursor.getLong(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScore(cursor.getInt(offset + 3));
        entity.setStart(cursor.getInt(offset + 4));
        entity.setEnd(cursor.getInt(offset + 5));
        entity.setEn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsJoin(cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SpellWord entity) {
        return null;
    }

    @Override
    public boolean hasKey(SpellWord entity) {
        // Always false, because SpellWord carries no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    protected final Void updateKeyAfterInsert(SpellWord entity, long rowId) {
        // The insert's row id is discarded, since there is no key field to receive it.
        return null;
    }
        
}
