/*
 * Stores a single first-launch flag for the oral feature in the private "OralConfigClass"
 * preferences file, behind a lazily created singleton.
 */
package com.evbedor.baby.ui.class_.oral.old;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;

/**
 * 口语配置
 *
 */
public class OralConfig {
    private final SharedPreferences preferences;

    private static class SingletonHolder{
        private static final OralConfig INSTANCE = new OralConfig();
    }

    private OralConfig(){
        preferences = BaseApplication.getInstance().getSharedPreferences("OralConfigClass",Context.MODE_PRIVATE);
    }

    public static OralConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /** 是第一次启动 */
    private static final String KEY_IS_FIRST = "position";

    void setKeyIsFirst(){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_IS_FIRST,false);
        editor.apply();
    }
    public boolean getKeyIsFirst(){
       // Returns true until setKeyIsFirst has run, because the default applies while the key is
       // absent; apply updates the in-memory value at once and writes to disk later.
       return preferences.getBoolean(KEY_IS_FIRST,true);
    }

}
