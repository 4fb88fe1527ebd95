/*
 * Turns the current row of a textbook resource cursor into a Java object by reflection.
 * course2bean creates the object with its no-argument constructor, then walks its fields from the
 * class up through each superclass. It matches every non-static, non-final field to a column and
 * reads the column with the cursor getter for the field's type. Encrypted text is decrypted and
 * other object types are parsed from JSON with the shared Gson.
 */
package com.evbedor.baby.db.util;

import android.database.Cursor;
import android.text.TextUtils;

import com.evbedor.libksecurity.AesEncryptionUtil;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * 课本资源库(点读包里的sqlite)的查询结果转成实体
 */
public class CourseUtils {
    /**
     * 与BookDaoManager解密课本内容用的密钥序号一致
     */
    private static final int PASSWORD = 5;
    /**
     * Passed together with PASSWORD to AesEncryptionUtil.decrypt for every Encrypted field.
     */
    private static final int IV = 5;
    /**
     * One Gson instance is reused across all calls and rows.
     */
    private static final Gson gson = new Gson();

    /**
     * 把游标当前行转成cls的对象：按字段名(或@CursorName)找列，@Ignore的字段和没有的列跳过，
     * @Encrypted的文本解密(解不开时保留原文)，其他类型的字段按JSON文本解析。
     */
    public static <T> T course2bean(Cursor cursor, Class<T> cls) throws Exception {
        // The constructor is not made accessible, so cls needs an accessible no-argument
        // constructor; otherwise the reflection exception goes to the caller and no column is
        // read.
        T bean = cls.getDeclaredConstructor().newInstance();
        // Subclass fields are visited before inherited ones, and the walk stops before Object.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Final and static fields are never written, so a final field keeps whatever value
                // the constructor gave it.
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                CursorName cursorName = field.getAnnotation(CursorName.class);
                int index = cursor.getColumnIndex(cursorName != null ? cursorName.value() : field.getName());
                // A missing column or an SQL NULL leaves the field as the constructor set it, for
                // example 0 for an int or null for an Integer.
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                // Needed because mapped fields are usually private.
                field.setAccessible(true);
                Class<?> type = field.getType();
                if (type == int.class || type == Integer.class) {
                    field.set(bean, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(bean, cursor.getLong(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(bean, cursor.getFloat(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(bean, cursor.getDouble(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(bean, cursor.getShort(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    // Any non-zero integer reads as true: 1 and 2 both give true, and 0 gives
                    // false.
                    field.set(bean, cursor.getInt(index) != 0);
                } else if (type == byte[].class) {
                    field.set(bean, cursor.getBlob(index));
                } else if (type == String.class) {
                    String value = cursor.getString(index);
                    if (field.isAnnotationPresent(Encrypted.class)) {
                        String decrypted = AesEncryptionUtil.decrypt(value, PASSWORD, IV);
                        // An empty or null decrypt result means the text could not be decrypted,
                        // so the raw column text is kept.
                        value = TextUtils.isEmpty(decrypted) ? value : decrypted;
                    }
                    field.set(bean, value);
                } else {
                    // Every other type, such as a List or a nested bean, is parsed from JSON text.
                    // The generic type keeps element types, so a List<Foo> field gets Foo objects.
                    // Empty text leaves the field unset, and malformed JSON throws out of
                    // course2bean.
                    String json = cursor.getString(index);
                    if (!TextUtils.isEmpty(json)) {
                        Type genericType = field.getGenericType();
                        field.set(bean, gson.fromJson(json, genericType));
                    }
                }
            }
        }
        return bean;
    }
}
