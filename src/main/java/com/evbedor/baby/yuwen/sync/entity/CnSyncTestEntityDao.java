/*
 * Maps CnSyncTestEntity objects to rows of a 37-column SQLite table through greenDAO. createTable
 * and dropTable manage the schema, the two bindValues overloads copy an entity's fields into a
 * prepared statement, and the two readEntity overloads build or refill an entity from a cursor
 * row. Column position is the shared contract: the property with ordinal n is read from cursor
 * offset + n and bound at statement index n + 1. The Properties list, the CREATE TABLE column
 * order, both binders and both readers must therefore change together. Three array or list fields
 * pass through converter instances and are stored as TEXT, and because the entity declares no
 * primary key every key hook returns null or false.
 */
package com.evbedor.baby.yuwen.sync.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.exam.entity.BookWordConverter;
import com.evbedor.baby.exam.entity.StringArrayConverter;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CN_SYNC_TEST_ENTITY".
*/
public class CnSyncTestEntityDao extends AbstractDao<CnSyncTestEntity, Void> {

    /**
     * Unquoted table name; createTable and dropTable spell the same name out in quotes, so a
     * rename has to touch all three.
     */
    public static final String TABLENAME = "CN_SYNC_TEST_ENTITY";

    /**
     * Properties of entity CnSyncTestEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column position: Hid is ordinal 0, so it binds at
         * statement index 1 and is read from cursor offset + 0. The fourth argument is false for
         * every property, so none of them is a primary key, Id included.
         */
        public final static Property Hid = new Property(0, String.class, "hid", false, "HID");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Book_id = new Property(2, int.class, "book_id", false, "BOOK_ID");
        public final static Property Two_unit_id = new Property(3, int.class, "two_unit_id", false, "TWO_UNIT_ID");
        public final static Property Sunitid = new Property(4, int.class, "sunitid", false, "SUNITID");
        public final static Property Listid = new Property(5, int.class, "listid", false, "LISTID");
        public final static Property More_id = new Property(6, int.class, "more_id", false, "MORE_ID");
        public final static Property Catid = new Property(7, int.class, "catid", false, "CATID");
        public final static Property Parent_qid = new Property(8, int.class, "parent_qid", false, "PARENT_QID");
        /**
         * ANALYZE and END (ordinal 26) are SQLite keywords; the double quotes around every column
         * name in createTable stop them from being parsed as keywords.
         */
        public final static Property Analyze = new Property(9, String.class, "analyze", false, "ANALYZE");
        public final static Property Info = new Property(10, String.class, "info", false, "INFO");
        public final static Property Guide_top_id = new Property(11, int.class, "guide_top_id", false, "GUIDE_TOP_ID");
        public final static Property Guide_id = new Property(12, int.class, "guide_id", false, "GUIDE_ID");
        public final static Property Category_id = new Property(13, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property News_id = new Property(14, String.class, "news_id", false, "NEWS_ID");
        public final static Property Voiceid = new Property(15, String.class, "voiceid", false, "VOICEID");
        public final static Property Type = new Property(16, int.class, "type", false, "TYPE");
        public final static Property Relate_id = new Property(17, int.class, "relate_id", false, "RELATE_ID");
        public final static Property Flag = new Property(18, int.class, "flag", false, "FLAG");
        public final static Property Is_picture = new Property(19, int.class, "is_picture", false, "IS_PICTURE");
        public final static Property Ligature_type = new Property(20, int.class, "ligature_type", false, "LIGATURE_TYPE");
        public final static Property Sortname = new Property(21, String.class, "sortname", false, "SORTNAME");
        public final static Property KnowLedgeName = new Property(22, String.class, "knowLedgeName", false, "KNOW_LEDGE_NAME");
        public final static Property Grade = new Property(23, int.class, "grade", false, "GRADE");
        public final static Property Audioid = new Property(24, int.class, "audioid", false, "AUDIOID");
        public final static Property Start = new Property(25, int.class, "start", false, "START");
        public final static Property End = new Property(26, int.class, "end", false, "END");
        public final static Property Listen_voice = new Property(27, int.class, "listen_voice", false, "LISTEN_VOICE");
        public final static Property Is_listen = new Property(28, int.class, "is_listen", false, "IS_LISTEN");
        public final static Property Voice_url = new Property(29, String.class, "voice_url", false, "VOICE_URL");
        public final static Property Reply = new Property(30, String.class, "reply", false, "REPLY");
        public final static Property Reply2 = new Property(31, String.class, "reply2", false, "REPLY2");
        public final static Property ReplyCount = new Property(32, int.class, "replyCount", false, "REPLY_COUNT");
        public final static Property Result = new Property(33, String.class, "result", false, "RESULT");
        public final static Property Used_time = new Property(34, int.class, "used_time", false, "USED_TIME");
        public final static Property Point = new Property(35, int.class, "point", false, "POINT");
        /**
         * The only long property, and the only one read back with getLong; the other integer
         * columns are written from int getters, so getInt returns them unchanged.
         */
        public final static Property Dateline = new Property(36, long.class, "dateline", false, "DATELINE");
    }

    /**
     * These converters turn reply (String[]), reply2 (ImageReply[]) and result
     * (ArrayList<WordEntity>) into the TEXT stored in REPLY, REPLY2 and RESULT, and turn that text
     * back again. Each DAO instance has its own set.
     */
    private final StringArrayConverter replyConverter = new StringArrayConverter();
    private final ReplyArrayConverter reply2Converter = new ReplyArrayConverter();
    private final BookWordConverter resultConverter = new BookWordConverter();

    /**
     * Config-only constructor; no DaoSession is attached.
     */
    public CnSyncTestEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The constructor DaoSession calls, passing its own cloned config and itself.
     */
    public CnSyncTestEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and its unique index. With ifNotExists true a
        // repeated call does nothing; with false, an existing table makes execSQL fail with an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // After the table, a unique index is built over ID, HID, BOOK_ID, TWO_UNIT_ID, CATID and
        // CATEGORY_ID, and a plain insert that repeats that combination is rejected. SQLite treats
        // NULLs as distinct in unique indexes, so two rows with equal ids but HID null in both
        // still both insert.
        db.execSQL("CREATE TABLE " + constraint + "\"CN_SYNC_TEST_ENTITY\" (" + //
                "\"HID\" TEXT," + // 0: hid
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 2: book_id
                "\"TWO_UNIT_ID\" INTEGER NOT NULL ," + // 3: two_unit_id
                "\"SUNITID\" INTEGER NOT NULL ," + // 4: sunitid
                "\"LISTID\" INTEGER NOT NULL ," + // 5: listid
                "\"MORE_ID\" INTEGER NOT NULL ," + // 6: more_id
                "\"CATID\" INTEGER NOT NULL ," + // 7: catid
                "\"PARENT_QID\" INTEGER NOT NULL ," + // 8: parent_qid
                "\"ANALYZE\" TEXT," + // 9: analyze
                "\"INFO\" TEXT," + // 10: info
                "\"GUIDE_TOP_ID\" INTEGER NOT NULL ," + // 11: guide_top_id
                "\"GUIDE_ID\" INTEGER NOT NULL ," + // 12: guide_id
                "\"CATEGORY_ID\" TEXT," + // 13: category_id
                "\"NEWS_ID\" TEXT," + // 14: news_id
                "\"VOICEID\" TEXT," + // 15: voiceid
                "\"TYPE\" INTEGER NOT NULL ," + // 16: type
                "\"RELATE_ID\" INTEGER NOT NULL ," + // 17: relate_id
                "\"FLAG\" INTEGER NOT NULL ," + // 18: flag
                "\"IS_PICTURE\" INTEGER NOT NULL ," + // 19: is_picture
                "\"LIGATURE_TYPE\" INTEGER NOT NULL ," + // 20: ligature_type
                "\"SORTNAME\" TEXT," + // 21: sortname
                "\"KNOW_LEDGE_NAME\" TEXT," + // 22: knowLedgeName
                "\"GRADE\" INTEGER NOT NULL ," + // 23: grade
                "\"AUDIOID\" INTEGER NOT NULL ," + // 24: audioid
                "\"START\" INTEGER NOT NULL ," + // 25: start
                "\"END\" INTEGER NOT NULL ," + // 26: end
                "\"LISTEN_VOICE\" INTEGER NOT NULL ," + // 27: listen_voice
                "\"IS_LISTEN\" INTEGER NOT NULL ," + // 28: is_listen
                "\"VOICE_URL\" TEXT," + // 29: voice_url
                "\"REPLY\" TEXT," + // 30: reply
                "\"REPLY2\" TEXT," + // 31: reply2
                "\"REPLY_COUNT\" INTEGER NOT NULL ," + // 32: replyCount
                "\"RESULT\" TEXT," + // 33: result
                "\"USED_TIME\" INTEGER NOT NULL ," + // 34: used_time
                "\"POINT\" INTEGER NOT NULL ," + // 35: point
                "\"DATELINE\" INTEGER NOT NULL );"); // 36: dateline
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CN_SYNC_TEST_ENTITY_ID_HID_BOOK_ID_TWO_UNIT_ID_CATID_CATEGORY_ID" +
                " ON \"CN_SYNC_TEST_ENTITY\"" +
                " (\"ID\" ASC,\"HID\" ASC,\"BOOK_ID\" ASC,\"TWO_UNIT_ID\" ASC,\"CATID\" ASC,\"CATEGORY_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its unique index. With ifExists false, a
        // missing table makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CN_SYNC_TEST_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds to greenDAO's statement abstraction; the SQLiteStatement overload below repeats the
     * same steps and must stay identical to this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CnSyncTestEntity entity) {
        // The statement is reused across entities, so bindings are cleared first. A null string
        // field then leaves its parameter unbound, which SQLite stores as NULL, instead of keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        // Nullable String fields are bound only when non-null, at index ordinal + 1: hid is
        // ordinal 0, so it binds at parameter 1.
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(1, hid);
        }
        // Primitive int fields are bound unconditionally through bindLong, widening the int, so
        // the NOT NULL columns always get a value, zero included.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getBook_id());
        stmt.bindLong(4, entity.getTwo_unit_id());
        stmt.bindLong(5, entity.getSunitid());
        stmt.bindLong(6, entity.getListid());
        stmt.bindLong(7, entity.getMore_id());
        stmt.bindLong(8, entity.getCatid());
        stmt.bindLong(9, entity.getParent_qid());
 
        String analyze = entity.getAnalyze();
        if (analyze != null) {
            stmt.bindString(10, analyze);
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(11, info);
        }
        stmt.bindLong(12, entity.getGuide_top_id());
        stmt.bindLong(13, entity.getGuide_id());
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(14, category_id);
        }
 
        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(15, news_id);
        }
 
        String voiceid = entity.getVoiceid();
        if (voiceid != null) {
            stmt.bindString(16, voiceid);
        }
        stmt.bindLong(17, entity.getType());
        stmt.bindLong(18, entity.getRelate_id());
        stmt.bindLong(19, entity.getFlag());
        stmt.bindLong(20, entity.getIs_picture());
        stmt.bindLong(21, entity.getLigature_type());
 
        String sortname = entity.getSortname();
        if (sortname != null) {
            stmt.bindString(22, sortname);
        }
 
        String knowLedgeName = entity.getKnowLedgeName();
        if (knowLedgeName != null) {
            stmt.bindString(23, knowLedgeName);
        }
        stmt.bindLong(24, entity.getGrade());
        stmt.bindLong(25, entity.getAudioid());
        stmt.bindLong(26, entity.getStart());
        stmt.bindLong(27, entity.getEnd());
        stmt.bindLong(28, entity.getListen_voice());
        stmt.bindLong(29, entity.getIs_listen());
 
        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(30, voice_url);
        }
 
        // Array and list fields are turned into a single string by their converter. A null field
        // stays NULL and comes back as null from readEntity, not as an empty array or list.
        String[] reply = entity.getReply();
        if (reply != null) {
            stmt.bindString(31, replyConverter.convertToDatabaseValue(reply));
        }
 
        ImageReply[] reply2 = entity.getReply2();
        if (reply2 != null) {
            stmt.bindString(32, reply2Converter.convertToDatabaseValue(reply2));
        }
        stmt.bindLong(33, entity.getReplyCount());
 
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(34, resultConverter.convertToDatabaseValue(result));
        }
        stmt.bindLong(35, entity.getUsed_time());
        stmt.bindLong(36, entity.getPoint());
        // Parameter 37 (ordinal 36 + 1) is the last one and matches the 37 declared Properties.
        stmt.bindLong(37, entity.getDateline());
    }

    /**
     * Same binding as the DatabaseStatement overload, on Android's native statement type; any
     * change here must be mirrored there, or rows would differ depending on which overload runs.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CnSyncTestEntity entity) {
        stmt.clearBindings();
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(1, hid);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getBook_id());
        stmt.bindLong(4, entity.getTwo_unit_id());
        stmt.bindLong(5, entity.getSunitid());
        stmt.bindLong(6, entity.getListid());
        stmt.bindLong(7, entity.getMore_id());
        stmt.bindLong(8, entity.getCatid());
        stmt.bindLong(9, entity.getParent_qid());
 
        String analyze = entity.getAnalyze();
        if (analyze != null) {
            stmt.bindString(10, analyze);
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(11, info);
        }
        stmt.bindLong(12, entity.getGuide_top_id());
        stmt.bindLong(13, entity.getGuide_id());
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(14, category_id);
        }
 
        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(15, news_id);
        }
 
        String voiceid = entity.getVoiceid();
        if (voiceid != null) {
            stmt.bindString(16, voiceid);
        }
        stmt.bindLong(17, entity.getType());
        stmt.bindLong(18, entity.getRelate_id());
        stmt.bindLong(19, entity.getFlag());
        stmt.bindLong(20, entity.getIs_picture());
        stmt.bindLong(21, entity.getLigature_type());
 
        String sortname = entity.getSortname();
        if (sortname != null) {
            stmt.bindString(22, sortname);
        }
 
        String knowLedgeName = entity.getKnowLedgeName();
        if (knowLedgeName != null) {
            stmt.bindString(23, knowLedgeName);
        }
        stmt.bindLong(24, entity.getGrade());
        stmt.bindLong(25, entity.getAudioid());
        stmt.bindLong(26, entity.getStart());
        stmt.bindLong(27, entity.getEnd());
        stmt.bindLong(28, entity.getListen_voice());
        stmt.bindLong(29, entity.getIs_listen());
 
        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(30, voice_url);
        }
 
        String[] reply = entity.getReply();
        if (reply != null) {
            stmt.bindString(31, replyConverter.convertToDatabaseValue(reply));
        }
 
        ImageReply[] reply2 = entity.getReply2();
        if (reply2 != null) {
            stmt.bindString(32, reply2Converter.convertToDatabaseValue(reply2));
        }
        stmt.bindLong(33, entity.getReplyCount());
 
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(34, resultConverter.convertToDatabaseValue(result));
        }
        stmt.bindLong(35, entity.getUsed_time());
        stmt.bindLong(36, entity.getPoint());
        stmt.bindLong(37, entity.getDateline());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void because there is no primary key, so there is nothing to read and
        // every row yields null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CnSyncTestEntity readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward, so this also works when this entity's columns
        // follow others in a wider cursor. TEXT columns are checked for NULL first, while INTEGER
        // NOT NULL columns are read directly. The constructor arguments must follow Properties
        // order exactly, because swapped int arguments would still compile.
        CnSyncTestEntity entity = new CnSyncTestEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // hid
            cursor.getInt(offset + 1), // id
            cursor.getInt(offset + 2), // book_id
            cursor.getInt(offset + 3), // two_unit_id
            cursor.getInt(offset + 4), // sunitid
            cursor.getInt(offset + 5), // listid
            cursor.getInt(offset + 6), // more_id
            cursor.getInt(offset + 7), // catid
            cursor.getInt(offset + 8), // parent_qid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // analyze
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // info
            cursor.getInt(offset + 11), // guide_top_id
            cursor.getInt(offset + 12), // guide_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // category_id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // news_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // voiceid
            cursor.getInt(offset + 16), // type
            cursor.getInt(offset + 17), // relate_id
            cursor.getInt(offset + 18), // flag
            cursor.getInt(offset + 19), // is_picture
            cursor.getInt(offset + 20), // ligature_type
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // sortname
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // knowLedgeName
            cursor.getInt(offset + 23), // grade
            cursor.getInt(offset + 24), // audioid
            cursor.getInt(offset + 25), // start
            cursor.getInt(offset + 26), // end
            cursor.getInt(offset + 27), // listen_voice
            cursor.getInt(offset + 28), // is_listen
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // voice_url
            cursor.isNull(offset + 30) ? null : replyConverter.convertToEntityProperty(cursor.getString(offset + 30)), // reply
            cursor.isNull(offset + 31) ? null : reply2Converter.convertToEntityProperty(cursor.getString(offset + 31)), // reply2
            cursor.getInt(offset + 32), // replyCount
            cursor.isNull(offset + 33) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 33)), // result
            cursor.getInt(offset + 34), // used_time
            cursor.getInt(offset + 35), // point
            cursor.getLong(offset + 36) // dateline
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CnSyncTestEntity entity, int offset) {
        // Refills an existing object in place using the same column layout. Every field is
        // overwritten, and a NULL column sets its field to null.
        entity.setHid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setBook_id(cursor.getInt(offset + 2));
        entity.setTwo_unit_id(cursor.getInt(offset + 3));
        entity.setSunitid(cursor.getInt(offset + 4));
        entity.setListid(cursor.getInt(offset + 5));
        entity.setMore_id(cursor.getInt(offset + 6));
        entity.setCatid(cursor.getInt(offset + 7));
        entity.setParent_qid(cursor.getInt(offset + 8));
        entity.setAnalyze(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInfo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGuide_top_id(cursor.getInt(offset + 11));
        entity.setGuide_id(cursor.getInt(offset + 12));
        entity.setCategory_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNews_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVoiceid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setType(cursor.getInt(offset + 16));
        entity.setRelate_id(cursor.getInt(offset + 17));
        entity.setFlag(cursor.getInt(offset + 18));
        entity.setIs_picture(cursor.getInt(offset + 19));
        entity.setLigature_type(cursor.getInt(offset + 20));
        entity.setSortname(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setKnowLedgeName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setGrade(cursor.getInt(offset + 23));
        entity.setAudioid(cursor.getInt(offset + 24));
        entity.setStart(cursor.getInt(offset + 25));
        entity.setEnd(cursor.getInt(offset + 26));
        entity.setListen_voice(cursor.getInt(offset + 27));
        entity.setIs_listen(cursor.getInt(offset + 28));
        entity.setVoice_url(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // Converters are called only on non-NULL text, so they never receive null from this
        // reader.
        entity.setReply(cursor.isNull(offset + 30) ? null : replyConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        entity.setReply2(cursor.isNull(offset + 31) ? null : reply2Converter.convertToEntityProperty(cursor.getString(offset + 31)));
        entity.setReplyCount(cursor.getInt(offset + 32));
        entity.setResult(cursor.isNull(offset + 33) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 33)));
        entity.setUsed_time(cursor.getInt(offset + 34));
        entity.setPoint(cursor.getInt(offset + 35));
        entity.setDateline(cursor.getLong(offset + 36));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CnSyncTestEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CnSyncTestEntity entity) {
        // Always null, because the entity declares no primary key.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(CnSyncTestEntity entity) {
        // Always false for the same reason, whatever the entity's fields hold, including a
        // non-zero id.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, which fits the setter-based readEntity that refreshes an existing object.
        return true;
    }
    
}
