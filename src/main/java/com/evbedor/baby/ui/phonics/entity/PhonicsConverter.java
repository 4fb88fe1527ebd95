/*
 * Converts a list of PhonicsEntity to a JSON string for a database column and back, using
 * JsonFactory; null maps to null in both directions.
 */
package com.evbedor.baby.ui.phonics.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PhonicsConverter implements PropertyConverter<ArrayList<PhonicsEntity>, String> {
    /**
     * The TypeToken keeps the generic element type, which is lost to erasure, so entries come back
     * as PhonicsEntity.
     */
    private static final Type type = new TypeToken<ArrayList<PhonicsEntity>>() {
    }.getType();

    @Override
    public ArrayList<PhonicsEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(ArrayList<PhonicsEntity> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return JsonFactory.toJson(entityProperty);
    }

}
