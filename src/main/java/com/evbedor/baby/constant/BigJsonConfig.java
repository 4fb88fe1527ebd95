package com.evbedor.baby.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;

/**
 * Store for large JSON strings (share texts, ad lists) in the "BigJsonConfig" preferences file,
 * apart from the small settings.
 */
public class BigJsonConfig {

    private final SharedPreferences preferences;

    private static class SingletonHolder {
        private static final BigJsonConfig INSTANCE = new BigJsonConfig();
    }

    public static BigJsonConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private BigJsonConfig() {
        this.preferences = BaseApplication.getInstance().getSharedPreferences("BigJsonConfig", Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when nothing has been stored.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String json) {
        preferences.edit().putString(key, json).apply();
    }
}
