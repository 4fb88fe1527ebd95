/*
 * Data-free home row that only reports the HOME_BASE_ITEM view type.
 */
package com.evbedor.baby.yuwen.main.entity;

public class YuWenItemEntity implements YuWenHomeBase {
    @Override
    public int getHomeViewType() {
        return HOME_BASE_ITEM;
    }
}
