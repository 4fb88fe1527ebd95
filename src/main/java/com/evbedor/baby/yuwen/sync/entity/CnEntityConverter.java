/*
 * Converts a result's list of test entities to and from one JSON string, so greenDAO can keep the
 * whole list in a single TEXT column. A null value stays null in both directions.
 */
package com.evbedor.baby.yuwen.sync.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CnEntityConverter implements PropertyConverter<ArrayList<CnSyncTestEntity>, String> {
    /**
     * Captures the full generic type, which a plain class literal cannot express, and hands it to
     * the parser for every read.
     */
    private Type type = new TypeToken<ArrayList<CnSyncTestEntity>>() {
    }.getType();


    @Override
    public ArrayList<CnSyncTestEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            return JsonFactory.fromJson(databaseValue, type);
        }
    }

    @Override
    public String convertToDatabaseValue(ArrayList<CnSyncTestEntity> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return JsonFactory.toJson(entityProperty);
        }
    }
}
