/*
 * Stores resume state for a word session in one private SharedPreferences file, shared across the
 * process. For each user and book/unit/section it keeps a saved position, an elapsed time and a
 * saved order of indices. getKey builds every key from a prefix, the current user id and the three
 * ids, so different users and sections never share a key. The index order is stored as one
 * "|"-joined string and is returned only when every piece parses and the count matches the length
 * the caller expects.
 */
package com.evbedor.baby.ui.book.word;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.ArrayList;
import java.util.Locale;

public class WordSpellConfig {

    private static final String KEY_RANDOM_LIST = "key_random_list";
    private static final String KEY_POSITION = "position";
    private static final String KEY_TIME = "time";

    private final SharedPreferences preferences;

    private WordSpellConfig() {
        preferences = BaseApplication.getInstance().getSharedPreferences("WordSpellConfig", Context.MODE_PRIVATE);
    }

    public static WordSpellConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class creates the single instance on the first getInstance call. At that point
     * BaseApplication must already be initialised.
     */
    private static class SingletonHolder {
        private static final WordSpellConfig INSTANCE = new WordSpellConfig();
    }

    // Preference key scoped by the current user and the book/unit/section
    public static String getKey(String key, int bookId, int unitId, int sectionId) {
        // For example, getKey("position", 3, 5, 7) for user u gives "position_u_3_5_7".
        return String.format(Locale.getDefault(), "%s_%s_%d_%d_%d", key, RetrofitMethods.getInstance().userId, bookId, unitId,
                sectionId);
    }

    /**
     * Writes the position and the time in one edit; apply saves them in the background.
     */
    public void putRecord(int bookId, int unitId, int sectionId, int position, long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_POSITION, bookId, unitId, sectionId), position);
        editor.putLong(getKey(KEY_TIME, bookId, unitId, sectionId), time);
        editor.apply();
    }

    /**
     * Removes only the position and the time; a saved random list remains.
     */
    public void clearRecord(int bookId, int unitId, int sectionId){
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getKey(KEY_POSITION, bookId, unitId, sectionId));
        editor.remove(getKey(KEY_TIME, bookId, unitId, sectionId));
        editor.apply();
    }

    /**
     * Returns 0 when nothing is stored, so a fresh section starts at the first position.
     */
    public int getPosition(int bookId, int unitId, int sectionId){
        return preferences.getInt(getKey(KEY_POSITION, bookId, unitId, sectionId), 0);
    }

    public long getTime(int bookId, int unitId, int sectionId){
        return preferences.getLong(getKey(KEY_TIME, bookId, unitId, sectionId), 0);
    }

    /**
     * Returns null when nothing is stored, when the piece count differs from length, or when any
     * piece is not an integer. For example, "2|0|1" with length 3 gives [2, 0, 1], but with length
     * 4 gives null.
     */
    public ArrayList<Integer> getRandomList(int bookId, int unitId, int sectionId, int length) {
        String text = preferences.getString(getKey(KEY_RANDOM_LIST, bookId, unitId, sectionId), null);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String[] split = text.split("\\|");
        if (split.length != length) {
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

    /**
     * A null or empty list is ignored and leaves the earlier value in place. The trailing
     * separator is removed, so [2, 0, 1] is built as "2|0|1|" and stored as "2|0|1".
     */
    public void putRandomList(ArrayList<Integer> list, int bookId, int unitId, int sectionId) {
        if (list == null || list.size() == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (Integer integer : list) {
            builder.append(integer).append("|");
        }
        builder.deleteCharAt(builder.length() - 1);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getKey(KEY_RANDOM_LIST, bookId, unitId, sectionId), builder.toString());
        editor.apply();
    }
}
