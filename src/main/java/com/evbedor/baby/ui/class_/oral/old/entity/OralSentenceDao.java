/*
 * Maps OralSentence objects to and from rows of the ORAL_SENTENCE table for greenDAO, using Void
 * as the key type, so no column is a primary key. Properties gives each of the 16 columns an
 * ordinal from 0 to 15. createTable declares the columns in that same order. Both bindValues
 * methods bind each field to position ordinal + 1, and both readEntity methods read column offset
 * + ordinal. The two word lists are stored as TEXT through a pair of WordEntityConverter
 * instances. Without a key, rows are told apart only by the unique index on unit id, sentence id
 * and hid.
 */
package com.evbedor.baby.ui.class_.oral.old.entity;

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
 * DAO for table "ORAL_SENTENCE".
 */
public class OralSentenceDao extends AbstractDao<OralSentence, Void> {

    /**
     * Must stay equal to the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ORAL_SENTENCE";

    /**
     * Properties of entity OralSentence.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property SentenceId = new Property(0, long.class, "sentenceId",
                false, "SENTENCE_ID");
        public final static Property UnitId = new Property(1, int.class, "unitId",
                false, "UNIT_ID");
        public final static Property Hid = new Property(2, String.class, "hid", false,
                "HID");
        public final static Property AudioId = new Property(3, int.class, "audioId",
                false, "AUDIO_ID");
        public final static Property Start = new Property(4, int.class, "start",
                false, "START");
        public final static Property End = new Property(5, int.class, "end", false,
                "END");
        public final static Property Subtitle_cn = new Property(6, String.class,
                "subtitle_cn",
                false, "SUBTITLE_CN");
        public final static Property Subtitle_en = new Property(7, String.class,
                "subtitle_en",
                false, "SUBTITLE_EN");
        public final static Property Page_num = new Property(8, int.class, "page_num",
                false, "PAGE_NUM");
        public final static Property Sequence = new Property(9, int.class, "sequence",
                false, "SEQUENCE");
        public final static Property ScorePreview = new Property(10, int.class,
                "scorePreview",
                false, "SCORE_PREVIEW");
        /**
         * Declared as String.class because the column holds text, while the entity holds an
         * ArrayList<WordEntity> that speechPreviewsConverter turns into that text and back.
         */
        public final static Property SpeechPreviews = new Property(11, String.class,
                "speechPreviews",
                false, "SPEECH_PREVIEWS");
        public final static Property ScoreCosplay = new Property(12, int.class,
                "scoreCosplay",
                false, "SCORE_COSPLAY");
        public final static Property ScoreReCosplay = new Property(13, int.class,
                "scoreReCosplay",
                false, "SCORE_RE_COSPLAY");
        public final static Property ScoreAll = new Property(14, int.class, "scoreAll",
                false, "SCORE_ALL");
        public final static Property SpeechAllOral = new Property(15, String.class,
                "speechAllOral",
                false, "SPEECH_ALL_ORAL");
    }

    /**
     * One converter per list column, used in both directions: bindValues encodes the list and
     * readEntity decodes the stored string.
     */
    private final WordEntityConverter speechPreviewsConverter = new WordEntityConverter();
    private final WordEntityConverter speechAllOralConverter = new WordEntityConverter();

    public OralSentenceDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session on to AbstractDao along with the table config.
     */
    public OralSentenceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index, so calling this with true on an existing
        // database leaves both the table and the index in place instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields map to INTEGER NOT NULL columns and object fields map to nullable TEXT,
        // which matches the null checks in bindValues and the isNull checks in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"ORAL_SENTENCE\" (" + //
                "\"SENTENCE_ID\" INTEGER NOT NULL ," + // 0: sentenceId
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 1: unitId
                "\"HID\" TEXT," + // 2: hid
                "\"AUDIO_ID\" INTEGER NOT NULL ," + // 3: audioId
                "\"START\" INTEGER NOT NULL ," + // 4: start
                "\"END\" INTEGER NOT NULL ," + // 5: end
                "\"SUBTITLE_CN\" TEXT," + // 6: subtitle_cn
                "\"SUBTITLE_EN\" TEXT," + // 7: subtitle_en
                "\"PAGE_NUM\" INTEGER NOT NULL ," + // 8: page_num
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 9: sequence
                "\"SCORE_PREVIEW\" INTEGER NOT NULL ," + // 10: scorePreview
                "\"SPEECH_PREVIEWS\" TEXT," + // 11: speechPreviews
                "\"SCORE_COSPLAY\" INTEGER NOT NULL ," + // 12: scoreCosplay
                "\"SCORE_RE_COSPLAY\" INTEGER NOT NULL ," + // 13: scoreReCosplay
                "\"SCORE_ALL\" INTEGER NOT NULL ," + // 14: scoreAll
                "\"SPEECH_ALL_ORAL\" TEXT);"); // 15: speechAllOral
        // Two rows with the same unit id, sentence id and hid conflict, so insertOrReplace swaps
        // out the old row. Because SQLite treats NULLs in a unique index as distinct, rows whose
        // HID is NULL never conflict with each other.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ORAL_SENTENCE_UNIT_ID_SENTENCE_ID_HID ON \"ORAL_SENTENCE\"" +
                " (\"UNIT_ID\" ASC,\"SENTENCE_ID\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORAL_SENTENCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OralSentence entity) {
        stmt.clearBindings();
        // SQL parameters are 1-based, so each position is the Property ordinal plus one, e.g. hid
        // (ordinal 2) binds at 3.
        stmt.bindLong(1, entity.getSentenceId());
        stmt.bindLong(2, entity.getUnitId());

        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(3, hid);
        }
        stmt.bindLong(4, entity.getAudioId());
        stmt.bindLong(5, entity.getStart());
        stmt.bindLong(6, entity.getEnd());

        String subtitle_cn = entity.getSubtitle_cn();
        if (subtitle_cn != null) {
            stmt.bindString(7, subtitle_cn);
        }

        String subtitle_en = entity.getSubtitle_en();
        if (subtitle_en != null) {
            stmt.bindString(8, subtitle_en);
        }
        stmt.bindLong(9, entity.getPage_num());
        stmt.bindLong(10, entity.getSequence());
        stmt.bindLong(11, entity.getScorePreview());

        // A null list is left unbound and stored as NULL, while a non-null list, even an empty
        // one, is stored as the converter's string.
        ArrayList<WordEntity> speechPreviews = entity.getSpeechPreviews();
        if (speechPreviews != null) {
            stmt.bindString(12, speechPreviewsConverter.convertToDatabaseValue(speechPreviews));
        }
        stmt.bindLong(13, entity.getScoreCosplay());
        stmt.bindLong(14, entity.getScoreReCosplay());
        stmt.bindLong(15, entity.getScoreAll());

        ArrayList<WordEntity> speechAllOral = entity.getSpeechAllOral();
        if (speechAllOral != null) {
            stmt.bindString(16, speechAllOralConverter.convertToDatabaseValue(speechAllOral));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OralSentence entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSentenceId());
        stmt.bindLong(2, entity.getUnitId());

        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(3, hid);
        }
        stmt.bindLong(4, entity.getAudioId());
        stmt.bindLong(5, entity.getStart());
        stmt.bindLong(6, entity.getEnd());

        String subtitle_cn = entity.getSubtitle_cn();
        if (subtitle_cn != null) {
            stmt.bindString(7, subtitle_cn);
        }

        String subtitle_en = entity.getSubtitle_en();
        if (subtitle_en != null) {
            stmt.bindString(8, subtitle_en);
        }
        stmt.bindLong(9, entity.getPage_num());
        stmt.bindLong(10, entity.getSequence());
        stmt.bindLong(11, entity.getScorePreview());

        ArrayList<WordEntity> speechPreviews = entity.getSpeechPreviews();
        if (speechPreviews != null) {
            stmt.bindString(12, speechPreviewsConverter.convertToDatabaseValue(speechPreviews));
        }
        stmt.bindLong(13, entity.getScoreCosplay());
        stmt.bindLong(14, entity.getScoreReCosplay());
        stmt.bindLong(15, entity.getScoreAll());

        ArrayList<WordEntity> speechAllOral = entity.getSpeechAllOral();
        if (speechAllOral != null) {
            stmt.bindString(16, speechAllOralConverter.convertToDatabaseValue(speechAllOral));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public OralSentence readEntity(Cursor cursor, int offset) {
        OralSentence entity = new OralSentence( //
                cursor.getLong(offset + 0), // sentenceId
                cursor.getInt(offset + 1), // unitId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hid
                cursor.getInt(offset + 3), // audioId
                cursor.getInt(offset + 4), // start
                cursor.getInt(offset + 5), // end
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // subtitle_cn
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // subtitle_en
                cursor.getInt(offset + 8), // page_num
                cursor.getInt(offset + 9), // sequence
                cursor.getInt(offset + 10), // scorePreview
                cursor.isNull(offset + 11) ? null : speechPreviewsConverter.convertToEntityProperty(cursor.getString(offset + 11)), // speechPreviews
                cursor.getInt(offset + 12), // scoreCosplay
                cursor.getInt(offset + 13), // scoreReCosplay
                cursor.getInt(offset + 14), // scoreAll
                cursor.isNull(offset + 15) ? null : speechAllOralConverter.convertToEntityProperty(cursor.getString(offset + 15)) // speechAllOral
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OralSentence entity, int offset) {
        entity.setSentenceId(cursor.getLong(offset + 0));
        entity.setUnitId(cursor.getInt(offset + 1));
        entity.setHid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAudioId(cursor.getInt(offset + 3));
        entity.setStart(cursor.getInt(offset + 4));
        entity.setEnd(cursor.getInt(offset + 5));
        entity.setSubtitle_cn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSubtitle_en(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPage_num(cursor.getInt(offset + 8));
        entity.setSequence(cursor.getInt(offset + 9));
        entity.setScorePreview(cursor.getInt(offset + 10));
        entity.setSpeechPreviews(cursor.isNull(offset + 11) ? null : speechPreviewsConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setScoreCosplay(cursor.getInt(offset + 12));
        entity.setScoreReCosplay(cursor.getInt(offset + 13));
        entity.setScoreAll(cursor.getInt(offset + 14));
        entity.setSpeechAllOral(cursor.isNull(offset + 15) ? null : speechAllOralConverter.convertToEntityProperty(cursor.getString(offset + 15)));
    }

    @Override
    protected final Void updateKeyAfterInsert(OralSentence entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(OralSentence entity) {
        return null;
    }

    @Override
    public boolean hasKey(OralSentence entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
