/*
 * Stores one long time value per dictation item in a private SharedPreferences file, using a
 * lazily created singleton. Each key joins the current user id with the book, unit and
 * second-level unit ids and the hid, so different users keep separate records. Writers store the
 * time, readers get 0 when nothing is stored, and clearRecord removes the entry.
 */
package com.evbedor.baby.yuwen.dictation.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class DictationCommitUtils {
    private final SharedPreferences preferences;

    private DictationCommitUtils() {
        preferences = BaseApplication.getInstance().getSharedPreferences("DicationCommitConfig", Context.MODE_PRIVATE);

    }

    /**
     * The holder class is loaded on the first getInstance call, so the preferences file is opened
     * lazily and only once.
     */
    private static class SingleHolder {
        private static final DictationCommitUtils INSTANCE = new DictationCommitUtils();
    }

    public static DictationCommitUtils getInstance() {
        return SingleHolder.INSTANCE;
    }

    private static String getKey(int book_id, int unit_id, int two_unit_id, String Hid) {
        // The user id is read on every call, so the key follows whoever is logged in. For example,
        // user "u1" with 3, 4, 5 and "h" gives "u1_3_4_5_h".
        return String.format(Locale.getDefault(), "%s_%d_%d_%d_%s", RetrofitMethods.getInstance().userId, book_id, unit_id, two_unit_id, Hid);
    }

    public void putCommitSentenceResult(int book_id, int unit_id, int two_unit_id, String Hid, long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(getKey(book_id, unit_id, two_unit_id, Hid), time);
        // apply writes asynchronously, but later reads through the same preferences object see the
        // new value at once.
        editor.apply();
    }

    public long getSencentenceCommitResult(int book_id, int unit_id, int two_unit_id, String Hid) {
        // Returns 0 when no time is stored for this key.
        return preferences.getLong(getKey(book_id, unit_id, two_unit_id, Hid), 0);
    }

    public void clearRecord(int book_id, int unit_id, int two_unit_id, String Hid) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getKey(book_id, unit_id, two_unit_id, Hid));
        editor.apply();
    }
}
