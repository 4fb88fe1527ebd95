package com.evbedor.baby.ui.boutique.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.MessageFormat;

/**
 * Reads an integer count as display text. 9999 stays "9999", 25000 becomes "2万" (the remainder is
 * truncated), and zero or less gives null.
 */
public class JsonNumberAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) {
    }

    @Override
    public String read(JsonReader in) {
        try {
            // A non-integer token is skipped and the method then returns null; an IOException is
            // logged, and the method then returns null.
            int val;
            try {
                val = in.nextInt();
            } catch (IllegalStateException | NumberFormatException e) {
                in.skipValue();
                return null;
            }
            if (val <= 0) {
                return null;

            } else if (val >= 10000) {
                return MessageFormat.format("{0}万", val / 10000);
            } else {
                return String.valueOf(val);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
