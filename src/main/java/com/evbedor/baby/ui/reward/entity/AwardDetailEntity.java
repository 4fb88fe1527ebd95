/*
 * Holds one award-history record, with each field mapped by Gson from the JSON key named in its
 * annotation. The adapter displays typeName, des, num, dateline and type_icon, and num's sign
 * decides the score prefix.
 */
package com.evbedor.baby.ui.reward.entity;

import com.google.gson.annotations.SerializedName;

public class AwardDetailEntity {

    @SerializedName("catid")
    public int catid;
    @SerializedName("type")
    public int type;
    @SerializedName("type_name")
    public String typeName;
    @SerializedName("news_id")
    public int newsId;
    @SerializedName("dateline")
    public int dateline;
    @SerializedName("des")
    public String des;
    @SerializedName("uid")
    public int uid;
    @SerializedName("num")
    public int num;
    @SerializedName("type_icon")
    public String type_icon;
}
