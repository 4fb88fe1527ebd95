/*
 * Top row wrapping a banner list passed to the constructor; getViewType always reports HOME_TOP,
 * value 1.
 */
package com.evbedor.baby.main.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeEnglishTopEntity implements HomeBase {

    @SerializedName("banner")
    public ArrayList<HomeBannerEntity> banner;

    public HomeEnglishTopEntity(ArrayList<HomeBannerEntity> banner) {
        this.banner = banner;
    }

    @Override
    public int getViewType() {
        return HomeBase.HOME_TOP;
    }
}
