/*
 * Holds a page description parsed from JSON: title texts, a sort name, an image list, and finish
 * and level counts; @SerializedName maps snake_case keys such as img_list onto the camel-case
 * fields.
 */
package com.evbedor.baby.ui.oral2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageOutEntity {
    @SerializedName("subhead")
    public String subhead;
    @SerializedName("title")
    public String title;
    @SerializedName("sortname")
    public String sortname;
    @SerializedName("img_list")
    public List<ImgListBean> imgList;
    @SerializedName("finish")
    public int finish;
    @SerializedName("total_level")
    public int totalLevel;


}
