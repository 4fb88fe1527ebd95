/*
 * Lets greenDAO store a list of MathTestEntity in one text column as JSON through JsonFactory, and
 * read it back. A null list is stored as null and a null column reads back as null.
 */
package com.evbedor.baby.ui.math.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 用gson框架写的转换
 */

public class MathEntityConverter implements PropertyConverter<ArrayList<MathTestEntity>, String> {

    /**
     * An anonymous TypeToken subclass keeps the MathTestEntity element type, which a plain
     * ArrayList class would lose when parsing.
     */
    private Type type = new TypeToken<ArrayList<MathTestEntity>>() {
    }.getType();

    @Override
    public ArrayList<MathTestEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) return null;
        ArrayList<MathTestEntity> lists = JsonFactory.fromJson(databaseValue, type);
        return lists;
    }

    @Override
    public String convertToDatabaseValue(ArrayList<MathTestEntity> entityProperty) {
        if (entityProperty == null) return null;
        return JsonFactory.toJson(entityProperty);
    }

}
