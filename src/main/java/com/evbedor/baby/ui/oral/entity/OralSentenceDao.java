/*
 * Maps OralSentence objects to rows of the ORAL_SENTENCE table through greenDAO's AbstractDao
 * hooks. Writes pass from the entity to bindValues, which fills statement slots 1 to 14 in column
 * order. Reads pass from a cursor to readEntity, which takes columns at offset 0 to 13 in the same
 * order. The Properties ordinals, the CREATE TABLE column list and both binding methods must
 * therefore change together. The JIUYIN_CACHE word list goes through JiuyinCacheConverter in both
 * directions, and attachEntity hands the session from the constructor to each entity.
 */
package com.evbedor.baby.ui.oral.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evbedor.baby.entity.WordEntity;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORAL_SENTENCE".
*/
public class OralSentenceDao extends AbstractDao<OralSentence, Long> {

    public static final String TABLENAME = "ORAL_SENTENCE";

    /**
     * Properties of entity OralSentence.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and maps to _id. Each ordinal equals the cursor offset that
         * readEntity uses, and the bind slot is the ordinal plus one.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property UnitId = new Property(1, int.class, "unitId", false, "UNIT_ID");
        public final static Property AudioId = new Property(2, int.class, "audioId", false, "AUDIO_ID");
        public final static Property Start = new Property(3, int.class, "start", false, "START");
        public final static Property End = new Property(4, int.class, "end", false, "END");
        /**
         * SUBTITLE_CN, SUBTITLE_EN and JIUYIN_CACHE are the only nullable columns (TEXT without
         * NOT NULL); every int column is NOT NULL.
         */
        public final static Property Subtitle_cn = new Property(5, String.class, "subtitle_cn", false, "SUBTITLE_CN");
        public final static Property Subtitle_en = new Property(6, String.class, "subtitle_en", false, "SUBTITLE_EN");
        public final static Property Page_num = new Property(7, int.class, "page_num", false, "PAGE_NUM");
        public final static Property Sequence = new Property(8, int.class, "sequence", false, "SEQUENCE");
        public final static Property ScorePreview = new Property(9, int.class, "scorePreview", false, "SCORE_PREVIEW");
        /**
         * The entity holds an ArrayList of WordEntity, but the column stores TEXT;
         * jiuyinCacheConverter turns one into the other.
         */
        public final static Property JiuyinCache = new Property(10, String.class, "jiuyinCache", false, "JIUYIN_CACHE");
        public final static Property ScoreCosplay = new Property(11, int.class, "scoreCosplay", false, "SCORE_COSPLAY");
        public final static Property ScoreReCosplay = new Property(12, int.class, "scoreReCosplay", false, "SCORE_RE_COSPLAY");
        public final static Property ScoreAll = new Property(13, int.class, "scoreAll", false, "SCORE_ALL");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity passes null.
     */
    private DaoSession daoSession;

    /**
     * A single converter per DAO, shared by both bindValues overloads and both readEntity
     * overloads.
     */
    private final JiuyinCacheConverter jiuyinCacheConverter = new JiuyinCacheConverter();

    public OralSentenceDao(DaoConfig config) {
        super(config);
    }

    public OralSentenceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid, so the row id
        // returned by an insert is this column's value.
        db.execSQL("CREATE TABLE " + constraint + "\"ORAL_SENTENCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 1: unitId
                "\"AUDIO_ID\" INTEGER NOT NULL ," + // 2: audioId
                "\"START\" INTEGER NOT NULL ," + // 3: start
                "\"END\" INTEGER NOT NULL ," + // 4: end
                "\"SUBTITLE_CN\" TEXT," + // 5: subtitle_cn
                "\"SUBTITLE_EN\" TEXT," + // 6: subtitle_en
                "\"PAGE_NUM\" INTEGER NOT NULL ," + // 7: page_num
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 8: sequence
                "\"SCORE_PREVIEW\" INTEGER NOT NULL ," + // 9: scorePreview
                "\"JIUYIN_CACHE\" TEXT," + // 10: jiuyinCache
                "\"SCORE_COSPLAY\" INTEGER NOT NULL ," + // 11: scoreCosplay
                "\"SCORE_RE_COSPLAY\" INTEGER NOT NULL ," + // 12: scoreReCosplay
                "\"SCORE_ALL\" INTEGER NOT NULL );"); // 13: scoreAll
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORAL_SENTENCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OralSentence entity) {
        // The statement is reused, and a null string field skips its bind. Clearing first makes
        // such a slot NULL instead of the previous entity's value.
        stmt.clearBindings();
        // The id is bound on every call, so SQLite never picks the key; whatever getId returns is
        // written.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUnitId());
        stmt.bindLong(3, entity.getAudioid());
        stmt.bindLong(4, entity.getStart());
        stmt.bindLong(5, entity.getEnd());

        String subtitle_cn = entity.getSubtitle_cn();
        if (subtitle_cn != null) {
            stmt.bindString(6, subtitle_cn);
        }

        String subtitle_en = entity.getSubtitle_en();
        if (subtitle_en != null) {
            stmt.bindString(7, subtitle_en);
        }
        stmt.bindLong(8, entity.getPage_num());
        stmt.bindLong(9, entity.getSequence());
        stmt.bindLong(10, entity.getScorePreview());

        // A null list leaves slot 11 unbound, which stores NULL. A non-null list, even an empty
        // one, is turned into a string by the converter.
        ArrayList<WordEntity> jiuyinCache = entity.getJiuyinCache();
        if (jiuyinCache != null) {
            stmt.bindString(11, jiuyinCacheConverter.convertToDatabaseValue(jiuyinCache));
        }
        stmt.bindLong(12, entity.getScoreCosplay());
        stmt.bindLong(13, entity.getScoreReCosplay());
        stmt.bindLong(14, entity.getScoreAll());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OralSentence entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement; a
        // change to one must be made to the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUnitId());
        stmt.bindLong(3, entity.getAudioid());
        stmt.bindLong(4, entity.getStart());
        stmt.bindLong(5, entity.getEnd());

        String subtitle_cn = entity.getSubtitle_cn();
        if (subtitle_cn != null) {
            stmt.bindString(6, subtitle_cn);
        }

        String subtitle_en = entity.getSubtitle_en();
        if (subtitle_en != null) {
            stmt.bindString(7, subtitle_en);
        }
        stmt.bindLong(8, entity.getPage_num());
        stmt.bindLong(9, entity.getSequence());
        stmt.bindLong(10, entity.getScorePreview());

        ArrayList<WordEntity> jiuyinCache = entity.getJiuyinCache();
        if (jiuyinCache != null) {
            stmt.bindString(11, jiuyinCacheConverter.convertToDatabaseValue(jiuyinCache));
        }
        stmt.bindLong(12, entity.getScoreCosplay());
        stmt.bindLong(13, entity.getScoreReCosplay());
        stmt.bindLong(14, entity.getScoreAll());
    }

    @Override
    protected final void attachEntity(OralSentence entity) {
        super.attachEntity(entity);
        // The base class attaches the entity first, then the entity receives this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public OralSentence readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so rows with other
        // columns before them can be read too; column n of the block is Property ordinal n. A NULL
        // JIUYIN_CACHE gives a null list without calling the converter.
        OralSentence entity = new OralSentence( //
                cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // unitId
                cursor.getInt(offset + 2), // audioId
                cursor.getInt(offset + 3), // start
                cursor.getInt(offset + 4), // end
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // subtitle_cn
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // subtitle_en
                cursor.getInt(offset + 7), // page_num
                cursor.getInt(offset + 8), // sequence
                cursor.getInt(offset + 9), // scorePreview
                cursor.isNull(offset + 10) ? null : jiuyinCacheConverter.convertToEntityProperty(cursor.getString(offset + 10)), // jiuyinCache
                cursor.getInt(offset + 11), // scoreCosplay
                cursor.getInt(offset + 12), // scoreReCosplay
                cursor.getInt(offset + 13) // scoreAll
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OralSentence entity, int offset) {
        // Refills an existing entity in place from the same column layout as the other readEntity,
        // with the same null handling for columns 5, 6 and 10.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUnitId(cursor.getInt(offset + 1));
        entity.setAudioid(cursor.getInt(offset + 2));
        entity.setStart(cursor.getInt(offset + 3));
        entity.setEnd(cursor.getInt(offset + 4));
        entity.setSubtitle_cn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSubtitle_en(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPage_num(cursor.getInt(offset + 7));
        entity.setSequence(cursor.getInt(offset + 8));
        entity.setScorePreview(cursor.getInt(offset + 9));
        entity.setJiuyinCache(cursor.isNull(offset + 10) ? null : jiuyinCacheConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setScoreCosplay(cursor.getInt(offset + 11));
        entity.setScoreReCosplay(cursor.getInt(offset + 12));
        entity.setScoreAll(cursor.getInt(offset + 13));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OralSentence entity, long rowId) {
        // Copies the SQLite row id into the entity. Because _id is the rowid, an insert that bound
        // id 42 returns rowId 42, and the entity keeps 42.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(OralSentence entity) {
        // Returns the entity's id as a Long; the result is null only for a null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OralSentence entity) {
        // Every call throws, whatever entity is passed.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this table through this DAO.
        return true;
    }

}
