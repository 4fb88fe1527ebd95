/*
 * Header row of the grade list, holding a title and an arrow flag, reported as GRADLE_BASE_TITLE.
 */
package com.evbedor.baby.yuwen.main.entity;

public class YuWenGradeTitleEntity implements YuWenGradeBase {
    public YuWenGradeTitleEntity(String title, boolean arrow) {
        this.title = title;
        this.arrow=arrow;
    }

    public String title;
    public boolean arrow;

    @Override
    public int getViewType() {
        return GRADLE_BASE_TITLE;
    }
}
