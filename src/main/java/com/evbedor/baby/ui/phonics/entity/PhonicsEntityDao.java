/*
 * Maps PhonicsEntity objects to rows of the PHONICS_ENTITY table through greenDAO's AbstractDao.
 * The five int fields are stored as INTEGER NOT NULL columns. The reply string array and the
 * result word list are turned into TEXT by two converters, on the way in and on the way out. The
 * table has no primary key, so the key type is Void and every key method returns null or false. A
 * unique index on ID plus NID is the only guard against duplicate rows. Column order must agree
 * across Properties, createTable, bindValues and both readEntity methods.
 */
package com.evbedor.baby.ui.phonics.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.exam.entity.BookWordConverter;
import com.evbedor.baby.exam.entity.StringArrayConverter;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PhonicsEntityDao extends AbstractDao<PhonicsEntity, Void>
{
	
	/**
	 * Turns the String[] reply into one TEXT value and back. The same instance serves both binding
	 * and reading, so one format is used in both directions.
	 */
	private final com.evbedor.baby.exam.entity.StringArrayConverter replyConverter = new com.evbedor.baby.exam.entity.StringArrayConverter();
	/**
	 * Turns the ArrayList<WordEntity> result into one TEXT value and back, in the same way as the
	 * reply converter.
	 */
	private final com.evbedor.baby.exam.entity.BookWordConverter resultConverter = new com.evbedor.baby.exam.entity.BookWordConverter();
	public static final String TABLENAME = "PHONICS_ENTITY";
	
	/**
	 * Each ordinal (0 to 6) equals the cursor offset used in readEntity and is one less than the
	 * bind index used in bindValues. The false flag marks no property as the primary key.
	 */
	public static class Properties
	{
		public static final Property Id = new Property(0, int.class, "id", false, "ID");
		public static final Property Nid = new Property(1, int.class, "nid", false, "NID");
		public static final Property Type = new Property(2, int.class, "type", false, "TYPE");
		public static final Property Catid = new Property(3, int.class, "catid", false, "CATID");
		public static final Property Point = new Property(4, int.class, "point", false, "POINT");
		public static final Property Reply = new Property(5, String.class, "reply", false, "REPLY");
		public static final Property Result = new Property(6, String.class, "result", false, "RESULT");
	}
	
	
	public PhonicsEntityDao(org.greenrobot.greendao.internal.DaoConfig config)
	{
		super(config);
	}
	
	public PhonicsEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession)
	{
		super(config, daoSession);
	}
	
	/** Creates the underlying database table. */
	public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists)
	{
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// The five integer columns reject NULL, while REPLY and RESULT accept it. The unique index
		// created next on (ID, NID) makes an insert fail when another row already has the same
		// pair.
		db.execSQL("CREATE TABLE " + constraint + "\"PHONICS_ENTITY\" (" + //
				"\"ID\" INTEGER NOT NULL ," + // 0: id
				"\"NID\" INTEGER NOT NULL ," + // 1: nid
				"\"TYPE\" INTEGER NOT NULL ," + // 2: type
				"\"CATID\" INTEGER NOT NULL ," + // 3: catid
				"\"POINT\" INTEGER NOT NULL ," + // 4: point
				"\"REPLY\" TEXT," + // 5: reply
				"\"RESULT\" TEXT);"); // 6: result
		// Add Indexes
		db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PHONICS_ENTITY_ID_NID ON \"PHONICS_ENTITY\"" + " (\"ID\" ASC,\"NID\" ASC);");
	}
	
	/** Drops the underlying database table. */
	public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists)
	{
		// With ifExists false, dropping a missing table throws from execSQL instead of doing
		// nothing.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHONICS_ENTITY\"";
		db.execSQL(sql);
	}
	
	@Override
	protected final void bindValues(DatabaseStatement stmt, PhonicsEntity entity)
	{
		// The statement is reused between entities, so bindings must be cleared first. When reply
		// or result is null, index 6 or 7 is simply left unbound and is stored as NULL. Without
		// clearing, the previous entity's text would be written instead.
		stmt.clearBindings();
		
		// Bind indexes are 1-based: index 1 is column ID (ordinal 0), and so on up to index 7 for
		// RESULT (ordinal 6).
		stmt.bindLong(1, entity.getId());
		stmt.bindLong(2, entity.getNid());
		stmt.bindLong(3, entity.getType());
		stmt.bindLong(4, entity.getCatid());
		stmt.bindLong(5, entity.getPoint());
		
		String[] reply = entity.getReply();
		if (reply != null)
		{
			stmt.bindString(6, replyConverter.convertToDatabaseValue(reply));
		}
		
		ArrayList<WordEntity> result = entity.getResult();
		if (result != null)
		{
			stmt.bindString(7, resultConverter.convertToDatabaseValue(result));
		}
	}
	
	@Override
	protected final void bindValues(SQLiteStatement stmt, PhonicsEntity entity)
	{
		// Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; both
		// overloads must be changed together.
		stmt.clearBindings();
		
		stmt.bindLong(1, entity.getId());
		stmt.bindLong(2, entity.getNid());
		stmt.bindLong(3, entity.getType());
		stmt.bindLong(4, entity.getCatid());
		stmt.bindLong(5, entity.getPoint());
		
		String[] reply = entity.getReply();
		if (reply != null)
		{
			stmt.bindString(6, replyConverter.convertToDatabaseValue(reply));
		}
		
		ArrayList<WordEntity> result = entity.getResult();
		if (result != null)
		{
			stmt.bindString(7, resultConverter.convertToDatabaseValue(result));
		}
	}
	
	@Override
	public Void readKey(Cursor cursor, int offset)
	{
		// There is no key column to read, so no key is ever produced.
		return null;
	}
	
	@Override
	public PhonicsEntity readEntity(Cursor cursor, int offset)
	{
		// The offset is where this entity's columns begin in the cursor; with offset 0 they are
		// columns 0 to 6. A NULL text column becomes a null field without calling the converter.
		PhonicsEntity entity = new PhonicsEntity( //
				cursor.getInt(offset + 0), // id
				cursor.getInt(offset + 1), // nid
				cursor.getInt(offset + 2), // type
				cursor.getInt(offset + 3), // catid
				cursor.getInt(offset + 4), // point
				cursor.isNull(offset + 5) ? null : replyConverter.convertToEntityProperty(cursor.getString(offset + 5)), // reply
				cursor.isNull(offset + 6) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 6)) // result
		);
		return entity;
	}
	
	@Override
	public void readEntity(Cursor cursor, PhonicsEntity entity, int offset)
	{
		// Overwrites every field of an existing instance instead of allocating a new one. Null
		// text columns reset reply or result to null.
		entity.setId(cursor.getInt(offset + 0));
		entity.setNid(cursor.getInt(offset + 1));
		entity.setType(cursor.getInt(offset + 2));
		entity.setCatid(cursor.getInt(offset + 3));
		entity.setPoint(cursor.getInt(offset + 4));
		entity.setReply(cursor.isNull(offset + 5) ? null : replyConverter.convertToEntityProperty(cursor.getString(offset + 5)));
		entity.setResult(cursor.isNull(offset + 6) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 6)));
	}
	
	/**
	 * The row id from the insert is discarded, because no entity field holds a key.
	 */
	@Override
	protected final Void updateKeyAfterInsert(PhonicsEntity entity, long rowId)
	{
		// Unsupported or missing PK type
		return null;
	}
	
	@Override
	public Void getKey(PhonicsEntity entity)
	{
		return null;
	}
	
	@Override
	public boolean hasKey(PhonicsEntity entity)
	{
		// Reports every entity as having no key, which matches getKey returning null.
		return false;
	}
	
	@Override
	protected final boolean isEntityUpdateable()
	{
		return true;
	}
	
}
