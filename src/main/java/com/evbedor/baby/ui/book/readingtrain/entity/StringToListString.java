/*
 * A greenDAO converter that stores a List<String> as JSON text through JsonFactory. A null or
 * empty string reads back as null, so an empty column and a NULL column look the same to the
 * entity. A null list is written as null.
 */
package com.evbedor.baby.ui.book.readingtrain.entity;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringToListString implements PropertyConverter<List<String>, String> {

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<String> generic type, which erasure
     * would otherwise lose, so fromJson knows the element type.
     */
    private Type type = new TypeToken<ArrayList<String>>() {
    }.getType();

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        return JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return JsonFactory.toJson(entityProperty);
    }
}
