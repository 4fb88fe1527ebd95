/*
 * greenDAO mapping of VideoCompletion to the VIDEO_COMPLETION table, which has a single TEXT
 * column ID with a unique index on it. The entity has no primary key, so the key type is Void and
 * every key method returns null or false. Rows are written through the two bindValues overloads
 * and read back by the two readEntity overloads, all using the single ID column.
 */
package com.evbedor.baby.exam.config;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoCompletionDao extends AbstractDao<VideoCompletion, Void> {

    public static final String TABLENAME = "VIDEO_COMPLETION";

    /**
     * Properties of entity VideoCompletion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, Java name id, not a primary key, stored in column ID.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
    }


    public VideoCompletionDao(DaoConfig config) {
        super(config);
    }
    
    public VideoCompletionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The same IF NOT EXISTS prefix applies to both the table and its index; the unique index
        // on ID makes insertOrReplace overwrite an existing id instead of adding a second row.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_COMPLETION\" (" + //
                "\"ID\" TEXT);"); // 0: id
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_VIDEO_COMPLETION_ID ON \"VIDEO_COMPLETION\"" +
                " (\"ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_COMPLETION\"";
        db.execSQL(sql);
    }
    
    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoCompletion entity) {
        // Clearing first matters because statements are reused: with a null id the column stays
        // unbound and is written as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoCompletion entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    /**
     * With no key column there is nothing to read, so the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public VideoCompletion readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, and a SQL NULL becomes
        // a null id.
        VideoCompletion entity = new VideoCompletion( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoCompletion entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(VideoCompletion entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(VideoCompletion entity) {
        return null;
    }

    /**
     * Always false, as there is no key to check.
     */
    @Override
    public boolean hasKey(VideoCompletion entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
