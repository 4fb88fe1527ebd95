/*
 * Data-free home row that only reports the HOME_BASE_UNIT view type.
 */
package com.evbedor.baby.yuwen.main.entity;

public class YuWenUnitEntity implements YuWenHomeBase {
    @Override
    public int getHomeViewType() {
        return HOME_BASE_UNIT;
    }
}
