/*
 * Converts a list of word entries to and from one JSON text column for greenDAO through
 * JsonFactory, and maps null to null in both directions.
 */
package com.evbedor.baby.exam.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BookWordConverter implements PropertyConverter<ArrayList<WordEntity>, String> {
    /**
     * Reading uses the BookWord list type, so stored JSON is parsed into BookWord elements even
     * though the property is declared with WordEntity.
     */
    private final Type type = new TypeToken<ArrayList<BookWord>>() {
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
