/*
 * Converts a list of WordEntity to and from a JSON string through JsonFactory, using the same
 * pattern as SentenceConverter; null maps to null in both directions.
 */
package com.evbedor.baby.ui.oral2.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class WordEntityConverter implements PropertyConverter<ArrayList<WordEntity>, String> {

    /**
     * The TypeToken records the generic list type so JsonFactory receives ArrayList<WordEntity> as
     * the target instead of a raw list type.
     */
    private Type type = new TypeToken<ArrayList<WordEntity>>() {}.getType();

    @Override
    public ArrayList<WordEntity> convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : (ArrayList<WordEntity>) JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(ArrayList<WordEntity> entityProperty) {
        // A null list is stored as null rather than passed to JsonFactory.
        return entityProperty == null ? null : JsonFactory.toJson(entityProperty);
    }
}
