/*
 * Stores a list of TrainingEntity as one JSON string column for greenDAO and rebuilds the list on
 * read. Null maps to null in both directions.
 */
package com.evbedor.baby.ui.listening.entity;

import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TrainingArrayConverter implements PropertyConverter<ArrayList<TrainingEntity>, String> {

    private Type type = new TypeToken<ArrayList<TrainingEntity>>() {
    }.getType();

    @Override
    public ArrayList<TrainingEntity> convertToEntityProperty(String databaseValue) {
        // Only null is short-circuited here. Unlike in StringToTableQuestionConverter, an empty
        // string is passed on to JsonFactory.fromJson.
        if (databaseValue == null) {
            return null;
        } else {
            return JsonFactory.fromJson(databaseValue, type);
        }
    }

    @Override
    public String convertToDatabaseValue(ArrayList<TrainingEntity> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return JsonFactory.toJson(entityProperty);
        }
    }
}
