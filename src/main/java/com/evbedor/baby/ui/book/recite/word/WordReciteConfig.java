/*
 * Persists each user's recitation progress, per book and unit, in a private SharedPreferences file
 * named WordReciteConfig, reached through a lazily created singleton. Every key is built by getKey
 * from a field prefix, the current user id, the book id and the unit, so one field never collides
 * across users or units. putRecord writes the progress numbers together, the shuffled order is
 * stored as a bar-separated string, and the word lists are stored as JSON. clearRecord removes all
 * of them for one book and unit. Readers fall back to zero, type 1, null or an empty list when
 * nothing usable is stored.
 */
package com.evbedor.baby.ui.book.recite.word;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WordReciteConfig {
    private static final String KEY_ERROR_LIST = "error_list";
    private static final String KEY_TEMP_LIST = "temp_list";
    private static final String KEY_RANDOM_LIST = "key_random_list";
    private static final String KEY_POSITION = "position";
    private static final String KEY_TYPE = "type";
    private static final String KEY_TIME = "time";
    private static final String KEY_SCORE = "score";
    private static final String KEY_RECOUNT = "recount";
    private static final String KEY_RE_TEST_LIST = "re_test_list";
    private final SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("WordReciteConfig", Context.MODE_PRIVATE);
    /**
     * Captures the generic ArrayList<BackWordEntity> type, which erasure would otherwise lose, so
     * the JSON lists can be read back into that list type.
     */
    private final Type type = new TypeToken<ArrayList<BackWordEntity>>() {
    }.getType();

    /**
     * Private, so the only instance is the one SingletonHolder creates.
     */
    private WordReciteConfig() {
    }

    public static WordReciteConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Example: prefix "position", user id 42, book 3 and unit 1 give "position_42_3_1". The user
     * id is read on every call, so keys follow whichever user is current at that moment.
     */
    public static String getKey(String preString, int bookId, int unit) {
        return String.format(Locale.getDefault(), "%s_%s_%d_%d", preString, RetrofitMethods.getInstance().userId, bookId, unit);
    }

    /**
     * All four values go through one editor and are applied together; apply() updates memory at
     * once and writes to disk asynchronously.
     */
    public void putRecord(int bookId, int unit, int position, int type, int timeS, int score) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_POSITION, bookId, unit), position);
        editor.putInt(getKey(KEY_TYPE, bookId, unit), type);
        editor.putInt(getKey(KEY_TIME, bookId, unit), timeS);
        editor.putInt(getKey(KEY_SCORE, bookId, unit), score);
        editor.apply();
    }

    /**
     * Removes every field this class stores for the book and unit, including the recount and the
     * four lists that putRecord never writes.
     */
    public void clearRecord(int bookId, int unit) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getKey(KEY_POSITION, bookId, unit));
        editor.remove(getKey(KEY_TYPE, bookId, unit));
        editor.remove(getKey(KEY_TIME, bookId, unit));
        editor.remove(getKey(KEY_SCORE, bookId, unit));
        editor.remove(getKey(KEY_RANDOM_LIST, bookId, unit));
        editor.remove(getKey(KEY_ERROR_LIST, bookId, unit));
        editor.remove(getKey(KEY_RE_TEST_LIST, bookId, unit));
        editor.remove(getKey(KEY_TEMP_LIST, bookId, unit));
        editor.remove(getKey(KEY_RECOUNT, bookId, unit));
        editor.apply();
    }

    int getRecount(int bookId, int unit) {
        return preferences.getInt(getKey(KEY_RECOUNT, bookId, unit), 0);
    }

    /**
     * Read-modify-write: an unset count reads as 0 and is stored as 1, then becomes 2 on the next
     * call.
     */
    void recountAdd(int bookId, int unit) {
        int recount = getRecount(bookId, unit);
        SharedPreferences.Editor editor = preferences.edit();
        ++recount;
        editor.putInt(getKey(KEY_RECOUNT, bookId, unit), recount);
        editor.apply();
    }

    public int getPosition(int bookId, int unit) {
        return preferences.getInt(getKey(KEY_POSITION, bookId, unit), 0);
    }

    public int getType(int bookId, int unit) {
        // A missing key defaults to 1, and a stored 0 or negative value is also reported as 1, so
        // callers always get a positive type.
        int listenType = preferences.getInt(getKey(KEY_TYPE, bookId, unit), 1);
        return listenType <= 0 ? 1 : listenType;
    }

    public int getTime(int bookId, int unit) {
        return preferences.getInt(getKey(KEY_TIME, bookId, unit), 0);
    }

    public int getScore(int bookId, int unit) {
        return preferences.getInt(getKey(KEY_SCORE, bookId, unit), 0);
    }

    /**
     * Returns null rather than a partial list whenever the stored order cannot be used, so callers
     * must handle null.
     */
    public ArrayList<Integer> getRandomList(int bookId, int unit, int count) {
        String string = preferences.getString(getKey(KEY_RANDOM_LIST, bookId, unit), null);
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        String[] split = string.split("\\|");
        // Example: stored "3|0|2" with count 3 gives [3, 0, 2]. With count 4 the length check
        // fails and null is returned, as it is for a missing value or for any piece that is not an
        // integer.
        if (split.length != count) {
            return null;
        }
        try {
            ArrayList<Integer> list = new ArrayList<>();
            for (String s : split) {
                list.add(Integer.valueOf(s));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    public void putRandomList(ArrayList<Integer> list, int bookId, int unit) {
        // A null or empty list is ignored, which leaves any earlier stored order in place.
        if (list == null || list.size() == 0) {
            return;
        }
        StringBuilder listId = new StringBuilder();
        for (Integer i : list) {
            listId.append(i.intValue()).append("|");
        }
        // Drops the trailing bar: [3, 0, 2] builds "3|0|2|" and stores "3|0|2". The non-empty
        // check above guarantees there is a bar to remove.
        listId.deleteCharAt(listId.length() - 1);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getKey(KEY_RANDOM_LIST, bookId, unit), listId.toString());
        editor.apply();
    }

    public void putErrorList(int bookId, int unit, List<BackWordEntity> errorList) {
        // Null or empty input is skipped, so an earlier error list is not cleared here;
        // clearRecord is what removes it.
        if (errorList == null || errorList.size() == 0) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getKey(KEY_ERROR_LIST, bookId, unit), JsonFactory.toJson(errorList));
        editor.apply();
    }

    public void putReTestList(int bookId, int unit, List<BackWordEntity> errorList) {
        // Same rule: an empty list leaves the stored re-test list unchanged.
        if (errorList == null || errorList.size() == 0) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getKey(KEY_RE_TEST_LIST, bookId, unit), JsonFactory.toJson(errorList));
        editor.apply();
    }

    public void putTempList(int bookId, int unit, List<BackWordEntity> errorList) {
        SharedPreferences.Editor editor;
        // Same rule for the temp list: empty input writes nothing.
        if (errorList == null || errorList.size() == 0) {
            return;
        }
        editor = preferences.edit();
        editor.putString(getKey(KEY_TEMP_LIST, bookId, unit), JsonFactory.toJson(errorList));
        editor.apply();
    }

    public ArrayList<BackWordEntity> getErrorList(int bookId, int unit) {
        // A missing or empty value gives a fresh empty list rather than null; otherwise the JSON
        // is parsed with the captured list type.
        final String string = preferences.getString(getKey(KEY_ERROR_LIST, bookId, unit), "");
        if (TextUtils.isEmpty(string)) {
            return new ArrayList<>();
        }
        return JsonFactory.fromJson(string, type);
    }

    public ArrayList<BackWordEntity> getReTestList(int bookId, int unit) {
        // Same fallback as getErrorList, for the re-test key.
        final String string = preferences.getString(getKey(KEY_RE_TEST_LIST, bookId, unit), "");
        if (TextUtils.isEmpty(string)) {
            return new ArrayList<>();
        }
        return JsonFactory.fromJson(string, type);
    }

    public ArrayList<BackWordEntity> getTempList(int bookId, int unit) {
        // Same fallback again, for the temp-list key.
        final String string = preferences.getString(getKey(KEY_TEMP_LIST, bookId, unit), "");
        if (TextUtils.isEmpty(string)) {
            return new ArrayList<>();
        }
        return JsonFactory.fromJson(string, type);
    }

    /**
     * Holder idiom: the instance is created the first time getInstance touches this class. Class
     * initialization runs only once, so there is a single instance.
     */
    private static class SingletonHolder {
        private static final WordReciteConfig INSTANCE = new WordReciteConfig();
    }
}
