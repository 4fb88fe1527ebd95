/*
 * Reads English word entries from a set of SQLite dictionary files kept under a directory supplied
 * by FilePathManager. Each public method maps an integer category to a file name through
 * getFileName, opens that file with checkDataBase, runs its query, turns the rows into entity
 * objects, and closes the cursor and the database in a finally block, so no connection outlives a
 * call. Word lookups pick a table from the word's first character (dict_word_<c>), while the
 * detail methods take a word id and query tables keyed by wid. Most methods return null when the
 * file is absent, cannot be opened, or the query finds no rows.
 */
package com.evbedor.baby.ui.word.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.ui.word.entity.NewWordEntity;
import com.evbedor.baby.ui.word.entity.WordSearchEntity;
import com.evbedor.baby.ui.word.entity.WordSentence;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class DictDbHelper {
    /**
     * Read once, when the helper is constructed, and reused as the directory for every file this
     * instance opens.
     */
    private final String mDictPath = FilePathManager.getInstance().getDictPath();

    /**
     * Indexed by the category number passed to the public methods. Index 0 holds no file name, so
     * the dictionary files start at 1; for example, cate 2 selects "collins.db" and cate 6 selects
     * "enen.db".
     */
    private final String[] dbNames = {"", "dict.db", "collins.db", "century.db", "example.db", "other.db","enen.db"};

    public String getFileName(int cate) {
        // Only the upper bound is checked here. A category past the end yields an empty name
        // instead of an exception.
        if (cate >= dbNames.length) {
            return "";
        }
        return dbNames[cate];
    }

    /**
     * 查找数据库
     */
    public SQLiteDatabase checkDataBase(int cate) {
        try {
            String path = mDictPath + File.separator + getFileName(cate);

            File f = new File(path);
            if (!f.isFile() || !f.exists()) {
                return null;
            }

            // Opened read-write, although every statement in this class is a select.
            return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a suggestion list for the text str. The exact case-insensitive match, if any, comes
     * first, followed by up to size words that start with str, ordered by id. Returns null for
     * empty input, a first character outside 'A'..'z', or a missing dictionary. If a query fails,
     * it returns whatever was collected so far.
     */
    public ArrayList<NewWordEntity> likeWordEntities(String str, int size) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        char c = str.charAt(0);
        // The character becomes part of a table name in the SQL text, so it is range-checked here
        // instead of being bound as a parameter.
        if (c > 'z' || c < 'A') {
            return null;
        }
        ArrayList<NewWordEntity> temp = new ArrayList<>();

        Cursor cursor = null;
        Cursor cursor1 = null;
        SQLiteDatabase db = null;
        try {
            db = checkDataBase(1);
            if (db != null && db.isOpen()) {
                // With c = 'a', this queries dict_word_a. NOCASE lets "apple" match a stored
                // "Apple". The chosen row is resolved by getNewWordEntity.
                String sql = String.format("select id,word,meaning,uk,us from dict_word_%s where word=? COLLATE NOCASE order by word desc", c);
                cursor1 = db.rawQuery(sql, new String[]{str});
                NewWordEntity entity = getNewWordEntity(cursor1, str);
                if (entity != null) {
                    temp.add(entity);
                }

                // Locale.US keeps %d in ASCII digits. "limit 0,%d" means offset 0 and at most size
                // rows.
                String sql1 = String.format(Locale.US, "select id,word,meaning from dict_word_%s where word like ? order by id limit 0,%d", c, size);
                // For str "app" the pattern is "app%", which also matches the exact word already
                // added above. The exits check below keeps it from appearing twice, so the list
                // holds at most size + 1 entries.
                cursor = db.rawQuery(sql1, new String[]{str + "%"});
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        NewWordEntity entity1 = new NewWordEntity();
                        entity1.id = cursor.getString(0);
                        entity1.word = cursor.getString(1);
                        entity1.meaning = cursor.getString(2);
                        // The stored meanings contain a literal backslash followed by r or n. The
                        // first replacement drops the backslash-r pairs, and the second turns each
                        // backslash-n into a real newline.
                        entity1.meaning = entity1.meaning.replaceAll("\\\\r", "");
                        entity1.meaning = entity1.meaning.replaceAll("\\\\n", "\n");

                        if (!exits(temp, entity1.word)) {
                            temp.add(entity1);
                        }
                    } while (cursor.moveToNext());
                }

                // On success, returns the list even when it is empty. The null return below covers
                // only an unopened database.
                return temp;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (cursor1 != null) {
                cursor1.close();
            }
            if (db != null) {
                db.close();
            }

        }
        // Reached only after an exception, so this is a partial list: empty, or holding the exact
        // match and any prefix rows read before the failure.
        return temp;
    }

    /**
     * Linear, case-sensitive scan of the words already collected. It decides whether a prefix
     * match is a duplicate.
     */
    private boolean exits(ArrayList<NewWordEntity> temp, String word) {
        for (NewWordEntity entity : temp) {
            if (word.equals(entity.word)) {
                return true;
            }
        }
        return false;
    }

    /*
     * 根据数据库与词语，在表中查找解释
     */
    public NewWordEntity getWordEntity(String str,int cate) {
        // Uses the same first-character table rule as likeWordEntities, but looks up one word in
        // the file for the given category.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        char first = str.charAt(0);
        if (first > 'z' || first < 'A') {
            return null;
        }

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = checkDataBase(cate);
            if (db == null || !db.isOpen()) {
                return null;
            }
            // The query matches case-insensitively, so several rows can come back.
            // getNewWordEntity chooses among them.
            String sql = String.format("select id,word,meaning,uk,us from dict_word_%s where word=? COLLATE NOCASE", first);
            cursor = db.rawQuery(sql, new String[]{str});
            return getNewWordEntity(cursor, str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * When more than one row matches and str is non-empty, this prefers the row whose word equals
     * str exactly, case included. Otherwise it takes the first row. Example: for str "may" with
     * rows "May" and "may", the loop stops at "may". With a single row, or no exact-case hit,
     * "May" is returned. An empty or null cursor gives null.
     */
    private NewWordEntity getNewWordEntity(Cursor cursor, String str) {
        NewWordEntity entity = null;
        if (cursor != null) {
            if (cursor.getCount() > 1 && !TextUtils.isEmpty(str)) {
                // A freshly returned cursor sits before the first row, so moveToNext starts the
                // scan at row one.
                while (cursor.moveToNext()) {
                    if (str.equals(cursor.getString(1))) {
                        entity = getWordInCursor(cursor);
                        break;
                    }
                }
            }
            if (entity == null) {
                if (cursor.moveToFirst()) {
                    entity = getWordInCursor(cursor);
                }
            }
        }
        return entity;
    }

    /**
     * Depends on the select listing id, word, meaning, uk and us in that order. The uk column
     * becomes spell and us becomes americanSpell. It also applies the same escape cleanup to the
     * meaning as likeWordEntities.
     */
    private NewWordEntity getWordInCursor(Cursor cursor) {
        NewWordEntity entity = new NewWordEntity();
        entity.id = cursor.getString(0);
        entity.word = cursor.getString(1);
        entity.meaning = cursor.getString(2);
        entity.spell = cursor.getString(3);
        entity.americanSpell = cursor.getString(4);
        entity.meaning = entity.meaning.replaceAll("\\\\r", "");
        entity.meaning = entity.meaning.replaceAll("\\\\n", "\n");
        return entity;
    }

    /**
     * Returns every example sentence (English and Chinese) stored for a word id. The result is
     * null rather than an empty list when there are no rows or no database.
     */
    public ArrayList<WordSentence> getWordExample(String id,int cate) {
        ArrayList<WordSentence> examples = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = checkDataBase(cate);
            if (db != null && db.isOpen()) {
                String sql = "select en,cn from dict_example where wid=?";
                cursor = db.rawQuery(sql, new String[]{id});
                if (cursor != null && cursor.getCount() > 0) {
                    examples = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        WordSentence entity = new WordSentence();
                        entity.en = cursor.getString(0);
                        entity.cn = cursor.getString(1);
                        examples.add(entity);
                    }
                    return examples;
                }
                return null;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            // examples is still null unless the failure came after the list was created. In that
            // case the sentences read so far are returned.
            return examples;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Reads title/content pairs for a word id into bianxi and analyse. It follows the same rules
     * as getWordExample: null when nothing is found, and a partial list on failure.
     */
    public ArrayList<WordSearchEntity.Analyse> getWordAnalyse(String wid,int cate) {
        ArrayList<WordSearchEntity.Analyse> entities = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = checkDataBase(cate);
            if (db != null && db.isOpen()) {
                String sql = "select title,content from dict_meaning_analyse where wid=?";
                cursor = db.rawQuery(sql, new String[]{wid});
                if (cursor != null && cursor.getCount() > 0) {
                    entities = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        WordSearchEntity.Analyse entity = new WordSearchEntity.Analyse();
                        entity.bianxi = cursor.getString(0);
                        entity.analyse = cursor.getString(1);
                        entities.add(entity);
                    }
                    return entities;
                }
                return null;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return entities;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    public ArrayList<WordSentence> getWordPhrase(String wid,int cate) {
        ArrayList<WordSentence> phrases = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = checkDataBase(cate);
            if (db != null && db.isOpen()) {
                // The scalar sub-select yields a single pid, the first row SQLite finds, so only
                // phrases sharing that one id are returned even if the word belongs to several.
                String sql = "select en,cn from dict_phrase where id=(select pid from dict_phrase_words where wid=?)";
                cursor = db.rawQuery(sql, new String[]{wid});
                if (cursor != null && cursor.getCount() > 0) {
                    phrases = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        WordSentence entity = new WordSentence();
                        entity.en = cursor.getString(0);
                        entity.cn = cursor.getString(1);
                        phrases.add(entity);
                    }
                    return phrases;
                }
                return null;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return phrases;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Here dic chooses the database file, while cate is a value of the table's cate column. The
     * two numbers are unrelated.
     */
    public ArrayList<WordSearchEntity.Tongyi> getExtendWord(String wid, int cate,int dic) {
        ArrayList<WordSearchEntity.Tongyi> entities = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = checkDataBase(dic);
            if (db != null && db.isOpen()) {
                String sql = "SELECT type,words from dict_word_extend where wid=? and cate=?";
                // cate is bound as text through string concatenation, since rawQuery only takes
                // string arguments.
                cursor = db.rawQuery(sql, new String[]{wid, cate + ""});
                if (cursor != null && cursor.getCount() > 0) {
                    entities = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        WordSearchEntity.Tongyi entity = new WordSearchEntity.Tongyi();
                        entity.cixing = cursor.getString(0);
                        entity.danci = cursor.getString(1);
                        entities.add(entity);
                    }
                    return entities;
                }
                return null;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return entities;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }


    /**
     * 获取英英释义
     */
    public ArrayList<WordSearchEntity.EnMeaning> getEnMeaning(String wid,int cate) {
        // Collects English definitions, grouping each run of consecutive rows with the same type
        // into one EnMeaning. Example: rows (n,a),(n,b),(v,c),(n,d) produce [n:[a,b], v:[c],
        // n:[d]]. Grouping therefore depends on the order of rows the join returns, because the
        // query has no order by.
        ArrayList<WordSearchEntity.EnMeaning> entities = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = checkDataBase(cate);
            if (db != null && db.isOpen()) {
                String sql = "SELECT type,title from dict_en_meaning " +
                        "JOIN dict_en_meaning_detail ON dict_en_meaning.id = dict_en_meaning_detail.emid " +
                        "where wid=?";
                cursor = db.rawQuery(sql, new String[]{wid});
                if (cursor != null && cursor.getCount() > 0) {
                    entities = new ArrayList<>();

                    while (cursor.moveToNext()) {
                        String type = cursor.getString(0);
                        String title = cursor.getString(1);

                        WordSearchEntity.EnMeaning entity;
                        // The assignment inside the condition runs only when the list is
                        // non-empty. It both tests the last group's type and keeps that group in
                        // entity so the title can be appended to it.
                        if (entities.size() > 0 && type.equals((entity = entities.get(entities.size() - 1)).type)) {
                            entity.titles.add(title);
                        } else {
                            entity = new WordSearchEntity.EnMeaning();
                            entity.type = type;
                            entity.titles = new ArrayList<>();
                            entity.titles.add(title);
                            entities.add(entity);
                        }
                    }
                    return entities;
                }
                return null;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return entities;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    public ArrayList<WordSearchEntity.CollinsMeaning> getCollinsByWord(String word,int cate) {
        // the word is looked up in a sub-query and bound as a parameter
        String sql = "(select id from dict_words where word=?)";
        // String.valueOf turns a null word into the text "null", so a null argument becomes a
        // lookup for that word instead of a null binding.
        return queryCollins(sql, new String[]{String.valueOf(word)}, cate);
    }

    public ArrayList<WordSearchEntity.CollinsMeaning> getCollins(String wid, int cate) {
        // "?" puts the wid straight into the where clause, bound from args.
        return queryCollins("?", new String[]{wid}, cate);
    }

    /**
     * widExpr is pasted into the SQL text, so it must be one of the two fragments passed in by the
     * methods above. args must supply exactly the one value for its placeholder. Each result row
     * becomes one CollinsMeaning with at most one example attached.
     */
    private ArrayList<WordSearchEntity.CollinsMeaning> queryCollins(String widExpr, String[] args, int cate) {
        ArrayList<WordSearchEntity.CollinsMeaning> collins = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = checkDataBase(cate);
            if (db != null && db.isOpen()) {
                String sql = "select id,type,dict_collins_meaning.en,dict_collins_meaning.cn " +
                        " ,dict_collins_example.en as in_en " +
                        " ,dict_collins_example.cn as in_cn " +
                        " from dict_collins_meaning left join dict_collins_example " +
                        " on dict_collins_meaning.[id] =dict_collins_example.[mid] " +
                        " where wid=" + widExpr + " group by id";
                cursor = db.rawQuery(sql, args);
                if (cursor != null && cursor.getCount() > 0) {
                    collins = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        String type = cursor.getString(1);
                        String en = cursor.getString(2);
                        String cn = cursor.getString(3);
                        String inEn = cursor.getString(4);
                        String inCn = cursor.getString(5);

                        WordSearchEntity.CollinsMeaning meaning = new WordSearchEntity.CollinsMeaning();
                        meaning.type = type;
                        meaning.en = en;
                        meaning.cn = cn;
                        // A meaning without an example has null in_en, so no example is added for
                        // it.
                        if (!TextUtils.isEmpty(inEn)) {
                            WordSentence inExample = new WordSentence();
                            inExample.en = inEn;
                            inExample.cn = inCn;
                            meaning.addExample(inExample);
                        }
                        collins.add(meaning);
                    }
                    return collins;
                }
                return null;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return collins;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Builds the word-class list for a word id. For each class row, it runs a second query on the
     * same open database to fill in the meanings. The database must stay open until the outer loop
     * ends, which is why it is closed only in finally.
     */
    public ArrayList<WordSearchEntity.CenturyWordClass> getCenturyWord(String id, int cate) {
        ArrayList<WordSearchEntity.CenturyWordClass> classes = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = checkDataBase(cate);
            if (db != null && db.isOpen()) {
                String sql = "select * from dict_century_wordclass where wid=?";
                cursor = db.rawQuery(sql, new String[]{id});
                if (cursor != null && cursor.getCount() > 0) {
                    classes = new ArrayList<>();

                    while (cursor.moveToNext()) {
                        // "select *" is read by position: column 0 is used as the class id and
                        // column 2 as the class name. Changing the table's column order would
                        // shift these.
                        int classid = cursor.getInt(0);
                        String _class = cursor.getString(2);

                        WordSearchEntity.CenturyWordClass wordClass = new WordSearchEntity.CenturyWordClass();
                        wordClass._class = _class;
                        // May set meanings to null when a class has no meaning rows.
                        wordClass.meanings = getCenturyWordMeaning(db, classid);
                        classes.add(wordClass);
                    }
                    return classes;
                }
                return null;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return classes;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }


    /**
     * Runs on a database the caller opened and still owns. This method closes only its own cursor.
     */
    private ArrayList<WordSearchEntity.Meaning> getCenturyWordMeaning(SQLiteDatabase db, int classid) {
        // classid is an int formatted with Locale.US, so it is written into the SQL as plain ASCII
        // digits instead of being bound.
        String sql = String.format(Locale.US, "select %s,%s,%s from %s left join %s on %s = %s where %s=%d",
                "dict_century_meaning.[meaning]", "dict_century_example.[en]", "dict_century_example.[cn]",
                "dict_century_meaning", "dict_century_example", "dict_century_meaning.[id]", "dict_century_example.[mid]",
                "dict_century_meaning.[classid]", classid);
        ArrayList<WordSearchEntity.Meaning> meanings = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            // With the left join, a meaning that has two examples produces two rows, each giving a
            // separate Meaning with one example. A meaning with no example produces one row with
            // null example columns.
            if (cursor != null && cursor.getCount() > 0) {
                meanings = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String m = cursor.getString(0);
                    String en = cursor.getString(1);
                    String cn = cursor.getString(2);

                    WordSearchEntity.Meaning meaning = new WordSearchEntity.Meaning();
                    meaning.meaning = m;
                    // Attaches an example only when English text is present, so a meaning without
                    // one keeps a null example.
                    if (!TextUtils.isEmpty(en)) {
                        meaning.example = new WordSentence();
                        meaning.example.en = en;
                        meaning.example.cn = cn;
                    }
                    meanings.add(meaning);
                }
                return meanings;
            }
            // No rows yields null rather than an empty list. On failure, the meanings read before
            // the error are returned.
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return meanings;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


}
