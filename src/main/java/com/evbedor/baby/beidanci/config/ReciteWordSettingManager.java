/*
 * Holds the word-memorising settings as one shared Instance. Each getter and setter reads or
 * writes SPUtil under a key made from the class prefix, the setting name and the current userId.
 * Each user therefore keeps separate values and falls back to the defaults shown here. The userId
 * is read on every call, so after a user change the same getter returns that user's value.
 */
package com.evbedor.baby.beidanci.config;

import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.utils.SPUtil;

/**
 * Settings of word memorising (accent, show the answer after an error, think mode, speak the word
 * on its own, answer sounds), kept per user in SPUtil.
 */
public class ReciteWordSettingManager {

    public static final ReciteWordSettingManager Instance = new ReciteWordSettingManager();

    private static final String CLASS_NAME = "ReciteWordSettingManager_";

    /**
     * Only the int code is stored: EN is 0 and US is 1.
     */
    public enum Accent {
        EN(0),
        US(1);

        public final int accent;

        Accent(int accent) {
            this.accent = accent;
        }
    }

    private ReciteWordSettingManager() {
    }

    /**
     * For example, the setting "accent" for user 42 is kept under
     * "ReciteWordSettingManager_accent_42".
     */
    private String key(String name) {
        return CLASS_NAME + name + "_" + RetrofitMethods.getInstance().userId;
    }

    public int getAccent() {
        // Defaults to EN (0) when the user has no stored accent.
        return SPUtil.get(key("accent"), Accent.EN.accent);
    }

    public void setAccent(int accent) {
        SPUtil.put(key("accent"), accent);
    }

    public boolean getShowError() {
        // The defaults are: show_error on, think off, auto_speak on and sound_effect on.
        return SPUtil.get(key("show_error"), true);
    }

    public void setShowError(boolean showError) {
        SPUtil.put(key("show_error"), showError);
    }

    public boolean getThink() {
        return SPUtil.get(key("think"), false);
    }

    public void setThink(boolean think) {
        SPUtil.put(key("think"), think);
    }

    public boolean getAutoSpeak() {
        return SPUtil.get(key("auto_speak"), true);
    }

    public void setAutoSpeak(boolean autoSpeak) {
        SPUtil.put(key("auto_speak"), autoSpeak);
    }

    public boolean getSoundEffect() {
        return SPUtil.get(key("sound_effect"), true);
    }

    public void setSoundEffect(boolean soundEffect) {
        SPUtil.put(key("sound_effect"), soundEffect);
    }
}
