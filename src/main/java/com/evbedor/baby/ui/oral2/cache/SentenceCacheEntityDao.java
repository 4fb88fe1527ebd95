/*
 * Reads and writes SentenceCacheEntity rows in the SENTENCE_CACHE_ENTITY table for greenDAO. Each
 * row holds three integer columns and a text column, and SentenceConverter turns the entity's
 * sentence list into that text and back. The table has no primary key, so the key hooks return
 * null or false. Uniqueness comes only from a composite index over the three integer columns.
 * Binding and reading share one column order: the Property ordinals, the CREATE TABLE order, the
 * statement parameters 1 to 4 and the cursor offsets 0 to 3.
 */
package com.evbedor.baby.ui.oral2.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.baby.ui.oral2.entity.SentenceConverter;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SentenceCacheEntityDao extends AbstractDao<SentenceCacheEntity, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SENTENCE_CACHE_ENTITY";

    public static class Properties {
        /**
         * Ordinals 0 to 3 match the column order in createTable and the offset + n reads in
         * readEntity, so a reordered column has to be changed in all three places.
         */
        public final static Property BookId = new Property(0, int.class, "bookId", false, "BOOK_ID");
        public final static Property ImgId = new Property(1, int.class, "imgId", false, "IMG_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property OralNewSentences = new Property(3, String.class, "oralNewSentences", false, "ORAL_NEW_SENTENCES");
    }

    /**
     * One converter serves both the bind and the read paths, turning ArrayList<OralNewSentence>
     * into a string and back.
     */
    private final SentenceConverter oralNewSentencesConverter = new SentenceConverter();

    public SentenceCacheEntityDao(DaoConfig config) {
        super(config);
    }

    public SentenceCacheEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, both the table and the index statements get "IF NOT EXISTS",
        // so calling this again on an existing schema is harmless.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SENTENCE_CACHE_ENTITY\" (" + //
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 0: bookId
                "\"IMG_ID\" INTEGER NOT NULL ," + // 1: imgId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"ORAL_NEW_SENTENCES\" TEXT);"); // 3: oralNewSentences
        // A row whose (BOOK_ID, IMG_ID, TYPE) triple already exists violates this index unless the
        // insert uses a replace conflict clause.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SENTENCE_CACHE_ENTITY_BOOK_ID_IMG_ID_TYPE " +
                "ON \"SENTENCE_CACHE_ENTITY\"" +
                " (\"BOOK_ID\" ASC,\"IMG_ID\" ASC,\"TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops the unique index created with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENTENCE_CACHE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SentenceCacheEntity entity) {
        // The statement is reused across rows, so clearing is needed; otherwise a null sentence
        // list would leave the previous row's string bound to parameter 4.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getImgId());
        stmt.bindLong(3, entity.getType());
 
        ArrayList<OralNewSentence> oralNewSentences = entity.getOralNewSentences();
        // A null list leaves parameter 4 unbound, which SQLite stores as NULL; readEntity maps
        // that NULL back to a null list.
        if (oralNewSentences != null) {
            stmt.bindString(4, oralNewSentencesConverter.convertToDatabaseValue(oralNewSentences));
        }
    }

    /**
     * Same bindings as above, for the platform SQLiteStatement variant.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SentenceCacheEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getImgId());
        stmt.bindLong(3, entity.getType());
 
        ArrayList<OralNewSentence> oralNewSentences = entity.getOralNewSentences();
        if (oralNewSentences != null) {
            stmt.bindString(4, oralNewSentencesConverter.convertToDatabaseValue(oralNewSentences));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SentenceCacheEntity readEntity(Cursor cursor, int offset) {
        // A NULL in column offset + 3 gives a null list instead of being passed to the converter.
        SentenceCacheEntity entity = new SentenceCacheEntity( //
            cursor.getInt(offset + 0), // bookId
            cursor.getInt(offset + 1), // imgId
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : oralNewSentencesConverter.convertToEntityProperty(cursor.getString(offset + 3)) // oralNewSentences
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SentenceCacheEntity entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructing
        // overload.
        entity.setBookId(cursor.getInt(offset + 0));
        entity.setImgId(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setOralNewSentences(cursor.isNull(offset + 3) ? null : oralNewSentencesConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SentenceCacheEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SentenceCacheEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(SentenceCacheEntity entity) {
        // Every entity reports that it has no key.
        return false;
    }
}
