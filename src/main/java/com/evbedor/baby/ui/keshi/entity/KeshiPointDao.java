/*
 * Maps KeshiPoint objects to rows of the KESHI_POINT table for greenDAO. createTable and dropTable
 * manage the schema, bindValues writes an entity's fields into a statement, and readEntity builds
 * or refills an entity from a cursor row. Column positions are fixed by the Properties ordinals,
 * and the same order is used when binding (1-based) and when reading (offset-based). The table has
 * no primary key, so the key methods report none, and a unique index on the three id columns keeps
 * records distinct.
 */
package com.evbedor.baby.ui.keshi.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.ui.book.UnitEntity;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class KeshiPointDao extends AbstractDao<KeshiPoint, Void> {

    public static final String TABLENAME = "KESHI_POINT";

    /**
     * Properties of entity KeshiPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property BookId = new Property(0, int.class, "bookId", false, "BOOK_ID");
        public final static Property TopGuideId = new Property(1, int.class, "topGuideId", false, "TOP_GUIDE_ID");
        public final static Property Guide_id = new Property(2, int.class, "guide_id", false, "GUIDE_ID");
        public final static Property Point = new Property(3, int.class, "point", false, "POINT");
        public final static Property ChildPoint = new Property(4, String.class, "childPoint", false, "CHILD_POINT");
        public final static Property ChildVideo = new Property(5, String.class, "childVideo", false, "CHILD_VIDEO");
    }

    /**
     * One converter instance per list column, shared by every bind and read of this DAO.
     */
    private final KeshiPoint.ChildPointAdapter childPointConverter = new KeshiPoint.ChildPointAdapter();
    private final KeshiPoint.ChildVideoAdapter childVideoConverter = new KeshiPoint.ChildVideoAdapter();

    public KeshiPointDao(DaoConfig config) {
        super(config);
    }

    public KeshiPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index, so with ifNotExists true a repeated
        // call leaves the existing schema alone.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"KESHI_POINT\" (" + //
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 0: bookId
                "\"TOP_GUIDE_ID\" INTEGER NOT NULL ," + // 1: topGuideId
                "\"GUIDE_ID\" INTEGER NOT NULL ," + // 2: guide_id
                "\"POINT\" INTEGER NOT NULL ," + // 3: point
                "\"CHILD_POINT\" TEXT," + // 4: childPoint
                "\"CHILD_VIDEO\" TEXT);"); // 5: childVideo
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_KESHI_POINT_BOOK_ID_TOP_GUIDE_ID_GUIDE_ID ON \"KESHI_POINT\"" +
                " (\"BOOK_ID\" ASC,\"TOP_GUIDE_ID\" ASC,\"GUIDE_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KESHI_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeshiPoint entity) {
        // Clearing first matters because a null list below is skipped. Its parameter then stays
        // unbound and is written as NULL, rather than keeping a value from an earlier entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getTopGuideId());
        stmt.bindLong(3, entity.getGuide_id());
        stmt.bindLong(4, entity.getPoint());

        ArrayList<UnitEntity> childPoint = entity.getChildPoint();
        if (childPoint != null) {
            stmt.bindString(5, childPointConverter.convertToDatabaseValue(childPoint));
        }

        ArrayList<ProgramDetailItem> childVideo = entity.getChildVideo();
        if (childVideo != null) {
            stmt.bindString(6, childVideoConverter.convertToDatabaseValue(childVideo));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeshiPoint entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getTopGuideId());
        stmt.bindLong(3, entity.getGuide_id());
        stmt.bindLong(4, entity.getPoint());

        ArrayList<UnitEntity> childPoint = entity.getChildPoint();
        if (childPoint != null) {
            stmt.bindString(5, childPointConverter.convertToDatabaseValue(childPoint));
        }

        ArrayList<ProgramDetailItem> childVideo = entity.getChildVideo();
        if (childVideo != null) {
            stmt.bindString(6, childVideoConverter.convertToDatabaseValue(childVideo));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public KeshiPoint readEntity(Cursor cursor, int offset) {
        // Offsets 0 to 5 follow the Properties ordinals. A NULL text column becomes a null list
        // instead of being passed to the converter.
        KeshiPoint entity = new KeshiPoint( //
                cursor.getInt(offset + 0), // bookId
                cursor.getInt(offset + 1), // topGuideId
                cursor.getInt(offset + 2), // guide_id
                cursor.getInt(offset + 3), // point
                cursor.isNull(offset + 4) ? null : childPointConverter.convertToEntityProperty(cursor.getString(offset + 4)), // childPoint
                cursor.isNull(offset + 5) ? null : childVideoConverter.convertToEntityProperty(cursor.getString(offset + 5)) // childVideo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KeshiPoint entity, int offset) {
        entity.setBookId(cursor.getInt(offset + 0));
        entity.setTopGuideId(cursor.getInt(offset + 1));
        entity.setGuide_id(cursor.getInt(offset + 2));
        entity.setPoint(cursor.getInt(offset + 3));
        entity.setChildPoint(cursor.isNull(offset + 4) ? null : childPointConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setChildVideo(cursor.isNull(offset + 5) ? null : childVideoConverter.convertToEntityProperty(cursor.getString(offset + 5)));
    }

    @Override
    protected final Void updateKeyAfterInsert(KeshiPoint entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(KeshiPoint entity) {
        return null;
    }

    @Override
    public boolean hasKey(KeshiPoint entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
