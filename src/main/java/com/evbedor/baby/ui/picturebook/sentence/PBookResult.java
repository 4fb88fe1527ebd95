/*
 * Holds one picture-book score record: its category, book and page, timing, points, completion
 * counts, a test result string and a sync flag. The public fields are filled in one of two ways.
 * Gson fills them and reads test_result through the referenced adapter. PBookResultDao fills them
 * through the ten-argument constructor and the setters, in column order.
 */
package com.evbedor.baby.ui.picturebook.sentence;

import com.evbedor.baby.ui.book.voice.entity.BookResult;
import com.google.gson.annotations.JsonAdapter;

/**
 * 绘本成绩结果
 */
public class PBookResult {

    public int cate_id;
    public int book_id;
    public int page_id;
    public long time;
    public int used_time;
    public int point;
    public int complate;
    public int total;
    /**
     * Gson reads and writes this field through the named adapter class rather than its default
     * String handling.
     */
    @JsonAdapter(value = BookResult.TestResultAdapter.class)
    public String test_result;

    /**
     * 是否同步到服务器(0,1)，默认为未同步
     */
    public int sync_status;

    public PBookResult() {
    }

    /**
     * The argument order matches the PBOOK_RESULT column order, which PBookResultDao.readEntity
     * relies on when it builds an instance from a cursor row.
     */
    public PBookResult(int cate_id, int book_id, int page_id, long time, int used_time, int point, int complate, int total, String test_result, int sync_status) {
        this.cate_id = cate_id;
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

    /**
     * unit_id is not a stored field; it reads and writes cate_id. For example, setUnit_id(3) makes
     * getCate_id() return 3, and the CATE_ID column then stores 3.
     */
    public int getUnit_id() {
        return getCate_id();
    }

    public void setUnit_id(int unit_id) {
        this.setCate_id(unit_id);
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getPage_id() {
        return page_id;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getComplate() {
        return complate;
    }

    public void setComplate(int complate) {
        this.complate = complate;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }
}
