/*
 * Maps Sentence objects to rows of the SQLite table SENTENCE for greenDAO and back. Properties
 * fixes each field's ordinal and column name. createTable lays the columns out in that order,
 * bindValues writes the field with ordinal n into statement parameter n + 1, and both readEntity
 * overloads read it from cursor column offset + n, so all four must stay in step when a column is
 * added or moved. The table has no primary key: the key methods return null or false, and rows are
 * told apart only by a unique index over six identifying columns. Two list-valued fields pass
 * through WordEntityConverter, which turns them into strings on write and back into lists on read.
 */
package com.evbedor.baby.ui.book.entity;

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
 * DAO for table "SENTENCE".
*/
public class SentenceDao extends AbstractDao<Sentence, Void> {

    /**
     * Table name that greenDAO uses when it builds its SQL; it must match the quoted name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "SENTENCE";

    /**
     * Properties of entity Sentence.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that ties a property to its column position. For
         * example, Score has ordinal 23, so bindValues binds it as parameter 24 and readEntity
         * reads it from column offset + 23. The false flag marks that no property is a primary
         * key.
         */
        public final static Property Hid = new Property(0, String.class, "hid", false, "HID");
        public final static Property BookId = new Property(1, int.class, "bookId", false, "BOOK_ID");
        public final static Property UnitId = new Property(2, int.class, "unitId", false, "UNIT_ID");
        public final static Property TwoUnitId = new Property(3, int.class, "twoUnitId", false, "TWO_UNIT_ID");
        public final static Property PartId = new Property(4, int.class, "partId", false, "PART_ID");
        /**
         * VoiceId is the only long-typed property, so it is bound and read as a long; every other
         * numeric property is an int.
         */
        public final static Property VoiceId = new Property(5, long.class, "voiceId", false, "VOICE_ID");
        public final static Property Voice_url = new Property(6, String.class, "voice_url", false, "VOICE_URL");
        public final static Property FillingWord = new Property(7, String.class, "fillingWord", false, "FILLING_WORD");
        public final static Property FillingWordCn = new Property(8, String.class, "fillingWordCn", false, "FILLING_WORD_CN");
        public final static Property LinkEn = new Property(9, String.class, "linkEn", false, "LINK_EN");
        public final static Property Guide_top_id = new Property(10, int.class, "guide_top_id", false, "GUIDE_TOP_ID");
        public final static Property Guide_id = new Property(11, int.class, "guide_id", false, "GUIDE_ID");
        public final static Property LinkCn = new Property(12, String.class, "linkCn", false, "LINK_CN");
        public final static Property SpellEn = new Property(13, String.class, "spellEn", false, "SPELL_EN");
        public final static Property SpellCn = new Property(14, String.class, "spellCn", false, "SPELL_CN");
        public final static Property Start = new Property(15, int.class, "start", false, "START");
        public final static Property End = new Property(16, int.class, "end", false, "END");
        public final static Property Sentence_type = new Property(17, int.class, "sentence_type", false, "SENTENCE_TYPE");
        /**
         * Stored in an INTEGER column as 1 for true and 0 for false.
         */
        public final static Property IsCommit = new Property(18, boolean.class, "isCommit", false, "IS_COMMIT");
        public final static Property ReCommit = new Property(19, int.class, "reCommit", false, "RE_COMMIT");
        public final static Property ReCommit2 = new Property(20, int.class, "reCommit2", false, "RE_COMMIT2");
        /**
         * Result and SpellWordList are declared as String because their columns hold text, while
         * the entity keeps them as ArrayList<WordEntity>; the converter fields below translate
         * between the two.
         */
        public final static Property Result = new Property(21, String.class, "result", false, "RESULT");
        public final static Property SpellWordList = new Property(22, String.class, "spellWordList", false, "SPELL_WORD_LIST");
        public final static Property Score = new Property(23, int.class, "score", false, "SCORE");
        public final static Property Score2 = new Property(24, int.class, "score2", false, "SCORE2");
        public final static Property UseTime1 = new Property(25, int.class, "useTime1", false, "USE_TIME1");
        public final static Property UseTime2 = new Property(26, int.class, "useTime2", false, "USE_TIME2");
    }

    /**
     * Each list column has its own converter instance: resultConverter handles RESULT and
     * spellWordListConverter handles SPELL_WORD_LIST.
     */
    private final WordEntityConverter resultConverter = new WordEntityConverter();
    private final WordEntityConverter spellWordListConverter = new WordEntityConverter();

    /**
     * Builds the DAO from its configuration alone, with no DaoSession passed to the base class.
     */
    public SentenceDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO and hands the owning DaoSession to the base class along with the
     * configuration.
     */
    public SentenceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the CREATE TABLE and the CREATE UNIQUE INDEX statements get
        // IF NOT EXISTS, so running this on a database that already has them does nothing; with
        // false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Text and list columns are nullable and map to null fields, while every INTEGER column is
        // NOT NULL because its field is a primitive. The unique index created next spans HID,
        // BOOK_ID, UNIT_ID, TWO_UNIT_ID, PART_ID and VOICE_ID, so inserting a second row with the
        // same six values fails. SQLite treats NULLs as distinct in unique indexes, so rows whose
        // HID is NULL never collide on it.
        db.execSQL("CREATE TABLE " + constraint + "\"SENTENCE\" (" + //
                "\"HID\" TEXT," + // 0: hid
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 1: bookId
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 2: unitId
                "\"TWO_UNIT_ID\" INTEGER NOT NULL ," + // 3: twoUnitId
                "\"PART_ID\" INTEGER NOT NULL ," + // 4: partId
                "\"VOICE_ID\" INTEGER NOT NULL ," + // 5: voiceId
                "\"VOICE_URL\" TEXT," + // 6: voice_url
                "\"FILLING_WORD\" TEXT," + // 7: fillingWord
                "\"FILLING_WORD_CN\" TEXT," + // 8: fillingWordCn
                "\"LINK_EN\" TEXT," + // 9: linkEn
                "\"GUIDE_TOP_ID\" INTEGER NOT NULL ," + // 10: guide_top_id
                "\"GUIDE_ID\" INTEGER NOT NULL ," + // 11: guide_id
                "\"LINK_CN\" TEXT," + // 12: linkCn
                "\"SPELL_EN\" TEXT," + // 13: spellEn
                "\"SPELL_CN\" TEXT," + // 14: spellCn
                "\"START\" INTEGER NOT NULL ," + // 15: start
                "\"END\" INTEGER NOT NULL ," + // 16: end
                "\"SENTENCE_TYPE\" INTEGER NOT NULL ," + // 17: sentence_type
                "\"IS_COMMIT\" INTEGER NOT NULL ," + // 18: isCommit
                "\"RE_COMMIT\" INTEGER NOT NULL ," + // 19: reCommit
                "\"RE_COMMIT2\" INTEGER NOT NULL ," + // 20: reCommit2
                "\"RESULT\" TEXT," + // 21: result
                "\"SPELL_WORD_LIST\" TEXT," + // 22: spellWordList
                "\"SCORE\" INTEGER NOT NULL ," + // 23: score
                "\"SCORE2\" INTEGER NOT NULL ," + // 24: score2
                "\"USE_TIME1\" INTEGER NOT NULL ," + // 25: useTime1
                "\"USE_TIME2\" INTEGER NOT NULL );"); // 26: useTime2
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SENTENCE_HID_BOOK_ID_UNIT_ID_TWO_UNIT_ID_PART_ID_VOICE_ID" +
                " ON \"SENTENCE\"" +
                " (\"HID\" ASC," +
                "\"BOOK_ID\" ASC," +
                "\"UNIT_ID\" ASC," +
                "\"TWO_UNIT_ID\" ASC," +
                "\"PART_ID\" ASC," +
                "\"VOICE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error; SQLite removes
        // the table's unique index along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENTENCE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Sentence entity) {
        // The statement is reused across entities, so old bindings are cleared first. A null
        // string or list field is then left unbound, which SQLite treats as NULL, instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        // Parameter indices are 1-based, so the field with ordinal n is bound at index n + 1: hid
        // (ordinal 0) goes to 1 and useTime2 (ordinal 26) goes to 27.
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(1, hid);
        }
        stmt.bindLong(2, entity.getBookId());
        stmt.bindLong(3, entity.getUnitId());
        stmt.bindLong(4, entity.getTwoUnitId());
        stmt.bindLong(5, entity.getPartId());
        stmt.bindLong(6, entity.getVoiceId());
 
        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(7, voice_url);
        }
 
        String fillingWord = entity.getFillingWord();
        if (fillingWord != null) {
            stmt.bindString(8, fillingWord);
        }
 
        String fillingWordCn = entity.getFillingWordCn();
        if (fillingWordCn != null) {
            stmt.bindString(9, fillingWordCn);
        }
 
        String linkEn = entity.getLinkEn();
        if (linkEn != null) {
            stmt.bindString(10, linkEn);
        }
        stmt.bindLong(11, entity.getGuide_top_id());
        stmt.bindLong(12, entity.getGuide_id());
 
        String linkCn = entity.getLinkCn();
        if (linkCn != null) {
            stmt.bindString(13, linkCn);
        }
 
        String spellEn = entity.getSpellEn();
        if (spellEn != null) {
            stmt.bindString(14, spellEn);
        }
 
        String spellCn = entity.getSpellCn();
        if (spellCn != null) {
            stmt.bindString(15, spellCn);
        }
        stmt.bindLong(16, entity.getStart());
        stmt.bindLong(17, entity.getEnd());
        stmt.bindLong(18, entity.getSentence_type());
        // The boolean becomes 1L or 0L to fit the INTEGER column.
        stmt.bindLong(19, entity.getIsCommit() ? 1L: 0L);
        stmt.bindLong(20, entity.getReCommit());
        stmt.bindLong(21, entity.getReCommit2());
 
        // A null list is left unbound and stored as NULL; a non-null list, even an empty one, goes
        // through the converter and is bound as a string.
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(22, resultConverter.convertToDatabaseValue(result));
        }
 
        ArrayList<WordEntity> spellWordList = entity.getSpellWordList();
        if (spellWordList != null) {
            stmt.bindString(23, spellWordListConverter.convertToDatabaseValue(spellWordList));
        }
        stmt.bindLong(24, entity.getScore());
        stmt.bindLong(25, entity.getScore2());
        stmt.bindLong(26, entity.getUseTime1());
        stmt.bindLong(27, entity.getUseTime2());
    }

    /**
     * Same binding as the DatabaseStatement overload above, written against Android's
     * SQLiteStatement. The two bodies are identical, so a column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Sentence entity) {
        stmt.clearBindings();
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(1, hid);
        }
        stmt.bindLong(2, entity.getBookId());
        stmt.bindLong(3, entity.getUnitId());
        stmt.bindLong(4, entity.getTwoUnitId());
        stmt.bindLong(5, entity.getPartId());
        stmt.bindLong(6, entity.getVoiceId());
 
        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(7, voice_url);
        }
 
        String fillingWord = entity.getFillingWord();
        if (fillingWord != null) {
            stmt.bindString(8, fillingWord);
        }
 
        String fillingWordCn = entity.getFillingWordCn();
        if (fillingWordCn != null) {
            stmt.bindString(9, fillingWordCn);
        }
 
        String linkEn = entity.getLinkEn();
        if (linkEn != null) {
            stmt.bindString(10, linkEn);
        }
        stmt.bindLong(11, entity.getGuide_top_id());
        stmt.bindLong(12, entity.getGuide_id());
 
        String linkCn = entity.getLinkCn();
        if (linkCn != null) {
            stmt.bindString(13, linkCn);
        }
 
        String spellEn = entity.getSpellEn();
        if (spellEn != null) {
            stmt.bindString(14, spellEn);
        }
 
        String spellCn = entity.getSpellCn();
        if (spellCn != null) {
            stmt.bindString(15, spellCn);
        }
        stmt.bindLong(16, entity.getStart());
        stmt.bindLong(17, entity.getEnd());
        stmt.bindLong(18, entity.getSentence_type());
        stmt.bindLong(19, entity.getIsCommit() ? 1L: 0L);
        stmt.bindLong(20, entity.getReCommit());
        stmt.bindLong(21, entity.getReCommit2());
 
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(22, resultConverter.convertToDatabaseValue(result));
        }
 
        ArrayList<WordEntity> spellWordList = entity.getSpellWordList();
        if (spellWordList != null) {
            stmt.bindString(23, spellWordListConverter.convertToDatabaseValue(spellWordList));
        }
        stmt.bindLong(24, entity.getScore());
        stmt.bindLong(25, entity.getScore2());
        stmt.bindLong(26, entity.getUseTime1());
        stmt.bindLong(27, entity.getUseTime2());
    }

    /**
     * The table has no primary key, so there is no key to read and the result is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Sentence readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. It is 0 for a plain query
        // and larger when other columns come first; with offset 3, for example, hid is read from
        // column 3 and useTime2 from column 29. Arguments are passed to the Sentence constructor
        // by position in ordinal order.
        Sentence entity = new Sentence( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // hid
            cursor.getInt(offset + 1), // bookId
            cursor.getInt(offset + 2), // unitId
            cursor.getInt(offset + 3), // twoUnitId
            cursor.getInt(offset + 4), // partId
            cursor.getLong(offset + 5), // voiceId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // voice_url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fillingWord
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fillingWordCn
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // linkEn
            cursor.getInt(offset + 10), // guide_top_id
            cursor.getInt(offset + 11), // guide_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // linkCn
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // spellEn
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // spellCn
            cursor.getInt(offset + 15), // start
            cursor.getInt(offset + 16), // end
            cursor.getInt(offset + 17), // sentence_type
            cursor.getShort(offset + 18) != 0, // isCommit
            cursor.getInt(offset + 19), // reCommit
            cursor.getInt(offset + 20), // reCommit2
            cursor.isNull(offset + 21) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 21)), // result
            cursor.isNull(offset + 22) ? null : spellWordListConverter.convertToEntityProperty(cursor.getString(offset + 22)), // spellWordList
            cursor.getInt(offset + 23), // score
            cursor.getInt(offset + 24), // score2
            cursor.getInt(offset + 25), // useTime1
            cursor.getInt(offset + 26) // useTime2
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Sentence entity, int offset) {
        // Fills an existing Sentence in place from the same columns as the overload above. Every
        // field is overwritten, and NULL text or list columns set the field to null.
        entity.setHid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookId(cursor.getInt(offset + 1));
        entity.setUnitId(cursor.getInt(offset + 2));
        entity.setTwoUnitId(cursor.getInt(offset + 3));
        entity.setPartId(cursor.getInt(offset + 4));
        entity.setVoiceId(cursor.getLong(offset + 5));
        entity.setVoice_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFillingWord(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFillingWordCn(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLinkEn(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGuide_top_id(cursor.getInt(offset + 10));
        entity.setGuide_id(cursor.getInt(offset + 11));
        entity.setLinkCn(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSpellEn(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSpellCn(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStart(cursor.getInt(offset + 15));
        entity.setEnd(cursor.getInt(offset + 16));
        entity.setSentence_type(cursor.getInt(offset + 17));
        // Mirrors the 1/0 encoding from bindValues, so any nonzero stored value reads back as
        // true.
        entity.setIsCommit(cursor.getShort(offset + 18) != 0);
        entity.setReCommit(cursor.getInt(offset + 19));
        entity.setReCommit2(cursor.getInt(offset + 20));
        // A NULL column yields a null list without calling the converter; otherwise the stored
        // string is converted back into a list.
        entity.setResult(cursor.isNull(offset + 21) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 21)));
        entity.setSpellWordList(cursor.isNull(offset + 22) ? null : spellWordListConverter.convertToEntityProperty(cursor.getString(offset + 22)));
        entity.setScore(cursor.getInt(offset + 23));
        entity.setScore2(cursor.getInt(offset + 24));
        entity.setUseTime1(cursor.getInt(offset + 25));
        entity.setUseTime2(cursor.getInt(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Sentence entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Sentence entity) {
        // Sentence has no key, so null is returned for every entity.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Sentence entity) {
        // Reports that no entity has a key, which is consistent with getKey returning null.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, so the base class treats Sentence entities as updatable even though they
        // carry no key.
        return true;
    }
    
}
