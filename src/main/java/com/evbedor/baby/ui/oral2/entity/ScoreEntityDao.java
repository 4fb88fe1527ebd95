/*
 * Maps ScoreEntity objects to rows of the SCORE_ENTITY SQLite table through greenDAO, with no
 * primary key column. createTable builds seven NOT NULL integer columns and a unique index on the
 * book, unit and image ids. The two bindValues overloads and the two readEntity methods walk those
 * columns in the same order as the Properties ordinals. The key methods report that rows have no
 * key.
 */
package com.evbedor.baby.ui.oral2.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SCORE_ENTITY".
*/
public class ScoreEntityDao extends AbstractDao<ScoreEntity, Void> {

    public static final String TABLENAME = "SCORE_ENTITY";

    /**
     * Properties of entity ScoreEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: readEntity reads it at offset plus ordinal,
         * and bindValues binds it at ordinal plus one, so all three must change together.
         */
        public final static Property Bookid = new Property(0, int.class, "bookid", false, "BOOKID");
        public final static Property Unitid = new Property(1, int.class, "unitid", false, "UNITID");
        public final static Property Imgid = new Property(2, int.class, "imgid", false, "IMGID");
        public final static Property Role_play = new Property(3, int.class, "role_play", false, "ROLE_PLAY");
        public final static Property Key_repeat = new Property(4, int.class, "key_repeat", false, "KEY_REPEAT");
        public final static Property Contact_qna = new Property(5, int.class, "contact_qna", false, "CONTACT_QNA");
        public final static Property LockPosition = new Property(6, int.class, "lockPosition", false, "LOCK_POSITION");
    }


    public ScoreEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ScoreEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and the index statement, so a repeated call with
        // ifNotExists true is a no-op rather than an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All columns are NOT NULL because every ScoreEntity field is a primitive int. The unique
        // index that follows allows one row per (BOOKID, UNITID, IMGID) triple, so inserting a
        // second row with the same three ids violates the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"SCORE_ENTITY\" (" + //
                "\"BOOKID\" INTEGER NOT NULL ," + // 0: bookid
                "\"UNITID\" INTEGER NOT NULL ," + // 1: unitid
                "\"IMGID\" INTEGER NOT NULL ," + // 2: imgid
                "\"ROLE_PLAY\" INTEGER NOT NULL ," + // 3: role_play
                "\"KEY_REPEAT\" INTEGER NOT NULL ," + // 4: key_repeat
                "\"CONTACT_QNA\" INTEGER NOT NULL ," + // 5: contact_qna
                "\"LOCK_POSITION\" INTEGER NOT NULL );"); // 6: lockPosition
        // Add Key definitions
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SCORE_ENTITY_BOOKID_UNITID_IMGID ON \"SCORE_ENTITY\"" +
                " (\"BOOKID\" ASC,\"UNITID\" ASC,\"IMGID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named, since SQLite removes its indexes along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCORE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScoreEntity entity) {
        // No field here can be skipped, but clearing still resets the reused statement before
        // every parameter is rebound.
        stmt.clearBindings();
        // Parameter indices are 1-based: bookid (ordinal 0) binds at 1, and lockPosition (ordinal
        // 6) binds at 7.
        stmt.bindLong(1, entity.getBookid());
        stmt.bindLong(2, entity.getUnitid());
        stmt.bindLong(3, entity.getImgid());
        stmt.bindLong(4, entity.getRole_play());
        stmt.bindLong(5, entity.getKey_repeat());
        stmt.bindLong(6, entity.getContact_qna());
        stmt.bindLong(7, entity.getLockPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ScoreEntity entity) {
        // Android SQLiteStatement counterpart of the overload above; it must keep the identical
        // parameter order.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookid());
        stmt.bindLong(2, entity.getUnitid());
        stmt.bindLong(3, entity.getImgid());
        stmt.bindLong(4, entity.getRole_play());
        stmt.bindLong(5, entity.getKey_repeat());
        stmt.bindLong(6, entity.getContact_qna());
        stmt.bindLong(7, entity.getLockPosition());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so the key is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ScoreEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor. The constructor assigns
        // lockPosition directly, so a fresh read gets exactly the stored value.
        ScoreEntity entity = new ScoreEntity( //
            cursor.getInt(offset + 0), // bookid
            cursor.getInt(offset + 1), // unitid
            cursor.getInt(offset + 2), // imgid
            cursor.getInt(offset + 3), // role_play
            cursor.getInt(offset + 4), // key_repeat
            cursor.getInt(offset + 5), // contact_qna
            cursor.getInt(offset + 6) // lockPosition
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ScoreEntity entity, int offset) {
        // Refreshes an existing entity in place through its setters, using the same column
        // positions as the constructor path.
        entity.setBookid(cursor.getInt(offset + 0));
        entity.setUnitid(cursor.getInt(offset + 1));
        entity.setImgid(cursor.getInt(offset + 2));
        entity.setRole_play(cursor.getInt(offset + 3));
        entity.setKey_repeat(cursor.getInt(offset + 4));
        entity.setContact_qna(cursor.getInt(offset + 5));
        // setLockPosition only accepts larger values. If the entity already holds 4 and the row
        // stores 2, the entity keeps 4 after this refresh.
        entity.setLockPosition(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ScoreEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ScoreEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(ScoreEntity entity) {
        // Returns false for every entity, consistent with getKey and readKey always returning
        // null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
