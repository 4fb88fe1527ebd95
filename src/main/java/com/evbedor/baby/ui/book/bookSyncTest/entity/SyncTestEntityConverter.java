/*
 * Lets a greenDAO property store an ArrayList of SyncTestEntity in one column as a JSON string and
 * rebuild it on load, and a null value passes through unchanged in both directions.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SyncTestEntityConverter implements PropertyConverter<ArrayList<SyncTestEntity>, String> {
    /**
     * The TypeToken keeps the SyncTestEntity element type, which erasure would lose with
     * ArrayList.class, so the parser knows what each element is.
     */
    private Type type = new TypeToken<ArrayList<SyncTestEntity>>() {
    }.getType();

    @Override
    public ArrayList<SyncTestEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            return JsonFactory.fromJson(databaseValue, type);
        }
    }

    @Override
    public String convertToDatabaseValue(ArrayList<SyncTestEntity> mHintVoiceList) {
        if (mHintVoiceList == null) {
            return null;
        } else {
            return JsonFactory.toJson(mHintVoiceList);
        }
    }
}
