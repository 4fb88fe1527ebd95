/*
 * Middle row holding the newest units; getViewType always reports HOME_MIDDLE, value 2.
 */
package com.evbedor.baby.main.entity;

import com.evbedor.baby.ui.dubbing.entity.UnitDetail;

import java.util.ArrayList;

public class HomeEnglishMiddleEntity implements HomeBase {

    public ArrayList<UnitDetail> video_newest;


    @Override
    public int getViewType() {
        return HomeBase.HOME_MIDDLE;
    }
}
