/*
 * Lets greenDAO store a String array in one text column by joining the elements with "|" and
 * splitting them apart again on read. A null array and an empty array are both stored as null, and
 * a null column reads back as null.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringArrayConverter implements PropertyConverter<String[], String> {



    @Override
    public String[] convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The pipe is escaped because split takes a regex. String.split also drops trailing empty
        // parts, so "a|b||" reads back as ["a","b"].
        return databaseValue.split("\\|");
    }

    @Override
    public String convertToDatabaseValue(String[] entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {

            StringBuilder builder = new StringBuilder();

            int i, len = entityProperty.length - 1;
            // An empty array gives len -1 and is stored as null, not as an empty string.
            if (len == -1) return null;
            // Adds every element but the last with a trailing separator, then the last without
            // one; for ["a","b","c"], len is 2, the loop builds "a|b|" and the last step adds "c".
            for (i = 0; i < len; i++) {
                builder.append(entityProperty[i]).append("|");
            }
            builder.append(entityProperty[i]);
            return builder.toString();
        }
    }
}
