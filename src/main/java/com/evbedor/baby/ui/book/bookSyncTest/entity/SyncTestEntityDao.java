/*
 * Maps SyncTestEntity objects to rows of the SYNC_TEST_ENTITY SQLite table through greenDAO's
 * AbstractDao, using a Void key. createTable builds the 33-column table and a unique index over
 * six of its columns. The two bindValues overloads write an entity's fields into an insert or
 * update statement, and the two readEntity methods turn a cursor row back into an entity. All of
 * them share one column layout: Properties ordinal n is statement parameter n+1 and cursor column
 * offset+n. Adding, removing or moving a column therefore means changing createTable, Properties,
 * both bindValues and both readEntity together. The reply and result fields pass through converter
 * fields to and from TEXT.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SYNC_TEST_ENTITY".
*/
public class SyncTestEntityDao extends AbstractDao<SyncTestEntity, Void> {

    /**
     * Table name as exposed to greenDAO; the SQL in createTable and dropTable spells the same name
     * out literally, so a rename must change all three places.
     */
    public static final String TABLENAME = "SYNC_TEST_ENTITY";

    /**
     * Properties of entity SyncTestEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, a primary-key flag that is false
         * for every column here, and the column name; ordinal 0 is HID, bound at parameter 1 and
         * read from offset + 0.
         */
        public final static Property Hid = new Property(0, String.class, "hid", false, "HID");
        /**
         * ID is a long column and not a primary key; it is only one of the six columns of the
         * unique index built in createTable.
         */
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property Bookid = new Property(2, int.class, "bookid", false, "BOOKID");
        public final static Property Unitid = new Property(3, int.class, "unitid", false, "UNITID");
        public final static Property Sunitid = new Property(4, int.class, "sunitid", false, "SUNITID");
        public final static Property Guide_top_id = new Property(5, int.class, "guide_top_id", false, "GUIDE_TOP_ID");
        public final static Property Guide_id = new Property(6, int.class, "guide_id", false, "GUIDE_ID");
        public final static Property Listid = new Property(7, int.class, "listid", false, "LISTID");
        public final static Property More_id = new Property(8, int.class, "more_id", false, "MORE_ID");
        public final static Property Catid = new Property(9, int.class, "catid", false, "CATID");
        public final static Property Parent_qid = new Property(10, int.class, "parent_qid", false, "PARENT_QID");
        public final static Property Voiceid = new Property(11, String.class, "voiceid", false, "VOICEID");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
        public final static Property Flag = new Property(13, int.class, "flag", false, "FLAG");
        public final static Property Is_picture = new Property(14, int.class, "is_picture", false, "IS_PICTURE");
        public final static Property Ligature_type = new Property(15, int.class, "ligature_type", false, "LIGATURE_TYPE");
        public final static Property Sortname = new Property(16, String.class, "sortname", false, "SORTNAME");
        public final static Property Grade = new Property(17, int.class, "grade", false, "GRADE");
        public final static Property Audioid = new Property(18, int.class, "audioid", false, "AUDIOID");
        public final static Property Start = new Property(19, int.class, "start", false, "START");
        public final static Property End = new Property(20, int.class, "end", false, "END");
        public final static Property Listen_voice = new Property(21, int.class, "listen_voice", false, "LISTEN_VOICE");
        public final static Property Is_listen = new Property(22, int.class, "is_listen", false, "IS_LISTEN");
        public final static Property Voice_url = new Property(23, String.class, "voice_url", false, "VOICE_URL");
        /**
         * Declared with String.class because REPLY is stored as TEXT, while the entity field is a
         * String[] that passes through replyConverter.
         */
        public final static Property Reply = new Property(24, String.class, "reply", false, "REPLY");
        /**
         * The field name is camel case while the column is REPLY_COUNT, so queries must use this
         * Property rather than a hand-written name.
         */
        public final static Property ReplyCount = new Property(25, int.class, "replyCount", false, "REPLY_COUNT");
        /**
         * Stored as TEXT; the entity holds an ArrayList<BookWord> converted by resultConverter.
         */
        public final static Property Result = new Property(26, String.class, "result", false, "RESULT");
        public final static Property Used_time = new Property(27, int.class, "used_time", false, "USED_TIME");
        public final static Property Score = new Property(28, int.class, "score", false, "SCORE");
        /**
         * One of only two long-typed columns, with ID; it is read with getLong and bound without
         * narrowing.
         */
        public final static Property Dateline = new Property(29, long.class, "dateline", false, "DATELINE");
        public final static Property Answer = new Property(30, String.class, "answer", false, "ANSWER");
        public final static Property Analyze = new Property(31, String.class, "analyze", false, "ANALYZE");
        public final static Property Translate = new Property(32, String.class, "translate", false, "TRANSLATE");
    }

    /**
     * Converts the entity's String[] reply to the TEXT stored in REPLY and back; one instance
     * serves every read and write of this DAO.
     */
    private final StringArrayConverter replyConverter = new StringArrayConverter();


    /**
     * The second constructor also hands a DaoSession to AbstractDao; neither adds state of its
     * own.
     */
    public SyncTestEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SyncTestEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both statements, so with ifNotExists true a repeat call skips the
        // existing table and index instead of failing; with false a repeat call fails on the
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Text columns, including REPLY and RESULT, may hold NULL, while every integer column is
        // NOT NULL, which is why readEntity reads integers without an isNull check.
        db.execSQL("CREATE TABLE " + constraint + "\"SYNC_TEST_ENTITY\" (" + //
                "\"HID\" TEXT," + // 0: hid
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"BOOKID\" INTEGER NOT NULL ," + // 2: bookid
                "\"UNITID\" INTEGER NOT NULL ," + // 3: unitid
                "\"SUNITID\" INTEGER NOT NULL ," + // 4: sunitid
                "\"GUIDE_TOP_ID\" INTEGER NOT NULL ," + // 5: guide_top_id
                "\"GUIDE_ID\" INTEGER NOT NULL ," + // 6: guide_id
                "\"LISTID\" INTEGER NOT NULL ," + // 7: listid
                "\"MORE_ID\" INTEGER NOT NULL ," + // 8: more_id
                "\"CATID\" INTEGER NOT NULL ," + // 9: catid
                "\"PARENT_QID\" INTEGER NOT NULL ," + // 10: parent_qid
                "\"VOICEID\" TEXT," + // 11: voiceid
                "\"TYPE\" INTEGER NOT NULL ," + // 12: type
                "\"FLAG\" INTEGER NOT NULL ," + // 13: flag
                "\"IS_PICTURE\" INTEGER NOT NULL ," + // 14: is_picture
                "\"LIGATURE_TYPE\" INTEGER NOT NULL ," + // 15: ligature_type
                "\"SORTNAME\" TEXT," + // 16: sortname
                "\"GRADE\" INTEGER NOT NULL ," + // 17: grade
                "\"AUDIOID\" INTEGER NOT NULL ," + // 18: audioid
                "\"START\" INTEGER NOT NULL ," + // 19: start
                "\"END\" INTEGER NOT NULL ," + // 20: end
                "\"LISTEN_VOICE\" INTEGER NOT NULL ," + // 21: listen_voice
                "\"IS_LISTEN\" INTEGER NOT NULL ," + // 22: is_listen
                "\"VOICE_URL\" TEXT," + // 23: voice_url
                "\"REPLY\" TEXT," + // 24: reply
                "\"REPLY_COUNT\" INTEGER NOT NULL ," + // 25: replyCount
                "\"RESULT\" TEXT," + // 26: result
                "\"USED_TIME\" INTEGER NOT NULL ," + // 27: used_time
                "\"SCORE\" INTEGER NOT NULL ," + // 28: score
                "\"DATELINE\" INTEGER NOT NULL ," + // 29: dateline
                "\"ANSWER\" TEXT," + // 30: answer
                "\"ANALYZE\" TEXT," + // 31: analyze
                "\"TRANSLATE\" TEXT);"); // 32: translate
        // Unique over ID, BOOKID, UNITID, LISTID, MORE_ID and HID together, so inserting a second
        // row equal in all six fails; HID is nullable, and SQLite treats NULLs as distinct in a
        // unique index, so rows with a null HID do not collide on it.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SYNC_TEST_ENTITY_ID_BOOKID_UNITID_LISTID_MORE_ID_HID " +
                "ON \"SYNC_TEST_ENTITY\"" +
                " (\"ID\" ASC,\"BOOKID\" ASC,\"UNITID\" ASC,\"LISTID\" ASC,\"MORE_ID\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named; SQLite drops the table's indexes along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYNC_TEST_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 33 in column order, parameter n holding Properties ordinal n-1; for
     * example Reply, ordinal 24, goes to parameter 25.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SyncTestEntity entity) {
        // A statement can be reused for many entities, so clearing first makes each parameter
        // skipped below for a null field bind as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(1, hid);
        }
        // The int getters widen to long for bindLong; id and dateline are already long.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getBookid());
        stmt.bindLong(4, entity.getUnitid());
        stmt.bindLong(5, entity.getSunitid());
        stmt.bindLong(6, entity.getGuide_top_id());
        stmt.bindLong(7, entity.getGuide_id());
        stmt.bindLong(8, entity.getListid());
        stmt.bindLong(9, entity.getMore_id());
        stmt.bindLong(10, entity.getCatid());
        stmt.bindLong(11, entity.getParent_qid());
 
        String voiceid = entity.getVoiceid();
        if (voiceid != null) {
            stmt.bindString(12, voiceid);
        }
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getFlag());
        stmt.bindLong(15, entity.getIs_picture());
        stmt.bindLong(16, entity.getLigature_type());
 
        String sortname = entity.getSortname();
        if (sortname != null) {
            stmt.bindString(17, sortname);
        }
        stmt.bindLong(18, entity.getGrade());
        stmt.bindLong(19, entity.getAudioid());
        stmt.bindLong(20, entity.getStart());
        stmt.bindLong(21, entity.getEnd());
        stmt.bindLong(22, entity.getListen_voice());
        stmt.bindLong(23, entity.getIs_listen());
 
        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(24, voice_url);
        }
 
        // The whole array becomes one TEXT value; a null array leaves REPLY NULL, and readEntity
        // then restores null, not an empty array.
        String[] reply = entity.getReply();
        if (reply != null) {
            stmt.bindString(25, replyConverter.convertToDatabaseValue(reply));
        }
        stmt.bindLong(26, entity.getReplyCount());
 
        // result is stored the same way through resultConverter, which is declared at the end of
        // the class.
        ArrayList<BookWord> result = entity.getResult();
        if (result != null) {
            stmt.bindString(27, resultConverter.convertToDatabaseValue(result));
        }
        stmt.bindLong(28, entity.getUsed_time());
        stmt.bindLong(29, entity.getScore());
        stmt.bindLong(30, entity.getDateline());
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(31, answer);
        }
 
        String analyze = entity.getAnalyze();
        if (analyze != null) {
            stmt.bindString(32, analyze);
        }
 
        String translate = entity.getTranslate();
        if (translate != null) {
            stmt.bindString(33, translate);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement; a
     * change to one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SyncTestEntity entity) {
        stmt.clearBindings();
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(1, hid);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getBookid());
        stmt.bindLong(4, entity.getUnitid());
        stmt.bindLong(5, entity.getSunitid());
        stmt.bindLong(6, entity.getGuide_top_id());
        stmt.bindLong(7, entity.getGuide_id());
        stmt.bindLong(8, entity.getListid());
        stmt.bindLong(9, entity.getMore_id());
        stmt.bindLong(10, entity.getCatid());
        stmt.bindLong(11, entity.getParent_qid());
 
        String voiceid = entity.getVoiceid();
        if (voiceid != null) {
            stmt.bindString(12, voiceid);
        }
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getFlag());
        stmt.bindLong(15, entity.getIs_picture());
        stmt.bindLong(16, entity.getLigature_type());
 
        String sortname = entity.getSortname();
        if (sortname != null) {
            stmt.bindString(17, sortname);
        }
        stmt.bindLong(18, entity.getGrade());
        stmt.bindLong(19, entity.getAudioid());
        stmt.bindLong(20, entity.getStart());
        stmt.bindLong(21, entity.getEnd());
        stmt.bindLong(22, entity.getListen_voice());
        stmt.bindLong(23, entity.getIs_listen());
 
        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(24, voice_url);
        }
 
        String[] reply = entity.getReply();
        if (reply != null) {
            stmt.bindString(25, replyConverter.convertToDatabaseValue(reply));
        }
        stmt.bindLong(26, entity.getReplyCount());
 
        ArrayList<BookWord> result = entity.getResult();
        if (result != null) {
            stmt.bindString(27, resultConverter.convertToDatabaseValue(result));
        }
        stmt.bindLong(28, entity.getUsed_time());
        stmt.bindLong(29, entity.getScore());
        stmt.bindLong(30, entity.getDateline());
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(31, answer);
        }
 
        String analyze = entity.getAnalyze();
        if (analyze != null) {
            stmt.bindString(32, analyze);
        }
 
        String translate = entity.getTranslate();
        if (translate != null) {
            stmt.bindString(33, translate);
        }
    }

    /**
     * With a Void key type there is no key column to read, whatever the cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the row whose columns start at offset, in Properties order; with
     * offset 3, for example, the reply text comes from column 27 and translate from column 35.
     */
    @Override
    public SyncTestEntity readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so SQL NULL becomes Java null and the
        // converters only ever receive non-null text.
        SyncTestEntity entity = new SyncTestEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // hid
            cursor.getLong(offset + 1), // id
            cursor.getInt(offset + 2), // bookid
            cursor.getInt(offset + 3), // unitid
            cursor.getInt(offset + 4), // sunitid
            cursor.getInt(offset + 5), // guide_top_id
            cursor.getInt(offset + 6), // guide_id
            cursor.getInt(offset + 7), // listid
            cursor.getInt(offset + 8), // more_id
            cursor.getInt(offset + 9), // catid
            cursor.getInt(offset + 10), // parent_qid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // voiceid
            cursor.getInt(offset + 12), // type
            cursor.getInt(offset + 13), // flag
            cursor.getInt(offset + 14), // is_picture
            cursor.getInt(offset + 15), // ligature_type
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sortname
            cursor.getInt(offset + 17), // grade
            cursor.getInt(offset + 18), // audioid
            cursor.getInt(offset + 19), // start
            cursor.getInt(offset + 20), // end
            cursor.getInt(offset + 21), // listen_voice
            cursor.getInt(offset + 22), // is_listen
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // voice_url
            cursor.isNull(offset + 24) ? null : replyConverter.convertToEntityProperty(cursor.getString(offset + 24)), // reply
            cursor.getInt(offset + 25), // replyCount
            cursor.isNull(offset + 26) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 26)), // result
            cursor.getInt(offset + 27), // used_time
            cursor.getInt(offset + 28), // score
            cursor.getLong(offset + 29), // dateline
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // answer
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // analyze
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // translate
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, with the same offsets as the
     * readEntity above, instead of allocating a new object.
     */
    @Override
    public void readEntity(Cursor cursor, SyncTestEntity entity, int offset) {
        entity.setHid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setBookid(cursor.getInt(offset + 2));
        entity.setUnitid(cursor.getInt(offset + 3));
        entity.setSunitid(cursor.getInt(offset + 4));
        entity.setGuide_top_id(cursor.getInt(offset + 5));
        entity.setGuide_id(cursor.getInt(offset + 6));
        entity.setListid(cursor.getInt(offset + 7));
        entity.setMore_id(cursor.getInt(offset + 8));
        entity.setCatid(cursor.getInt(offset + 9));
        entity.setParent_qid(cursor.getInt(offset + 10));
        entity.setVoiceid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
        entity.setFlag(cursor.getInt(offset + 13));
        entity.setIs_picture(cursor.getInt(offset + 14));
        entity.setLigature_type(cursor.getInt(offset + 15));
        entity.setSortname(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setGrade(cursor.getInt(offset + 17));
        entity.setAudioid(cursor.getInt(offset + 18));
        entity.setStart(cursor.getInt(offset + 19));
        entity.setEnd(cursor.getInt(offset + 20));
        entity.setListen_voice(cursor.getInt(offset + 21));
        entity.setIs_listen(cursor.getInt(offset + 22));
        entity.setVoice_url(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // A NULL REPLY or RESULT sets the field to null without calling the converter.
        entity.setReply(cursor.isNull(offset + 24) ? null : replyConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setReplyCount(cursor.getInt(offset + 25));
        entity.setResult(cursor.isNull(offset + 26) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setUsed_time(cursor.getInt(offset + 27));
        entity.setScore(cursor.getInt(offset + 28));
        entity.setDateline(cursor.getLong(offset + 29));
        entity.setAnswer(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setAnalyze(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setTranslate(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    /**
     * The new rowId is ignored and the entity is left unchanged, since it has no key field to
     * receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(SyncTestEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always null, matching the Void key type; hasKey below likewise always answers false.
     */
    @Override
    public Void getKey(SyncTestEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(SyncTestEntity entity) {
        return false;
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Converts the ArrayList<BookWord> result to the TEXT in RESULT and back; it is set with the
     * other field initializers during construction, so its place at the end of the class does not
     * matter to bindValues or readEntity.
     */
    private final BookWordConverter resultConverter = new BookWordConverter();
    


}
