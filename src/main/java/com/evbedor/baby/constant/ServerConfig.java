/*
 * Holds server-delivered settings in the private "ServerConfig" preferences file behind one lazily
 * created instance. Each key has a getter that supplies a fallback and a setter that writes
 * through apply(). Version getters return -1 until a value is stored, so a caller can compare that
 * with a fresh version number to decide whether to refresh. String getters fall back to built-in
 * defaults or an empty string. The constructor opens the preferences through
 * BaseApplication.getInstance(), so the application object must exist before the first
 * getInstance() call.
 */
package com.evbedor.baby.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;

public class ServerConfig {

    private final SharedPreferences preferences;
    private static final String CONFIG_VERSION = "CONFIG_VERSION";
    private static final String CONFIG_DIANDU_VERSION = "CONFIG_DIANDU_VERSION";
    private static final String CONFIG_PLAY_WORD_URL = "CONFIG_PLAY_WORD_URL";
    private static final String CONFIG_SENTENCE_REG = "config_sentence_reg";
    private static final String CONFIG_SCHOLARSHIP = "config_scholarship";

    private static final String CONFIG_WEIXIN1 = "config_weixin1";
    private static final String CONFIG_WEIXIN2 = "config_weixin2";
    private static final String CONFIG_WEIXIN3 = "config_weixin3";

    /**
     * The holder class is only loaded on the first getInstance() call. That defers opening the
     * preferences until then and lets the class-loading lock guard creation of the single
     * instance.
     */
    private static class SingletonHolder {
        private static final ServerConfig INSTANCE = new ServerConfig();
    }

    public static ServerConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ServerConfig() {
        this.preferences = BaseApplication.getInstance().getSharedPreferences("ServerConfig", Context.MODE_PRIVATE);
    }

    /**
     * Returns -1 when no version has been saved yet.
     */
    public int getConfigVersion() {
        return preferences.getInt(CONFIG_VERSION, -1);
    }

    public void putConfigVersion(int version) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following getConfigVersion() already sees the new value.
        preferences.edit().putInt(CONFIG_VERSION, version).apply();
    }

    public int getConfigDianDuVersion() {
        return preferences.getInt(CONFIG_DIANDU_VERSION, -1);
    }

    public void putConfigDianDuVersion(int version) {
        preferences.edit().putInt(CONFIG_DIANDU_VERSION, version).apply();
    }

    public String getConfigWordUrl() {
        // The fallback is a format template with a %s slot followed by a %d slot, meant to be
        // filled with String.format. A stored replacement should keep the same slots in the same
        // order.
        return preferences.getString(CONFIG_PLAY_WORD_URL, "http://dict.youdao.com/dictvoice?audio=%s&type=%d&le=eng");
    }

    public void putConfigWordUrl(String word) {
        preferences.edit().putString(CONFIG_PLAY_WORD_URL, word).apply();
    }

    public String getConfigSentenceReg() {
        // The fallback is a regular expression kept as a string. A stored value replaces it whole,
        // so callers receive whichever pattern was last stored.
        return preferences.getString(CONFIG_SENTENCE_REG, "[A-Za-z0-9$¥]+[\\\\.'’:|-]?[A-Za-z0-9]+|\\w+|[,\\\\.?!]+");
    }

    public void putConfigSentenceReg(String reg) {
        preferences.edit().putString(CONFIG_SENTENCE_REG, reg).apply();
    }

    public void putConfigScholarShip(String scholarship) {
        preferences.edit().putString(CONFIG_SCHOLARSHIP, scholarship).apply();
    }

    public String getConfigScholarship() {
        return preferences.getString(CONFIG_SCHOLARSHIP, "");
    }

    public void putConfigWeixin1(String weixin1) {
        preferences.edit().putString(CONFIG_WEIXIN1, weixin1).apply();
    }

    public void putConfigWeixin2(String weixin2) {
        preferences.edit().putString(CONFIG_WEIXIN2, weixin2).apply();
    }

    public void putConfigWeixin3(String weixin3) {
        preferences.edit().putString(CONFIG_WEIXIN3, weixin3).apply();
    }

    /**
     * Each weixin getter returns an empty string, not null, when its key was never written.
     */
    public String getConfigWeixin1() {
        return preferences.getString(CONFIG_WEIXIN1, "");
    }

    public String getConfigWeixin2() {
        return preferences.getString(CONFIG_WEIXIN2, "");
    }

    public String getConfigWeixin3() {
        return preferences.getString(CONFIG_WEIXIN3, "");
    }

}
