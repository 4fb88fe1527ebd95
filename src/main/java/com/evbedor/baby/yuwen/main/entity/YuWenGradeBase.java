/*
 * View-type constants for grade-list rows; each row entity returns one from getViewType.
 */
package com.evbedor.baby.yuwen.main.entity;

public interface YuWenGradeBase {
    int GRADLE_BASE_TITLE = 1;
    int GRADLE_BASE_GRADE = 2;
    int GRADLE_BASE_PRESS = 3;
    int GRADLE_BASE_TEXTBOOK = 4;
    int GRADLE_BASE_CONTENT = 5;

    int getViewType();
}
