/*
 * Pairs an ExamType with a numeric score and a pass value, all set once through the constructor.
 */
package com.evbedor.baby.ui.boutique.entity;

public class ExamMap {
    public ExamType examType;
    //分数
    public int score;
    //1是通过
    public int pass;

    public ExamMap(ExamType examType, int score, int pass) {
        this.examType = examType;
        this.score = score;
        this.pass = pass;
    }
}
