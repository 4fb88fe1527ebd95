/*
 * Maps ExamEntity objects to rows of the EXAM_ENTITY SQLite table for greenDAO's AbstractDao,
 * which calls these hooks to create the table, bind an entity into insert or update statements,
 * and rebuild entities from cursor rows. A single column order ties everything together: the
 * Properties ordinals 0 to 20, the CREATE TABLE column list, the 1-based bind indexes (ordinal
 * plus one) and the cursor offsets all follow it, so adding or moving a column means changing all
 * four in step. The spell-word list is the only non-scalar value; a shared converter turns it into
 * TEXT on write and back into a list on read. The long _id is the row key, and it is written back
 * into the entity after an insert.
 */
package com.evbedor.baby.ui.hearing.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXAM_ENTITY".
 */
public class ExamEntityDao extends AbstractDao<ExamEntity, Long> {

    public static final String TABLENAME = "EXAM_ENTITY";
    /**
     * One converter instance, held for the DAO's lifetime, is used by both bindValues overloads
     * and both readEntity overloads to move the spell-word list between its List form and the TEXT
     * stored in SPELL_WORD_LIST.
     */
    private final ExamEntity.ExamSpellWordConverter spellWordListConverter = new ExamEntity.ExamSpellWordConverter();

    /**
     * Properties of entity ExamEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which is also the cursor offset from the
         * entity's first column; the last is the SQL column name. Id is the only property flagged
         * as primary key, and its _id column is declared INTEGER PRIMARY KEY in createTable, which
         * makes it SQLite's rowid.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property BookId = new Property(1, int.class, "bookId", false, "BOOK_ID");
        public final static Property TopId = new Property(2, int.class, "topId", false, "TOP_ID");
        public final static Property UnitId = new Property(3, int.class, "unitId", false, "UNIT_ID");
        public final static Property VoiceId = new Property(4, int.class, "voiceId", false, "VOICE_ID");
        public final static Property Guide_top_id = new Property(5, int.class, "guide_top_id", false, "GUIDE_TOP_ID");
        public final static Property Guide_id = new Property(6, int.class, "guide_id", false, "GUIDE_ID");

        /**
         * Options 1 to 4 are nullable TEXT columns at ordinals 7 to 10; a null option is stored as
         * SQL NULL and read back as null.
         */
        public final static Property Option1 = new Property(7, String.class, "option1", false, "OPTION1");
        public final static Property Option2 = new Property(8, String.class, "option2", false, "OPTION2");
        public final static Property Option3 = new Property(9, String.class, "option3", false, "OPTION3");
        public final static Property Option4 = new Property(10, String.class, "option4", false, "OPTION4");

        public final static Property Type = new Property(11, int.class, "type", false, "TYPE");
        public final static Property Flag = new Property(12, int.class, "flag", false, "FLAG");

        public final static Property Start = new Property(13, int.class, "start", false, "START");
        public final static Property End = new Property(14, int.class, "end", false, "END");
        public final static Property AudioId = new Property(15, int.class, "audioId", false, "AUDIO_ID");
        public final static Property UserChoose = new Property(16, String.class, "userChoose", false, "USER_CHOOSE");
        /**
         * Typed as String because the column holds the converter's text form, while the entity
         * keeps a List<ExamSpellWord>, so query conditions on this property compare against that
         * stored text, not against the list.
         */
        public final static Property SpellWordList = new Property(17, String.class, "spellWordList", false, "SPELL_WORD_LIST");
        public final static Property ReCommit = new Property(18, int.class, "reCommit", false, "RE_COMMIT");
        public final static Property Score = new Property(19, int.class, "score", false, "SCORE");
        public final static Property UseTime = new Property(20, int.class, "useTime", false, "USE_TIME");
    }


    public ExamEntityDao(DaoConfig config) {
        super(config);
    }

    public ExamEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The int columns are NOT NULL because the entity stores primitives that always have a
        // value; only the option, USER_CHOOSE and SPELL_WORD_LIST columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 1: bookId
                "\"TOP_ID\" INTEGER NOT NULL ," + // 2: topId
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 3: unitId
                "\"VOICE_ID\" INTEGER NOT NULL ," + // 4: voiceId
                "\"GUIDE_TOP_ID\" INTEGER NOT NULL ," + // 5: guide_top_id
                "\"GUIDE_ID\" INTEGER NOT NULL ," + // 6: guide_id
                "\"OPTION1\" TEXT," + // 7: option1
                "\"OPTION2\" TEXT," + // 8: option2
                "\"OPTION3\" TEXT," + // 9: option3
                "\"OPTION4\" TEXT," + // 10: option4
                "\"TYPE\" INTEGER NOT NULL ," + // 11: type
                "\"FLAG\" INTEGER NOT NULL ," + // 12: flag
                "\"START\" INTEGER NOT NULL ," + // 13: start
                "\"END\" INTEGER NOT NULL ," + // 14: end
                "\"AUDIO_ID\" INTEGER NOT NULL ," + // 15: audioId
                "\"USER_CHOOSE\" TEXT," + // 16: userChoose
                "\"SPELL_WORD_LIST\" TEXT," + // 17: spellWordList
                "\"RE_COMMIT\" INTEGER NOT NULL ," + // 18: reCommit
                "\"SCORE\" INTEGER NOT NULL ," + // 19: score
                "\"USE_TIME\" INTEGER NOT NULL );"); // 20: useTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail; with true that
        // case becomes a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamEntity entity) {
        // Clearing first matters because the nullable values below are skipped when null; without
        // it, a statement reused from a previous entity would keep that entity's old string at the
        // skipped index instead of NULL.
        stmt.clearBindings();
        // Bind indexes are 1-based, so each is the property ordinal plus one; for example, option1
        // has ordinal 7 and binds at index 8. The primitive id is always bound, so the entity's
        // current id value is written, on insert as well.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getBookId());
        stmt.bindLong(3, entity.getTopId());
        stmt.bindLong(4, entity.getUnitId());
        stmt.bindLong(5, entity.getVoiceId());
        stmt.bindLong(6, entity.getGuide_top_id());
        stmt.bindLong(7, entity.getGuide_id());


        String option1 = entity.getOption1();
        if (option1 != null) {
            stmt.bindString(8, option1);
        }

        String option2 = entity.getOption2();
        if (option2 != null) {
            stmt.bindString(9, option2);
        }

        String option3 = entity.getOption3();
        if (option3 != null) {
            stmt.bindString(10, option3);
        }

        String option4 = entity.getOption4();
        if (option4 != null) {
            stmt.bindString(11, option4);
        }


        stmt.bindLong(12, entity.getType());
        stmt.bindLong(13, entity.getFlag());
        stmt.bindLong(14, entity.getStart());
        stmt.bindLong(15, entity.getEnd());
        stmt.bindLong(16, entity.getAudioId());

        String userChoose = entity.getUserChoose();
        if (userChoose != null) {
            stmt.bindString(17, userChoose);
        }

        // The converter flattens the list into one string; a null list leaves index 18 unbound,
        // and the read side turns that NULL back into null rather than an empty list.
        List<ExamSpellWord> spellWordList = entity.getSpellWordList();
        if (spellWordList != null) {
            stmt.bindString(18, spellWordListConverter.convertToDatabaseValue(spellWordList));
        }

        stmt.bindLong(19, entity.getReCommit());
        stmt.bindLong(20, entity.getScore());
        stmt.bindLong(21, entity.getUseTime());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamEntity entity) {
        // Same layout and null handling as the DatabaseStatement overload above; the two must stay
        // identical, or the stored row would depend on which statement type greenDAO uses.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getBookId());
        stmt.bindLong(3, entity.getTopId());
        stmt.bindLong(4, entity.getUnitId());
        stmt.bindLong(5, entity.getVoiceId());
        stmt.bindLong(6, entity.getGuide_top_id());
        stmt.bindLong(7, entity.getGuide_id());


        String option1 = entity.getOption1();
        if (option1 != null) {
            stmt.bindString(8, option1);
        }

        String option2 = entity.getOption2();
        if (option2 != null) {
            stmt.bindString(9, option2);
        }

        String option3 = entity.getOption3();
        if (option3 != null) {
            stmt.bindString(10, option3);
        }

        String option4 = entity.getOption4();
        if (option4 != null) {
            stmt.bindString(11, option4);
        }


        stmt.bindLong(12, entity.getType());
        stmt.bindLong(13, entity.getFlag());
        stmt.bindLong(14, entity.getStart());
        stmt.bindLong(15, entity.getEnd());
        stmt.bindLong(16, entity.getAudioId());

        String userChoose = entity.getUserChoose();
        if (userChoose != null) {
            stmt.bindString(17, userChoose);
        }

        List<ExamSpellWord> spellWordList = entity.getSpellWordList();
        if (spellWordList != null) {
            stmt.bindString(18, spellWordListConverter.convertToDatabaseValue(spellWordList));
        }

        stmt.bindLong(19, entity.getReCommit());
        stmt.bindLong(20, entity.getScore());
        stmt.bindLong(21, entity.getUseTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id at offset plus 0. The offset is where this entity's columns start in
        // the cursor row, and it can be non-zero when the row also carries other columns ahead of
        // them.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ExamEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset to offset+20 in ordinal order and passes them
        // positionally to the ExamEntity constructor, so that constructor's parameter order must
        // match. Nullable TEXT columns are tested with isNull so that SQL NULL becomes Java null,
        // and the spell-word text reaches the converter only when it is present.
        ExamEntity entity = new ExamEntity( //
                cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // bookId
                cursor.getInt(offset + 2), // topId
                cursor.getInt(offset + 3), // unitId
                cursor.getInt(offset + 4), // voiceId
                cursor.getInt(offset + 5), // guide_top_id
                cursor.getInt(offset + 6), // guide_id

                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // option1
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // option2
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // option3
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // option4

                cursor.getInt(offset + 11), // type
                cursor.getInt(offset + 12), // flag
                cursor.getInt(offset + 13), // start
                cursor.getInt(offset + 14), // end
                cursor.getInt(offset + 15), // audioId
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // userChoose
                cursor.isNull(offset + 17) ? null : spellWordListConverter.convertToEntityProperty(cursor.getString(offset + 17)), // spellWordList
                cursor.getInt(offset + 18), // reCommit
                cursor.getInt(offset + 19), // score
                cursor.getInt(offset + 20) // useTime
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ExamEntity entity, int offset) {
        // Fills an existing instance instead of creating one, reading the same columns at the same
        // offsets as the constructor-based overload; any change to one read path must be made to
        // the other.
        entity.setId(cursor.getLong(offset + 0));
        entity.setBookId(cursor.getInt(offset + 1));
        entity.setTopId(cursor.getInt(offset + 2));
        entity.setUnitId(cursor.getInt(offset + 3));
        entity.setVoiceId(cursor.getInt(offset + 4));
        entity.setGuide_top_id(cursor.getInt(offset + 5));
        entity.setGuide_id(cursor.getInt(offset + 6));

        entity.setOption1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOption2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOption3(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOption4(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));


        entity.setType(cursor.getInt(offset + 11));
        entity.setFlag(cursor.getInt(offset + 12));
        entity.setStart(cursor.getInt(offset + 13));
        entity.setEnd(cursor.getInt(offset + 14));
        entity.setAudioId(cursor.getInt(offset + 15));
        entity.setUserChoose(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // A NULL column sets the list to null; otherwise the converter parses the stored text into
        // a list.
        entity.setSpellWordList(cursor.isNull(offset + 17) ? null : spellWordListConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setReCommit(cursor.getInt(offset + 18));
        entity.setScore(cursor.getInt(offset + 19));
        entity.setUseTime(cursor.getInt(offset + 20));
    }

    @Override
    protected final Long updateKeyAfterInsert(ExamEntity entity, long rowId) {
        // After an insert, SQLite reports the new rowid, and since _id is the rowid, storing it
        // back keeps the in-memory id equal to the row's key; for example, rowId 42 sets id to 42
        // and returns 42 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExamEntity entity) {
        // A null entity yields a null key; otherwise the primitive id is boxed, so a non-null
        // entity never yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamEntity entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
