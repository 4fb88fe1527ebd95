/*
 * Lets greenDAO store a list of WordEntity in one string column through JsonFactory and read it
 * back, with a TypeToken keeping the element type. Null maps to null both ways, so a NULL column
 * gives a null list, not an empty one.
 */
package com.evbedor.baby.mingzhu.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

class JiuYinCacheConverter implements PropertyConverter<ArrayList<WordEntity>, String> {

    private final Type type = new TypeToken<ArrayList<WordEntity>>() {
    }.getType();

    @Override
    public ArrayList<WordEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(ArrayList<WordEntity> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return JsonFactory.toJson(entityProperty);
        }
    }
}
