/*
 * A greenDAO data-access object that maps ReadExamEntity to the READ_EXAM_ENTITY table, which has
 * thirteen columns. Writes go through bindValues, which binds each field to a 1-based statement
 * parameter in column order. Reads go through readEntity, which reads cursor columns at offset + 0
 * to offset + 12 in the same order, so Properties, createTable, both bindValues methods and both
 * readEntity methods must agree on the column order. The titles and question_msg lists are stored
 * as TEXT through the two converter fields, which are shared by writes and reads. The entity has
 * no key, so the key methods return null or false, and uniqueness comes only from the unique index
 * on LESSONID.
 */
package com.evbedor.baby.ui.book.readingtrain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Void key type means the entity has no key property; readKey, getKey and updateKeyAfterInsert
 * all return null to match.
 */
public class ReadExamEntityDao extends AbstractDao<ReadExamEntity, Void> {
    public static final String TABLENAME = "READ_EXAM_ENTITY";

    public ReadExamEntityDao(DaoConfig config) {
        super(config);
    }

    public ReadExamEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Properties of entity ReadExamEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property ordinal is the cursor column index and one less than the bind parameter;
         * for example, Titles has ordinal 11, is bound at parameter 12 and is read at offset + 11.
         */
        public final static Property Lessonid = new Property(0, int.class, "lessonid", false, "LESSONID");
        public final static Property Article_en = new Property(1, String.class, "article_en", false, "ARTICLE_EN");
        public final static Property Article_cn = new Property(2, String.class, "article_cn", false, "ARTICLE_CN");
        public final static Property Article_mp3 = new Property(3, String.class, "article_mp3", false, "ARTICLE_MP3");
        public final static Property Term = new Property(4, int.class, "term", false, "TERM");
        public final static Property Unitid = new Property(5, int.class, "unitid", false, "UNITID");
        public final static Property Hid = new Property(6, String.class, "hid", false, "HID");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
        public final static Property Point = new Property(8, int.class, "point", false, "POINT");
        public final static Property Used_time = new Property(9, int.class, "used_time", false, "USED_TIME");
        public final static Property IsSync = new Property(10, int.class, "isSync", false, "IS_SYNC");
        public final static Property Titles = new Property(11, String.class, "titles", false, "TITLES");
        public final static Property Question_msg = new Property(12, String.class, "question_msg", false, "QUESTION_MSG");
    }

    /**
     * Both converters are used by bindValues and readEntity, so stored text is encoded and decoded
     * the same way; titles and question_msg each become one JSON TEXT column.
     */
    private final StringToListString titlesConverter = new StringToListString();
    private final TrainingArrayConverter question_msgConverter = new TrainingArrayConverter();

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and the index, so with ifNotExists true a
        // repeated call fails on neither of them.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"READ_EXAM_ENTITY\" (" +
                "\"LESSONID\" INTEGER NOT NULL ," + // 0: lessonid
                "\"ARTICLE_EN\" TEXT," + // 1: article_en
                "\"ARTICLE_CN\" TEXT," + // 2: article_cn
                "\"ARTICLE_MP3\" TEXT," + // 3: article_mp3
                "\"TERM\" INTEGER NOT NULL ," + // 4: term
                "\"UNITID\" INTEGER NOT NULL ," + // 5: unitid
                "\"HID\" TEXT," + // 6: hid
                "\"TIME\" INTEGER NOT NULL ," + // 7: time
                "\"POINT\" INTEGER NOT NULL ," + // 8: point
                "\"USED_TIME\" INTEGER NOT NULL ," + // 9: used_time
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 10: isSync
                "\"TITLES\" TEXT," + // 11: titles
                "\"QUESTION_MSG\" TEXT);"); // 12: question_msg
        // The unique index on LESSONID means a plain insert of a second row with an existing
        // lessonid fails on the constraint.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_READ_EXAM_ENTITY_LESSONID " +
                "ON \"READ_EXAM_ENTITY\"" +
                " (\"LESSONID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_EXAM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadExamEntity entity) {
        // Statements are reused, and a null field leaves its parameter unbound; without
        // clearBindings that parameter would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
        // Primitive fields are always bound, while nullable strings and lists are bound only when
        // they are non-null and otherwise stay NULL.
        stmt.bindLong(1, entity.getLessonid());

        String article_en = entity.getArticle_en();
        if (article_en != null) {
            stmt.bindString(2, article_en);
        }

        String article_cn = entity.getArticle_cn();
        if (article_cn != null) {
            stmt.bindString(3, article_cn);
        }

        String article_mp3 = entity.getArticle_mp3();
        if (article_mp3 != null) {
            stmt.bindString(4, article_mp3);
        }
        stmt.bindLong(5, entity.getTerm());
        stmt.bindLong(6, entity.getUnitid());

        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(7, hid);
        }
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getPoint());
        stmt.bindLong(10, entity.getUsed_time());
        stmt.bindLong(11, entity.getIsSync());

        // The list is turned into a single string by the converter before binding; a null list
        // leaves TITLES NULL.
        List titles = entity.getTitles();
        if (titles != null) {
            stmt.bindString(12, titlesConverter.convertToDatabaseValue(titles));
        }

        ArrayList question_msg = entity.getQuestion_msg();
        if (question_msg != null) {
            stmt.bindString(13, question_msgConverter.convertToDatabaseValue(question_msg));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadExamEntity entity) {
        // Same bindings as the DatabaseStatement variant, written for the platform
        // SQLiteStatement; the two methods must keep identical parameter numbers.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLessonid());

        String article_en = entity.getArticle_en();
        if (article_en != null) {
            stmt.bindString(2, article_en);
        }

        String article_cn = entity.getArticle_cn();
        if (article_cn != null) {
            stmt.bindString(3, article_cn);
        }

        String article_mp3 = entity.getArticle_mp3();
        if (article_mp3 != null) {
            stmt.bindString(4, article_mp3);
        }
        stmt.bindLong(5, entity.getTerm());
        stmt.bindLong(6, entity.getUnitid());

        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(7, hid);
        }
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getPoint());
        stmt.bindLong(10, entity.getUsed_time());
        stmt.bindLong(11, entity.getIsSync());

        List titles = entity.getTitles();
        if (titles != null) {
            stmt.bindString(12, titlesConverter.convertToDatabaseValue(titles));
        }

        ArrayList question_msg = entity.getQuestion_msg();
        if (question_msg != null) {
            stmt.bindString(13, question_msgConverter.convertToDatabaseValue(question_msg));
        }
    }

    /**
     * There is no key column to read, so the key is always null, and hasKey below always reports
     * false.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public boolean hasKey(ReadExamEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ReadExamEntity readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway into a wider cursor; with offset 4,
        // lessonid comes from column 4 and question_msg from column 16. NULL TEXT columns give
        // null and are never passed to the converters.
        ReadExamEntity entity = new ReadExamEntity(
                cursor.getInt(offset + 0), // lessonid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // article_en
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // article_cn
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // article_mp3
                cursor.getInt(offset + 4), // term
                cursor.getInt(offset + 5), // unitid
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hid
                cursor.getLong(offset + 7), // time
                cursor.getInt(offset + 8), // point
                cursor.getInt(offset + 9), // used_time
                cursor.getInt(offset + 10), // isSync
                cursor.isNull(offset + 11) ? null : titlesConverter.convertToEntityProperty(cursor.getString(offset + 11)), // titles
                cursor.isNull(offset + 12) ? null : question_msgConverter.convertToEntityProperty(cursor.getString(offset + 12)) // question_msg
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReadExamEntity entity, int offset) {
        // Overwrites every field of an existing entity using the same column order as the
        // constructor version above.
        entity.setLessonid(cursor.getInt(offset + 0));
        entity.setArticle_en(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArticle_cn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArticle_mp3(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTerm(cursor.getInt(offset + 4));
        entity.setUnitid(cursor.getInt(offset + 5));
        entity.setHid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
        entity.setPoint(cursor.getInt(offset + 8));
        entity.setUsed_time(cursor.getInt(offset + 9));
        entity.setIsSync(cursor.getInt(offset + 10));
        entity.setTitles(cursor.isNull(offset + 11) ? null : titlesConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setQuestion_msg(cursor.isNull(offset + 12) ? null : question_msgConverter.convertToEntityProperty(cursor.getString(offset + 12)));
    }

    /**
     * The SQLite row id is discarded because there is no key field to store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(ReadExamEntity entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(ReadExamEntity entity) {
        return null;
    }

}
