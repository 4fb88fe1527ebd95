/*
 * Gson-mapped word book that binds the JSON keys shown to a course name, sortname, shortname and
 * its list of word entries.
 */
package com.evbedor.baby.ui.book.recite.news.db;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.BackWordEntity;

import java.util.List;

public class WordBook {


    @SerializedName("course_name")
    public String courseName;
    @SerializedName("sortname")
    public String sortname;
    @SerializedName("shortname")
    public String shortname;
    @SerializedName("words_detail")
    public List<BackWordEntity> wordsDetail;


}
