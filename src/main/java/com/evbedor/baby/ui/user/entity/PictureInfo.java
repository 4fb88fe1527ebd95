/*
 * Gson maps the JSON keys book_info and cate_info onto two public fields, one book list and one
 * category content.
 */
package com.evbedor.baby.ui.user.entity;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.picturebook.entity.PictureBookHContent;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;

public class PictureInfo {
    @SerializedName("book_info")
    public PictureBookList book_info;
    @SerializedName("cate_info")
    public PictureBookHContent cate_info;
}
