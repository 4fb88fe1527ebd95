/*
 * Represents a unit header from JSON that holds its child video items. It reports show type 1 so
 * it can share one list with UnitDetail items.
 */
package com.evbedor.baby.ui.dubbing.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UnitInfo implements IUnit {

    @SerializedName("book_id")
    public int book_id;
    @SerializedName("unit_id")
    public int unit_id;
    @SerializedName("unit_name")
    public String unit_name;

    @Override
    public int getShowType() {
        return 1;
    }

    @SerializedName("child")
    public ArrayList<UnitDetail> child;


}
