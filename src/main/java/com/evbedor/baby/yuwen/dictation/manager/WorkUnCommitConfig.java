/*
 * Keeps a comma-separated list of hid strings in SharedPreferences for each user and unit id.
 * addHid appends to the list, isAdd tests for an exact entry, and deleteHid drops every copy of an
 * entry. An absent key and an empty string both mean an empty list.
 */
package com.evbedor.baby.yuwen.dictation.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class WorkUnCommitConfig {
    private final SharedPreferences preferences;

    private WorkUnCommitConfig() {
        preferences = BaseApplication.getInstance().getSharedPreferences("WorkUnCommitConfig", Context.MODE_PRIVATE);
    }

    private static class SingleHolder {
        private static final WorkUnCommitConfig INSTANCE = new WorkUnCommitConfig();
    }

    public static WorkUnCommitConfig getInstance() {
        return SingleHolder.INSTANCE;
    }

    /**
     * For example, user "u1" with unit 7 gives the key "u1_7_hid_list".
     */
    private static String getKey(int unitId) {
        return String.format(Locale.getDefault(), "%s_%s_hid_list", RetrofitMethods.getInstance().userId, unitId);
    }

    /**
     * Appends with no duplicate check, so adding "a" twice stores "a,a". The first entry goes in
     * without a comma: "" plus "a" gives "a", and then adding "b" gives "a,b".
     */
    public void addHid(int twoUnitId, String hid) {
        SharedPreferences.Editor editor = preferences.edit();
        String hids = preferences.getString(getKey(twoUnitId), "");
        if (hids == null || TextUtils.isEmpty(hids)) {
            editor.putString(getKey(twoUnitId), hid);
        } else {
            editor.putString(getKey(twoUnitId), hids + "," + hid);
        }
        editor.apply();
    }

    /**
     * Compares whole entries only, so "a,b" matches "b" but "ab" does not. A hid that itself
     * contains a comma can never match.
     */
    public boolean isAdd(int two_unit_id, String hid) {
        String hids = preferences.getString(getKey(two_unit_id), "");
        if (hids == null || TextUtils.isEmpty(hids)) {
            return false;
        } else {
            String[] hidarray = hids.split(",");
            // A stored value made only of commas splits into a zero-length array, because split
            // drops trailing empty strings.
            if (hidarray.length == 0)
                return false;
            for (String str : hidarray) {
                if (str.equals(hid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * hid must not be null. If the whole stored string equals hid, the key is removed. Otherwise
     * the list is rebuilt without any matching entries, so "a,b,a" minus "a" becomes "b".
     */
    public void deleteHid(int twoUnitId, String hid) {
        String hids = preferences.getString(getKey(twoUnitId), "");
        if (hids == null || TextUtils.isEmpty(hids)) {
            return;
        }else
        {
            if (hid.equals(hids))
            {
                preferences.edit().remove(getKey(twoUnitId)).apply();
            }else
            {
                String[] hidarray = hids.split(",");
                if(hidarray.length == 0)
                    return;

                StringBuilder stringBuilder = new StringBuilder();
                for (String str : hidarray)
                {
                    if(!str.equals(hid)){
                        stringBuilder.append(str).append(",");
                    }
                }
                // every entry may have been removed, leaving nothing to trim
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length()-1);
                }
                // Writes the rebuilt string. For example, "a,a" minus "a" leaves "", which addHid
                // and isAdd treat like a missing key.
                preferences.edit().putString(getKey(twoUnitId),stringBuilder.toString()).apply();
            }
        }


    }
}
