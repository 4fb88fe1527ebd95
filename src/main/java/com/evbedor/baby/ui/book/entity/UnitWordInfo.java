/*
 * A Gson-mapped holder for comment and participant counts, a list of UnitEntity items and a
 * disclaimer.
 */
package com.evbedor.baby.ui.book.entity;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.oral.entity.CommentCount;

import java.util.ArrayList;

public class UnitWordInfo {
    @SerializedName("is_bjz")
    public int is_bjz;
    /**
     * Gson fills this from either comment_count or comment_cnt in the JSON.
     */
    @SerializedName(value = "comment_count", alternate = "comment_cnt")
    public int commentCount;//评论数量
    @SerializedName("user_cnt")
    public int userCnt; //word 单词语音布局里 ： 使用这个萝卜（word）学习准备的伙伴数
    @SerializedName("all_people_count")
    public int allPeopleCount;//该单词列表中参与测评的伙伴数，包括完成和离开
    @SerializedName("unit_list")
    public ArrayList<UnitEntity> unitEntities;
    /**
     * With no annotation, Gson matches this field to the JSON key disclaimer.
     */
    public CommentCount.Disclaimer disclaimer;


}
