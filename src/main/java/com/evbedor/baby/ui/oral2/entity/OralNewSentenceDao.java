/*
 * Maps OralNewSentence objects to and from rows of the ORAL_NEW_SENTENCE SQLite table through
 * greenDAO's AbstractDao. createTable and dropTable build or remove the table, and createTable
 * also adds a unique index. The two bindValues overloads write an entity's 28 fields into an
 * insert or update statement, and the two readEntity methods rebuild or refill an entity from a
 * cursor row. Five converter fields turn the list-valued fields into TEXT on write and back into
 * lists on read; a null list is stored as NULL and read back as null. The table has no primary
 * key, so every key method yields null or false, and rows are located by querying their column
 * values.
 */
package com.evbedor.baby.ui.oral2.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.ui.oral.entity.JiuyinCacheConverter;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ORAL_NEW_SENTENCE".
*/
public class OralNewSentenceDao extends AbstractDao<OralNewSentence, Void> {

    /**
     * Table name for this DAO. createTable and dropTable also write the name literally in their
     * SQL, so renaming the table means changing those strings too.
     */
    public static final String TABLENAME = "ORAL_NEW_SENTENCE";

    /**
     * Properties of entity OralNewSentence.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the column position, the Java type, the entity field name, whether
         * it is the primary key (false for all 28) and the column name. The position must match
         * the column order in createTable, the bind index minus one in bindValues and the cursor
         * offset in readEntity. For example, SentenceId is position 13, is bound at index 14 and
         * is read at offset + 13.
         */
        public final static Property Bookid = new Property(0, int.class, "bookid", false, "BOOKID");
        public final static Property Hid = new Property(1, String.class, "hid", false, "HID");
        public final static Property Unitid = new Property(2, int.class, "unitid", false, "UNITID");
        public final static Property Imgid = new Property(3, int.class, "imgid", false, "IMGID");
        public final static Property Start = new Property(4, int.class, "start", false, "START");
        public final static Property En = new Property(5, String.class, "en", false, "EN");
        public final static Property Cn = new Property(6, String.class, "cn", false, "CN");
        public final static Property Filling_one = new Property(7, String.class, "filling_one", false, "FILLING_ONE");
        public final static Property Filling_two = new Property(8, String.class, "filling_two", false, "FILLING_TWO");
        public final static Property End = new Property(9, int.class, "end", false, "END");
        public final static Property Roleiconv = new Property(10, String.class, "roleiconv", false, "ROLEICONV");
        public final static Property Rolename = new Property(11, String.class, "rolename", false, "ROLENAME");
        public final static Property Is_heavy = new Property(12, int.class, "is_heavy", false, "IS_HEAVY");
        /**
         * The column name upper-cases the field name and puts an underscore before each inner
         * capital, so sentenceId becomes SENTENCE_ID. filling_one keeps its existing underscore
         * and becomes FILLING_ONE.
         */
        public final static Property SentenceId = new Property(13, int.class, "sentenceId", false, "SENTENCE_ID");
        public final static Property Contact_words = new Property(14, String.class, "contact_words", false, "CONTACT_WORDS");
        public final static Property ScorePreview = new Property(15, int.class, "scorePreview", false, "SCORE_PREVIEW");
        public final static Property ScoreCosplay = new Property(16, int.class, "scoreCosplay", false, "SCORE_COSPLAY");
        public final static Property ScoreReCosplay = new Property(17, int.class, "scoreReCosplay", false, "SCORE_RE_COSPLAY");
        public final static Property ScoreAll = new Property(18, int.class, "scoreAll", false, "SCORE_ALL");
        /**
         * This is the only floating-point field. It is stored as REAL and moved with bindDouble
         * and getDouble, while the int fields go through bindLong and getInt.
         */
        public final static Property UserDuration = new Property(19, double.class, "userDuration", false, "USER_DURATION");
        /**
         * Declared as String because that is the stored column type, even though the entity field
         * is an ArrayList of WordEntity. Query conditions on this property therefore compare
         * against the converted text, not the list, and the same holds for JiuyinCache and Speech1
         * to Speech3.
         */
        public final static Property SpeechPreviews = new Property(20, String.class, "speechPreviews", false, "SPEECH_PREVIEWS");
        public final static Property JiuyinCache = new Property(21, String.class, "jiuyinCache", false, "JIUYIN_CACHE");
        public final static Property SpeechReplyCount1 = new Property(22, int.class, "speechReplyCount1", false, "SPEECH_REPLY_COUNT1");
        public final static Property SpeechReplyCount2 = new Property(23, int.class, "speechReplyCount2", false, "SPEECH_REPLY_COUNT2");
        public final static Property SpeechReplyCount3 = new Property(24, int.class, "speechReplyCount3", false, "SPEECH_REPLY_COUNT3");
        public final static Property Speech1 = new Property(25, String.class, "speech1", false, "SPEECH1");
        public final static Property Speech2 = new Property(26, String.class, "speech2", false, "SPEECH2");
        public final static Property Speech3 = new Property(27, String.class, "speech3", false, "SPEECH3");
    }

    /**
     * There is one converter per list column, and each is used in both bindValues overloads and
     * both readEntity methods. JiuyinCache is the only list column handled by JiuyinCacheConverter
     * rather than WordEntityConverter.
     */
    private final WordEntityConverter speechPreviewsConverter = new WordEntityConverter();
    private final JiuyinCacheConverter jiuyinCacheConverter = new JiuyinCacheConverter();
    private final WordEntityConverter speech1Converter = new WordEntityConverter();
    private final WordEntityConverter speech2Converter = new WordEntityConverter();
    private final WordEntityConverter speech3Converter = new WordEntityConverter();

    public OralNewSentenceDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also hands the owning DaoSession to AbstractDao, while the constructor above
     * takes only a DaoConfig.
     */
    public OralNewSentenceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index. With ifNotExists true, running this
        // on an existing database does nothing; with false, either statement fails if its object
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Fixed-width fields are NOT NULL INTEGER or REAL, and every String and list field is
        // nullable TEXT. That split is why bindValues can leave only the String and list columns
        // unbound when their value is null.
        db.execSQL("CREATE TABLE " + constraint + "\"ORAL_NEW_SENTENCE\" (" + //
                "\"BOOKID\" INTEGER NOT NULL ," + // 0: bookid
                "\"HID\" TEXT," + // 1: hid
                "\"UNITID\" INTEGER NOT NULL ," + // 2: unitid
                "\"IMGID\" INTEGER NOT NULL ," + // 3: imgid
                "\"START\" INTEGER NOT NULL ," + // 4: start
                "\"EN\" TEXT," + // 5: en
                "\"CN\" TEXT," + // 6: cn
                "\"FILLING_ONE\" TEXT," + // 7: filling_one
                "\"FILLING_TWO\" TEXT," + // 8: filling_two
                "\"END\" INTEGER NOT NULL ," + // 9: end
                "\"ROLEICONV\" TEXT," + // 10: roleiconv
                "\"ROLENAME\" TEXT," + // 11: rolename
                "\"IS_HEAVY\" INTEGER NOT NULL ," + // 12: is_heavy
                "\"SENTENCE_ID\" INTEGER NOT NULL ," + // 13: sentenceId
                "\"CONTACT_WORDS\" TEXT," + // 14: contact_words
                "\"SCORE_PREVIEW\" INTEGER NOT NULL ," + // 15: scorePreview
                "\"SCORE_COSPLAY\" INTEGER NOT NULL ," + // 16: scoreCosplay
                "\"SCORE_RE_COSPLAY\" INTEGER NOT NULL ," + // 17: scoreReCosplay
                "\"SCORE_ALL\" INTEGER NOT NULL ," + // 18: scoreAll
                "\"USER_DURATION\" REAL NOT NULL ," + // 19: userDuration
                "\"SPEECH_PREVIEWS\" TEXT," + // 20: speechPreviews
                "\"JIUYIN_CACHE\" TEXT," + // 21: jiuyinCache
                "\"SPEECH_REPLY_COUNT1\" INTEGER NOT NULL ," + // 22: speechReplyCount1
                "\"SPEECH_REPLY_COUNT2\" INTEGER NOT NULL ," + // 23: speechReplyCount2
                "\"SPEECH_REPLY_COUNT3\" INTEGER NOT NULL ," + // 24: speechReplyCount3
                "\"SPEECH1\" TEXT," + // 25: speech1
                "\"SPEECH2\" TEXT," + // 26: speech2
                "\"SPEECH3\" TEXT);"); // 27: speech3
        // This unique index over BOOKID, UNITID, IMGID, SENTENCE_ID and HID is the closest thing
        // the table has to a key, so a plain insert of a second row with the same five values
        // fails. HID is nullable, and SQLite treats NULLs as distinct in unique indexes, so rows
        // whose HID is null never collide with each other here.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ORAL_NEW_SENTENCE_BOOKID_UNITID_IMGID_SENTENCE_ID_HID ON \"ORAL_NEW_SENTENCE\"" +
                " (\"BOOKID\" ASC,\"UNITID\" ASC,\"IMGID\" ASC,\"SENTENCE_ID\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table fails. SQLite removes the unique index
        // together with the table, so no separate DROP INDEX is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORAL_NEW_SENTENCE\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity through greenDAO's DatabaseStatement wrapper. Bind indexes are 1-based,
     * one more than the Property position, so bookid at position 0 goes to index 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OralNewSentence entity) {
        // Statements are reused across entities, so the old bindings are cleared first. A null
        // field is then just left unbound and goes in as NULL, rather than keeping the previous
        // entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookid());
 
        // A nullable String is bound only when it is non-null; otherwise the cleared slot stores
        // NULL, which readEntity turns back into null.
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(2, hid);
        }
        stmt.bindLong(3, entity.getUnitid());
        stmt.bindLong(4, entity.getImgid());
        stmt.bindLong(5, entity.getStart());
 
        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(6, en);
        }
 
        String cn = entity.getCn();
        if (cn != null) {
            stmt.bindString(7, cn);
        }
 
        String filling_one = entity.getFilling_one();
        if (filling_one != null) {
            stmt.bindString(8, filling_one);
        }
 
        String filling_two = entity.getFilling_two();
        if (filling_two != null) {
            stmt.bindString(9, filling_two);
        }
        stmt.bindLong(10, entity.getEnd());
 
        String roleiconv = entity.getRoleiconv();
        if (roleiconv != null) {
            stmt.bindString(11, roleiconv);
        }
 
        String rolename = entity.getRolename();
        if (rolename != null) {
            stmt.bindString(12, rolename);
        }
        stmt.bindLong(13, entity.getIs_heavy());
        stmt.bindLong(14, entity.getSentenceId());
 
        String contact_words = entity.getContact_words();
        if (contact_words != null) {
            stmt.bindString(15, contact_words);
        }
        stmt.bindLong(16, entity.getScorePreview());
        stmt.bindLong(17, entity.getScoreCosplay());
        stmt.bindLong(18, entity.getScoreReCosplay());
        stmt.bindLong(19, entity.getScoreAll());
        // userDuration is a primitive double, so it is always bound; 0.0 is stored as 0.0, never
        // as NULL.
        stmt.bindDouble(20, entity.getUserDuration());
 
        // A non-null list is turned into text by its converter before binding, and a null list
        // leaves the column NULL. An empty list is not null, so it still passes through the
        // converter and is stored as whatever text the converter returns.
        ArrayList<WordEntity> speechPreviews = entity.getSpeechPreviews();
        if (speechPreviews != null) {
            stmt.bindString(21, speechPreviewsConverter.convertToDatabaseValue(speechPreviews));
        }
 
        ArrayList<WordEntity> jiuyinCache = entity.getJiuyinCache();
        if (jiuyinCache != null) {
            stmt.bindString(22, jiuyinCacheConverter.convertToDatabaseValue(jiuyinCache));
        }
        stmt.bindLong(23, entity.getSpeechReplyCount1());
        stmt.bindLong(24, entity.getSpeechReplyCount2());
        stmt.bindLong(25, entity.getSpeechReplyCount3());
 
        ArrayList<WordEntity> speech1 = entity.getSpeech1();
        if (speech1 != null) {
            stmt.bindString(26, speech1Converter.convertToDatabaseValue(speech1));
        }
 
        ArrayList<WordEntity> speech2 = entity.getSpeech2();
        if (speech2 != null) {
            stmt.bindString(27, speech2Converter.convertToDatabaseValue(speech2));
        }
 
        ArrayList<WordEntity> speech3 = entity.getSpeech3();
        if (speech3 != null) {
            stmt.bindString(28, speech3Converter.convertToDatabaseValue(speech3));
        }
    }

    /**
     * This overload does the same binding for Android's SQLiteStatement. Both overloads must keep
     * identical indexes and null handling, or rows written through one of them will not match the
     * offsets readEntity uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OralNewSentence entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookid());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(2, hid);
        }
        stmt.bindLong(3, entity.getUnitid());
        stmt.bindLong(4, entity.getImgid());
        stmt.bindLong(5, entity.getStart());
 
        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(6, en);
        }
 
        String cn = entity.getCn();
        if (cn != null) {
            stmt.bindString(7, cn);
        }
 
        String filling_one = entity.getFilling_one();
        if (filling_one != null) {
            stmt.bindString(8, filling_one);
        }
 
        String filling_two = entity.getFilling_two();
        if (filling_two != null) {
            stmt.bindString(9, filling_two);
        }
        stmt.bindLong(10, entity.getEnd());
 
        String roleiconv = entity.getRoleiconv();
        if (roleiconv != null) {
            stmt.bindString(11, roleiconv);
        }
 
        String rolename = entity.getRolename();
        if (rolename != null) {
            stmt.bindString(12, rolename);
        }
        stmt.bindLong(13, entity.getIs_heavy());
        stmt.bindLong(14, entity.getSentenceId());
 
        String contact_words = entity.getContact_words();
        if (contact_words != null) {
            stmt.bindString(15, contact_words);
        }
        stmt.bindLong(16, entity.getScorePreview());
        stmt.bindLong(17, entity.getScoreCosplay());
        stmt.bindLong(18, entity.getScoreReCosplay());
        stmt.bindLong(19, entity.getScoreAll());
        stmt.bindDouble(20, entity.getUserDuration());
 
        ArrayList<WordEntity> speechPreviews = entity.getSpeechPreviews();
        if (speechPreviews != null) {
            stmt.bindString(21, speechPreviewsConverter.convertToDatabaseValue(speechPreviews));
        }
 
        ArrayList<WordEntity> jiuyinCache = entity.getJiuyinCache();
        if (jiuyinCache != null) {
            stmt.bindString(22, jiuyinCacheConverter.convertToDatabaseValue(jiuyinCache));
        }
        stmt.bindLong(23, entity.getSpeechReplyCount1());
        stmt.bindLong(24, entity.getSpeechReplyCount2());
        stmt.bindLong(25, entity.getSpeechReplyCount3());
 
        ArrayList<WordEntity> speech1 = entity.getSpeech1();
        if (speech1 != null) {
            stmt.bindString(26, speech1Converter.convertToDatabaseValue(speech1));
        }
 
        ArrayList<WordEntity> speech2 = entity.getSpeech2();
        if (speech2 != null) {
            stmt.bindString(27, speech2Converter.convertToDatabaseValue(speech2));
        }
 
        ArrayList<WordEntity> speech3 = entity.getSpeech3();
        if (speech3 != null) {
            stmt.bindString(28, speech3Converter.convertToDatabaseValue(speech3));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no primary key there is nothing to read, so the key is always null whatever the
        // cursor holds.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public OralNewSentence readEntity(Cursor cursor, int offset) {
        // The arguments follow column order 0 to 27 and must match the parameter order of the
        // OralNewSentence constructor. offset is added to every index so the entity's columns can
        // start partway through a wider cursor row; with offset 3, for example, hid is read from
        // cursor column 4.
        OralNewSentence entity = new OralNewSentence( //
            cursor.getInt(offset + 0), // bookid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hid
            cursor.getInt(offset + 2), // unitid
            cursor.getInt(offset + 3), // imgid
            cursor.getInt(offset + 4), // start
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // en
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cn
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // filling_one
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // filling_two
            cursor.getInt(offset + 9), // end
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // roleiconv
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rolename
            cursor.getInt(offset + 12), // is_heavy
            cursor.getInt(offset + 13), // sentenceId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // contact_words
            cursor.getInt(offset + 15), // scorePreview
            cursor.getInt(offset + 16), // scoreCosplay
            cursor.getInt(offset + 17), // scoreReCosplay
            cursor.getInt(offset + 18), // scoreAll
            cursor.getDouble(offset + 19), // userDuration
            cursor.isNull(offset + 20) ? null : speechPreviewsConverter.convertToEntityProperty(cursor.getString(offset + 20)), // speechPreviews
            cursor.isNull(offset + 21) ? null : jiuyinCacheConverter.convertToEntityProperty(cursor.getString(offset + 21)), // jiuyinCache
            cursor.getInt(offset + 22), // speechReplyCount1
            cursor.getInt(offset + 23), // speechReplyCount2
            cursor.getInt(offset + 24), // speechReplyCount3
            cursor.isNull(offset + 25) ? null : speech1Converter.convertToEntityProperty(cursor.getString(offset + 25)), // speech1
            cursor.isNull(offset + 26) ? null : speech2Converter.convertToEntityProperty(cursor.getString(offset + 26)), // speech2
            cursor.isNull(offset + 27) ? null : speech3Converter.convertToEntityProperty(cursor.getString(offset + 27)) // speech3
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OralNewSentence entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor path.
        // Every field is overwritten, including list and String fields, which are set to null when
        // their column is NULL.
        entity.setBookid(cursor.getInt(offset + 0));
        entity.setHid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUnitid(cursor.getInt(offset + 2));
        entity.setImgid(cursor.getInt(offset + 3));
        entity.setStart(cursor.getInt(offset + 4));
        entity.setEn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilling_one(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFilling_two(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEnd(cursor.getInt(offset + 9));
        entity.setRoleiconv(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRolename(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIs_heavy(cursor.getInt(offset + 12));
        entity.setSentenceId(cursor.getInt(offset + 13));
        entity.setContact_words(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setScorePreview(cursor.getInt(offset + 15));
        entity.setScoreCosplay(cursor.getInt(offset + 16));
        entity.setScoreReCosplay(cursor.getInt(offset + 17));
        entity.setScoreAll(cursor.getInt(offset + 18));
        entity.setUserDuration(cursor.getDouble(offset + 19));
        entity.setSpeechPreviews(cursor.isNull(offset + 20) ? null : speechPreviewsConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setJiuyinCache(cursor.isNull(offset + 21) ? null : jiuyinCacheConverter.convertToEntityProperty(cursor.getString(offset + 21)));
        entity.setSpeechReplyCount1(cursor.getInt(offset + 22));
        entity.setSpeechReplyCount2(cursor.getInt(offset + 23));
        entity.setSpeechReplyCount3(cursor.getInt(offset + 24));
        entity.setSpeech1(cursor.isNull(offset + 25) ? null : speech1Converter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setSpeech2(cursor.isNull(offset + 26) ? null : speech2Converter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setSpeech3(cursor.isNull(offset + 27) ? null : speech3Converter.convertToEntityProperty(cursor.getString(offset + 27)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(OralNewSentence entity, long rowId) {
        // Unknown key is not a long.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(OralNewSentence entity) {
        // Always null, so greenDAO cannot tell two entities apart by key. Finding a stored row
        // goes through queries, for example on the five indexed columns.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports that entities may be updated. Since getKey and hasKey report no key, rows are
        // identified only through their column values.
        return true;
    }
    
    /** @inheritdoc */
    @Override    
    public boolean hasKey(OralNewSentence entity) {
        // Cannot check for unknown key.
        return false;
    }
    
}
