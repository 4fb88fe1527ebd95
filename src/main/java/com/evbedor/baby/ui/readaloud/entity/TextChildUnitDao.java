/*
 * Maps TextChildUnit objects to rows of a SQLite table through greenDAO, with no primary key,
 * since the key type is Void and getKey, readKey and hasKey report none. createTable builds a
 * 32-column schema and a unique index over book id, two-unit id and hid. The bindValues pair
 * writes an entity into a prepared statement, and the readEntity pair reads a cursor row back,
 * either into a new object or into an existing one. The two list fields pass through converter
 * instances the class holds. Property ordinals, CREATE TABLE column order, bind indices (ordinal +
 * 1) and cursor offsets (offset + ordinal) must all stay aligned.
 */
package com.evbedor.baby.ui.readaloud.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEXT_CHILD_UNIT".
*/
public class TextChildUnitDao extends AbstractDao<TextChildUnit, Void> {

    /**
     * The SQL in createTable and dropTable spells this name out literally instead of using the
     * constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "TEXT_CHILD_UNIT";

    /**
     * Properties of entity TextChildUnit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position: Hid binds at index 1 and is read at offset + 0.
         * The fourth argument is false for every property here, so no column is marked as the
         * primary key.
         */
        public final static Property Hid = new Property(0, String.class, "hid", false, "HID");
        public final static Property IsSync = new Property(1, int.class, "isSync", false, "IS_SYNC");
        public final static Property BookId = new Property(2, int.class, "bookId", false, "BOOK_ID");
        public final static Property BookName = new Property(3, String.class, "bookName", false, "BOOK_NAME");
        public final static Property UnitId = new Property(4, int.class, "unitId", false, "UNIT_ID");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property TwoUnitId = new Property(6, int.class, "twoUnitId", false, "TWO_UNIT_ID");
        public final static Property TwoUnitName = new Property(7, String.class, "twoUnitName", false, "TWO_UNIT_NAME");
        public final static Property ListType = new Property(8, int.class, "listType", false, "LIST_TYPE");
        public final static Property PinyinType = new Property(9, int.class, "pinyinType", false, "PINYIN_TYPE");
        /**
         * Declared boolean but stored in an INTEGER column as 1 or 0; see the bind and read code.
         */
        public final static Property Check = new Property(10, boolean.class, "check", false, "CHECK");
        public final static Property Mp3url = new Property(11, String.class, "mp3url", false, "MP3URL");
        public final static Property Back_image = new Property(12, String.class, "back_image", false, "BACK_IMAGE");
        /**
         * The only long-typed field; it is bound with bindLong and read with getLong, so the full
         * 64-bit value survives a round trip.
         */
        public final static Property Dateline = new Property(13, long.class, "dateline", false, "DATELINE");
        public final static Property Voice = new Property(14, String.class, "voice", false, "VOICE");
        public final static Property Music_id = new Property(15, int.class, "music_id", false, "MUSIC_ID");
        /**
         * Typed String.class because the column holds the converter's text form, while the entity
         * field is an ArrayList of ReadSentence.
         */
        public final static Property SentenceList = new Property(16, String.class, "sentenceList", false, "SENTENCE_LIST");
        /**
         * Likewise stored as converter text, while the entity holds an ArrayList of
         * BackgroundMusic.
         */
        public final static Property BackMusic = new Property(17, String.class, "backMusic", false, "BACK_MUSIC");
        public final static Property Fluency = new Property(18, int.class, "fluency", false, "FLUENCY");
        public final static Property Integrity = new Property(19, int.class, "integrity", false, "INTEGRITY");
        public final static Property Pronunciation = new Property(20, int.class, "pronunciation", false, "PRONUNCIATION");
        public final static Property Point = new Property(21, int.class, "point", false, "POINT");
        public final static Property File_code = new Property(22, String.class, "file_code", false, "FILE_CODE");
        public final static Property Mp3 = new Property(23, String.class, "mp3", false, "MP3");
        /**
         * A plain nullable TEXT column and not a key. hasKey still returns false whatever this
         * field holds.
         */
        public final static Property Id = new Property(24, String.class, "id", false, "ID");
        public final static Property User_id = new Property(25, String.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(26, String.class, "user_name", false, "USER_NAME");
        public final static Property User_icon = new Property(27, String.class, "user_icon", false, "USER_ICON");
        public final static Property Praise_num = new Property(28, int.class, "praise_num", false, "PRAISE_NUM");
        public final static Property Comment_cnt = new Property(29, int.class, "comment_cnt", false, "COMMENT_CNT");
        public final static Property Ispraised = new Property(30, int.class, "ispraised", false, "ISPRAISED");
        public final static Property Play_num = new Property(31, String.class, "play_num", false, "PLAY_NUM");
    }

    /**
     * One converter instance per DAO, shared by both bindValues methods and both readEntity
     * methods. Text written by convertToDatabaseValue is exactly what convertToEntityProperty
     * later receives, so the two directions must stay in step.
     */
    private final TextChildUnit.ReadSentenceConverter sentenceListConverter = new TextChildUnit.ReadSentenceConverter();
    /**
     * Same arrangement for the background music list, in column 17 (bind index 18).
     */
    private final TextChildUnit.BackMusicConverter backMusicConverter = new TextChildUnit.BackMusicConverter();

    public TextChildUnitDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the owning DaoSession to the base class.
     */
    public TextChildUnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement. With true, both statements do nothing
        // on an existing schema. With false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive fields are NOT NULL, and String and list columns are nullable,
        // which matches bindValues leaving null values unbound. The unique index below rejects a
        // second row with the same triple, for example BOOK_ID 5, TWO_UNIT_ID 2, HID "a". SQLite
        // treats NULLs as distinct in unique indexes, so two rows with 5, 2 and a null HID are
        // both stored.
        db.execSQL("CREATE TABLE " + constraint + "\"TEXT_CHILD_UNIT\" (" + //
                "\"HID\" TEXT," + // 0: hid
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 1: isSync
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 2: bookId
                "\"BOOK_NAME\" TEXT," + // 3: bookName
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 4: unitId
                "\"TITLE\" TEXT," + // 5: title
                "\"TWO_UNIT_ID\" INTEGER NOT NULL ," + // 6: twoUnitId
                "\"TWO_UNIT_NAME\" TEXT," + // 7: twoUnitName
                "\"LIST_TYPE\" INTEGER NOT NULL ," + // 8: listType
                "\"PINYIN_TYPE\" INTEGER NOT NULL ," + // 9: pinyinType
                "\"CHECK\" INTEGER NOT NULL ," + // 10: check
                "\"MP3URL\" TEXT," + // 11: mp3url
                "\"BACK_IMAGE\" TEXT," + // 12: back_image
                "\"DATELINE\" INTEGER NOT NULL ," + // 13: dateline
                "\"VOICE\" TEXT," + // 14: voice
                "\"MUSIC_ID\" INTEGER NOT NULL ," + // 15: music_id
                "\"SENTENCE_LIST\" TEXT," + // 16: sentenceList
                "\"BACK_MUSIC\" TEXT," + // 17: backMusic
                "\"FLUENCY\" INTEGER NOT NULL ," + // 18: fluency
                "\"INTEGRITY\" INTEGER NOT NULL ," + // 19: integrity
                "\"PRONUNCIATION\" INTEGER NOT NULL ," + // 20: pronunciation
                "\"POINT\" INTEGER NOT NULL ," + // 21: point
                "\"FILE_CODE\" TEXT," + // 22: file_code
                "\"MP3\" TEXT," + // 23: mp3
                "\"ID\" TEXT," + // 24: id
                "\"USER_ID\" TEXT," + // 25: user_id
                "\"USER_NAME\" TEXT," + // 26: user_name
                "\"USER_ICON\" TEXT," + // 27: user_icon
                "\"PRAISE_NUM\" INTEGER NOT NULL ," + // 28: praise_num
                "\"COMMENT_CNT\" INTEGER NOT NULL ," + // 29: comment_cnt
                "\"ISPRAISED\" INTEGER NOT NULL ," + // 30: ispraised
                "\"PLAY_NUM\" TEXT);"); // 31: play_num
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TEXT_CHILD_UNIT_BOOK_ID_TWO_UNIT_ID_HID" +
                " ON \"TEXT_CHILD_UNIT\"" +
                " (\"BOOK_ID\" ASC,\"TWO_UNIT_ID\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error. SQLite removes the
        // unique index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXT_CHILD_UNIT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TextChildUnit entity) {
        // The statement is reused across entities, and null fields are handled by skipping the
        // bind. Without this clear, a value bound for the previous entity would stay at that index
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null hid is left unbound, so the column gets NULL; the unique index then never treats
        // this row as a duplicate.
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(1, hid);
        }
        // int fields widen to long for bindLong; the bind index is always the property ordinal
        // plus one.
        stmt.bindLong(2, entity.getIsSync());
        stmt.bindLong(3, entity.getBookId());
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(4, bookName);
        }
        stmt.bindLong(5, entity.getUnitId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
        stmt.bindLong(7, entity.getTwoUnitId());
 
        String twoUnitName = entity.getTwoUnitName();
        if (twoUnitName != null) {
            stmt.bindString(8, twoUnitName);
        }
        stmt.bindLong(9, entity.getListType());
        stmt.bindLong(10, entity.getPinyinType());
        // true becomes 1 and false becomes 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(11, entity.getCheck() ? 1L: 0L);
 
        String mp3url = entity.getMp3url();
        if (mp3url != null) {
            stmt.bindString(12, mp3url);
        }
 
        String back_image = entity.getBack_image();
        if (back_image != null) {
            stmt.bindString(13, back_image);
        }
        stmt.bindLong(14, entity.getDateline());
 
        String voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(15, voice);
        }
        stmt.bindLong(16, entity.getMusic_id());
 
        // A null list leaves column 17 unbound (NULL), and readEntity maps NULL back to null
        // without calling the converter, so null survives the round trip. An empty list goes
        // through the converter.
        ArrayList<ReadSentence> sentenceList = entity.getSentenceList();
        if (sentenceList != null) {
            stmt.bindString(17, sentenceListConverter.convertToDatabaseValue(sentenceList));
        }
 
        // Same null handling as the sentence list, at index 18.
        ArrayList<BackgroundMusic> backMusic = entity.getBackMusic();
        if (backMusic != null) {
            stmt.bindString(18, backMusicConverter.convertToDatabaseValue(backMusic));
        }
        // The four score fields are NOT NULL columns, so they are always bound even when zero.
        stmt.bindLong(19, entity.getFluency());
        stmt.bindLong(20, entity.getIntegrity());
        stmt.bindLong(21, entity.getPronunciation());
        stmt.bindLong(22, entity.getPoint());
 
        String file_code = entity.getFile_code();
        if (file_code != null) {
            stmt.bindString(23, file_code);
        }
 
        String mp3 = entity.getMp3();
        if (mp3 != null) {
            stmt.bindString(24, mp3);
        }
 
        // Bound as text like any other string; it has no part in key handling.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(25, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(26, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(27, user_name);
        }
 
        String user_icon = entity.getUser_icon();
        if (user_icon != null) {
            stmt.bindString(28, user_icon);
        }
        // Counters bound unconditionally as longs at 29 to 31.
        stmt.bindLong(29, entity.getPraise_num());
        stmt.bindLong(30, entity.getComment_cnt());
        stmt.bindLong(31, entity.getIspraised());
 
        // Index 32 is the last placeholder; the INSERT or UPDATE statement built from the 32
        // properties must have that many parameters.
        String play_num = entity.getPlay_num();
        if (play_num != null) {
            stmt.bindString(32, play_num);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TextChildUnit entity) {
        // Same binding sequence for the platform's SQLiteStatement type. A change to any column
        // has to be made in both methods with identical indices.
        stmt.clearBindings();
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(1, hid);
        }
        stmt.bindLong(2, entity.getIsSync());
        stmt.bindLong(3, entity.getBookId());
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(4, bookName);
        }
        stmt.bindLong(5, entity.getUnitId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
        stmt.bindLong(7, entity.getTwoUnitId());
 
        String twoUnitName = entity.getTwoUnitName();
        if (twoUnitName != null) {
            stmt.bindString(8, twoUnitName);
        }
        stmt.bindLong(9, entity.getListType());
        stmt.bindLong(10, entity.getPinyinType());
        // Same 1/0 encoding of check as in the DatabaseStatement version.
        stmt.bindLong(11, entity.getCheck() ? 1L: 0L);
 
        String mp3url = entity.getMp3url();
        if (mp3url != null) {
            stmt.bindString(12, mp3url);
        }
 
        String back_image = entity.getBack_image();
        if (back_image != null) {
            stmt.bindString(13, back_image);
        }
        stmt.bindLong(14, entity.getDateline());
 
        String voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(15, voice);
        }
        stmt.bindLong(16, entity.getMusic_id());
 
        // The shared converter instance is used here as well, so both binding paths produce
        // identical text.
        ArrayList<ReadSentence> sentenceList = entity.getSentenceList();
        if (sentenceList != null) {
            stmt.bindString(17, sentenceListConverter.convertToDatabaseValue(sentenceList));
        }
 
        ArrayList<BackgroundMusic> backMusic = entity.getBackMusic();
        if (backMusic != null) {
            stmt.bindString(18, backMusicConverter.convertToDatabaseValue(backMusic));
        }
        stmt.bindLong(19, entity.getFluency());
        stmt.bindLong(20, entity.getIntegrity());
        stmt.bindLong(21, entity.getPronunciation());
        stmt.bindLong(22, entity.getPoint());
 
        String file_code = entity.getFile_code();
        if (file_code != null) {
            stmt.bindString(23, file_code);
        }
 
        String mp3 = entity.getMp3();
        if (mp3 != null) {
            stmt.bindString(24, mp3);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(25, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(26, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(27, user_name);
        }
 
        String user_icon = entity.getUser_icon();
        if (user_icon != null) {
            stmt.bindString(28, user_icon);
        }
        stmt.bindLong(29, entity.getPraise_num());
        stmt.bindLong(30, entity.getComment_cnt());
        stmt.bindLong(31, entity.getIspraised());
 
        // Final column, index 32, mirroring the other method.
        String play_num = entity.getPlay_num();
        if (play_num != null) {
            stmt.bindString(32, play_num);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so every row yields a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override    
    public TextChildUnit readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column; with offset 0, hid is column 0
        // and play_num is column 31, and with offset 10 they are columns 10 and 41. Arguments
        // follow the entity constructor's parameter order, which must match the column order.
        // Nullable columns are checked with isNull first, and NOT NULL ones are read directly.
        TextChildUnit entity = new TextChildUnit( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // hid
            cursor.getInt(offset + 1), // isSync
            cursor.getInt(offset + 2), // bookId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bookName
            cursor.getInt(offset + 4), // unitId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.getInt(offset + 6), // twoUnitId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // twoUnitName
            cursor.getInt(offset + 8), // listType
            cursor.getInt(offset + 9), // pinyinType
            cursor.getShort(offset + 10) != 0, // check
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mp3url
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // back_image
            cursor.getLong(offset + 13), // dateline
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // voice
            cursor.getInt(offset + 15), // music_id
            cursor.isNull(offset + 16) ? null : sentenceListConverter.convertToEntityProperty(cursor.getString(offset + 16)), // sentenceList
            cursor.isNull(offset + 17) ? null : backMusicConverter.convertToEntityProperty(cursor.getString(offset + 17)), // backMusic
            cursor.getInt(offset + 18), // fluency
            cursor.getInt(offset + 19), // integrity
            cursor.getInt(offset + 20), // pronunciation
            cursor.getInt(offset + 21), // point
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // file_code
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // mp3
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // id
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // user_id
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // user_name
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // user_icon
            cursor.getInt(offset + 28), // praise_num
            cursor.getInt(offset + 29), // comment_cnt
            cursor.getInt(offset + 30), // ispraised
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // play_num
        );
        // A fresh object per call; the in-place variant below refills one that the caller already
        // holds.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TextChildUnit entity, int offset) {
        // Refills an existing entity from the same offsets as the constructor variant and
        // overwrites every field, including setting nullable fields back to null.
        entity.setHid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIsSync(cursor.getInt(offset + 1));
        entity.setBookId(cursor.getInt(offset + 2));
        entity.setBookName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnitId(cursor.getInt(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTwoUnitId(cursor.getInt(offset + 6));
        entity.setTwoUnitName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setListType(cursor.getInt(offset + 8));
        entity.setPinyinType(cursor.getInt(offset + 9));
        // A stored 1 gives true and 0 gives false, the inverse of the bind encoding.
        entity.setCheck(cursor.getShort(offset + 10) != 0);
        entity.setMp3url(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBack_image(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDateline(cursor.getLong(offset + 13));
        entity.setVoice(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMusic_id(cursor.getInt(offset + 15));
        // The converter runs only on non-null text; a NULL column sets the list to null instead of
        // an empty list.
        entity.setSentenceList(cursor.isNull(offset + 16) ? null : sentenceListConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        // Same rule for the background music list in column offset + 17.
        entity.setBackMusic(cursor.isNull(offset + 17) ? null : backMusicConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setFluency(cursor.getInt(offset + 18));
        entity.setIntegrity(cursor.getInt(offset + 19));
        entity.setPronunciation(cursor.getInt(offset + 20));
        entity.setPoint(cursor.getInt(offset + 21));
        entity.setFile_code(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMp3(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setUser_id(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUser_name(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setUser_icon(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPraise_num(cursor.getInt(offset + 28));
        entity.setComment_cnt(cursor.getInt(offset + 29));
        entity.setIspraised(cursor.getInt(offset + 30));
        // The last column, offset + 31, matches bind index 32 and Property ordinal 31.
        entity.setPlay_num(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(TextChildUnit entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TextChildUnit entity) {
        // Always null: there is no primary key to derive from the entity.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TextChildUnit entity) {
        // Always false, so no entity of this type is ever reported as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports entities as updateable to the base class, even though getKey gives no key to
        // identify a row.
        return true;
    }
    

}
