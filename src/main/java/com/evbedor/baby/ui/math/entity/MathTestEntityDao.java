/*
 * Maps `MathTestEntity` objects to and from rows of the `MATH_TEST_ENTITY` SQLite table on top of
 * greenDAO's `AbstractDao`. `createTable` and `dropTable` manage the schema. The two `bindValues`
 * overloads write an entity's fields into a statement by 1-based parameter index, and the two
 * `readEntity` overloads read them back from a cursor by 0-based column offset. The reply string
 * array passes through one shared `StringArrayConverter` in both directions. The key type is
 * `Void`: no column is a primary key, so the key methods return null or false, and row uniqueness
 * rests only on a unique index over `NID`, `PAPER_ID`, `ID`, `LEVEL` and `HID`.
 */
package com.evbedor.baby.ui.math.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evbedor.baby.exam.entity.StringArrayConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MATH_TEST_ENTITY".
*/
public class MathTestEntityDao extends AbstractDao<MathTestEntity, Void> {

    /**
     * Table name used by greenDAO; `createTable`, `dropTable` and the index statement repeat the
     * same literal, so a rename has to change all of them together.
     */
    public static final String TABLENAME = "MATH_TEST_ENTITY";

    /**
     * Properties of entity MathTestEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which is also its column offset in
         * `readEntity` and one less than its parameter index in `bindValues`; for example
         * `Paper_id` has ordinal 3, so it is read at offset + 3 and bound at index 4. The `false`
         * argument marks the column as not a primary key, and it is false for every property here.
         */
        public final static Property Hid = new Property(0, String.class, "hid", false, "HID");
        public final static Property Catid = new Property(1, int.class, "catid", false, "CATID");
        public final static Property Nid = new Property(2, int.class, "nid", false, "NID");
        public final static Property Paper_id = new Property(3, int.class, "paper_id", false, "PAPER_ID");
        /**
         * Despite its name, `Id` is an ordinary `int` column rather than the primary key; it is
         * one of the five columns in the unique index.
         */
        public final static Property Id = new Property(4, int.class, "id", false, "ID");
        public final static Property Parent_qid = new Property(5, int.class, "parent_qid", false, "PARENT_QID");
        public final static Property Level = new Property(6, int.class, "level", false, "LEVEL");
        public final static Property Category_id = new Property(7, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property Two_unit_id = new Property(8, int.class, "two_unit_id", false, "TWO_UNIT_ID");
        public final static Property Book_id = new Property(9, int.class, "book_id", false, "BOOK_ID");
        public final static Property Voiceid = new Property(10, String.class, "voiceid", false, "VOICEID");
        public final static Property Type = new Property(11, int.class, "type", false, "TYPE");
        public final static Property Relate_id = new Property(12, int.class, "relate_id", false, "RELATE_ID");
        public final static Property Flag = new Property(13, int.class, "flag", false, "FLAG");
        public final static Property Is_picture = new Property(14, int.class, "is_picture", false, "IS_PICTURE");
        public final static Property Ligature_type = new Property(15, int.class, "ligature_type", false, "LIGATURE_TYPE");
        public final static Property Sortname = new Property(16, String.class, "sortname", false, "SORTNAME");
        public final static Property KnowLedgeName = new Property(17, String.class, "knowLedgeName", false, "KNOW_LEDGE_NAME");
        public final static Property LineHeight = new Property(18, int.class, "lineHeight", false, "LINE_HEIGHT");
        public final static Property Grade = new Property(19, int.class, "grade", false, "GRADE");
        public final static Property Audioid = new Property(20, int.class, "audioid", false, "AUDIOID");
        public final static Property Start = new Property(21, int.class, "start", false, "START");
        public final static Property End = new Property(22, int.class, "end", false, "END");
        public final static Property Listen_voice = new Property(23, int.class, "listen_voice", false, "LISTEN_VOICE");
        public final static Property Is_listen = new Property(24, int.class, "is_listen", false, "IS_LISTEN");
        public final static Property Voice_url = new Property(25, String.class, "voice_url", false, "VOICE_URL");
        public final static Property Reply = new Property(26, String.class, "reply", false, "REPLY");
        public final static Property ReplyCount = new Property(27, int.class, "replyCount", false, "REPLY_COUNT");
        public final static Property Option_show_type = new Property(28, int.class, "option_show_type", false, "OPTION_SHOW_TYPE");
        public final static Property Answer = new Property(29, String.class, "answer", false, "ANSWER");
        public final static Property Used_time = new Property(30, int.class, "used_time", false, "USED_TIME");
        public final static Property Point = new Property(31, int.class, "point", false, "POINT");
        /**
         * `Dateline` is the only `long` property, so it is bound and read as a long instead of
         * being widened from an `int` like the other numeric columns.
         */
        public final static Property Dateline = new Property(32, long.class, "dateline", false, "DATELINE");
    }

    /**
     * A single converter instance is shared by both `bindValues` overloads and both `readEntity`
     * overloads, so a reply array is encoded and decoded by the same conversion.
     */
    private final StringArrayConverter replyConverter = new StringArrayConverter();

    public MathTestEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to greenDAO's base class together with the config.
     */
    public MathTestEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database  db, boolean ifNotExists) {
        // The same prefix is applied to both the `CREATE TABLE` and the `CREATE UNIQUE INDEX`
        // statements, so calling this twice with `ifNotExists` true skips both instead of failing
        // on the second statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order matches the property ordinals. `String` fields become nullable `TEXT`
        // columns, and primitive fields become `INTEGER NOT NULL`. There is no `PRIMARY KEY`
        // clause; the unique index created right after rejects a second row with the same `NID`,
        // `PAPER_ID`, `ID`, `LEVEL` and `HID`.
        db.execSQL("CREATE TABLE " + constraint + "\"MATH_TEST_ENTITY\" (" + //
                "\"HID\" TEXT," + // 0: hid
                "\"CATID\" INTEGER NOT NULL ," + // 1: catid
                "\"NID\" INTEGER NOT NULL ," + // 2: nid
                "\"PAPER_ID\" INTEGER NOT NULL ," + // 3: paper_id
                "\"ID\" INTEGER NOT NULL ," + // 4: id
                "\"PARENT_QID\" INTEGER NOT NULL ," + // 5: parent_qid
                "\"LEVEL\" INTEGER NOT NULL ," + // 6: level
                "\"CATEGORY_ID\" TEXT," + // 7: category_id
                "\"TWO_UNIT_ID\" INTEGER NOT NULL ," + // 8: two_unit_id
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 9: book_id
                "\"VOICEID\" TEXT," + // 10: voiceid
                "\"TYPE\" INTEGER NOT NULL ," + // 11: type
                "\"RELATE_ID\" INTEGER NOT NULL ," + // 12: relate_id
                "\"FLAG\" INTEGER NOT NULL ," + // 13: flag
                "\"IS_PICTURE\" INTEGER NOT NULL ," + // 14: is_picture
                "\"LIGATURE_TYPE\" INTEGER NOT NULL ," + // 15: ligature_type
                "\"SORTNAME\" TEXT," + // 16: sortname
                "\"KNOW_LEDGE_NAME\" TEXT," + // 17: knowLedgeName
                "\"LINE_HEIGHT\" INTEGER NOT NULL ," + // 18: lineHeight
                "\"GRADE\" INTEGER NOT NULL ," + // 19: grade
                "\"AUDIOID\" INTEGER NOT NULL ," + // 20: audioid
                "\"START\" INTEGER NOT NULL ," + // 21: start
                "\"END\" INTEGER NOT NULL ," + // 22: end
                "\"LISTEN_VOICE\" INTEGER NOT NULL ," + // 23: listen_voice
                "\"IS_LISTEN\" INTEGER NOT NULL ," + // 24: is_listen
                "\"VOICE_URL\" TEXT," + // 25: voice_url
                "\"REPLY\" TEXT," + // 26: reply
                "\"REPLY_COUNT\" INTEGER NOT NULL ," + // 27: replyCount
                "\"OPTION_SHOW_TYPE\" INTEGER NOT NULL ," + // 28: option_show_type
                "\"ANSWER\" TEXT," + // 29: answer
                "\"USED_TIME\" INTEGER NOT NULL ," + // 30: used_time
                "\"POINT\" INTEGER NOT NULL ," + // 31: point
                "\"DATELINE\" INTEGER NOT NULL );"); // 32: dateline
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MATH_TEST_ENTITY_NID_PAPER_ID_ID_LEVEL_HID" +
                " ON \"MATH_TEST_ENTITY\"" +
                " (\"NID\" ASC,\"PAPER_ID\" ASC,\"ID\" ASC,\"LEVEL\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without `ifExists`, dropping a table that does not exist makes SQLite raise an error;
        // with it, the call does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATH_TEST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MathTestEntity entity) {
        // Bindings are cleared first because a statement can be reused for several entities; null
        // strings below are skipped rather than bound, so clearing is what leaves their parameter
        // as `NULL` instead of the previous entity's value.
        stmt.clearBindings();
 
        String hid = entity.getHid();
        if (hid != null) {
            // Parameter index is ordinal + 1: `hid` has ordinal 0, so it goes to parameter 1.
            stmt.bindString(1, hid);
        }
        // `int` getters are widened to `long` for `bindLong`; values round-trip unchanged because
        // `readEntity` narrows them back with `getInt`.
        stmt.bindLong(2, entity.getCatid());
        stmt.bindLong(3, entity.getNid());
        stmt.bindLong(4, entity.getPaper_id());
        stmt.bindLong(5, entity.getId());
        stmt.bindLong(6, entity.getParent_qid());
        stmt.bindLong(7, entity.getLevel());
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(8, category_id);
        }
        stmt.bindLong(9, entity.getTwo_unit_id());
        stmt.bindLong(10, entity.getBook_id());
 
        String voiceid = entity.getVoiceid();
        if (voiceid != null) {
            stmt.bindString(11, voiceid);
        }
        stmt.bindLong(12, entity.getType());
        stmt.bindLong(13, entity.getRelate_id());
        stmt.bindLong(14, entity.getFlag());
        stmt.bindLong(15, entity.getIs_picture());
        stmt.bindLong(16, entity.getLigature_type());
 
        String sortname = entity.getSortname();
        if (sortname != null) {
            stmt.bindString(17, sortname);
        }
 
        String knowLedgeName = entity.getKnowLedgeName();
        if (knowLedgeName != null) {
            stmt.bindString(18, knowLedgeName);
        }
        stmt.bindLong(19, entity.getLineHeight());
        stmt.bindLong(20, entity.getGrade());
        stmt.bindLong(21, entity.getAudioid());
        stmt.bindLong(22, entity.getStart());
        stmt.bindLong(23, entity.getEnd());
        stmt.bindLong(24, entity.getListen_voice());
        stmt.bindLong(25, entity.getIs_listen());
 
        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(26, voice_url);
        }
 
        // The reply array is stored as the single string produced by `replyConverter`; a null
        // array is left unbound and so is stored as `NULL`.
        String[] reply = entity.getReply();
        if (reply != null) {
            stmt.bindString(27, replyConverter.convertToDatabaseValue(reply));
        }
        stmt.bindLong(28, entity.getReplyCount());
        stmt.bindLong(29, entity.getOption_show_type());
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(30, answer);
        }
        stmt.bindLong(31, entity.getUsed_time());
        stmt.bindLong(32, entity.getPoint());
        // `dateline` is the last of 33 parameters; a new column needs a new index here and in the
        // other overload, plus a matching offset in both `readEntity` methods.
        stmt.bindLong(33, entity.getDateline());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MathTestEntity entity) {
        // Same binding as the `DatabaseStatement` overload, position for position, for greenDAO's
        // plain `SQLiteStatement` path; any change to one must be mirrored in the other or the two
        // paths will store different rows.
        stmt.clearBindings();
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(1, hid);
        }
        stmt.bindLong(2, entity.getCatid());
        stmt.bindLong(3, entity.getNid());
        stmt.bindLong(4, entity.getPaper_id());
        stmt.bindLong(5, entity.getId());
        stmt.bindLong(6, entity.getParent_qid());
        stmt.bindLong(7, entity.getLevel());
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(8, category_id);
        }
        stmt.bindLong(9, entity.getTwo_unit_id());
        stmt.bindLong(10, entity.getBook_id());
 
        String voiceid = entity.getVoiceid();
        if (voiceid != null) {
            stmt.bindString(11, voiceid);
        }
        stmt.bindLong(12, entity.getType());
        stmt.bindLong(13, entity.getRelate_id());
        stmt.bindLong(14, entity.getFlag());
        stmt.bindLong(15, entity.getIs_picture());
        stmt.bindLong(16, entity.getLigature_type());
 
        String sortname = entity.getSortname();
        if (sortname != null) {
            stmt.bindString(17, sortname);
        }
 
        String knowLedgeName = entity.getKnowLedgeName();
        if (knowLedgeName != null) {
            stmt.bindString(18, knowLedgeName);
        }
        stmt.bindLong(19, entity.getLineHeight());
        stmt.bindLong(20, entity.getGrade());
        stmt.bindLong(21, entity.getAudioid());
        stmt.bindLong(22, entity.getStart());
        stmt.bindLong(23, entity.getEnd());
        stmt.bindLong(24, entity.getListen_voice());
        stmt.bindLong(25, entity.getIs_listen());
 
        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(26, voice_url);
        }
 
        String[] reply = entity.getReply();
        if (reply != null) {
            stmt.bindString(27, replyConverter.convertToDatabaseValue(reply));
        }
        stmt.bindLong(28, entity.getReplyCount());
        stmt.bindLong(29, entity.getOption_show_type());
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(30, answer);
        }
        stmt.bindLong(31, entity.getUsed_time());
        stmt.bindLong(32, entity.getPoint());
        stmt.bindLong(33, entity.getDateline());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key can be read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public MathTestEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-arguments constructor in ordinal order. `offset` lets
        // the columns start anywhere in the row; with offset 5, `hid` is read from column 5 and
        // `dateline` from column 37. Nullable `TEXT` columns are checked with `isNull` so `NULL`
        // becomes a Java null, while `NOT NULL` integer columns are read directly.
        MathTestEntity entity = new MathTestEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // hid
            cursor.getInt(offset + 1), // catid
            cursor.getInt(offset + 2), // nid
            cursor.getInt(offset + 3), // paper_id
            cursor.getInt(offset + 4), // id
            cursor.getInt(offset + 5), // parent_qid
            cursor.getInt(offset + 6), // level
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // category_id
            cursor.getInt(offset + 8), // two_unit_id
            cursor.getInt(offset + 9), // book_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // voiceid
            cursor.getInt(offset + 11), // type
            cursor.getInt(offset + 12), // relate_id
            cursor.getInt(offset + 13), // flag
            cursor.getInt(offset + 14), // is_picture
            cursor.getInt(offset + 15), // ligature_type
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sortname
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // knowLedgeName
            cursor.getInt(offset + 18), // lineHeight
            cursor.getInt(offset + 19), // grade
            cursor.getInt(offset + 20), // audioid
            cursor.getInt(offset + 21), // start
            cursor.getInt(offset + 22), // end
            cursor.getInt(offset + 23), // listen_voice
            cursor.getInt(offset + 24), // is_listen
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // voice_url
            cursor.isNull(offset + 26) ? null : replyConverter.convertToEntityProperty(cursor.getString(offset + 26)), // reply
            cursor.getInt(offset + 27), // replyCount
            cursor.getInt(offset + 28), // option_show_type
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // answer
            cursor.getInt(offset + 30), // used_time
            cursor.getInt(offset + 31), // point
            cursor.getLong(offset + 32) // dateline
        );
        // Returns a new instance each call; greenDAO decides whether it is cached or otherwise
        // tracked.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MathTestEntity entity, int offset) {
        // The in-place variant overwrites every field of an existing entity, using exactly the
        // same offsets as the constructor-based version; the two must stay in step.
        entity.setHid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCatid(cursor.getInt(offset + 1));
        entity.setNid(cursor.getInt(offset + 2));
        entity.setPaper_id(cursor.getInt(offset + 3));
        entity.setId(cursor.getInt(offset + 4));
        entity.setParent_qid(cursor.getInt(offset + 5));
        entity.setLevel(cursor.getInt(offset + 6));
        entity.setCategory_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTwo_unit_id(cursor.getInt(offset + 8));
        entity.setBook_id(cursor.getInt(offset + 9));
        entity.setVoiceid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setType(cursor.getInt(offset + 11));
        entity.setRelate_id(cursor.getInt(offset + 12));
        entity.setFlag(cursor.getInt(offset + 13));
        entity.setIs_picture(cursor.getInt(offset + 14));
        entity.setLigature_type(cursor.getInt(offset + 15));
        entity.setSortname(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setKnowLedgeName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLineHeight(cursor.getInt(offset + 18));
        entity.setGrade(cursor.getInt(offset + 19));
        entity.setAudioid(cursor.getInt(offset + 20));
        entity.setStart(cursor.getInt(offset + 21));
        entity.setEnd(cursor.getInt(offset + 22));
        entity.setListen_voice(cursor.getInt(offset + 23));
        entity.setIs_listen(cursor.getInt(offset + 24));
        entity.setVoice_url(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // The converter is called only when the column holds a value; a `NULL` reply column yields
        // a null array, mirroring how `bindValues` stores a null array.
        entity.setReply(cursor.isNull(offset + 26) ? null : replyConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setReplyCount(cursor.getInt(offset + 27));
        entity.setOption_show_type(cursor.getInt(offset + 28));
        entity.setAnswer(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUsed_time(cursor.getInt(offset + 30));
        entity.setPoint(cursor.getInt(offset + 31));
        // `DATELINE` is read with `getLong` to match how it was bound; `getInt` would truncate
        // values beyond the `int` range.
        entity.setDateline(cursor.getLong(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(MathTestEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(MathTestEntity entity) {
        // No entity carries a key, so null is returned for every instance.
        return null;
    }

    @Override
    public boolean hasKey(MathTestEntity entity) {
        // Always false, which matches the `Void` key type: no entity is ever reported as having a
        // key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that entities of this type may be updated, even though `getKey` returns
        // no key for them.
        return true;
    }
    
}
