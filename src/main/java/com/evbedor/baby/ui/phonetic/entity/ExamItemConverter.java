/*
 * Turns a list of exercise scores into one JSON string for a database column and back again,
 * through the shared JsonFactory; a null on either side stays null.
 */
package com.evbedor.baby.ui.phonetic.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 用gson框架写的转换
 */
public class ExamItemConverter implements PropertyConverter<ArrayList<ExamItem>, String> {
    /**
     * Built once. The anonymous TypeToken subclass keeps ExamItem as the list's element type,
     * which a plain class literal would lose.
     */
    private Type type = new TypeToken<ArrayList<ExamItem>>() {
    }.getType();

    @Override
    public ArrayList<ExamItem> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) return null;
        return JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(ArrayList<ExamItem> entityProperty) {
        if (entityProperty == null) return null;
        return JsonFactory.toJson(entityProperty);
    }
}
