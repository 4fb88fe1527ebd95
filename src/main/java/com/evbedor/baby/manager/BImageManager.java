/*
 * Gives the one background drawable that all guide pages share.
 */
package com.evbedor.baby.manager;

import com.evbedor.baby.R;

/**
 * 背景图：学习页面(isSetGuideBackground为true的页面)共用的背景图
 */
public class BImageManager {

    public static int getGuideDrawable() {
        return R.drawable.pic_home_background;
    }
}
