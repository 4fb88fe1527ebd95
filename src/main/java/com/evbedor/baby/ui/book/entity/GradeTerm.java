/*
 * Gson model for one term: its number and name, a list of CourseBook items under the key "list",
 * and the int fields select and kind_id.
 */
package com.evbedor.baby.ui.book.entity;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.book.CourseBook;

import java.util.ArrayList;

public class GradeTerm {

  @SerializedName("term")
  public int term;

  @SerializedName("term_name")
  public String term_name;

  @SerializedName("list")
  public ArrayList<CourseBook> list;

  @SerializedName("select")
  public int select;

  @SerializedName("kind_id")
  public int kind_id;
}
