/*
 * Reads a user name by peeking at the next token with Gson's streaming reader, so a field typed
 * String also accepts numbers and booleans.
 */
package com.evbedor.baby.entity;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 用户名：字符串、数字(手机号)或布尔值都按文本读出，null保持null
 */
public class UserNameJsonAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            // The null token has to be consumed here, or the reader would stay on it.
            in.nextNull();
            return null;
        }
        if (token == JsonToken.BOOLEAN) {
            return String.valueOf(in.nextBoolean());
        }
        // nextString also returns a number token as its text, so 12345 gives "12345"; an object or
        // array here makes it throw IllegalStateException.
        return in.nextString();
    }
}
