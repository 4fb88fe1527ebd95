/*
 * Turns a server analysis result into an array of strings. The result arrives as a single
 * comma-separated string of character codes, and ResultAdapter splits it into groups and rebuilds
 * each group as text. Gson uses the adapter only for the result field.
 */
package com.evbedor.baby.yuwen.sync.entity;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class HanResult {
    //"分析结果 {"code":200,"result":"122,0,26292,0,26410,0,12289,0,32423,0,24515,0,30025,0,31561,0,12289,0,24456,0,23416,0"}
    public int code;
    @JsonAdapter(ResultAdapter.class)
    public String result[];


    /**
     * Reading works as follows: the text "n1,0,n2,n3,0" loses its trailing ",0", then splits on
     * ",0," into "n1" and "n2,n3", giving two strings of one and two characters.
     */
    public static class ResultAdapter extends TypeAdapter<String[]> {
        @Override
        public String[] read(JsonReader in) throws IOException {
            // A JSON null is consumed so the reader stays positioned, and the field becomes null
            // rather than an array.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                String raw = in.nextString();
                if (raw.endsWith(",0")) {
                    raw = raw.substring(0, raw.length() - 2);
                }
                // A piece that is empty or not numeric makes Integer.parseInt throw
                // NumberFormatException, which propagates out of read.
                String[] str = raw.split(",0,");
                String value[] = new String[str.length];
                int j = 0;
                for (String item : str) {
                    String items[] = item.split(",");
                    for (int i = 0; i < items.length; i++) {
                        if (i == 0) {
                            // The cast to char keeps only the low 16 bits, so each number is
                            // treated as one UTF-16 code unit.
                            value[j] = String.valueOf((char) Integer.parseInt(items[i]));
                        } else {
                            value[j] = value[j] + String.valueOf((char) Integer.parseInt(items[i]));
                        }
                    }
                    j++;
                }
                return value;
            }
        }

        @Override
        public void write(JsonWriter out, String[] value) throws IOException {

        }
    }
}
