/*
 * A top-level classification from JSON (id, title, icon) plus a position set by code.
 */
package com.evbedor.baby.ui.picturebook.entity;

import com.google.gson.annotations.SerializedName;

public class PictureBookHTopClassify {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("icon")
    public String icon;
    public int position;
}
