package com.evbedor.baby.exam;

/**
 * 用于定义测验中的常量
 */

public interface ExamParams {

    /**
     * 课程同步测验及格线
     */
    int SYNC_PASS_LINE_POINT = 70;

    /**
     * 课程同步测验低等线
     */
    int SYNC_LOW_POINT = 50;


    /***
     * 音频题的及格线
     */
    int ORAL_PASS_LINE_POINT = 70;
}
