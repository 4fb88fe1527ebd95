/*
 * Runtime-retained field marker that course2bean reads by reflection to pick a column.
 */
package com.evbedor.baby.db.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段对应的数据库列名(与字段名不同时)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CursorName {
    /**
     * Exact name passed to Cursor.getColumnIndex in place of the field name; an unknown name
     * leaves the field unset.
     */
    String value();
}
