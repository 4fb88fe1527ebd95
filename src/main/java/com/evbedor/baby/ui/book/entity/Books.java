/*
 * Gson model for a group of course books, with a type and press. Each SerializedName alternate
 * lets a field be filled from either of two JSON keys, for example course_list or books.
 */
package com.evbedor.baby.ui.book.entity;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.book.CourseBook;

import java.util.List;

public class Books{

    @SerializedName(value = "course_list", alternate = "books")
    public List<CourseBook> course_list;
    @SerializedName(value = "type_id", alternate = "id")
    public int type_id;
    @SerializedName(value = "type_name", alternate = "txtbooksort")
    public String type_name;
    @SerializedName("press_id")
    public int press_id;
    @SerializedName("shortbooksort")
    public String shortbooksort;
}
