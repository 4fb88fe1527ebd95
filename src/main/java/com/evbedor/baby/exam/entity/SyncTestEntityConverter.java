/*
 * Lets greenDAO keep a list of SyncTestEntity objects in one text column as JSON, with null
 * passing through unchanged both ways. The Gson TypeToken keeps the element type, so parsing
 * yields SyncTestEntity items rather than generic maps.
 */
package com.evbedor.baby.exam.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SyncTestEntityConverter implements PropertyConverter<ArrayList<SyncTestEntity>, String> {
    private Type type = new TypeToken<ArrayList<SyncTestEntity>>() {
    }.getType();

    @Override
    public ArrayList<SyncTestEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(ArrayList<SyncTestEntity> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return JsonFactory.toJson(entityProperty);
    }

}
