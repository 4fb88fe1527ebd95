/*
 * Keeps a per-word score and a per-word result string in the "LoginInfo" preferences file shared
 * with UserConfig. Each entry is keyed by a fixed prefix plus the word itself. Because
 * UserConfig.clearUser only removes its own keys, these entries remain after sign-out.
 */
package com.evbedor.baby.constant;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;

public class WordResultConfig {

    private static final String CONFIG_KEY = "word_result_";

    private static final String CONFIG_KEY_RESULT_IN = "config_key_result_in_";

    private final SharedPreferences preferences;

    private static class SingletonHolder {
        private static final WordResultConfig INSTANCE = new WordResultConfig();
    }

    public static WordResultConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private WordResultConfig() {
        this.preferences = BaseApplication.getInstance().getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
    }

    public void saveWordResult(String word, int score){
        if (TextUtils.isEmpty(word)){
            return;
        }
        // For the word "apple" the key is "word_result_apple". A second save for the same word
        // overwrites the earlier score.
        preferences.edit().putInt(CONFIG_KEY + word, score).apply();
    }

    public int getWordScore(String word){
        // An empty or null word and a word never scored both give -1, so callers cannot tell the
        // two apart.
        if (TextUtils.isEmpty(word)){
            return -1;
        }
        return preferences.getInt(CONFIG_KEY + word , -1);
    }

    public void saveWordResultIn(String word, String data){
        if (TextUtils.isEmpty(word)){
            return;
        }
        preferences.edit().putString(CONFIG_KEY_RESULT_IN + word, data).apply();
    }

    /**
     * Returns null, not an empty string, both for an empty word and for a word with no stored
     * result.
     */
    public String getWordScoreIn(String word){
        if (TextUtils.isEmpty(word)){
            return null;
        }
        return preferences.getString(CONFIG_KEY_RESULT_IN + word , null);
    }
}
