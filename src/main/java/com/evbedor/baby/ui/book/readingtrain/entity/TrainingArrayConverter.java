/*
 * A greenDAO converter that ReadExamEntityDao uses for the question_msg column, storing a list of
 * TrainingEntity as JSON text through JsonFactory. Only null is mapped to null; unlike
 * StringToListString, an empty string is still passed to fromJson.
 */
package com.evbedor.baby.ui.book.readingtrain.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TrainingArrayConverter implements PropertyConverter<ArrayList<TrainingEntity>, String> {

    /**
     * The TypeToken keeps the TrainingEntity element type so that parsed items are TrainingEntity
     * objects.
     */
    private Type type = new TypeToken<ArrayList<TrainingEntity>>() {
    }.getType();

    @Override
    public ArrayList<TrainingEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(ArrayList<TrainingEntity> trainingEntities) {
        if (trainingEntities == null) {
            return null;
        }
        return JsonFactory.toJson(trainingEntities);
    }
}
