/*
 * One history record parsed by Gson from the keys in its annotations.
 */
package com.evbedor.baby.ui.composition.entity;

import com.google.gson.annotations.SerializedName;

public class EnHistory {
    public boolean isSelect;
    @SerializedName("dateline")
    public int dateline;
    @SerializedName("id")
    public String id;
    @SerializedName("unitid")
    public int unitid;
    @SerializedName("unit_title")
    public String unitTitle;
    @SerializedName("writeid")
    public int writeid;
    @SerializedName("write_title")
    public String writeTitle;
    @SerializedName("point")
    public int point;
    @SerializedName("res_pic")
    public String resPic;

}
