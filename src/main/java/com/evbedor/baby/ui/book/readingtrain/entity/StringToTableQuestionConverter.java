/*
 * A greenDAO converter that stores a list of TrainingEntity.TableQuestionBean as JSON text through
 * JsonFactory and parses it back. A null or empty string gives a null list rather than an empty
 * one, and a null list is written as null, so a stored NULL and an empty string read back the same
 * way.
 */
package com.evbedor.baby.ui.book.readingtrain.entity;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringToTableQuestionConverter implements PropertyConverter<ArrayList<TrainingEntity.TableQuestionBean>,String> {
    /**
     * The TypeToken keeps the element type TableQuestionBean so that JSON objects are parsed into
     * beans and not generic maps.
     */
    private Type type = new TypeToken<ArrayList<TrainingEntity.TableQuestionBean>>() {
    }.getType();

    @Override
    public ArrayList<TrainingEntity.TableQuestionBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        return JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(ArrayList<TrainingEntity.TableQuestionBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return JsonFactory.toJson(entityProperty);
    }
}
