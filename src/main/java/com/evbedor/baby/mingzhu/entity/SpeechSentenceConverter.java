/*
 * Lets greenDAO keep a list of SpeechSentence in one text column, written with JsonFactory.toJson
 * and read back with a TypeToken so the element type is known when parsing; null passes through as
 * null both ways.
 */
package com.evbedor.baby.mingzhu.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a read-aloud result's sentences as one JSON text column.
 */
public class SpeechSentenceConverter implements PropertyConverter<ArrayList<SpeechSentence>, String> {

    private final Type type = new TypeToken<ArrayList<SpeechSentence>>() {
    }.getType();

    @Override
    public ArrayList<SpeechSentence> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(ArrayList<SpeechSentence> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return JsonFactory.toJson(entityProperty);
    }
}
