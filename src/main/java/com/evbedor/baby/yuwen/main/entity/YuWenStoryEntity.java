/*
 * Home row for one story course, holding its id, name and cover plus a left flag, reported as
 * HOME_BASE_STORY.
 */
package com.evbedor.baby.yuwen.main.entity;

public class YuWenStoryEntity implements YuWenHomeBase {
    public int course_id;
    public boolean left;
    public String course_name;
    public String cover;
    @Override
    public int getHomeViewType() {
        return HOME_BASE_STORY;
    }

    /**
     * Parameter order differs from the field order: left comes first.
     */
    public YuWenStoryEntity(boolean left, int course_id, String course_name, String cover) {
        this.left = left;
        this.course_id = course_id;
        this.course_name = course_name;
        this.cover = cover;
    }
}
