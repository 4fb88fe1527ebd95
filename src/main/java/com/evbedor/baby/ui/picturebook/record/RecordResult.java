/*
 * Holds one reading-record result for a book, with book, record and file ids, time used, four
 * scores, a completion flag, progress text and a raw JSON test result. Only the @Expose fields
 * take part in exposed-only Gson handling; id and sync_status carry no @Expose and so stay local.
 * The all-fields constructor and the empty one let either code or a mapper build instances.
 */
package com.evbedor.baby.ui.picturebook.record;

import com.evbedor.baby.ui.book.voice.entity.BookResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

public class RecordResult {

    /**
     * A Long, so it can be null before a value is assigned.
     */
    public Long id;
    @Expose
    public String hid = "";
    @Expose
    public int book_id;
    @Expose
    public int record_id;
    @Expose
    public int file_code;
    @Expose
    public int used_time;
    @Expose
    public int score;
    @Expose
    public int accuracy;
    @Expose
    public int fluency;
    @Expose
    public int integrity;
    @Expose
    public int complete;
    @Expose
    public String progress;
    /**
     * Not exposed, so it is never written to or read from exposed-only JSON.
     */
    public int sync_status;
    /**
     * Holds raw JSON text, not a quoted string. Its reading and writing are handled by
     * BookResult.TestResultAdapter.
     */
    @JsonAdapter(BookResult.TestResultAdapter.class)
    @Expose
    public String test_result;


    /**
     * Arguments follow field order; test_result is taken as raw JSON text.
     */
    public RecordResult(Long id, String hid, int book_id, int record_id, int file_code, int used_time, int score, int accuracy, int fluency, int integrity, int complete,
            String progress, int sync_status, String test_result) {
        this.id = id;
        this.hid = hid;
        this.book_id = book_id;
        this.record_id = record_id;
        this.file_code = file_code;
        this.used_time = used_time;
        this.score = score;
        this.accuracy = accuracy;
        this.fluency = fluency;
        this.integrity = integrity;
        this.complete = complete;
        this.progress = progress;
        this.sync_status = sync_status;
        this.test_result = test_result;
    }

    public RecordResult() {
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }



    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getTest_result() {
        return test_result;
    }

    public void setTest_result(String test_result) {
        this.test_result = test_result;
    }

    public int getSync_status() {
        return sync_status;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }


    public Long getId() {
        return id;
    }

    /**
     * Takes a primitive and boxes it; the Long overload below also accepts null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public int getFile_code() {
        return file_code;
    }

    public void setFile_code(int file_code) {
        this.file_code = file_code;
    }

    /**
     * Passing null clears the id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

}
