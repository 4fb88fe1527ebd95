/*
 * Gson-mapped kind row: a record id, a top kind id, a kind id and name, a length value and an int
 * select value, each bound to its JSON key.
 */
package com.evbedor.baby.ui.boutique.entity;

import com.google.gson.annotations.SerializedName;

public class KindEntity {
    @SerializedName("id")
    public int id;
    @SerializedName("top_kind_id")
    public int topKindId;
    @SerializedName("kind_name")
    public String kindName;
    @SerializedName("kind_id")
    public int kindId;
    @SerializedName("length")
    public int length;
    @SerializedName("select")
    public int select;

}
