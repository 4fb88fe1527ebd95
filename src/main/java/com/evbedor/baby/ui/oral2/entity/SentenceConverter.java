/*
 * Converts a list of OralNewSentence to and from a JSON string through JsonFactory, so
 * OralResultEntityDao can keep the list in one TEXT column; null maps to null in both directions.
 */
package com.evbedor.baby.ui.oral2.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SentenceConverter implements PropertyConverter<ArrayList<OralNewSentence>, String> {

    /**
     * The TypeToken records the generic list type so JsonFactory receives
     * ArrayList<OralNewSentence> as the target rather than a raw list type.
     */
    private Type type = new TypeToken<ArrayList<OralNewSentence>>() {}.getType();

    @Override
    public ArrayList<OralNewSentence> convertToEntityProperty(String databaseValue) {
        // A null column value is returned as null without calling JsonFactory.
        return databaseValue == null ? null : (ArrayList<OralNewSentence>) JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(ArrayList<OralNewSentence> entityProperty) {
        return entityProperty == null ? null : JsonFactory.toJson(entityProperty);
    }
}
