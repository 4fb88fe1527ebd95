/*
 * Persists, per book id, an array of int page ids in the private preferences file Oral2Config,
 * under keys such as page_ids_12. The ids are kept as one comma-separated string: setPageIds joins
 * them and getPageIds splits and parses them. A null or empty array removes the key. A single
 * instance, reached through getInstance, holds the preferences.
 */
package com.evbedor.baby.ui.book;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;

import java.util.Locale;

public class PageFilterConfig {

    /**
     * The holder class defers creating the instance until getInstance first runs.
     */
    private static class SingletonHolder {
        private final static PageFilterConfig INSTANCE = new PageFilterConfig();
    }

    private static final String KEY_PAGE_ID = "page_ids";
    private final SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("Oral2Config", Context.MODE_PRIVATE);

    private PageFilterConfig() {
    }

    public static PageFilterConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private String getKey(String pre, int bid) {
        return String.format(Locale.getDefault(), "%s_%d", pre, bid);
    }


    /**
     * A missing key gives an empty array; an entry that is not an int stays 0 in the result and
     * keeps its position.
     */
    int[] getPageIds(int bid) {
        String c = preferences.getString(getKey(KEY_PAGE_ID, bid), "");
        if (c == null || "".equals(c)) {
            return new int[0];
        }

        String[] strings = c.split(",");
        int[] result = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            try {
                result[i] = Integer.parseInt(strings[i]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    void setPageIds(int bid, int[] ids) {
        SharedPreferences.Editor edit = preferences.edit();
        if (ids == null || ids.length == 0) {
            edit.remove(getKey(KEY_PAGE_ID, bid));
        } else {
            StringBuilder builder = new StringBuilder();
            for (int id : ids) {
                builder.append(id).append(",");
            }
            // Drops the trailing comma: ids {3, 7} build "3,7," and store "3,7".
            builder.deleteCharAt(builder.length() - 1);
            edit.putString(getKey(KEY_PAGE_ID, bid), builder.toString());
        }
        // apply writes asynchronously, so the call can return before the value reaches disk.
        edit.apply();

    }
}
