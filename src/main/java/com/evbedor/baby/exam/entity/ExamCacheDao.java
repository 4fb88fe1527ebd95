/*
 * greenDAO access to the EXAM_CACHE table, which has no primary key. createTable builds six
 * columns and a unique index on NEWS_ID and CATEGORY_ID. The bindValues pair writes an ExamCache
 * into parameters 1 to 6, and the readEntity pair reads the same columns from a cursor. Column
 * order, bind positions, cursor offsets and Properties ordinals must all agree, so a new column
 * has to be added in each place.
 */
package com.evbedor.baby.exam.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Void: readKey, getKey and updateKeyAfterInsert return null and hasKey returns
 * false, so rows are never identified by a key value.
 */
public class ExamCacheDao extends AbstractDao<ExamCache, Void> {
    public static final String TABLENAME = "EXAM_CACHE";
    /**
     * Per-instance converters, used on every bind and read, that turn the two list fields into
     * JSON text and back.
     */
    private final ExamCache.IntegerConverter currentIdsConverter = new ExamCache.IntegerConverter();
    private final ExamCache.ExamDetailArrayConverter detailsConverter = new ExamCache.ExamDetailArrayConverter();

    public ExamCacheDao(DaoConfig config) {
        super(config);
    }

    public ExamCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix also goes on the index statement, so calling this with true on an
        // existing schema does not fail on either statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_CACHE\" (" + "\"NEWS_ID\" TEXT," + "\"CATEGORY_ID\" TEXT," + "\"EXAM_COUNT\" INTEGER NOT NULL ," + "\"CURRENT_RANK\" INTEGER NOT NULL ," + "\"CURRENT_IDS\" TEXT," + "\"DETAILS\" TEXT);");
        // A second row with the same NEWS_ID and CATEGORY_ID violates this index. SQLite treats
        // NULLs as distinct here, so rows with a null in either column never collide.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EXAM_CACHE_NEWS_ID_CATEGORY_ID ON \"EXAM_CACHE\" (\"NEWS_ID\" ASC,\"CATEGORY_ID\" ASC);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL((new StringBuilder()).append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"EXAM_CACHE\"").toString());
    }

    protected final void bindValues(DatabaseStatement stmt, ExamCache entity) {
        // Null fields are skipped rather than bound. Clearing first makes them NULL; otherwise a
        // reused statement would keep the previous entity's value for that parameter.
        stmt.clearBindings();
        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(1, newsId);
        }
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }
        // The counts are primitives, so they are always bound, which matches their NOT NULL
        // columns.
        stmt.bindLong(3, entity.getExamCount());
        stmt.bindLong(4, entity.getCurrentRank());
        java.util.ArrayList<Integer> currentIds = entity.getCurrentIds();
        if (currentIds != null) {
            stmt.bindString(5, this.currentIdsConverter.convertToDatabaseValue(currentIds));
        }
        java.util.ArrayList<com.evbedor.baby.exam.entity.ExamDetail> details = entity.getDetails();
        if (details != null) {
            stmt.bindString(6, this.detailsConverter.convertToDatabaseValue(details));
        }
    }

    /**
     * The same binding for the platform SQLiteStatement; the two overloads must stay identical.
     */
    protected final void bindValues(SQLiteStatement stmt, ExamCache entity) {
        stmt.clearBindings();
        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(1, newsId);
        }
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }
        stmt.bindLong(3, entity.getExamCount());
        stmt.bindLong(4, entity.getCurrentRank());
        java.util.ArrayList<Integer> currentIds = entity.getCurrentIds();
        if (currentIds != null) {
            stmt.bindString(5, this.currentIdsConverter.convertToDatabaseValue(currentIds));
        }
        java.util.ArrayList<com.evbedor.baby.exam.entity.ExamDetail> details = entity.getDetails();
        if (details != null) {
            stmt.bindString(6, this.detailsConverter.convertToDatabaseValue(details));
        }
    }

    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    public ExamCache readEntity(Cursor cursor, int offset) {
        // The offset is the cursor index of NEWS_ID, and the other columns follow in table order:
        // with offset 0, EXAM_COUNT is read from 2 and DETAILS from 5. A NULL column gives null
        // without calling a converter.
        ExamCache entity = new ExamCache(cursor.isNull(offset) ? null : cursor.getString(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getInt(offset + 2),
                cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : this.currentIdsConverter.convertToEntityProperty(cursor.getString(offset + 4)),
                cursor.isNull(offset + 5) ? null : this.detailsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        return entity;
    }

    /**
     * Uses the same mapping, but writes into an existing object through its setters.
     */
    public void readEntity(Cursor cursor, ExamCache entity, int offset) {
        entity.setNewsId(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExamCount(cursor.getInt(offset + 2));
        entity.setCurrentRank(cursor.getInt(offset + 3));
        entity.setCurrentIds(cursor.isNull(offset + 4) ? null : this.currentIdsConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setDetails(cursor.isNull(offset + 5) ? null : this.detailsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
    }

    /**
     * There is no key field to receive the SQLite rowId, so it is discarded.
     */
    protected final Void updateKeyAfterInsert(ExamCache entity, long rowId) {
        return null;
    }

    public Void getKey(ExamCache entity) {
        return null;
    }

    public boolean hasKey(ExamCache entity) {
        return false;
    }

    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinals 0 to 5 match the readEntity offsets. CurrentIds and Details are typed String
     * because their columns hold JSON text.
     */
    public static class Properties {
        public final static Property NewsId = new Property(0, String.class, "newsId", false, "NEWS_ID");
        public final static Property CategoryId = new Property(1, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ExamCount = new Property(2, int.class, "examCount", false, "EXAM_COUNT");
        public final static Property CurrentRank = new Property(3, int.class, "currentRank", false, "CURRENT_RANK");
        public final static Property CurrentIds = new Property(4, String.class, "currentIds", false, "CURRENT_IDS");

        public final static Property Details = new Property(5, String.class, "details", false, "DETAILS");
    }
}
