/*
 * Holds one dictation test result: the lesson ids, the overall point, used_time and time, plus a
 * per-word list giving each word's wid, wpic, pinyin and point.
 */
package com.evbedor.baby.yuwen.dictation.entity;

import java.util.List;

/**
 * 语文听写结果
 *
 */
public class YuWenDictationResult {

    public String hid;
    public int book_id;
    public int unit_id;
    public int two_unit_id;
    public int point;
    public int used_time;
    public String time;
    public List<TestResultBean> test_result;

    public static class TestResultBean {
        public int wid;
        public String wpic;
        public String pinyin;
        public int point;
    }
}
