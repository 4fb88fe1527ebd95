/*
 * Base for per-user sentence stores, where each subclass supplies a database name prefix.
 * getDaoMaster opens the file prefix_<userId>.db through SentenceSQLiteOpenHelper and remembers
 * which user it belongs to. getDaoMaster and getDaoSession both reopen when RetrofitMethods
 * reports a different user id. Every data method goes through getDaoSession, so a user switch
 * moves later reads and writes to that user's file. close closes the database and clears both
 * caches, and the next call opens it again.
 */
package com.evbedor.baby.ui.class_.sentence;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.book.entity.BookWordDao;
import com.evbedor.baby.ui.book.entity.DaoMaster;
import com.evbedor.baby.ui.book.entity.DaoSession;
import com.evbedor.baby.ui.book.entity.Sentence;
import com.evbedor.baby.ui.book.entity.SentenceDao;
import com.evbedor.baby.ui.class_.sentence.manager.SentenceSQLiteOpenHelper;

import java.util.Locale;

import org.greenrobot.greendao.database.Database;

public abstract class ClassBookSentenceBase {

    /**
     * daoSession and daoMaster are cached together, and currentUserId records the user whose file
     * they point to.
     */
    private DaoSession daoSession;
    /**
     * Called from the base constructor before subclass fields are set, so it must not rely on
     * subclass instance fields.
     */
    protected abstract String getDbName();
    private String currentUserId;
    private DaoMaster daoMaster;

    public ClassBookSentenceBase()
    {
        // Opens the database as soon as an instance is built.
        getDaoSession();
    }

    private DaoMaster getDaoMaster() {

        if (daoMaster == null) {
            currentUserId = RetrofitMethods.getInstance().userId;
            String dbName = getDbName();
            // For example, prefix "class_book_sentence_training" with user id "42" gives
            // "class_book_sentence_training_42.db".
            dbName = String.format(dbName + "_%s.db", currentUserId);
            SentenceSQLiteOpenHelper helper = new SentenceSQLiteOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
            return daoMaster;
        } else {
            // When the user has changed, close nulls daoMaster, so the recursive call takes the
            // first branch once and opens the new user's file.
            if (!RetrofitMethods.getInstance().userId.equals(currentUserId)) {
                close();
                daoMaster = getDaoMaster();
                return daoMaster;
            } else
                return daoMaster;
        }
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
            return daoSession;
        } else {
            // TextUtils.equals compares two nulls as equal. On a change, close nulls daoSession
            // and the recursive call builds a session on the new user's master.
            if (!TextUtils.equals(RetrofitMethods.getInstance().userId, currentUserId)) {
                close();
                daoSession = getDaoSession();
                return daoSession;
            } else
                return daoSession;
        }
    }

    /**
     * The caches are cleared only after the database closes without error. If close throws, the
     * exception is printed and both fields stay set.
     */
    public void close()
    {
        try{
            if(daoMaster != null) {
                daoMaster.getDatabase().close();
                daoSession = null;
                daoMaster = null;
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /***************************************************
     * SENTENCE
     ***************************************************/

    /**
     * 录音
     */
    public void saveSentence(Sentence sentence) {
        getDaoSession().insertOrReplace(sentence);
    }

    public void saveSentence2(Sentence sentence) {
        // Same as saveSentence: a row that matches an existing key or unique constraint is
        // replaced.
        getDaoSession().insertOrReplace(sentence);
    }

    public void updateSentence(Sentence sentence) {
        // Writes nothing. It copies the stored score, score2, isCommit, result and spellWordList
        // into the given object from a row with the same voiceId and hid. limit(1) keeps unique()
        // from throwing when several rows match, and if none match the object is left unchanged.
        Sentence temp = getDaoSession().getSentenceDao()
                .queryBuilder()
                .where(SentenceDao.Properties.VoiceId.eq(sentence.voiceId),
                        SentenceDao.Properties.Hid.eq(sentence.hid))
                .limit(1)
                .unique();
        if (temp != null) {
            sentence.score = temp.score;
            sentence.score2 = temp.score2;
            sentence.isCommit = temp.isCommit;
            sentence.result = temp.result;
            sentence.spellWordList = temp.spellWordList;
        }
    }

    /**
     * 清空测试单元所有本地录音记录(包括成绩)
     *
     * @param hid 子级测试单元id
     * @param two_unitId 二级单元id
     */
    public void clearRecord(String hid, int bookId, int unitId, int two_unitId, int partId) {
        String sql;
        // The five-column filter applies only when both two_unitId and partId are positive.
        // Otherwise only bookId, unitId and hid are matched. For example, two_unitId 0 with partId
        // 3 deletes matching rows of every part.
        if (two_unitId > 0 && partId > 0) {
            // Locale.US keeps the formatted numbers in ASCII digits. hid is passed as a bound
            // parameter through the ? placeholder.
            sql = String.format(Locale.US, "delete from %s where %s=%d and %s=%d and %s=%d and %s=%d and %s=?",
                    "SENTENCE",
                    SentenceDao.Properties.BookId.columnName, bookId,
                    SentenceDao.Properties.UnitId.columnName, unitId,
                    SentenceDao.Properties.TwoUnitId.columnName, two_unitId,
                    SentenceDao.Properties.PartId.columnName, partId,
                    SentenceDao.Properties.Hid.columnName);
        } else {
            sql = String.format(Locale.US, "delete from %s where %s=%d and %s=%d and %s=?",
                    "SENTENCE",
                    SentenceDao.Properties.BookId.columnName, bookId,
                    SentenceDao.Properties.UnitId.columnName, unitId,
                    SentenceDao.Properties.Hid.columnName);
        }
        Database database = getDaoSession().getDatabase();
        // If the delete throws an SQLException, it is printed, the transaction is not marked
        // successful, and endTransaction rolls it back, all without the caller being told.
        database.beginTransaction();
        try {
            database.execSQL(sql, new Object[]{hid});
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 删除PK评分结果
     */
    public void deleteResultById(String hid, long voiceId) {
        // Sets Result to an empty string rather than NULL for rows with that voiceId and hid.
        String sql = String.format(Locale.US, "UPDATE %s SET %s='' WHERE %s=%d and %s=?",
                "SENTENCE",
                SentenceDao.Properties.Result.columnName,
                SentenceDao.Properties.VoiceId.columnName, voiceId,
                BookWordDao.Properties.Hid.columnName);
        getDaoSession().getDatabase().execSQL(sql, new Object[]{hid});
    }

    /**
     * 删除拼写成绩结果
     */
    public void deleteSpellById(String hid, long voiceId) {
        // Same shape as deleteResultById, but empties SpellWordList.
        String sql = String.format(Locale.US, "UPDATE %s SET %s='' WHERE %s=%d and %s=?",
                "SENTENCE",
                SentenceDao.Properties.SpellWordList.columnName,
                SentenceDao.Properties.VoiceId.columnName, voiceId,
                BookWordDao.Properties.Hid.columnName);
        getDaoSession().getDatabase().execSQL(sql, new Object[]{hid});
    }
}
