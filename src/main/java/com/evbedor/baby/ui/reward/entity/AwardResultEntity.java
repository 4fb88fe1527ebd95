/*
 * Gson model holding the count read from the get_num JSON key.
 */
package com.evbedor.baby.ui.reward.entity;

import com.google.gson.annotations.SerializedName;

public class AwardResultEntity {

    @SerializedName("get_num")
    public int get_num;
}
