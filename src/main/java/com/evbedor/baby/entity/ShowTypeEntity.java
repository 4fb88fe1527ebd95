/*
 * One displayable category item read from JSON: an icon, a numeric type id, a display name and a
 * count.
 */
package com.evbedor.baby.entity;

import com.google.gson.annotations.SerializedName;

public class ShowTypeEntity {

    @SerializedName("icon")
    public String icon;

    @SerializedName("type_id")
    public int type_id;

    @SerializedName("name")
    public String name;

    @SerializedName("num")
    public int num;
}
