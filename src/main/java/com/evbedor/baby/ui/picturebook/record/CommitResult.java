/*
 * Holds a book recording result sent to or read from the server, with its per-page test results.
 */
package com.evbedor.baby.ui.picturebook.record;

import com.google.gson.annotations.Expose;

import java.util.List;

public class CommitResult {

    @Expose
    public int record_id;
    @Expose
    public int book_id;
    @Expose
    public int file_code;
    @Expose
    public String hid;
    @Expose
    public int score;
    @Expose
    public int used_time;
    @Expose
    public int complete;
    @Expose
    public String progress;

    public String title_en;
    public String title_cn;
    public int uid;
    public int praise_num;
    public int play_num;
    public String user_name;
    public String icon;
    public String user_icon;
    public int dateline;
    /**
     * saveDraft stores these pages one by one, then removes this list before it copies the rest
     * into a RecordResult.
     */
    @Expose
    public List<RecordPage> test_result;

    @Expose
    public int accuracy;
    @Expose
    public int integrity;
    @Expose
    public int fluency;

}
