/*
 * Plain public-field holder for counters: sign-in and gold figures, total used time, kouyu and syn
 * exam counts, passes and points, an average point and a rank.
 */
package com.evbedor.baby.ui.boutique.entity;

public class ExamProgress {
    public int news_sign;
    public int news_sign_con;
    public int news_gold;
    public int used_time_all;
    public int kouyu_exam_num;
    public int kouyu_pass;
    public int kouyu_point;
    public int syn_exam_num;
    public int syn_pass;
    public int syn_point;
    public int avg_point;
    public int rank;
}
