/*
 * Lets greenDAO store an ArrayList of BookWord in one text column by turning it into JSON through
 * JsonFactory and back again. A null on either side stays null, so no JSON is written or parsed
 * for it.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BookWordConverter implements PropertyConverter<ArrayList<BookWord>, String> {

    /**
     * The TypeToken keeps the generic element type, so parsing builds BookWord objects and not
     * untyped maps.
     */
    private Type type = new TypeToken<ArrayList<BookWord>>(){}.getType();

    @Override
    public ArrayList<BookWord> convertToEntityProperty(String databaseValue) {
        // A null column means no list, not an empty one.
        if (databaseValue == null) {
            return null;
        }
        return JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(ArrayList<BookWord> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return JsonFactory.toJson(entityProperty);
        }
    }
}
