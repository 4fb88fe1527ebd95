/*
 * Maps VideoDetailEntity objects to and from the forty-column VIDEO_DETAIL_ENTITY table through
 * greenDAO's AbstractDao, with no primary key (the key type is Void). One column order ties
 * everything together: each Property ordinal N is the column's position in createTable, the
 * statement parameter N+1 in both bindValues methods, and the cursor column offset+N in both
 * readEntity methods. Writes pass through bindValues and reads through readEntity, and the
 * sentence list is turned into text and back by a converter along the way. Because there is no
 * key, the key hooks return null or false.
 */
package com.evbedor.baby.ui.dubbing.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VIDEO_DETAIL_ENTITY".
*/
public class VideoDetailEntityDao extends AbstractDao<VideoDetailEntity, Void> {

    /**
     * Must match the quoted table name written out in createTable and dropTable, which do not use
     * this constant.
     */
    public static final String TABLENAME = "VIDEO_DETAIL_ENTITY";

    /**
     * Properties of entity VideoDetailEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column
         * name. Every one here passes false for the key flag, which fits the Void key type. The
         * ordinal must equal the column's position in createTable, because binding uses ordinal+1
         * and reading uses offset+ordinal.
         */
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        public final static Property Grade = new Property(1, int.class, "grade", false, "GRADE");
        public final static Property Catid = new Property(2, int.class, "catid", false, "CATID");
        public final static Property Guide_top_id = new Property(3, int.class, "guide_top_id", false, "GUIDE_TOP_ID");
        public final static Property Guide_id = new Property(4, int.class, "guide_id", false, "GUIDE_ID");
        public final static Property Mp4jmurl = new Property(5, String.class, "mp4jmurl", false, "MP4JMURL");
        public final static Property Mp4url = new Property(6, String.class, "mp4url", false, "MP4URL");
        public final static Property IsSrt = new Property(7, int.class, "isSrt", false, "IS_SRT");
        public final static Property AbstractX = new Property(8, String.class, "abstractX", false, "ABSTRACT_X");
        public final static Property Star = new Property(9, int.class, "star", false, "STAR");
        public final static Property Length = new Property(10, String.class, "length", false, "LENGTH");
        public final static Property Thumb = new Property(11, String.class, "thumb", false, "THUMB");
        public final static Property Updatetime = new Property(12, int.class, "updatetime", false, "UPDATETIME");
        public final static Property Catname = new Property(13, String.class, "catname", false, "CATNAME");
        public final static Property Complete_num = new Property(14, int.class, "complete_num", false, "COMPLETE_NUM");
        public final static Property Vid = new Property(15, int.class, "vid", false, "VID");
        public final static Property LogId = new Property(16, String.class, "logId", false, "LOG_ID");
        /**
         * One of the two long columns, along with Time. It is written with bindLong and read back
         * with getLong, while the int columns are read with getInt.
         */
        public final static Property File_code = new Property(17, long.class, "file_code", false, "FILE_CODE");
        public final static Property Unit_id = new Property(18, int.class, "unit_id", false, "UNIT_ID");
        public final static Property Book_id = new Property(19, int.class, "book_id", false, "BOOK_ID");
        /**
         * Declared as String even though the entity holds a List of VideoSentence, because the
         * column stores the converter's text form.
         */
        public final static Property SentenceList = new Property(20, String.class, "sentenceList", false, "SENTENCE_LIST");
        public final static Property FinishCount = new Property(21, int.class, "finishCount", false, "FINISH_COUNT");
        public final static Property Time = new Property(22, long.class, "time", false, "TIME");
        public final static Property Mp4 = new Property(23, String.class, "mp4", false, "MP4");
        public final static Property Point = new Property(24, int.class, "point", false, "POINT");
        public final static Property Integrity = new Property(25, int.class, "integrity", false, "INTEGRITY");
        public final static Property Accuracy = new Property(26, int.class, "accuracy", false, "ACCURACY");
        public final static Property Fluency = new Property(27, int.class, "fluency", false, "FLUENCY");
        public final static Property Hid = new Property(28, String.class, "hid", false, "HID");
        public final static Property Status = new Property(29, int.class, "status", false, "STATUS");
        public final static Property UseTime = new Property(30, int.class, "useTime", false, "USE_TIME");
        public final static Property Position = new Property(31, int.class, "position", false, "POSITION");
        public final static Property Commit = new Property(32, int.class, "commit", false, "COMMIT");
        public final static Property Mp4url_nosrt = new Property(33, String.class, "mp4url_nosrt", false, "MP4URL_NOSRT");
        public final static Property Musicurl = new Property(34, String.class, "musicurl", false, "MUSICURL");
        public final static Property Album_id = new Property(35, int.class, "album_id", false, "ALBUM_ID");
        public final static Property Album_name = new Property(36, String.class, "album_name", false, "ALBUM_NAME");
        public final static Property IsDubbing = new Property(37, int.class, "isDubbing", false, "IS_DUBBING");
        public final static Property Video_num = new Property(38, int.class, "video_num", false, "VIDEO_NUM");
        public final static Property Used_time = new Property(39, int.class, "used_time", false, "USED_TIME");
    }

    /**
     * Used by both bindValues methods to turn the list into a string, and by both readEntity
     * methods to turn that string back into a list. The two directions must stay inverse for a
     * saved list to read back the same.
     */
    private final VideoSentenceConverter sentenceListConverter = new VideoSentenceConverter();

    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession.
     */
    public VideoDetailEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao.
     */
    public VideoDetailEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both the CREATE TABLE and the CREATE UNIQUE INDEX statements, so with
        // ifNotExists true, calling createTable on a database that already has both does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by primitive fields are NOT NULL, and String or list columns allow NULL,
        // which matches the null checks in bindValues and readEntity. The statement that follows
        // adds a unique index on VID, so inserting two rows with the same vid violates the
        // constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_DETAIL_ENTITY\" (" + //
                "\"TITLE\" TEXT," + // 0: title
                "\"GRADE\" INTEGER NOT NULL ," + // 1: grade
                "\"CATID\" INTEGER NOT NULL ," + // 2: catid
                "\"GUIDE_TOP_ID\" INTEGER NOT NULL ," + // 3: guide_top_id
                "\"GUIDE_ID\" INTEGER NOT NULL ," + // 4: guide_id
                "\"MP4JMURL\" TEXT," + // 5: mp4jmurl
                "\"MP4URL\" TEXT," + // 6: mp4url
                "\"IS_SRT\" INTEGER NOT NULL ," + // 7: isSrt
                "\"ABSTRACT_X\" TEXT," + // 8: abstractX
                "\"STAR\" INTEGER NOT NULL ," + // 9: star
                "\"LENGTH\" TEXT," + // 10: length
                "\"THUMB\" TEXT," + // 11: thumb
                "\"UPDATETIME\" INTEGER NOT NULL ," + // 12: updatetime
                "\"CATNAME\" TEXT," + // 13: catname
                "\"COMPLETE_NUM\" INTEGER NOT NULL ," + // 14: complete_num
                "\"VID\" INTEGER NOT NULL ," + // 15: vid
                "\"LOG_ID\" TEXT," + // 16: logId
                "\"FILE_CODE\" INTEGER NOT NULL ," + // 17: file_code
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 18: unit_id
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 19: book_id
                "\"SENTENCE_LIST\" TEXT," + // 20: sentenceList
                "\"FINISH_COUNT\" INTEGER NOT NULL ," + // 21: finishCount
                "\"TIME\" INTEGER NOT NULL ," + // 22: time
                "\"MP4\" TEXT," + // 23: mp4
                "\"POINT\" INTEGER NOT NULL ," + // 24: point
                "\"INTEGRITY\" INTEGER NOT NULL ," + // 25: integrity
                "\"ACCURACY\" INTEGER NOT NULL ," + // 26: accuracy
                "\"FLUENCY\" INTEGER NOT NULL ," + // 27: fluency
                "\"HID\" TEXT," + // 28: hid
                "\"STATUS\" INTEGER NOT NULL ," + // 29: status
                "\"USE_TIME\" INTEGER NOT NULL ," + // 30: useTime
                "\"POSITION\" INTEGER NOT NULL ," + // 31: position
                "\"COMMIT\" INTEGER NOT NULL ," + // 32: commit
                "\"MP4URL_NOSRT\" TEXT," + // 33: mp4url_nosrt
                "\"MUSICURL\" TEXT," + // 34: musicurl
                "\"ALBUM_ID\" INTEGER NOT NULL ," + // 35: album_id
                "\"ALBUM_NAME\" TEXT," + // 36: album_name
                "\"IS_DUBBING\" INTEGER NOT NULL ," + // 37: isDubbing
                "\"VIDEO_NUM\" INTEGER NOT NULL ," + // 38: video_num
                "\"USED_TIME\" INTEGER NOT NULL );"); // 39: used_time
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_VIDEO_DETAIL_ENTITY_VID ON \"VIDEO_DETAIL_ENTITY\"" +
                " (\"VID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail. With true,
        // the call does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_DETAIL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoDetailEntity entity) {
        // Needed because a statement is reused across entities. Null String fields below are
        // skipped rather than bound, and only clearing the bindings makes those slots NULL instead
        // of keeping the previous entity's value.
        stmt.clearBindings();
 
        // Parameter index is ordinal plus one because statement parameters are 1-based. For
        // example, title has ordinal 0 and binds at 1, and vid has ordinal 15 and binds at 16.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
        // Int fields are widened to long for bindLong. None of them is null-checked, since
        // primitives always hold a value and their columns are NOT NULL.
        stmt.bindLong(2, entity.getGrade());
        stmt.bindLong(3, entity.getCatid());
        stmt.bindLong(4, entity.getGuide_top_id());
        stmt.bindLong(5, entity.getGuide_id());
 
        String mp4jmurl = entity.getMp4jmurl();
        if (mp4jmurl != null) {
            stmt.bindString(6, mp4jmurl);
        }
 
        String mp4url = entity.getMp4url();
        if (mp4url != null) {
            stmt.bindString(7, mp4url);
        }
        stmt.bindLong(8, entity.getIsSrt());
 
        String abstractX = entity.getAbstractX();
        if (abstractX != null) {
            stmt.bindString(9, abstractX);
        }
        stmt.bindLong(10, entity.getStar());
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(11, length);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(12, thumb);
        }
        stmt.bindLong(13, entity.getUpdatetime());
 
        String catname = entity.getCatname();
        if (catname != null) {
            stmt.bindString(14, catname);
        }
        stmt.bindLong(15, entity.getComplete_num());
        stmt.bindLong(16, entity.getVid());
 
        String logId = entity.getLogId();
        if (logId != null) {
            stmt.bindString(17, logId);
        }
        // file_code is already a long, so it binds without widening.
        stmt.bindLong(18, entity.getFile_code());
        stmt.bindLong(19, entity.getUnit_id());
        stmt.bindLong(20, entity.getBook_id());
 
        // A null list is skipped, so the column stays NULL from clearBindings. A non-null list,
        // even an empty one, is stored as whatever string the converter returns.
        List<VideoSentence> sentenceList = entity.getSentenceList();
        if (sentenceList != null) {
            stmt.bindString(21, sentenceListConverter.convertToDatabaseValue(sentenceList));
        }
        stmt.bindLong(22, entity.getFinishCount());
        stmt.bindLong(23, entity.getTime());
 
        String mp4 = entity.getMp4();
        if (mp4 != null) {
            stmt.bindString(24, mp4);
        }
        stmt.bindLong(25, entity.getPoint());
        stmt.bindLong(26, entity.getIntegrity());
        stmt.bindLong(27, entity.getAccuracy());
        stmt.bindLong(28, entity.getFluency());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(29, hid);
        }
        stmt.bindLong(30, entity.getStatus());
        stmt.bindLong(31, entity.getUseTime());
        stmt.bindLong(32, entity.getPosition());
        stmt.bindLong(33, entity.getCommit());
 
        String mp4url_nosrt = entity.getMp4url_nosrt();
        if (mp4url_nosrt != null) {
            stmt.bindString(34, mp4url_nosrt);
        }
 
        String musicurl = entity.getMusicurl();
        if (musicurl != null) {
            stmt.bindString(35, musicurl);
        }
        stmt.bindLong(36, entity.getAlbum_id());
 
        String album_name = entity.getAlbum_name();
        if (album_name != null) {
            stmt.bindString(37, album_name);
        }
        stmt.bindLong(38, entity.getIsDubbing());
        stmt.bindLong(39, entity.getVideo_num());
        // used_time has ordinal 39, so it binds at 40, the last of the forty parameters.
        stmt.bindLong(40, entity.getUsed_time());
    }

    /**
     * The same binding for Android's SQLiteStatement, kept alongside the DatabaseStatement version
     * above. Both must change together whenever a column is added, removed or moved, or rows will
     * be written with shifted values.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoDetailEntity entity) {
        stmt.clearBindings();
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
        stmt.bindLong(2, entity.getGrade());
        stmt.bindLong(3, entity.getCatid());
        stmt.bindLong(4, entity.getGuide_top_id());
        stmt.bindLong(5, entity.getGuide_id());
 
        String mp4jmurl = entity.getMp4jmurl();
        if (mp4jmurl != null) {
            stmt.bindString(6, mp4jmurl);
        }
 
        String mp4url = entity.getMp4url();
        if (mp4url != null) {
            stmt.bindString(7, mp4url);
        }
        stmt.bindLong(8, entity.getIsSrt());
 
        String abstractX = entity.getAbstractX();
        if (abstractX != null) {
            stmt.bindString(9, abstractX);
        }
        stmt.bindLong(10, entity.getStar());
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(11, length);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(12, thumb);
        }
        stmt.bindLong(13, entity.getUpdatetime());
 
        String catname = entity.getCatname();
        if (catname != null) {
            stmt.bindString(14, catname);
        }
        stmt.bindLong(15, entity.getComplete_num());
        stmt.bindLong(16, entity.getVid());
 
        String logId = entity.getLogId();
        if (logId != null) {
            stmt.bindString(17, logId);
        }
        stmt.bindLong(18, entity.getFile_code());
        stmt.bindLong(19, entity.getUnit_id());
        stmt.bindLong(20, entity.getBook_id());
 
        List<VideoSentence> sentenceList = entity.getSentenceList();
        if (sentenceList != null) {
            stmt.bindString(21, sentenceListConverter.convertToDatabaseValue(sentenceList));
        }
        stmt.bindLong(22, entity.getFinishCount());
        stmt.bindLong(23, entity.getTime());
 
        String mp4 = entity.getMp4();
        if (mp4 != null) {
            stmt.bindString(24, mp4);
        }
        stmt.bindLong(25, entity.getPoint());
        stmt.bindLong(26, entity.getIntegrity());
        stmt.bindLong(27, entity.getAccuracy());
        stmt.bindLong(28, entity.getFluency());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(29, hid);
        }
        stmt.bindLong(30, entity.getStatus());
        stmt.bindLong(31, entity.getUseTime());
        stmt.bindLong(32, entity.getPosition());
        stmt.bindLong(33, entity.getCommit());
 
        String mp4url_nosrt = entity.getMp4url_nosrt();
        if (mp4url_nosrt != null) {
            stmt.bindString(34, mp4url_nosrt);
        }
 
        String musicurl = entity.getMusicurl();
        if (musicurl != null) {
            stmt.bindString(35, musicurl);
        }
        stmt.bindLong(36, entity.getAlbum_id());
 
        String album_name = entity.getAlbum_name();
        if (album_name != null) {
            stmt.bindString(37, album_name);
        }
        stmt.bindLong(38, entity.getIsDubbing());
        stmt.bindLong(39, entity.getVideo_num());
        stmt.bindLong(40, entity.getUsed_time());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null because the entity has no key column, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public VideoDetailEntity readEntity(Cursor cursor, int offset) {
        // Every column index is offset plus the ordinal, so this can read an entity whose columns
        // begin partway through a wider cursor row. For example, with offset 5, vid comes from
        // column 20. String columns are checked with isNull so that SQL NULL becomes Java null.
        // The sentence-list column is passed to the converter only when it is not NULL, so the
        // converter never gets a null string.
        VideoDetailEntity entity = new VideoDetailEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title
            cursor.getInt(offset + 1), // grade
            cursor.getInt(offset + 2), // catid
            cursor.getInt(offset + 3), // guide_top_id
            cursor.getInt(offset + 4), // guide_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mp4jmurl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mp4url
            cursor.getInt(offset + 7), // isSrt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // abstractX
            cursor.getInt(offset + 9), // star
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // length
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // thumb
            cursor.getInt(offset + 12), // updatetime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // catname
            cursor.getInt(offset + 14), // complete_num
            cursor.getInt(offset + 15), // vid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // logId
            cursor.getLong(offset + 17), // file_code
            cursor.getInt(offset + 18), // unit_id
            cursor.getInt(offset + 19), // book_id
            cursor.isNull(offset + 20) ? null : sentenceListConverter.convertToEntityProperty(cursor.getString(offset + 20)), // sentenceList
            cursor.getInt(offset + 21), // finishCount
            cursor.getLong(offset + 22), // time
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // mp4
            cursor.getInt(offset + 24), // point
            cursor.getInt(offset + 25), // integrity
            cursor.getInt(offset + 26), // accuracy
            cursor.getInt(offset + 27), // fluency
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // hid
            cursor.getInt(offset + 29), // status
            cursor.getInt(offset + 30), // useTime
            cursor.getInt(offset + 31), // position
            cursor.getInt(offset + 32), // commit
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // mp4url_nosrt
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // musicurl
            cursor.getInt(offset + 35), // album_id
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // album_name
            cursor.getInt(offset + 37), // isDubbing
            cursor.getInt(offset + 38), // video_num
            cursor.getInt(offset + 39) // used_time
        );
        // Returns a new instance on each call. The overload below fills an existing one instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoDetailEntity entity, int offset) {
        // Overwrites every field of the given entity from the row, following the same offset and
        // ordinal layout as the constructor call above. A NULL string column sets the field to
        // null rather than leaving its old value.
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGrade(cursor.getInt(offset + 1));
        entity.setCatid(cursor.getInt(offset + 2));
        entity.setGuide_top_id(cursor.getInt(offset + 3));
        entity.setGuide_id(cursor.getInt(offset + 4));
        entity.setMp4jmurl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMp4url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsSrt(cursor.getInt(offset + 7));
        entity.setAbstractX(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStar(cursor.getInt(offset + 9));
        entity.setLength(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setThumb(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdatetime(cursor.getInt(offset + 12));
        entity.setCatname(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setComplete_num(cursor.getInt(offset + 14));
        entity.setVid(cursor.getInt(offset + 15));
        entity.setLogId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // file_code and time are the only fields read with getLong, matching their long type.
        // Reading them with getInt would cut off values beyond the int range.
        entity.setFile_code(cursor.getLong(offset + 17));
        entity.setUnit_id(cursor.getInt(offset + 18));
        entity.setBook_id(cursor.getInt(offset + 19));
        // NULL is passed straight through as a null list. Only a present string goes to the
        // converter, just as in the other readEntity.
        entity.setSentenceList(cursor.isNull(offset + 20) ? null : sentenceListConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setFinishCount(cursor.getInt(offset + 21));
        entity.setTime(cursor.getLong(offset + 22));
        entity.setMp4(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPoint(cursor.getInt(offset + 24));
        entity.setIntegrity(cursor.getInt(offset + 25));
        entity.setAccuracy(cursor.getInt(offset + 26));
        entity.setFluency(cursor.getInt(offset + 27));
        entity.setHid(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setStatus(cursor.getInt(offset + 29));
        entity.setUseTime(cursor.getInt(offset + 30));
        entity.setPosition(cursor.getInt(offset + 31));
        entity.setCommit(cursor.getInt(offset + 32));
        entity.setMp4url_nosrt(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setMusicurl(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setAlbum_id(cursor.getInt(offset + 35));
        entity.setAlbum_name(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setIsDubbing(cursor.getInt(offset + 37));
        entity.setVideo_num(cursor.getInt(offset + 38));
        entity.setUsed_time(cursor.getInt(offset + 39));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(VideoDetailEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(VideoDetailEntity entity) {
        // Returns null for every entity because no column serves as a key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(VideoDetailEntity entity) {
        // Returns false for every entity, since with no key column no entity can carry one.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, so AbstractDao treats these entities as updateable even though getKey
        // gives no key to match rows by.
        return true;
    }
    
}
