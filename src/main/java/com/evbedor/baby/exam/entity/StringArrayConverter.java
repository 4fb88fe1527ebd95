/*
 * Joins with a literal "|" on write and splits on the escaped regex "\\|" on read; null maps to
 * null in both directions.
 */
package com.evbedor.baby.exam.entity;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a string array as a single "|"-separated column value.
 */
public class StringArrayConverter implements PropertyConverter<String[], String> {

    @Override
    public String[] convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return databaseValue.split("\\|");
    }

    @Override
    public String convertToDatabaseValue(String[] strings) {
        if (strings == null) {
            return null;
        }
        int len = strings.length - 1;
        // An empty array is stored as null, so it reads back as null, not as an empty array.
        if (len == -1) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // Puts a separator after every element but the last: for {"a","b","c"}, len is 2 and the
        // result is "a|b|c".
        for (int i = 0; ; i++) {
            builder.append(strings[i]);
            if (i == len) {
                break;
            } else {
                builder.append("|");
            }
        }
        return builder.toString();
    }
}
