package com.evbedor.baby.ui.mall.entity;

import java.util.List;

public interface IRegion {

    /**
     * 当前地区id
     * @return int id
     */
    int id();
    /**
     * 是否展示字母栏
     * @return boolean 是否展示
     */
    boolean showLetter();
    /**
     * 是否被选择
     * @return boolean
     */
    boolean checked();
    /**
     * 当前地区名称
     * @return string name
     */
    String name();
    /**
     * 首字母
     * @return 首字母
     */
    String firstChar();
    /**
     * 地区码
     * @return 地区码
     */
    String zipcode();
    /**
     * 下一级地区列表
     * @return list
     */
    List<IRegion> cityList();

    /**
     * Depth in the region tree: 0 for CityEntity, 1 for ListBeanX, 2 for ListBean, the level
     * without a further list.
     */
    int level();


}
