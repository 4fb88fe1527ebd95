/*
 * Keeps quiz progress (current question and seconds used) in a private SharedPreferences file,
 * plus one first-use flag. Progress keys combine the entry name, the current userId from
 * RetrofitMethods and the paper id, so each user and paper gets its own values. One lazily created
 * instance serves all callers, and every write goes through apply.
 */
package com.evbedor.baby.ui.math;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class MathTrainingConfig {
    private final SharedPreferences preferences;
    /**
     * The holder class creates the single instance on the first getInstance call.
     */
    private MathTrainingConfig() {
        preferences = BaseApplication.getInstance().getSharedPreferences("MathTrainingConfig", Context.MODE_PRIVATE);
    }

    public static MathTrainingConfig getInstance(){
        return MathTrainingConfig.SingletonHolder.INSTANCE;
    }


    private static class SingletonHolder{
        private static final MathTrainingConfig INSTANCE = new MathTrainingConfig();
    }



    /**
     * This flag uses a plain key, so it is shared by every user and paper.
     */
    private static final String KEY_IS_FIRST = "is_first";
    /**
     * For example, with userId "7" and id 42 the position key is "key_position_7_42"; a null
     * userId is formatted as "null".
     */
    private String getKey(String which, int yid) {
        return String.format(Locale.getDefault(), "%s_%s_%d", which,
                RetrofitMethods.getInstance().userId, yid);
    }

    void setKeyIsFirst() {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_IS_FIRST, false);
        editor.apply();
    }

    /**
     * Reads true until setKeyIsFirst has stored false.
     */
    public boolean getKeyIsFirst() {
        return preferences.getBoolean(KEY_IS_FIRST, true);
    }

    private static final String KEY_POSITION = "key_position";
    private static final String KEY_USE_TIME = "key_use_time";

    /**
     * Returns 0 when nothing is stored, which means starting from the first question.
     */
    public int getCurrentPosition(int yid) {
        return preferences.getInt(getKey(KEY_POSITION, yid), 0);
    }

    public int getUseTime(int yid) {
        return preferences.getInt(getKey(KEY_USE_TIME, yid), 0);
    }

    public void setCurrentPosition(int yid, int position) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_POSITION, yid), position);
        editor.apply();
    }

    public void setUseTime(int yid, int useTime) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_USE_TIME, yid), useTime);
        editor.apply();
    }

    /**
     * 清除配置文件
     */
    public void clearConfig(int yid) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getKey(KEY_USE_TIME, yid));
        editor.remove(getKey(KEY_POSITION, yid));
        editor.apply();
    }
}
