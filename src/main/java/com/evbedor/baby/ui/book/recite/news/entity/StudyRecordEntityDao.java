/*
 * Maps study records to rows of one SQLite table through greenDAO: createTable and dropTable
 * manage the schema, bindValues writes an entity's fields into a prepared statement, and the two
 * readEntity methods rebuild an entity from a cursor row starting at an offset. Four things must
 * stay aligned: the ordinals in Properties, the column order in CREATE TABLE, the bind indexes and
 * the cursor offsets. Bind indexes are one higher because statement parameters start at 1.
 * Changing one of these without the others shifts every later field. The two exam lists are stored
 * as text that ExamEntityConverter produces and parses. The id comes from SQLite and is written
 * back into the entity after insert.
 */
package com.evbedor.baby.ui.book.recite.news.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STUDY_RECORD_ENTITY".
*/
public class StudyRecordEntityDao extends AbstractDao<StudyRecordEntity, Long> {

    public static final String TABLENAME = "STUDY_RECORD_ENTITY";

    /**
     * Properties of entity StudyRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument of each Property is its column position, the same number readEntity
         * adds to the offset. Id is the primary key on the "_id" column, and because it is a Long
         * it can be null before insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hid = new Property(1, String.class, "hid", false, "HID");
        /**
         * The int-typed properties map to NOT NULL columns, so these fields have no null state in
         * either the row or the entity.
         */
        public final static Property BookId = new Property(2, int.class, "bookId", false, "BOOK_ID");
        public final static Property PartId = new Property(3, int.class, "partId", false, "PART_ID");
        public final static Property CurrentExamType = new Property(4, int.class, "currentExamType", false, "CURRENT_EXAM_TYPE");
        public final static Property CurrentPosition = new Property(5, int.class, "currentPosition", false, "CURRENT_POSITION");
        public final static Property Recount = new Property(6, int.class, "recount", false, "RECOUNT");
        public final static Property UseTime = new Property(7, int.class, "useTime", false, "USE_TIME");
        /**
         * Both list fields are declared as String because they are stored as converter-produced
         * text, not as separate tables.
         */
        public final static Property ExamEntities = new Property(8, String.class, "examEntities", false, "EXAM_ENTITIES");
        public final static Property ErrorExamEntities = new Property(9, String.class, "errorExamEntities", false, "ERROR_EXAM_ENTITIES");
    }

    /**
     * Each list column has its own converter instance, but both are the same type, so the two
     * lists are written and read in the same text format.
     */
    private final StudyRecordEntity.ExamEntityConverter examEntitiesConverter = new StudyRecordEntity.ExamEntityConverter();
    private final StudyRecordEntity.ExamEntityConverter errorExamEntitiesConverter = new StudyRecordEntity.ExamEntityConverter();

    /**
     * The second constructor also hands the DaoSession to the base class.
     */
    public StudyRecordEntityDao(DaoConfig config) {
        super(config);
    }
    
    public StudyRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With an empty prefix, both CREATE statements fail if the table or index already exists.
        // With "IF NOT EXISTS " they are skipped instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // HID and the two list columns are the only nullable columns. The unique index created
        // next rejects a second row with the same BOOK_ID, PART_ID and HID. SQLite treats NULLs as
        // distinct in a unique index, so rows whose HID is null never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_RECORD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HID\" TEXT," + // 1: hid
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 2: bookId
                "\"PART_ID\" INTEGER NOT NULL ," + // 3: partId
                "\"CURRENT_EXAM_TYPE\" INTEGER NOT NULL ," + // 4: currentExamType
                "\"CURRENT_POSITION\" INTEGER NOT NULL ," + // 5: currentPosition
                "\"RECOUNT\" INTEGER NOT NULL ," + // 6: recount
                "\"USE_TIME\" INTEGER NOT NULL ," + // 7: useTime
                "\"EXAM_ENTITIES\" TEXT," + // 8: examEntities
                "\"ERROR_EXAM_ENTITIES\" TEXT);"); // 9: errorExamEntities
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STUDY_RECORD_ENTITY_BOOK_ID_PART_ID_HID" +
                " ON \"STUDY_RECORD_ENTITY\"" +
                " (\"BOOK_ID\" ASC,\"PART_ID\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, the statement fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyRecordEntity entity) {
        // Clearing is needed because the statement is reused and null fields skip their bind.
        // Without it, an entity with a null hid would inherit the previous entity's hid value
        // instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite generates the key on insert.
            stmt.bindLong(1, id);
        }
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(2, hid);
        }
        // The primitive ints are widened to long and are always bound, which matches their NOT
        // NULL columns.
        stmt.bindLong(3, entity.getBookId());
        stmt.bindLong(4, entity.getPartId());
        stmt.bindLong(5, entity.getCurrentExamType());
        stmt.bindLong(6, entity.getCurrentPosition());
        stmt.bindLong(7, entity.getRecount());
        stmt.bindLong(8, entity.getUseTime());
 
        java.util.ArrayList<ExamEntity> examEntities = entity.getExamEntities();
        if (examEntities != null) {
            // A null list leaves the column NULL. Any non-null list, including an empty one, is
            // stored as whatever text the converter returns.
            stmt.bindString(9, examEntitiesConverter.convertToDatabaseValue(examEntities));
        }
 
        java.util.ArrayList<ExamEntity> errorExamEntities = entity.getErrorExamEntities();
        if (errorExamEntities != null) {
            stmt.bindString(10, errorExamEntitiesConverter.convertToDatabaseValue(errorExamEntities));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyRecordEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(2, hid);
        }
        stmt.bindLong(3, entity.getBookId());
        stmt.bindLong(4, entity.getPartId());
        stmt.bindLong(5, entity.getCurrentExamType());
        stmt.bindLong(6, entity.getCurrentPosition());
        stmt.bindLong(7, entity.getRecount());
        stmt.bindLong(8, entity.getUseTime());
 
        java.util.ArrayList<ExamEntity> examEntities = entity.getExamEntities();
        if (examEntities != null) {
            stmt.bindString(9, examEntitiesConverter.convertToDatabaseValue(examEntities));
        }
 
        java.util.ArrayList<ExamEntity> errorExamEntities = entity.getErrorExamEntities();
        if (errorExamEntities != null) {
            stmt.bindString(10, errorExamEntitiesConverter.convertToDatabaseValue(errorExamEntities));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block. The offset lets the block start
        // later in a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StudyRecordEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order. Null checks appear only for the nullable
        // columns; the NOT NULL ints are read with getInt directly.
        StudyRecordEntity entity = new StudyRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hid
            cursor.getInt(offset + 2), // bookId
            cursor.getInt(offset + 3), // partId
            cursor.getInt(offset + 4), // currentExamType
            cursor.getInt(offset + 5), // currentPosition
            cursor.getInt(offset + 6), // recount
            cursor.getInt(offset + 7), // useTime
            cursor.isNull(offset + 8) ? null : examEntitiesConverter.convertToEntityProperty(cursor.getString(offset + 8)), // examEntities
            cursor.isNull(offset + 9) ? null : errorExamEntitiesConverter.convertToEntityProperty(cursor.getString(offset + 9)) // errorExamEntities
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StudyRecordEntity entity, int offset) {
        // Refills an existing entity in place using the same column mapping as the
        // constructor-based readEntity, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookId(cursor.getInt(offset + 2));
        entity.setPartId(cursor.getInt(offset + 3));
        entity.setCurrentExamType(cursor.getInt(offset + 4));
        entity.setCurrentPosition(cursor.getInt(offset + 5));
        entity.setRecount(cursor.getInt(offset + 6));
        entity.setUseTime(cursor.getInt(offset + 7));
        // A NULL column yields a null list rather than an empty one. Otherwise the stored text
        // goes through the converter.
        entity.setExamEntities(cursor.isNull(offset + 8) ? null : examEntitiesConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setErrorExamEntities(cursor.isNull(offset + 9) ? null : errorExamEntitiesConverter.convertToEntityProperty(cursor.getString(offset + 9)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StudyRecordEntity entity, long rowId) {
        // Since _id is an INTEGER PRIMARY KEY, the insert's rowId is the _id value. Writing it
        // back lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StudyRecordEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(StudyRecordEntity entity) {
        // Unlike getKey, this dereferences the entity directly, so it expects a non-null argument.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for this entity type.
        return true;
    }
    
}
