/*
 * Stores per-drill progress in one private SharedPreferences file: the unlocked-page count,
 * elapsed time, a resume counter and the saved shuffle order. Each value's key is built by getKey
 * from a prefix, the current userId from RetrofitMethods, hid and up to four ints, so each user
 * and drill has its own values. Getters return 0 (or null for the order) when nothing has been
 * saved.
 */
package com.evbedor.baby.ui.class_.sentence;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.ArrayList;
import java.util.Locale;

public class ClassSentenceExerciseSpellConfig {

    private static final String KEY_POSITION = "position";
    private static final String KEY_TIME = "time";
    private static final String KEY_RANDOM_LIST = "key_random_list";
    private static final String KEY_RECOUNT = "recount";

    private final SharedPreferences preferences;

    /**
     * Holder idiom: the instance is created on first getInstance call, and JVM class init makes
     * that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final ClassSentenceExerciseSpellConfig INSTANCE = new ClassSentenceExerciseSpellConfig();
    }

    private ClassSentenceExerciseSpellConfig() {
        this.preferences = BaseApplication.getInstance().getSharedPreferences(" ClassSentenceExerciseConfig", Context.MODE_PRIVATE);
    }

    public static ClassSentenceExerciseSpellConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The last two ints go into the key only when both are positive. For example, ("position",
     * "h1", 3, 2, 0, 4) gives "position_<userId>_h1_3_2", and callers passing 0 for either share
     * one key.
     */
    private static String getKey(String pre, String hid, int course_id, int position, int unitId, int selectTimePos) {
        if (unitId > 0 && selectTimePos > 0) {
            return String.format(Locale.getDefault(), "%s_%s_%s_%d_%d_%d_%d", pre, RetrofitMethods.getInstance().userId, hid, course_id, position, unitId, selectTimePos);
        } else {
            return String.format(Locale.getDefault(), "%s_%s_%s_%d_%d", pre, RetrofitMethods.getInstance().userId, hid, course_id, position);
        }
    }

    /**
     * Writes page count and time in one edit; apply commits them together without blocking the
     * caller.
     */
    void putRecord(String hid, int course_id, int position, int unitId, int selectTimePos, int value, long time) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putInt(getKey(KEY_POSITION, hid, course_id, position, unitId, selectTimePos), value);
        editor.putLong(getKey(KEY_TIME, hid, course_id, position, unitId, selectTimePos), time);
        editor.apply();
    }

    /**
     * Removes count, time and recount, but keeps the shuffle order key, so a restart keeps the
     * same sentence order.
     */
    public void clearRecord(String hid, int bookId, int position, int unitId, int selectTimePos) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove(getKey(KEY_POSITION, hid, bookId, position, unitId, selectTimePos));
        editor.remove(getKey(KEY_TIME, hid, bookId, position, unitId, selectTimePos));
        editor.remove(getKey(KEY_RECOUNT, hid, bookId, position, unitId, selectTimePos));
        editor.apply();
    }

    public int getPosition(String hid, int course_id, int position, int unitId, int selectTimePos) {
        return this.preferences.getInt(getKey(KEY_POSITION, hid, course_id, position, unitId, selectTimePos), 0);
    }

    public long getTime(String hid, int course_id, int position, int unitId, int selectTimePos) {
        return this.preferences.getLong(getKey(KEY_TIME, hid, course_id, position, unitId, selectTimePos), 0);
    }

    int getRecount(String hid, int course_id, int position, int unitId, int selectTimePos) {
        return this.preferences.getInt(getKey(KEY_RECOUNT, hid, course_id, position, unitId, selectTimePos), 0);
    }

    /**
     * Read-then-write with no locking; the result is the stored value plus one.
     */
    void recountAdd(String hid, int course_id, int position, int unitId, int selectTimePos) {
        int recount = getRecount(hid, course_id, position, unitId, selectTimePos);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putInt(getKey(KEY_RECOUNT, hid, course_id, position, unitId, selectTimePos), recount + 1);
        editor.apply();
    }

    /**
     * Returns null when nothing is saved, the entry count differs from limit, or an entry is not
     * an integer, and the caller then makes a new shuffle. With "2|0|1", a limit of 3 gives [2, 0,
     * 1] and a limit of 4 gives null.
     */
    ArrayList<Integer> getRandomList(String hid, int course_id, int position, int unitId, int selectTimePos, int limit) {
        String key = getKey(KEY_RANDOM_LIST, hid, course_id, position, unitId, selectTimePos);
        String randomList = this.preferences.getString(key, null);
        if (TextUtils.isEmpty(randomList)) {
            return null;
        }
        String[] randoms = randomList.split("\\|");
        if (randoms.length == limit) {
            try {
                ArrayList<Integer> list = new ArrayList<>();
                for (String str : randoms) {
                    list.add(Integer.valueOf(str));
                }
                return list;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    void putRandomList(ArrayList<Integer> list, String hid, int course_id, int position, int unitId, int selectTimePos) {
        // Null or empty lists are not saved. Otherwise the values are joined with "|" and the
        // trailing separator is dropped, so [2, 0, 1] is stored as "2|0|1".
        if (list != null && list.size() != 0) {
            StringBuilder randomNum = new StringBuilder();
            for (int i : list) {
                randomNum.append(i).append("|");
            }
            randomNum.deleteCharAt(randomNum.length() - 1);
            SharedPreferences.Editor editor = this.preferences.edit();
            String value = randomNum.toString();
            editor.putString(getKey(KEY_RANDOM_LIST, hid, course_id, position, unitId, selectTimePos), value);
            editor.apply();
        }
    }
}
