/*
 * Pairs a book's details with its category, read from book_info and cat_info.
 */
package com.evbedor.baby.ui.picturebook.entity;

import com.google.gson.annotations.SerializedName;

public class PictureInfo {
    @SerializedName("book_info")
    public PictureBookList book_info;

    @SerializedName("cat_info")
    public PictureBookHContent cat_info;

}
