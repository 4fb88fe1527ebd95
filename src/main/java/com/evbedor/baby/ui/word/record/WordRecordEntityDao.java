/*
 * Maps WordRecordEntity to the WORD_RECORD_ENTITY SQLite table for greenDAO: a word text column,
 * four integer scores, and a result list stored as text through WordEntityConverter. The table has
 * no primary key, so the key methods return null or false, and the unique index on WORD is what
 * lets insertOrReplace overwrite a word's earlier record. bindValues, both readEntity methods,
 * Properties and createTable must all use the same column order.
 */
package com.evbedor.baby.ui.word.record;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.ui.oral2.entity.WordEntityConverter;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WORD_RECORD_ENTITY".
*/
public class WordRecordEntityDao extends AbstractDao<WordRecordEntity, Void> {

    public static final String TABLENAME = "WORD_RECORD_ENTITY";

    /**
     * Properties of entity WordRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, matching both bind index minus one and cursor offset;
         * false marks none of these properties as a primary key.
         */
        public final static Property Word = new Property(0, String.class, "word", false, "WORD");
        public final static Property Score = new Property(1, int.class, "score", false, "SCORE");
        public final static Property Accuracy = new Property(2, int.class, "accuracy", false, "ACCURACY");
        public final static Property Fluency = new Property(3, int.class, "fluency", false, "FLUENCY");
        public final static Property Integrity = new Property(4, int.class, "integrity", false, "INTEGRITY");
        public final static Property Result = new Property(5, String.class, "result", false, "RESULT");
    }

    /**
     * One converter per DAO, used both to write the result list as text and to rebuild it when
     * reading.
     */
    private final WordEntityConverter resultConverter = new WordEntityConverter();

    public WordRecordEntityDao(DaoConfig config) {
        super(config);
    }
    
    public WordRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, both this statement and the index below get the IF NOT EXISTS
        // prefix. WORD may be null, but the four score columns are NOT NULL. The unique index on
        // WORD makes a second row with the same word conflict, which insertOrReplace resolves by
        // replacing the old row, while SQLite lets several NULL words coexist under that index.
        db.execSQL("CREATE TABLE " + constraint + "\"WORD_RECORD_ENTITY\" (" + //
                "\"WORD\" TEXT," + // 0: word
                "\"SCORE\" INTEGER NOT NULL ," + // 1: score
                "\"ACCURACY\" INTEGER NOT NULL ," + // 2: accuracy
                "\"FLUENCY\" INTEGER NOT NULL ," + // 3: fluency
                "\"INTEGRITY\" INTEGER NOT NULL ," + // 4: integrity
                "\"RESULT\" TEXT);"); // 5: result
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_WORD_RECORD_ENTITY_WORD ON \"WORD_RECORD_ENTITY\"" +
                " (\"WORD\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORD_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WordRecordEntity entity) {
        // Clearing first matters because statements are reused: a null word or result is left
        // unbound and must become NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(1, word);
        }
        // Bind indices are one-based, so column ordinal n binds at n + 1; int scores widen to
        // long.
        stmt.bindLong(2, entity.getScore());
        stmt.bindLong(3, entity.getAccuracy());
        stmt.bindLong(4, entity.getFluency());
        stmt.bindLong(5, entity.getIntegrity());
 
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            // A null list leaves column 6 unbound, which reads back as null in readEntity.
            stmt.bindString(6, resultConverter.convertToDatabaseValue(result));
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WordRecordEntity entity) {
        // Mirrors the Database overload above for a plain SQLiteStatement; any column change must
        // be made in both.
        stmt.clearBindings();
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(1, word);
        }
        stmt.bindLong(2, entity.getScore());
        stmt.bindLong(3, entity.getAccuracy());
        stmt.bindLong(4, entity.getFluency());
        stmt.bindLong(5, entity.getIntegrity());
 
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(6, resultConverter.convertToDatabaseValue(result));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key can be read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public WordRecordEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so each field reads at
        // offset plus its ordinal; null text in WORD or RESULT becomes a null field instead of
        // being read or converted.
        WordRecordEntity entity = new WordRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // word
            cursor.getInt(offset + 1), // score
            cursor.getInt(offset + 2), // accuracy
            cursor.getInt(offset + 3), // fluency
            cursor.getInt(offset + 4), // integrity
            cursor.isNull(offset + 5) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 5)) // result
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WordRecordEntity entity, int offset) {
        // Same column layout as the constructor-based readEntity, but fills an existing entity in
        // place.
        entity.setWord(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setScore(cursor.getInt(offset + 1));
        entity.setAccuracy(cursor.getInt(offset + 2));
        entity.setFluency(cursor.getInt(offset + 3));
        entity.setIntegrity(cursor.getInt(offset + 4));
        entity.setResult(cursor.isNull(offset + 5) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(WordRecordEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(WordRecordEntity entity) {
        // With no key column, entities are located by querying the WORD property rather than by
        // key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WordRecordEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
