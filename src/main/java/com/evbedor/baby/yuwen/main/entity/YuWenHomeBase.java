/*
 * Home-list view-type constants, numbered 1 to 9; each home row entity returns one of them from
 * getHomeViewType.
 */
package com.evbedor.baby.yuwen.main.entity;

public interface YuWenHomeBase {
    int HOME_BASE_TOP = 1;
    int HOME_BASE_UNIT = 2;
    int HOME_BASE_TITLE = 3;
    int HOME_BASE_STORY = 4;
    int HOME_BASE_ITEM = 5;
    int HOME_BASE_RESOURCE_TITLE = 6;
    int HOME_BASE_RESOURCE = 7;
    int HOME_BASE_KEY_WORD = 8;
    int HOME_BASE_KEY_PK = 9;

    int getHomeViewType();
}
