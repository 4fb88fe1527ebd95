/*
 * Home section heading row holding its text and an arrow flag, reported as HOME_BASE_TITLE.
 */
package com.evbedor.baby.yuwen.main.entity;

public class YuWenTitleEntity implements YuWenHomeBase {
    @Override
    public int getHomeViewType() {
        return HOME_BASE_TITLE;
    }

    public YuWenTitleEntity(String text, boolean arrow) {
        this.text = text;
        this.arrow = arrow;
    }

    public String text;
    public boolean arrow;
}
