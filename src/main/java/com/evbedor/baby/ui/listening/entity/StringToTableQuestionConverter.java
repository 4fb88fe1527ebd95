/*
 * Converts a list of table questions to a JSON column value and back for greenDAO. Null or empty
 * text reads back as a null list, and a null list is stored as a null column.
 */
package com.evbedor.baby.ui.listening.entity;

import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringToTableQuestionConverter implements PropertyConverter<ArrayList<TrainingEntity.TableQuestionBean>,
        String> {
    /**
     * The TypeToken keeps the generic element type, which erasure would otherwise lose, so
     * JsonFactory builds TableQuestionBean items rather than untyped maps.
     */
    private Type type = new TypeToken<ArrayList<TrainingEntity.TableQuestionBean>>() {
    }.getType();

    @Override
    public ArrayList<TrainingEntity.TableQuestionBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            return JsonFactory.fromJson(databaseValue, type);
        }
    }

    @Override
    public String convertToDatabaseValue(ArrayList<TrainingEntity.TableQuestionBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return JsonFactory.toJson(entityProperty);
        }
    }
}
