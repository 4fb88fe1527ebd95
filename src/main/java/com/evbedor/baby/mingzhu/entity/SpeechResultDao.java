/*
 * Maps SpeechResult to the SPEECH_RESULT table for greenDAO. Properties ties each field to a
 * column ordinal and name, the static methods build and drop the schema, and the bind and read
 * methods move an entity into a statement or out of a cursor row in that same column order, which
 * must stay identical in all of them. The table has no primary key, so the key type is Void, every
 * key method returns null or false, and rows are told apart only by the unique index on NEWS_ID.
 * The sentences list passes through SpeechSentenceConverter both ways.
 */
package com.evbedor.baby.mingzhu.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SPEECH_RESULT".
*/
public class SpeechResultDao extends AbstractDao<SpeechResult, Void> {

    /**
     * SpeechDbManager builds its raw count and delete SQL from this name, so the two must stay in
     * step.
     */
    public static final String TABLENAME = "SPEECH_RESULT";

    /**
     * Properties of entity SpeechResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the 0-based column position readEntity reads at offset plus that
         * number; bindValues binds at that number plus one, so News_id (2) is bound at 3.
         */
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property News_id = new Property(2, String.class, "news_id", false, "NEWS_ID");
        public final static Property Catid = new Property(3, int.class, "catid", false, "CATID");
        public final static Property PlayUrl = new Property(4, String.class, "playUrl", false, "PLAY_URL");
        public final static Property Point = new Property(5, int.class, "point", false, "POINT");
        public final static Property Fluency = new Property(6, int.class, "fluency", false, "FLUENCY");
        public final static Property Integrity = new Property(7, int.class, "integrity", false, "INTEGRITY");
        public final static Property Accuracy = new Property(8, int.class, "accuracy", false, "ACCURACY");
        public final static Property Used_time = new Property(9, int.class, "used_time", false, "USED_TIME");
        public final static Property Audio_url = new Property(10, String.class, "audio_url", false, "AUDIO_URL");
        public final static Property File_code = new Property(11, String.class, "file_code", false, "FILE_CODE");
        public final static Property RecordId = new Property(12, String.class, "recordId", false, "RECORD_ID");
        /**
         * Typed String because the list is stored as the converter's string output.
         */
        public final static Property Sentences = new Property(13, String.class, "sentences", false, "SENTENCES");
        public final static Property CommitCount = new Property(14, int.class, "commitCount", false, "COMMIT_COUNT");
        public final static Property IsChange = new Property(15, int.class, "isChange", false, "IS_CHANGE");
        /**
         * A boolean kept as INTEGER 1 or 0.
         */
        public final static Property Checked = new Property(16, boolean.class, "checked", false, "CHECKED");
        public final static Property SyncStatus = new Property(17, int.class, "syncStatus", false, "SYNC_STATUS");
    }

    /**
     * One converter per DAO, used by both bindValues and both readEntity overloads.
     */
    private final SpeechSentenceConverter sentencesConverter = new SpeechSentenceConverter();

    /**
     * Builds the DAO without a session; DaoSession uses the two-argument form.
     */
    public SpeechResultDao(DaoConfig config) {
        super(config);
    }
    
    public SpeechResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the IF NOT EXISTS clause goes into both the table and the index
        // statement, so neither fails when it already exists. The unique index on NEWS_ID allows
        // one row per news_id, which is what makes insertOrReplace overwrite; SQLite still lets
        // several rows hold NULL there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns because bindValues always binds them; object
        // fields may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SPEECH_RESULT\" (" +
                "\"TITLE\" TEXT," + // 0: title
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"NEWS_ID\" TEXT," + // 2: news_id
                "\"CATID\" INTEGER NOT NULL ," + // 3: catid
                "\"PLAY_URL\" TEXT," + // 4: playUrl
                "\"POINT\" INTEGER NOT NULL ," + // 5: point
                "\"FLUENCY\" INTEGER NOT NULL ," + // 6: fluency
                "\"INTEGRITY\" INTEGER NOT NULL ," + // 7: integrity
                "\"ACCURACY\" INTEGER NOT NULL ," + // 8: accuracy
                "\"USED_TIME\" INTEGER NOT NULL ," + // 9: used_time
                "\"AUDIO_URL\" TEXT," + // 10: audio_url
                "\"FILE_CODE\" TEXT," + // 11: file_code
                "\"RECORD_ID\" TEXT," + // 12: recordId
                "\"SENTENCES\" TEXT," + // 13: sentences
                "\"COMMIT_COUNT\" INTEGER NOT NULL ," + // 14: commitCount
                "\"IS_CHANGE\" INTEGER NOT NULL ," + // 15: isChange
                "\"CHECKED\" INTEGER NOT NULL ," + // 16: checked
                "\"SYNC_STATUS\" INTEGER NOT NULL );"); // 17: syncStatus
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SPEECH_RESULT_NEWS_ID ON \"SPEECH_RESULT\"" +
                " (\"NEWS_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPEECH_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpeechResult entity) {
        // Clearing first makes a field skipped below for being null end up NULL, rather than
        // keeping a value bound earlier on this statement.
        stmt.clearBindings();
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
        stmt.bindLong(2, entity.getType());
 
        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(3, news_id);
        }
        stmt.bindLong(4, entity.getCatid());
 
        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(5, playUrl);
        }
        stmt.bindLong(6, entity.getPoint());
        stmt.bindLong(7, entity.getFluency());
        stmt.bindLong(8, entity.getIntegrity());
        stmt.bindLong(9, entity.getAccuracy());
        stmt.bindLong(10, entity.getUsed_time());
 
        String audio_url = entity.getAudio_url();
        if (audio_url != null) {
            stmt.bindString(11, audio_url);
        }
 
        String file_code = entity.getFile_code();
        if (file_code != null) {
            stmt.bindString(12, file_code);
        }
 
        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(13, recordId);
        }
 
        ArrayList<SpeechSentence> sentences = entity.getSentences();
        if (sentences != null) {
            // A null list is left unbound, so SENTENCES stays NULL.
            stmt.bindString(14, sentencesConverter.convertToDatabaseValue(sentences));
        }
        stmt.bindLong(15, entity.getCommitCount());
        stmt.bindLong(16, entity.getIsChange());
        // Written as 1 or 0 to match the getShort(...) != 0 read.
        stmt.bindLong(17, entity.getChecked() ? 1L: 0L);
        stmt.bindLong(18, entity.getSyncStatus());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; a change
     * to one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpeechResult entity) {
        stmt.clearBindings();
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
        stmt.bindLong(2, entity.getType());
 
        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(3, news_id);
        }
        stmt.bindLong(4, entity.getCatid());
 
        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(5, playUrl);
        }
        stmt.bindLong(6, entity.getPoint());
        stmt.bindLong(7, entity.getFluency());
        stmt.bindLong(8, entity.getIntegrity());
        stmt.bindLong(9, entity.getAccuracy());
        stmt.bindLong(10, entity.getUsed_time());
 
        String audio_url = entity.getAudio_url();
        if (audio_url != null) {
            stmt.bindString(11, audio_url);
        }
 
        String file_code = entity.getFile_code();
        if (file_code != null) {
            stmt.bindString(12, file_code);
        }
 
        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(13, recordId);
        }
 
        ArrayList<SpeechSentence> sentences = entity.getSentences();
        if (sentences != null) {
            stmt.bindString(14, sentencesConverter.convertToDatabaseValue(sentences));
        }
        stmt.bindLong(15, entity.getCommitCount());
        stmt.bindLong(16, entity.getIsChange());
        stmt.bindLong(17, entity.getChecked() ? 1L: 0L);
        stmt.bindLong(18, entity.getSyncStatus());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, as the table has no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SpeechResult readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so column i is read at offset
        // + i; nullable text columns are checked with isNull first, while NOT NULL integers are
        // read directly.
        SpeechResult entity = new SpeechResult(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // news_id
            cursor.getInt(offset + 3), // catid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // playUrl
            cursor.getInt(offset + 5), // point
            cursor.getInt(offset + 6), // fluency
            cursor.getInt(offset + 7), // integrity
            cursor.getInt(offset + 8), // accuracy
            cursor.getInt(offset + 9), // used_time
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // audio_url
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // file_code
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // recordId
            cursor.isNull(offset + 13) ? null : sentencesConverter.convertToEntityProperty(cursor.getString(offset + 13)), // sentences
            cursor.getInt(offset + 14), // commitCount
            cursor.getInt(offset + 15), // isChange
            cursor.getShort(offset + 16) != 0, // checked
            cursor.getInt(offset + 17) // syncStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SpeechResult entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructor form;
        // fields that are not columns keep whatever the instance held.
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setNews_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCatid(cursor.getInt(offset + 3));
        entity.setPlayUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPoint(cursor.getInt(offset + 5));
        entity.setFluency(cursor.getInt(offset + 6));
        entity.setIntegrity(cursor.getInt(offset + 7));
        entity.setAccuracy(cursor.getInt(offset + 8));
        entity.setUsed_time(cursor.getInt(offset + 9));
        entity.setAudio_url(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFile_code(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRecordId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSentences(cursor.isNull(offset + 13) ? null : sentencesConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setCommitCount(cursor.getInt(offset + 14));
        entity.setIsChange(cursor.getInt(offset + 15));
        entity.setChecked(cursor.getShort(offset + 16) != 0);
        entity.setSyncStatus(cursor.getInt(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SpeechResult entity, long rowId) {
        // Nothing to copy back after an insert, since no field receives the row id.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SpeechResult entity) {
        // Always null, as no field serves as the key.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(SpeechResult entity) {
        // Always false, so no entity is treated as already having a key.
        return false;
    }
    
    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, and every stored field has a setter that the in-place readEntity uses.
        return true;
    }
    
}
