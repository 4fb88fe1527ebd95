/*
 * Gson model of a home payload: coin and voucher counts, rank and title, class number, name and
 * flag, weekly sign and win counts, plus lists of interest subjects, dynamics and banners. Each
 * interest entry is a FunSubject whose child list holds StudyFunEntity items, and each banner is a
 * HomeBannerEntity.
 */
package com.evbedor.baby.main.entity;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.UserZoneDynamic;

import java.util.ArrayList;

public class XueyuanHomeEntity {


    /**
     * dynamic_list : []
     * goldcoin_num : 0
     * voucher_num : 0
     * interest : [{"subject_type":1,"subject_name":"数学","child":[{"img":"","subject_type":1,"name":"分数的加减法"}]}]
     * banner : []
     * rank : 0
     * rank_title : 暂未排名
     * class_num : 0
     * class_name : 未入班级
     * class_flag : 0
     * week_sign : 0
     * win_cnt : 0
     */
    @SerializedName("goldcoin_num")
    public int goldcoinNum;
    @SerializedName("voucher_num")
    public int voucherNum;
    @SerializedName("rank")
    public int rank;
    @SerializedName("rank_title")
    public String rankTitle;
    /**
     * classNum is a String although the sample shows 0, so Gson accepts either a quoted or a bare
     * number for it.
     */
    @SerializedName("class_num")
    public String classNum;
    @SerializedName("class_name")
    public String className;
    @SerializedName("class_flag")
    public int classFlag;
    @SerializedName("week_sign")
    public int weekSign;
    @SerializedName("win_cnt")
    public int winCnt;
    @SerializedName("interest")
    public ArrayList<FunSubject> interest;
    @SerializedName("dynamic_list")
    public ArrayList<UserZoneDynamic> dynamicList;
    @SerializedName("banner")
    public ArrayList<HomeBannerEntity> banner;

}
