/*
 * Maps one home-page section from JSON: a title, its topid and the content entries under it.
 */
package com.evbedor.baby.ui.picturebook.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PictureBookGetIndex {
    @SerializedName("title")
    public String title;
    @SerializedName("topid")
    public int topid;
    @SerializedName("list")
    public List<PictureBookHContent> list;

}
