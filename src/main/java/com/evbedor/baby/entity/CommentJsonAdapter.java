/*
 * Lets a Gson field typed String accept any JSON value: the next element is parsed into a tree and
 * then turned into text.
 */
package com.evbedor.baby.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 评论内容：字符串原样读出，数字按文本读出，对象或数组保留其JSON文本，null保持null
 */
public class CommentJsonAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        // Parsing the whole element consumes nested objects or arrays entirely; for example,
        // {"a":1} comes back as the text {"a":1}.
        JsonElement element = JsonParser.parseReader(in);
        if (element.isJsonNull()) {
            return null;
        }
        // A primitive gives its plain text: the number 12 gives "12", and true gives "true".
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        return element.toString();
    }
}
