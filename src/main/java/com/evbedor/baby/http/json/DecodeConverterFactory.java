/*
 * Supplies Retrofit with Gson-based converters built around a single shared Gson instance. Each
 * response converter gets the adapter for the declared type, and each request body is written out
 * as JSON.
 */
package com.evbedor.baby.http.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converters of the server envelope: request bodies as JSON, replies through
 * GsonResponseBodyConverter, which decodes an encrypted Data.
 */
public final class DecodeConverterFactory extends Converter.Factory {
    /**
     * Every request body gets this JSON content type, whatever the parameter's declared type.
     */
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;

    private DecodeConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static DecodeConverterFactory create() {
        return new DecodeConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up per declared return type, so each service method's reply is
        // read with the adapter for its own type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The declared type is ignored here, and the value is serialized by its runtime class.
        return value -> RequestBody.create(gson.toJson(value), MEDIA_TYPE);
    }
}
