/*
 * greenDAO property converter that stores an ImageReply array in a single string column as a JSON
 * array. A null array maps to a null column value in both directions.
 */
package com.evbedor.baby.yuwen.sync.entity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ReplyArrayConverter implements PropertyConverter<ImageReply[], String> {
    /**
     * A TypeToken gives the ImageReply[] runtime type that JsonFactory.fromJson needs to rebuild
     * the array.
     */
    private Type type = new TypeToken<ImageReply[]>() {
    }.getType();

    @Override
    public ImageReply[] convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            return JsonFactory.fromJson(databaseValue,type);
        }
    }

    @Override
    public String convertToDatabaseValue(ImageReply[] strings) {
        if (strings == null) {
            return null;
        } else {
            // Each object is built by hand with keys named after the ImageReply fields, including
            // savePath, which has no @Expose. Element order is kept, and a null element throws
            // NullPointerException when its fields are read.
            JsonArray array = new JsonArray();
            for (ImageReply item : strings) {
                JsonObject object = new JsonObject();
                object.addProperty("img", item.img);
                object.addProperty("savePath", item.savePath);
                object.addProperty("point", item.point);
                array.add(object);
            }
            return array.toString();
        }
    }
}
