/*
 * Persists per-user, per-exercise progress in SharedPreferences: the furthest unlocked sentence,
 * accumulated time, a resume count and the shuffled sentence order. getKey builds each key from a
 * name plus the user and exercise ids, so each exercise and user gets its own entries. Writes use
 * apply, so they are queued rather than finished before the call returns.
 */
package com.evbedor.baby.ui.book.sentence.exercise;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.ArrayList;
import java.util.Locale;

public class SentenceExerciseSpellConfig {

    /**
     * The holder class defers creating the instance until getInstance first runs, and class
     * initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final SentenceExerciseSpellConfig INSTANCE = new SentenceExerciseSpellConfig();
    }

    private final SharedPreferences preferences;

    public static SentenceExerciseSpellConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private SentenceExerciseSpellConfig() {
        preferences = BaseApplication.getInstance().getSharedPreferences(" SentenceExerciseConfig", Context.MODE_PRIVATE);
    }

    private static final String KEY_POSITION = "position";
    private static final String KEY_TIME = "time";
    private static final String KEY_RECOUNT = "recount";
    private static final String KEY_RANDOM_LIST = "key_random_list";


    /**
     * twoUnitId and partId are appended only when either is positive; for example, name position,
     * book 3, unit 7 and both zero gives position_<userId>_3_7, while twoUnitId 2 gives
     * position_<userId>_3_7_2_0.
     */
    private static String getKey(String name, int bookId, int unitId, int twoUnitId, int partId) {
        String key;
        if (twoUnitId <= 0 && partId <= 0) {
            key = String.format(Locale.getDefault(), "%s_%s_%d_%d", name, RetrofitMethods.getInstance().userId, bookId, unitId);
        } else {
            key = String.format(Locale.getDefault(), "%s_%s_%d_%d_%d_%d", name, RetrofitMethods.getInstance().userId, bookId, unitId, twoUnitId, partId);
        }
        return key;
    }


    /**
     * Saves the resume position and elapsed milliseconds together in one edit.
     */
    void putRecord(int bookId, int unitId, int twoUnitId, int partId, int sentencePosition, long time) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_POSITION, bookId, unitId, twoUnitId, partId), sentencePosition);
        edit.putLong(getKey(KEY_TIME, bookId, unitId, twoUnitId, partId), time);
        edit.apply();
    }

    /*清除当前单元记录*/
    public void clearRecord(int bookId, int unitId, int twoUnitId, int partId) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(getKey(KEY_POSITION, bookId, unitId, twoUnitId, partId));
        edit.remove(getKey(KEY_TIME, bookId, unitId, twoUnitId, partId));
        edit.remove(getKey(KEY_RECOUNT, bookId, unitId, twoUnitId, partId));
        edit.apply();
    }

    /**
     * Returns 0 when nothing is saved, which callers treat as a fresh start.
     */
    public int getPosition(int bookId, int unitId, int twoUnitId, int partId) {
        return preferences.getInt(getKey(KEY_POSITION, bookId, unitId, twoUnitId, partId), 0);
    }

    public long getTime(int bookId, int unitId, int twoUnitId, int partId) {
        return preferences.getLong(getKey(KEY_TIME, bookId, unitId, twoUnitId, partId), 0);
    }

    int getRecount(int bookId, int unitId, int twoUnitId, int partId) {
        return preferences.getInt(getKey(KEY_RECOUNT, bookId, unitId, twoUnitId, partId), 0);
    }

    /**
     * This is a read-then-write increment: a missing count starts from 0 and becomes 1.
     */
    void recountAdd(int bookId, int unitId, int twoUnitId, int partId) {
        int recount = getRecount(bookId, unitId, twoUnitId, partId);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_RECOUNT, bookId, unitId, twoUnitId, partId), recount + 1);
        edit.apply();
    }

    /**
     * Returns null when nothing is stored, when the stored count differs from size, or when any
     * entry is not an integer; for example, 2|0|1 with size 3 gives [2, 0, 1], but with size 4 it
     * gives null.
     */
    ArrayList<Integer> getRandomList(int bookId, int unitId, int twoUnitId, int partId, int size) {
        String key = getKey(KEY_RANDOM_LIST, bookId, unitId, twoUnitId, partId);
        String value = preferences.getString(key, null);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // The pipe is escaped because split takes a regular expression.
        String[] split = value.split("\\|");
        if (split.length != size) {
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
     * Joins the entries with | and drops the trailing separator, so [2, 0, 1] is stored as 2|0|1;
     * a null or empty list writes nothing.
     */
    void putRandomList(ArrayList<Integer> listInt, int bookId, int unitId, int twoUnitId, int partId) {
        if (listInt == null || listInt.size() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Integer i : listInt) {
            sb.append(i);
            sb.append("|");
        }
        sb.deleteCharAt(sb.length() - 1);

        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(getKey(KEY_RANDOM_LIST, bookId, unitId, twoUnitId, partId), sb.toString());
        edit.apply();

    }
}
