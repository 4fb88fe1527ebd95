/*
 * Gson model of a ranking response: the user's own entry under my_sort, the ranked entries under
 * list, and a video_info block.
 */
package com.evbedor.baby.ui.rank;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;

import java.util.ArrayList;

public class OralRankInfo {
    @SerializedName("my_sort")
    public UserEntity mySort;
    @SerializedName("list")
    public ArrayList<UserEntity> list;

    @SerializedName("video_info")
    public UnitDetail video_info;
}
