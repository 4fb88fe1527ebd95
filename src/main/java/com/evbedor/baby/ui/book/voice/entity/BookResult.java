/*
 * Holds one stored result record: unit, book and page ids, a time, used time, point, two counts
 * and a sync status. It serves both as a Gson model and as a row for BookResultDao. The
 * test_result field is kept as raw JSON text. TestResultAdapter turns whatever JSON value sits
 * under that key into its string form on read, and writes the string back out as literal JSON, so
 * nested data passes through without its own model class. getCate_id and setCate_id share storage
 * with unit_id.
 */
package com.evbedor.baby.ui.book.voice.entity;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BookResult {

    public int unit_id;
    public int book_id;
    public int page_id;
    public long time;
    public int used_time;
    public int point;
    public int complate;
    public int total;
    /**
     * On read, an object or array under test_result is stored as its compact JSON text, e.g.
     * {"a":1} becomes the string {"a":1}. On write that string is emitted unquoted, so it must
     * already be JSON text.
     */
    @JsonAdapter(TestResultAdapter.class)
    public String test_result;//不做解析
    public int sync_status;

    public BookResult() {
    }

    /**
     * Argument order matches the column order that BookResultDao.readEntity reads from the cursor.
     */
    public BookResult(int unit_id, int book_id, int page_id, long time, int used_time, int point, int complate, int total, String test_result, int sync_status) {
        this.unit_id = unit_id;
        this.book_id = book_id;
        this.page_id = page_id;
        this.time = time;
        this.used_time = used_time;
        this.point = point;
        this.complate = complate;
        this.total = total;
        this.test_result = test_result;
        this.sync_status = sync_status;
    }

    public int getUnit_id() {
        return this.unit_id;
    }
    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }
    public int getBook_id() {
        return this.book_id;
    }
    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }
    public int getPage_id() {
        return this.page_id;
    }
    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }
    public long getTime() {
        return this.time;
    }
    public void setTime(long time) {
        this.time = time;
    }
    public int getUsed_time() {
        return this.used_time;
    }
    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }
    public int getPoint() {
        return this.point;
    }
    public void setPoint(int point) {
        this.point = point;
    }
    public int getComplate() {
        return this.complate;
    }
    public void setComplate(int complate) {
        this.complate = complate;
    }
    public int getTotal() {
        return this.total;
    }
    public void setTotal(int total) {
        this.total = total;
    }
    public String getTest_result() {
        return this.test_result;
    }
    public void setTest_result(String test_result) {
        this.test_result = test_result;
    }
    public int getSync_status() {
        return this.sync_status;
    }
    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    /**
     * Alias over unit_id. A value passed to setCate_id overwrites unit_id, so the two can never
     * differ.
     */
    public int getCate_id() {
        return unit_id;
    }

    public void setCate_id(int cate_id) {
        unit_id = cate_id;
    }

    public static class TestResultAdapter extends TypeAdapter<String> {

        @Override
        public void write(JsonWriter jsonWriter, String s) throws IOException {
            if (s == null) {
                jsonWriter.nullValue();
                return;
            }
            // jsonValue writes s as raw text with no quoting or escaping, so s has to be JSON
            // text, such as what read produced.
            jsonWriter.jsonValue(s);
        }

        @Override
        public String read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and mapped to Java null rather than the text null, so the
            // TEST_RESULT column stays NULL for it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Parses the whole current value, whatever its type, and reserializes it. A JSON
            // string value keeps its quotes, e.g. "x" is kept as the three characters "x".
            return new JsonParser().parse(jsonReader).toString();
        }
    }

}
