/*
 * Keeps one per-user record count in the private Pbook_record preference file behind a lazily
 * created singleton. The key is suffixed with the user id current at each call.
 */
package com.evbedor.baby.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;

public class PBookRecord {

    private final SharedPreferences preferences;
    private static final String CONFIG_P_BOOK_RECORD_COUNT = "CONFIG_P_BOOK_RECORD_COUNT";

    private PBookRecord() {
        this.preferences = BaseApplication.getInstance().getSharedPreferences("Pbook_record", Context.MODE_PRIVATE);
    }

    public static PBookRecord getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final PBookRecord INSTANCE = new PBookRecord();
    }

    private String getUserKey(String key){
        return  key + RetrofitMethods.getInstance().userId;
    }

    public int getPBookRecordCount(){
        // Gives 1, not 0, when nothing is stored yet for this user.
        return preferences.getInt(getUserKey(CONFIG_P_BOOK_RECORD_COUNT),1);
    }

    public void setPBookRecordCount(int count){
        SharedPreferences.Editor e = preferences.edit();
        e.putInt(getUserKey(CONFIG_P_BOOK_RECORD_COUNT),count);
        e.apply();
    }
}
