/*
 * Four entry kinds, each given a fixed display title through its constructor.
 */
package com.evbedor.baby.ui.boutique.entity;

public enum ExamType {
    exam("强化习题"),oral("口语闯关"),result("课程报告"),noOpen("暂未开放");
    private ExamType(String title){
            this.title = title;
    }
    public  String title;


}
