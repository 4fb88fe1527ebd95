/*
 * Maps OralResultEntity objects to rows of the ORAL_RESULT_ENTITY SQLite table through greenDAO,
 * with no primary key column. createTable builds fifteen columns plus a unique index. The two
 * bindValues overloads write an entity's fields into statement parameters, and the two readEntity
 * methods either build a new entity from a cursor row or refresh an existing one. All four walk
 * the columns in the same fixed order as the Properties ordinals. The sentence list is stored as a
 * JSON string through one shared SentenceConverter, and the key methods report that rows have no
 * key.
 */
package com.evbedor.baby.ui.oral2.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ORAL_RESULT_ENTITY".
*/
public class OralResultEntityDao extends AbstractDao<OralResultEntity, Void> {

    /**
     * The SQL in createTable and dropTable spells the table name out again instead of using this
     * constant, so a rename has to change every copy.
     */
    public static final String TABLENAME = "ORAL_RESULT_ENTITY";

    /**
     * Properties of entity OralResultEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. readEntity reads that ordinal
         * (plus offset) from the cursor, and bindValues binds at that ordinal plus one. Reordering
         * here means changing createTable and both bind and read paths in step.
         */
        public final static Property AllPoint = new Property(0, int.class, "allPoint", false, "ALL_POINT");
        public final static Property Ab_point = new Property(1, int.class, "ab_point", false, "AB_POINT");
        public final static Property Ba_point = new Property(2, int.class, "ba_point", false, "BA_POINT");
        public final static Property Point = new Property(3, int.class, "point", false, "POINT");
        public final static Property Imgid = new Property(4, int.class, "imgid", false, "IMGID");
        public final static Property Guide_top_id = new Property(5, int.class, "guide_top_id", false, "GUIDE_TOP_ID");
        public final static Property Guide_id = new Property(6, int.class, "guide_id", false, "GUIDE_ID");
        public final static Property UsedTime = new Property(7, int.class, "usedTime", false, "USED_TIME");
        public final static Property Unitid = new Property(8, int.class, "unitid", false, "UNITID");
        public final static Property TopUnitId = new Property(9, int.class, "topUnitId", false, "TOP_UNIT_ID");
        public final static Property Bookid = new Property(10, int.class, "bookid", false, "BOOKID");
        public final static Property Hid = new Property(11, String.class, "hid", false, "HID");
        public final static Property ExamType = new Property(12, int.class, "examType", false, "EXAM_TYPE");
        public final static Property Sync_status = new Property(13, int.class, "sync_status", false, "SYNC_STATUS");
        /**
         * Declared as String because the column holds the converter's JSON text, while the entity
         * field is an ArrayList<OralNewSentence>.
         */
        public final static Property Sentenceinfoes = new Property(14, String.class, "sentenceinfoes", false, "SENTENCEINFOES");
    }

    /**
     * One converter instance serves every bind and read on this DAO. It keeps only the list Type
     * and no per-row state, so sharing it is fine.
     */
    private final SentenceConverter sentenceinfoesConverter = new SentenceConverter();

    public OralResultEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OralResultEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and the index statement, so with
        // ifNotExists true a second call on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only HID and SENTENCEINFOES may be NULL, because every other field comes from a
        // primitive int getter that always yields a value. The following unique index makes
        // (BOOKID, UNITID, IMGID, EXAM_TYPE, HID) the row identity. SQLite treats NULLs as
        // distinct in a unique index, so two rows with equal ids and a null HID do not conflict,
        // while equal ids with the same non-null HID do.
        db.execSQL("CREATE TABLE " + constraint + "\"ORAL_RESULT_ENTITY\" (" + //
                "\"ALL_POINT\" INTEGER NOT NULL ," + // 0: allPoint
                "\"AB_POINT\" INTEGER NOT NULL ," + // 1: ab_point
                "\"BA_POINT\" INTEGER NOT NULL ," + // 2: ba_point
                "\"POINT\" INTEGER NOT NULL ," + // 3: point
                "\"IMGID\" INTEGER NOT NULL ," + // 4: imgid
                "\"GUIDE_TOP_ID\" INTEGER NOT NULL ," + // 5: guide_top_id
                "\"GUIDE_ID\" INTEGER NOT NULL ," + // 6: guide_id
                "\"USED_TIME\" INTEGER NOT NULL ," + // 7: usedTime
                "\"UNITID\" INTEGER NOT NULL ," + // 8: unitid
                "\"TOP_UNIT_ID\" INTEGER NOT NULL ," + // 9: topUnitId
                "\"BOOKID\" INTEGER NOT NULL ," + // 10: bookid
                "\"HID\" TEXT," + // 11: hid
                "\"EXAM_TYPE\" INTEGER NOT NULL ," + // 12: examType
                "\"SYNC_STATUS\" INTEGER NOT NULL ," + // 13: sync_status
                "\"SENTENCEINFOES\" TEXT);"); // 14: sentenceinfoes
        // Add Key definitions
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ORAL_RESULT_ENTITY_BOOKID_UNITID_IMGID_EXAM_TYPE_HID ON \"ORAL_RESULT_ENTITY\"" +
                " (\"BOOKID\" ASC,\"UNITID\" ASC,\"IMGID\" ASC,\"EXAM_TYPE\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named because SQLite drops a table's indexes together with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORAL_RESULT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OralResultEntity entity) {
        // Statements are reused, and a null hid or sentence list skips its bind. Clearing first
        // makes those parameters go in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // SQLite parameters are 1-based, so each field binds at its ordinal plus one; for example,
        // bookid (ordinal 10) binds at 11 and examType (ordinal 12) binds at 13.
        stmt.bindLong(1, entity.getAllPoint());
        stmt.bindLong(2, entity.getAb_point());
        stmt.bindLong(3, entity.getBa_point());
        stmt.bindLong(4, entity.getPoint());
        stmt.bindLong(5, entity.getImgid());
        stmt.bindLong(6, entity.getGuide_top_id());
        stmt.bindLong(7, entity.getGuide_id());
        stmt.bindLong(8, entity.getUsedTime());
        stmt.bindLong(9, entity.getUnitid());
        stmt.bindLong(10, entity.getTopUnitId());
        stmt.bindLong(11, entity.getBookid());
 
        String hid = entity.getHid();
        // A null hid leaves parameter 12 cleared, so the row stores NULL, which readEntity turns
        // back into null.
        if (hid != null) {
            stmt.bindString(12, hid);
        }
        stmt.bindLong(13, entity.getExamType());
        stmt.bindLong(14, entity.getSync_status());
 
        ArrayList<OralNewSentence> sentenceinfoes = entity.getSentenceinfoes();
        // An empty list is still non-null, so it goes through the converter and is stored as text,
        // not NULL.
        if (sentenceinfoes != null) {
            stmt.bindString(15, sentenceinfoesConverter.convertToDatabaseValue(sentenceinfoes));
        }
    }

    /**
     * Android's SQLiteStatement counterpart of the overload above. Its parameter order must stay
     * identical, or rows written by one path would read back with values in the wrong fields.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OralResultEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAllPoint());
        stmt.bindLong(2, entity.getAb_point());
        stmt.bindLong(3, entity.getBa_point());
        stmt.bindLong(4, entity.getPoint());
        stmt.bindLong(5, entity.getImgid());
        stmt.bindLong(6, entity.getGuide_top_id());
        stmt.bindLong(7, entity.getGuide_id());
        stmt.bindLong(8, entity.getUsedTime());
        stmt.bindLong(9, entity.getUnitid());
        stmt.bindLong(10, entity.getTopUnitId());
        stmt.bindLong(11, entity.getBookid());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(12, hid);
        }
        stmt.bindLong(13, entity.getExamType());
        stmt.bindLong(14, entity.getSync_status());
 
        ArrayList<OralNewSentence> sentenceinfoes = entity.getSentenceinfoes();
        if (sentenceinfoes != null) {
            stmt.bindString(15, sentenceinfoesConverter.convertToDatabaseValue(sentenceinfoes));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and the key is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public OralResultEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, and each field is read at
        // offset plus its ordinal; with offset 3, bookid comes from column 13. Null checks on HID
        // and SENTENCEINFOES give null fields without touching the converter.
        OralResultEntity entity = new OralResultEntity( //
            cursor.getInt(offset + 0), // allPoint
            cursor.getInt(offset + 1), // ab_point
            cursor.getInt(offset + 2), // ba_point
            cursor.getInt(offset + 3), // point
            cursor.getInt(offset + 4), // imgid
            cursor.getInt(offset + 5), // guide_top_id
            cursor.getInt(offset + 6), // guide_id
            cursor.getInt(offset + 7), // usedTime
            cursor.getInt(offset + 8), // unitid
            cursor.getInt(offset + 9), // topUnitId
            cursor.getInt(offset + 10), // bookid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // hid
            cursor.getInt(offset + 12), // examType
            cursor.getInt(offset + 13), // sync_status
            cursor.isNull(offset + 14) ? null : sentenceinfoesConverter.convertToEntityProperty(cursor.getString(offset + 14)) // sentenceinfoes
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OralResultEntity entity, int offset) {
        // Refreshes an existing entity in place, using the same column positions as the
        // constructor path above.
        entity.setAllPoint(cursor.getInt(offset + 0));
        entity.setAb_point(cursor.getInt(offset + 1));
        entity.setBa_point(cursor.getInt(offset + 2));
        entity.setPoint(cursor.getInt(offset + 3));
        entity.setImgid(cursor.getInt(offset + 4));
        entity.setGuide_top_id(cursor.getInt(offset + 5));
        entity.setGuide_id(cursor.getInt(offset + 6));
        entity.setUsedTime(cursor.getInt(offset + 7));
        entity.setUnitid(cursor.getInt(offset + 8));
        entity.setTopUnitId(cursor.getInt(offset + 9));
        entity.setBookid(cursor.getInt(offset + 10));
        entity.setHid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExamType(cursor.getInt(offset + 12));
        entity.setSync_status(cursor.getInt(offset + 13));
        // A NULL column gives a null list; otherwise the stored JSON is parsed back into a new
        // list.
        entity.setSentenceinfoes(cursor.isNull(offset + 14) ? null : sentenceinfoesConverter.convertToEntityProperty(cursor.getString(offset + 14)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(OralResultEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(OralResultEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(OralResultEntity entity) {
        // Returns false for every entity, consistent with getKey and readKey always returning
        // null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
