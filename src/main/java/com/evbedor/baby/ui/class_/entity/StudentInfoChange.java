/*
 * Carries a student number together with a real name, both set once in the constructor.
 */
package com.evbedor.baby.ui.class_.entity;

public class StudentInfoChange {
    public String studentId;
    public String realName;

    public StudentInfoChange(String studentId, String realName) {
        this.studentId = studentId;
        this.realName = realName;
    }
}
