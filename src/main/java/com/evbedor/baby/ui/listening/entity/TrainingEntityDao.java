/*
 * Maps TrainingEntity objects to rows of the TRAINING_ENTITY SQLite table for a greenDAO
 * AbstractDao, in both directions. createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity's 34 values into statement slots 1 to 34. The two readEntity methods
 * read the same 34 columns back from a cursor, starting at a caller-given offset. Column order in
 * the CREATE statement, the slot numbers, the cursor offsets and the Properties ordinals all
 * describe one layout and must change together. The table has no primary key, so every key hook
 * reports that there is none.
 */
package com.evbedor.baby.ui.listening.entity;

import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evbedor.baby.exam.entity.StringArrayConverter;
import com.evbedor.baby.ui.book.readingtrain.entity.StringToListString;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Void key type means entities of this table carry no primary key; rows are distinguished only
 * by the unique index built in createTable.
 */
public class TrainingEntityDao extends AbstractDao<TrainingEntity, Void> {
    /**
     * Turns the entity's option list into the text stored in column 26 and back again; the same
     * instance serves every bind and read of this DAO.
     */
    private final StringToListString optionConverter = new StringToListString();
    /**
     * Handles the table_question list for column 27 in both directions; the stored form is
     * whatever this converter produces.
     */
    private final StringToTableQuestionConverter table_questionConverter = new StringToTableQuestionConverter();
    /**
     * Handles the reply string array for column 29 in both directions.
     */
    private final StringArrayConverter replyConverter = new StringArrayConverter();
    /**
     * Must match the quoted table name used literally in createTable, dropTable and the index
     * definition.
     */
    public static final String TABLENAME = "TRAINING_ENTITY";
    public TrainingEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Unlike the single-argument constructor, this one also passes a session to the base class.
     */
    public TrainingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is applied to both the table and the index, so with ifNotExists true a second
        // call on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column positions here are the ordinals used everywhere else: column n is bound at slot
        // n+1 and read at cursor offset+n. Primitive fields are NOT NULL INTEGER columns; strings
        // and converted lists are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"TRAINING_ENTITY\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"TERM\" INTEGER NOT NULL ," + // 1: term
                "\"UNITID\" INTEGER NOT NULL ," + // 2: unitid
                "\"LESSONID\" INTEGER NOT NULL ," + // 3: lessonid
                "\"HID\" TEXT," + // 4: hid
                "\"VOICE_URL\" TEXT," + // 5: voiceUrl
                "\"PARENT_QID\" INTEGER NOT NULL ," + // 6: parentQid
                "\"QUESTION_DESC\" TEXT," + // 7: questionDesc
                "\"QUESTION_READ\" TEXT," + // 8: questionRead
                "\"TRANSLATE\" TEXT," + // 9: translate
                "\"QUESTION\" TEXT," + // 10: question
                "\"ANSWER\" TEXT," + // 11: answer
                "\"ANALYZE\" TEXT," + // 12: analyze
                "\"TYPE\" INTEGER NOT NULL ," + // 13: type
                "\"GRADE\" INTEGER NOT NULL ," + // 14: grade
                "\"IS_LISTEN\" INTEGER NOT NULL ," + // 15: isListen
                "\"PICTURE\" TEXT," + // 16: picture
                "\"TAPESCRIPT\" TEXT," + // 17: tapescript
                "\"IS_PICTURE\" INTEGER NOT NULL ," + // 18: isPicture
                "\"LIGATURE_TYPE\" INTEGER NOT NULL ," + // 19: ligatureType
                "\"CATID\" INTEGER NOT NULL ," + // 20: catid
                "\"KNOWLEDGE_NAME\" TEXT," + // 21: knowledgeName
                "\"VOICEID\" TEXT," + // 22: voiceid
                "\"START\" INTEGER NOT NULL ," + // 23: start
                "\"END\" INTEGER NOT NULL ," + // 24: end
                "\"IS_GROUP\" INTEGER NOT NULL ," + // 25: isGroup
                "\"OPTION\" TEXT," + // 26: option
                "\"TABLE_QUESTION\" TEXT," + // 27: table_question
                "\"INFO\" TEXT," + // 28: info
                "\"REPLY\" TEXT," + // 29: reply
                "\"REPLY_COUNT\" INTEGER NOT NULL ," + // 30: replyCount
                "\"USED_TIME\" INTEGER NOT NULL ," + // 31: used_time
                "\"POINT\" INTEGER NOT NULL ," + // 32: point
                "\"DATELINE\" INTEGER NOT NULL );"); // 33: dateline
        // Uniqueness covers the (ID, TERM, UNITID, LESSONID, HID) combination, so an insert that
        // repeats all five values fails. Because HID is nullable and SQLite treats NULLs as
        // distinct in unique indexes, rows whose HID is null never clash with each other.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TRAINING_ENTITY_ID_TERM_UNITID_LESSONID_HID " +
                "ON \"TRAINING_ENTITY\"" +
                " (\"ID\" ASC,\"TERM\" ASC,\"UNITID\" ASC,\"LESSONID\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its unique index, so no separate index drop
        // is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAINING_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainingEntity entity) {
        // Clearing first matters when a statement object is reused: a slot skipped below because a
        // value is null would otherwise keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        // Slots are 1-based, so property ordinal 0 (id) goes to slot 1. The int getters widen to
        // long for bindLong.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTerm());
        stmt.bindLong(3, entity.getUnitid());
        stmt.bindLong(4, entity.getLessonid());
 
        // Nullable text fields are bound only when present. An unbound slot stays NULL after
        // clearBindings, which readEntity turns back into a null field.
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(5, hid);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(6, voiceUrl);
        }
        // Primitive columns are always bound, so a field left at its default stores 0 rather than
        // NULL.
        stmt.bindLong(7, entity.getParentQid());
 
        String questionDesc = entity.getQuestionDesc();
        if (questionDesc != null) {
            stmt.bindString(8, questionDesc);
        }
 
        String questionRead = entity.getQuestionRead();
        if (questionRead != null) {
            stmt.bindString(9, questionRead);
        }
 
        String translate = entity.getTranslate();
        if (translate != null) {
            stmt.bindString(10, translate);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(11, question);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(12, answer);
        }
 
        String analyze = entity.getAnalyze();
        if (analyze != null) {
            stmt.bindString(13, analyze);
        }
        // Slots 14 to 16 are type, grade and isListen, matching columns 13 to 15 of the CREATE
        // statement.
        stmt.bindLong(14, entity.getType());
        stmt.bindLong(15, entity.getGrade());
        stmt.bindLong(16, entity.getIsListen());
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(17, picture);
        }
 
        String tapescript = entity.getTapescript();
        if (tapescript != null) {
            stmt.bindString(18, tapescript);
        }
        stmt.bindLong(19, entity.getIsPicture());
        stmt.bindLong(20, entity.getLigatureType());
        stmt.bindLong(21, entity.getCatid());
 
        String knowledgeName = entity.getKnowledgeName();
        if (knowledgeName != null) {
            stmt.bindString(22, knowledgeName);
        }
 
        String voiceid = entity.getVoiceid();
        if (voiceid != null) {
            stmt.bindString(23, voiceid);
        }
        stmt.bindLong(24, entity.getStart());
        stmt.bindLong(25, entity.getEnd());
        stmt.bindLong(26, entity.getIsGroup());
 
        // A null list leaves OPTION as NULL. A non-null list, even an empty one, is stored as the
        // converter's text, so empty and null may read back differently.
        List<String> option = entity.getOption();
        if (option != null) {
            stmt.bindString(27, optionConverter.convertToDatabaseValue(option));
        }
 
        // The declared ArrayList type must match what the converter accepts; slot 28 is the
        // TABLE_QUESTION column.
        ArrayList<TrainingEntity.TableQuestionBean> table_question = entity.getTable_question();
        if (table_question != null) {
            stmt.bindString(28, table_questionConverter.convertToDatabaseValue(table_question));
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(29, info);
        }
 
        // The reply array follows the same rule: null stays NULL, anything else is stored in slot
        // 30 as converter text.
        String[] reply = entity.getReply();
        if (reply != null) {
            stmt.bindString(30, replyConverter.convertToDatabaseValue(reply));
        }
        stmt.bindLong(31, entity.getReplyCount());
        stmt.bindLong(32, entity.getUsed_time());
        stmt.bindLong(33, entity.getPoint());
        // dateline is the only long-valued field; slot 34 is the last, matching the 34 columns of
        // the table.
        stmt.bindLong(34, entity.getDateline());
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement. Any
     * change to slots or null handling must be made in both overloads, or the two write paths will
     * store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainingEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTerm());
        stmt.bindLong(3, entity.getUnitid());
        stmt.bindLong(4, entity.getLessonid());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(5, hid);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(6, voiceUrl);
        }
        stmt.bindLong(7, entity.getParentQid());
 
        String questionDesc = entity.getQuestionDesc();
        if (questionDesc != null) {
            stmt.bindString(8, questionDesc);
        }
 
        String questionRead = entity.getQuestionRead();
        if (questionRead != null) {
            stmt.bindString(9, questionRead);
        }
 
        String translate = entity.getTranslate();
        if (translate != null) {
            stmt.bindString(10, translate);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(11, question);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(12, answer);
        }
 
        String analyze = entity.getAnalyze();
        if (analyze != null) {
            stmt.bindString(13, analyze);
        }
        stmt.bindLong(14, entity.getType());
        stmt.bindLong(15, entity.getGrade());
        stmt.bindLong(16, entity.getIsListen());
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(17, picture);
        }
 
        String tapescript = entity.getTapescript();
        if (tapescript != null) {
            stmt.bindString(18, tapescript);
        }
        stmt.bindLong(19, entity.getIsPicture());
        stmt.bindLong(20, entity.getLigatureType());
        stmt.bindLong(21, entity.getCatid());
 
        String knowledgeName = entity.getKnowledgeName();
        if (knowledgeName != null) {
            stmt.bindString(22, knowledgeName);
        }
 
        String voiceid = entity.getVoiceid();
        if (voiceid != null) {
            stmt.bindString(23, voiceid);
        }
        stmt.bindLong(24, entity.getStart());
        stmt.bindLong(25, entity.getEnd());
        stmt.bindLong(26, entity.getIsGroup());
 
        List<String> option = entity.getOption();
        if (option != null) {
            stmt.bindString(27, optionConverter.convertToDatabaseValue(option));
        }
 
        ArrayList<TrainingEntity.TableQuestionBean> table_question = entity.getTable_question();
        if (table_question != null) {
            stmt.bindString(28, table_questionConverter.convertToDatabaseValue(table_question));
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(29, info);
        }
 
        String[] reply = entity.getReply();
        if (reply != null) {
            stmt.bindString(30, replyConverter.convertToDatabaseValue(reply));
        }
        stmt.bindLong(31, entity.getReplyCount());
        stmt.bindLong(32, entity.getUsed_time());
        stmt.bindLong(33, entity.getPoint());
        stmt.bindLong(34, entity.getDateline());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so a key taken from any cursor is always
        // null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TrainingEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so one entity can be read from a wider
        // result row. For example, with offset 5, hid comes from cursor column 9. The arguments
        // must follow the TrainingEntity constructor's parameter order exactly.
        TrainingEntity entity = new TrainingEntity( //
            cursor.getInt(offset + 0), // id
            cursor.getInt(offset + 1), // term
            cursor.getInt(offset + 2), // unitid
            cursor.getInt(offset + 3), // lessonid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // voiceUrl
            cursor.getInt(offset + 6), // parentQid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // questionDesc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // questionRead
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // translate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // question
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // answer
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // analyze
            cursor.getInt(offset + 13), // type
            cursor.getInt(offset + 14), // grade
            cursor.getInt(offset + 15), // isListen
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // picture
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tapescript
            cursor.getInt(offset + 18), // isPicture
            cursor.getInt(offset + 19), // ligatureType
            cursor.getInt(offset + 20), // catid
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // knowledgeName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // voiceid
            cursor.getInt(offset + 23), // start
            cursor.getInt(offset + 24), // end
            cursor.getInt(offset + 25), // isGroup
            cursor.isNull(offset + 26) ? null : optionConverter.convertToEntityProperty(cursor.getString(offset + 26)), // option
            cursor.isNull(offset + 27) ? null : table_questionConverter.convertToEntityProperty(cursor.getString(offset + 27)), // table_question
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // info
            cursor.isNull(offset + 29) ? null : replyConverter.convertToEntityProperty(cursor.getString(offset + 29)), // reply
            cursor.getInt(offset + 30), // replyCount
            cursor.getInt(offset + 31), // used_time
            cursor.getInt(offset + 32), // point
            cursor.getLong(offset + 33) // dateline
        );
        // Nullable TEXT columns are checked with isNull so that SQL NULL becomes a Java null
        // instead of being handed to getString or to a converter.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrainingEntity entity, int offset) {
        // Fills an existing entity in place with the same column-to-field mapping as the
        // constructor-based readEntity, so the two methods must stay in step.
        entity.setId(cursor.getInt(offset + 0));
        entity.setTerm(cursor.getInt(offset + 1));
        entity.setUnitid(cursor.getInt(offset + 2));
        entity.setLessonid(cursor.getInt(offset + 3));
        entity.setHid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVoiceUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParentQid(cursor.getInt(offset + 6));
        entity.setQuestionDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQuestionRead(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTranslate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQuestion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAnswer(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAnalyze(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setType(cursor.getInt(offset + 13));
        entity.setGrade(cursor.getInt(offset + 14));
        entity.setIsListen(cursor.getInt(offset + 15));
        entity.setPicture(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTapescript(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsPicture(cursor.getInt(offset + 18));
        entity.setLigatureType(cursor.getInt(offset + 19));
        entity.setCatid(cursor.getInt(offset + 20));
        entity.setKnowledgeName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVoiceid(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setStart(cursor.getInt(offset + 23));
        entity.setEnd(cursor.getInt(offset + 24));
        entity.setIsGroup(cursor.getInt(offset + 25));
        // Converters run only on non-NULL text, so a null list or array is restored as null
        // without calling the converter.
        entity.setOption(cursor.isNull(offset + 26) ? null : optionConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setTable_question(cursor.isNull(offset + 27) ? null : table_questionConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        entity.setInfo(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setReply(cursor.isNull(offset + 29) ? null : replyConverter.convertToEntityProperty(cursor.getString(offset + 29)));
        entity.setReplyCount(cursor.getInt(offset + 30));
        entity.setUsed_time(cursor.getInt(offset + 31));
        entity.setPoint(cursor.getInt(offset + 32));
        // getLong is needed here because dateline is the one long field; the other numeric columns
        // go through getInt.
        entity.setDateline(cursor.getLong(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(TrainingEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TrainingEntity entity) {
        // No key can be derived from an entity, so lookups or deletes that depend on getKey cannot
        // identify a row.
        return null;
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(TrainingEntity entity) {
        // Always false, which tells the base class that no entity of this type ever holds a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows entity updates even though no key exists.
        return true;
    }
    
    /** Properties of entity TrainingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Term = new Property(1, int.class, "term", false, "TERM");
        public final static Property Unitid = new Property(2, int.class, "unitid", false, "UNITID");
        public final static Property Lessonid = new Property(3, int.class, "lessonid", false, "LESSONID");
        public final static Property Hid = new Property(4, String.class, "hid", false, "HID");
        public final static Property VoiceUrl = new Property(5, String.class, "voiceUrl", false, "VOICE_URL");
        public final static Property ParentQid = new Property(6, int.class, "parentQid", false, "PARENT_QID");
        public final static Property QuestionDesc = new Property(7, String.class, "questionDesc", false, "QUESTION_DESC");
        public final static Property QuestionRead = new Property(8, String.class, "questionRead", false, "QUESTION_READ");
        public final static Property Translate = new Property(9, String.class, "translate", false, "TRANSLATE");
        public final static Property Question = new Property(10, String.class, "question", false, "QUESTION");
        public final static Property Answer = new Property(11, String.class, "answer", false, "ANSWER");
        public final static Property Analyze = new Property(12, String.class, "analyze", false, "ANALYZE");
        public final static Property Type = new Property(13, int.class, "type", false, "TYPE");
        public final static Property Grade = new Property(14, int.class, "grade", false, "GRADE");
        public final static Property IsListen = new Property(15, int.class, "isListen", false, "IS_LISTEN");
        public final static Property Picture = new Property(16, String.class, "picture", false, "PICTURE");
        public final static Property Tapescript = new Property(17, String.class, "tapescript", false, "TAPESCRIPT");
        public final static Property IsPicture = new Property(18, int.class, "isPicture", false, "IS_PICTURE");
        public final static Property LigatureType = new Property(19, int.class, "ligatureType", false, "LIGATURE_TYPE");
        public final static Property Catid = new Property(20, int.class, "catid", false, "CATID");
        public final static Property KnowledgeName = new Property(21, String.class, "knowledgeName", false, "KNOWLEDGE_NAME");
        public final static Property Voiceid = new Property(22, String.class, "voiceid", false, "VOICEID");
        public final static Property Start = new Property(23, int.class, "start", false, "START");
        public final static Property End = new Property(24, int.class, "end", false, "END");
        public final static Property IsGroup = new Property(25, int.class, "isGroup", false, "IS_GROUP");
        /**
         * Option, Table_question and Reply are declared as String because the column holds
         * converter text, so query conditions on them compare against that stored text rather than
         * against list contents.
         */
        public final static Property Option = new Property(26, String.class, "option", false, "OPTION");
        public final static Property Table_question = new Property(27, String.class, "table_question", false, "TABLE_QUESTION");
        public final static Property Info = new Property(28, String.class, "info", false, "INFO");
        public final static Property Reply = new Property(29, String.class, "reply", false, "REPLY");
        public final static Property ReplyCount = new Property(30, int.class, "replyCount", false, "REPLY_COUNT");
        public final static Property Used_time = new Property(31, int.class, "used_time", false, "USED_TIME");
        public final static Property Point = new Property(32, int.class, "point", false, "POINT");
        /**
         * The Java type is long.class here, in line with the getLong and bindLong calls for this
         * column.
         */
        public final static Property Dateline = new Property(33, long.class, "dateline", false, "DATELINE");
    }

}
