/*
 * Shared Gson helpers for parsing and writing JSON. Two fixed Gson instances are held, one that
 * handles all fields and one that handles only @Expose fields. Parse errors pass through to the
 * caller, while the writing methods turn failures into an empty string or an empty JsonObject.
 */
package com.evbedor.lib.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonFactory {

    public static final Gson gson = new Gson();

    private static final Gson gsonExpose = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation().create();

    /**
     * Gson's parse errors reach the caller unchanged; the Type and TypeToken forms carry generic
     * types such as List<User>.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }

    public static <T> T fromJson(JsonElement json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(JsonElement json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonElement json, TypeToken<T> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }

    /**
     * Builds {"appPackageId": id} and returns null if put throws; a null id leaves the key out,
     * since JSONObject.put removes a key whose value is null.
     */
    public static String getAppDownloadUrlParam(String id) {
        try {
            JSONObject json = new JSONObject();
            json.put("appPackageId", id);
            return json.toString();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Writes all fields; any failure gives an empty string.
     */
    public static String toJson(Object src) {
        try {
            return gson.toJson(src);
        } catch (Exception e) {
            return "";
        }
    }

    public static String toJsonExpose(Object src) {
        try {
            return gsonExpose.toJson(src);
        } catch (Exception e) {
            return "";
        }
    }

    public static JsonElement toJsonExposeTree(Object top) {
        try {
            return gsonExpose.toJsonTree(top);
        } catch (Exception e) {
        }
        return new JsonObject();

    }

    public static JsonElement toJsonTree(Object top) {
        try {
            return gson.toJsonTree(top);
        } catch (Exception e) {
        }
        return new JsonObject();
    }

}
