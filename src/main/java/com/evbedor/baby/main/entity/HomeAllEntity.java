/*
 * Gson model of a home payload bundling newest units, banners, the current homework state, coin
 * and voucher counts, three helper id strings and a recommendation list.
 */
package com.evbedor.baby.main.entity;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.ProgramMenu;
import com.evbedor.baby.ui.class_.entity.HomeWorkStateEntity;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;

import java.util.ArrayList;
import java.util.List;

public class HomeAllEntity {
    public ArrayList<UnitDetail> video_newest;//最新课程列表
    @SerializedName("banner")
    public ArrayList<HomeBannerEntity> banner;

    @SerializedName("homework_new")
    public HomeWorkStateEntity homework_new;//当前作业状态

    @SerializedName("goldcoin_num")
    public int goldcoin_num;//金币数量
    @SerializedName("voucher_num")
    public int voucher_num;//代金卷数量

    @SerializedName("wx_gz_helper")
    public String wx_gz_helper;//我要报名 微信号
    @SerializedName("wx_buyafter_helper")
    public String wx_buyafter_helper;//报名后问老师 微信ID
    @SerializedName("wx_data_helper")
    public String wx_data_helper;//报名后索取资料 微信ID

    @SerializedName("recommend_list")
    public List<ProgramMenu> recommend_list;//推荐列表

}
