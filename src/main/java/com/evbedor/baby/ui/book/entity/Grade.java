/*
 * Gson model for one grade entry. The check field has no SerializedName, so Gson maps it by its
 * own field name.
 */
package com.evbedor.baby.ui.book.entity;

import com.google.gson.annotations.SerializedName;

public class Grade {

  @SerializedName("id")
  public int id;

  @SerializedName("grade")
  public int grade;

  @SerializedName("class_name")
  public String class_name;

  @SerializedName("type")
  public int type;

  @SerializedName("android_url")
  public String android_url;

  public boolean check;
}
