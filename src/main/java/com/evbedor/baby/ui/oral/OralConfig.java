/*
 * Stores one first-use flag in a private preferences file named "OralConfig". The flag reads true
 * until setKeyIsFirst writes false. One shared instance is served through a holder class.
 */
package com.evbedor.baby.ui.oral;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;

public class OralConfig {


    /**
     * Read from the application instance when the singleton is first created, so BaseApplication
     * must already be set up by then.
     */
    private final SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("OralConfig", Context.MODE_PRIVATE);
    private static final String KEY_IS_FIRST = "position";

    public static OralConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialised only on the first getInstance call, and JVM class
     * initialisation creates exactly one instance.
     */
    private static class SingletonHolder {
        private static final OralConfig INSTANCE = new OralConfig();
    }
    private OralConfig(){

    }

    /**
     * Package-private. apply() saves asynchronously, but later reads through the same
     * SharedPreferences see the new value at once.
     */
    void setKeyIsFirst() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_IS_FIRST, false);
        editor.apply();
    }

    public boolean getKeyIsFirst(){
        return preferences.getBoolean(KEY_IS_FIRST, true);
    }
}
